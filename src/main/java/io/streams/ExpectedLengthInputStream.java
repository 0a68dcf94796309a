package io.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream and fails at end-of-stream if fewer than expectedLength bytes were counted.
 */
public final class ExpectedLengthInputStream extends FilterInputStream {

    /**
     * The expected number of bytes.
     */
    public final long expectedLength;

    /**
     * The total number of bytes successfully read.
     */
    public int bytesRead;

    /**
     * @param in             the {@link InputStream} to read from
     * @param expectedLength the expected length of the stream in bytes
     */
    public ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is
        // ready.
        int available = (int) Math.max(expectedLength - bytesRead, in.available());
        return available;
    }

    /**
     * Ensures that the correct number of bytes has been read after a read call.
     *
     * @throws IOException if the correct amount of bytes haven't been read
     */
    public void verifyRead(int read) throws IOException {
        // Non-negative counts accumulate; only an end-of-stream result (-1) triggers the length
        // check. Reading more than expected is not rejected here.
        if (read >= 0) {
            bytesRead += read;
        } else {
            if ((expectedLength - bytesRead) > 0) {
                throw new IOException("Failed to read all expected data"
                        + ", expected: " + expectedLength + ", but read: " + bytesRead);
            }
        }
    }

    @Override
    public synchronized int read() throws IOException {
        int value = super.read();
        // Counts one returned byte as 1 and end-of-stream as -1.
        verifyRead(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Goes through the three-argument read so each byte is counted once.
        return read(buffer, 0 /* offset */, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        int read = super.read(buffer, offset, count);
        verifyRead(read);
        return read;
    }
}
