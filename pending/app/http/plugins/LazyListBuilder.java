/*
 * Collects list content: the field initializer creates intervals first, so the caller's builder
 * lambda, which the constructor runs on this instance, can already use it.
 */
package app.http.plugins;

import app.intervals.ClientSocketBuilder;

import kotlin.jvm.functions.Function1;

public final class LazyListBuilder implements ClientBuilder {
    public final ClientSocketBuilder intervals = new ClientSocketBuilder(5, (byte) 0);

    public LazyListBuilder(Function1 builderAction) {
        builderAction.invoke(this);
    }
}
