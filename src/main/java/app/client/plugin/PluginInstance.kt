package app.client.plugin

import attributes.AttributeKey
import client.HttpClient
import shared.IndexedFunction

internal class PluginInstance(
    key: AttributeKey<*>,
    public val client: HttpClient,
    public val pluginConfig: Any
) {
    public val hooks: ArrayList<HookEntry<*>> = ArrayList()

    public val attributes: IndexedFunction = IndexedFunction(28)

    /**
     * Hooks are only recorded here, in call order; this call installs nothing on the client.
     */
    public fun <T> addHook(hook: ClientHook<T>, handler: T) {
        val entry = HookEntry(hook, handler)
        hooks.add(entry)
    }
}
