/*
 * Holds an owner, a key, a value and a mutable slot index, plus a nullable action callback that
 * ReleaseHandler kind 0 sets to null on dispose.
 */
package app.compose;

import app.handlers.ActionHandler;

public final class StateHolder {
    public ActionHandler callback;
    public final ClientBuilder owner;
    public final Object key;
    public final Object value;
    public int slot;

    public StateHolder(ClientBuilder owner, int slot, Object key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.slot = slot;
    }
}
