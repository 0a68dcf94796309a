/*
 * Checks LimitedInputStream over a TrackingInputStream that wraps Glide's
 * RecyclableBufferedInputStream. After mark(n), reads, skips and available() are capped at n bytes
 * until reset(). Without a mark nothing is capped. It also checks that TrackingInputStream keeps
 * the exception its delegate threw.
 */
package io.streams;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitedInputStreamTest {

    /**
     * Builds the chain over size zero bytes. The tracking stream's delegate field is set directly
     * before the limiter wraps it.
     */
    private static LimitedInputStream streamOf(int size) {
        TrackingInputStream tracking = new TrackingInputStream();
        tracking.delegate = new RecyclableBufferedInputStream(new ByteArrayInputStream(new byte[size]), new LruArrayPool());
        return new LimitedInputStream(tracking);
    }

    @Test
    public void readsAreCappedAtTheMarkLimitUntilReset() throws IOException {
        LimitedInputStream in = streamOf(40);
        in.mark(10);
        // mark(10) caps the 16-byte read at 10. After that, read() returns -1 and skip returns 0.
        assertEquals(10, in.read(new byte[16], 0, 16));
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(5));
        in.reset();
        // After reset the cap no longer applies, so all 16 requested bytes come back.
        assertEquals(16, in.read(new byte[16], 0, 16));
    }

    @Test
    public void withoutMarkNothingIsCapped() throws IOException {
        LimitedInputStream in = streamOf(20);
        // With no mark, the read returns all 20 bytes even though 32 were asked for.
        assertEquals(20, in.read(new byte[32], 0, 32));
        assertEquals(-1, in.read());
    }

    @Test
    public void availableIsCappedByTheMarkLimit() throws IOException {
        LimitedInputStream in = streamOf(20);
        in.mark(4);
        // 4 bytes are left under the mark limit, and that is less than the 20 ready, so 4 is
        // reported. After one byte it is 3.
        assertEquals(4, in.available());
        in.read();
        assertEquals(3, in.available());
    }

    @Test
    public void readFailureIsKeptByTheTrackingStream() throws IOException {
        TrackingInputStream tracking = new TrackingInputStream();
        tracking.delegate = new RecyclableBufferedInputStream(new ByteArrayInputStream(new byte[4]), new LruArrayPool());
        // The delegate is closed first, so the tracking stream's read must fail.
        tracking.delegate.close();
        try {
            tracking.read();
        } catch (IOException expected) {
            // The tracking stream holds the very exception that read() threw.
            assertEquals(expected, tracking.lastException);
            return;
        }
        // Reached only if reading the closed stream did not throw.
        throw new AssertionError("reading a closed stream must fail");
    }
}
