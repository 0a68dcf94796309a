/*
 * Coroutine scope built from the given context that also carries a Sender.
 */
package app.client.plugin

import io.ktor.client.plugins.Sender
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class PluginScope(public val httpSendSender: Sender, override val coroutineContext: CoroutineContext): CoroutineScope
