/*
 * Holds decoder state and has no logic of its own: a value buffer sized by BufferDefaults.INITIAL,
 * a four-unit header buffer, a read index, a pending count and two flags.
 */
package codec.stream;

import app.holder.AbstractHolder;

import config.AppConfig;

import defaults.BufferDefaults;

import parsing.DialogListeners;

public final class BufferedDecoder extends AbstractHolder {
    public final DialogListeners valueBuffer = new DialogListeners(BufferDefaults.INITIAL);

    public final DialogListeners headerBuffer = new DialogListeners(4);
    public int readIndex;
    public int pending;

    public boolean finished;
    public boolean hasMore;

    public BufferedDecoder(AppConfig config) {
        super(config, 1);
    }
}
