/*
 * Forwards every InputStream call to the RecyclableBufferedInputStream held in delegate. Before
 * rethrowing, it records the IOException from any failing read or skip in lastException. delegate
 * must be assigned before use, because no constructor sets it. The static pool is an empty
 * ArrayDeque created in the static initializer.
 */
package io.streams;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class TrackingInputStream extends InputStream {

    public static final ArrayDeque pool;

    public RecyclableBufferedInputStream delegate;
    /**
     * Holds only the most recent read or skip failure; later successful calls do not clear it.
     */
    public IOException lastException;

    static {
        // Loads CommonUtil before the pool is created.
        char[] chars = CommonUtil.chars;
        pool = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void mark(int readAheadLimit) {
        this.delegate.mark(readAheadLimit);
    }

    @Override
    public boolean markSupported() {
        // Reports mark support unconditionally; getClass throws NullPointerException if delegate
        // is unset.
        this.delegate.getClass();
        return true;
    }

    @Override
    public int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            // Only read and skip failures are stored; failures from close, reset or available
            // propagate without being stored.
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            return this.delegate.skip(n);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return this.delegate.read(buffer);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            return this.delegate.read(buffer, offset, count);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }
}
