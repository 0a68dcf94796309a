/*
 * Records hook and handler pairs for one client in call order. addHook only appends to hooks and
 * does not install anything on the client.
 */
package app.client.plugin

import io.ktor.client.HttpClient
import io.ktor.util.AttributeKey

internal class PluginInstance(
    key: AttributeKey<*>,
    public val client: HttpClient,
    public val pluginConfig: Any
) {
    public val hooks: ArrayList<HookEntry<*>> = ArrayList()

    public val attributes: () -> Unit = {}

    public fun <T> addHook(hook: ClientHook<T>, handler: T) {
        val entry = HookEntry(hook, handler)
        hooks.add(entry)
    }
}
