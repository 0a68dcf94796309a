/*
 * Holds a plugin's key, config and install callback. Closing it runs onClose, which does nothing
 * until it is reassigned.
 */
package app.client.plugin

import io.ktor.util.AttributeKey
import java.io.Closeable

internal class PluginResource(public val key: AttributeKey<*>, public val config: Any, public val onInstall: Function1<*, *>?): Closeable {
    public var onClose: Function0<*> = {}

    override fun close() {
        onClose.invoke()
    }
}
