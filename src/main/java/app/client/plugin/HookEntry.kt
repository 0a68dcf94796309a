/*
 * Pairs a hook with a handler of the hook's type parameter.
 */
package app.client.plugin

internal class HookEntry<T>(public val hook: ClientHook<T>, public val handler: T)
