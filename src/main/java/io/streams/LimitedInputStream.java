package io.streams;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * While a mark is set, reads and skips are capped at the mark's readlimit. Integer.MIN_VALUE in
 * markLimit means there is no cap.
 */
public final class LimitedInputStream extends FilterInputStream {

    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(TrackingInputStream trackingInputStream) {
        super(trackingInputStream);
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        this.markLimit = readlimit;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Reset removes the cap entirely rather than restoring the original readlimit.
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public int read() throws IOException {
        // Short-circuit if we're at the limit.
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consumeLimit(1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int size) throws IOException {
        // Example: after mark(10), a request for 16 is cut to 10. Once 10 bytes are consumed
        // markLimit is 0, and reads return -1 until reset.
        size = (int) clampToLimit(size);

        // Short-circuit if we're at the limit.
        if (size == -1) {
            return -1;
        }

        int result = super.read(buffer, offset, size);
        consumeLimit(result);
        return result;
    }

    @Override
    public int available() throws IOException {
        if (markLimit == Integer.MIN_VALUE) {
            return super.available();
        }

        return Math.min(markLimit, super.available());
    }

    @Override
    public long skip(long i) throws IOException {
        i = clampToLimit(i);
        if (i == -1) {
            // At the cap, skip reports 0 bytes skipped instead of -1.
            return 0;
        }
        long skipped = super.skip(i);
        consumeLimit(skipped);
        return skipped;
    }

    /**
     * Clamp the given length to the amount left in the limit (if any), otherwise return -1 if
     * there's no data left against the limit.
     */
    public long clampToLimit(long i) {
        // Short-circuit if we're at the limit.
        if (markLimit == 0) {
            return -1;
        }

        // Clamp to the limit, or just use the parameter.
        if (markLimit != Integer.MIN_VALUE && i > markLimit) {
            return markLimit;
        }

        return i;
    }

    /**
     * Consume the amount of the limit, if we have one, to make way for new bytes.
     */
    public void consumeLimit(long amount) {
        // Subtracting -1 would raise the limit, so end-of-stream results are ignored.
        if (markLimit != Integer.MIN_VALUE && amount != -1) {
            markLimit -= (int) amount;
        }
    }
}
