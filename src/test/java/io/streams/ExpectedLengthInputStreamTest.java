/*
 * Checks ExpectedLengthInputStream. It counts the bytes read in bytesRead and fails at end of
 * stream if fewer bytes than expected arrived. It accepts streams longer than expected, and it
 * reports available() as the larger of the bytes still expected and the bytes the source has
 * ready.
 */
package io.streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class ExpectedLengthInputStreamTest {

    /**
     * Reads the stream to its end through a 3-byte buffer, so 7 bytes come as 3, 3, 1 and then -1.
     * It returns the total.
     */
    private static int drain(ExpectedLengthInputStream in) throws IOException {
        byte[] buffer = new byte[3];
        int total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            total += read;
        }
        return total;
    }

    @Test
    public void fullStreamReadsToTheEnd() throws IOException {
        ExpectedLengthInputStream in = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[7]), 7);
        assertEquals(7, drain(in));
        // Each byte is counted once, and the -1 end marker adds nothing.
        assertEquals(7, in.bytesRead);
    }

    @Test
    public void shortStreamFailsAtEndOfStream() {
        ExpectedLengthInputStream in = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[4]), 10);
        try {
            drain(in);
            fail("a stream shorter than expected must fail");
        } catch (IOException e) {
            // Four of the ten expected bytes were read, and the error message names both counts.
            assertTrue(e.getMessage().contains("expected: 10, but read: 4"));
        }
    }

    @Test
    public void singleByteReadsCountEachByte() throws IOException {
        ExpectedLengthInputStream in = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[]{5, 6}), 2);
        assertEquals(5, in.read());
        assertEquals(6, in.read());
        // The -1 from a single-byte read leaves the count at 2.
        assertEquals(-1, in.read());
        assertEquals(2, in.bytesRead);
    }

    @Test
    public void longerStreamThanExpectedIsAccepted() throws IOException {
        ExpectedLengthInputStream in = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[9]), 4);
        // Nine bytes against an expected 4 raise no error and are all returned.
        assertEquals(9, drain(in));
    }

    @Test
    public void availableIsTheLargerOfRemainingAndReady() throws IOException {
        ExpectedLengthInputStream in = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[2]), 10);
        // 10 still expected against 2 ready gives 10. After one byte, 9 expected against 1 ready
        // gives 9.
        assertEquals(10, in.available());
        in.read();
        assertEquals(9, in.available());
    }
}
