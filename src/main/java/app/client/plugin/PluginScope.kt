package app.client.plugin

import coroutines.CoroutineScope
import plugins.HttpSendSender
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines launched in this scope run in the given context next to the send sender.
 */
internal class PluginScope(public val httpSendSender: HttpSendSender, override val coroutineContext: CoroutineContext): CoroutineScope
