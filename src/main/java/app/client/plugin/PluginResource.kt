package app.client.plugin

import attributes.AttributeKey
import java.io.Closeable
import shared.IndexedFunction

internal class PluginResource(public val key: AttributeKey<*>, public val config: Any, public val onInstall: Function1<*, *>?): Closeable {
    public var onClose: Function0<*> = IndexedFunction(29)

    /**
     * Runs whatever onClose holds when close is called, so assign it first.
     */
    override fun close() {
        onClose.invoke()
    }
}
