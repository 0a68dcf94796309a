/*
 * Attaches a handler to an HttpClient in one of four ways chosen by kind, using the four shared
 * instances in the companion. Kind 0 appends an interceptor to an already installed SenderPlugin.
 * Kinds 1 and 2 intercept the request pipeline at two different phases, and any other kind
 * intercepts the send pipeline. Each branch casts the handler to the function arity it expects.
 */
package app.client.plugin

import io.ktor.util.Attributes
import client.ConfirmUpdateListener
import io.ktor.client.HttpClient
import client.OrderController
import interceptors.AreaPickerDialog
import pipeline.CartDialogTask
import plugins.PluginRegistry
import plugins.SenderPlugin
import send.HttpSendPipelinePhases

internal class HookInstaller(val kind: Int) : ClientHook<Any?> {

    override fun install2(client: HttpClient, handler: Any?) {
        when (kind) {
            0 -> {
                val function = handler as Function3<*, *, *, *>?
                val plugin = SenderPlugin.plugin
                // The registry attribute holds a nested Attributes map. If that map or the plugin
                // key is missing, the call throws IllegalStateException, so SenderPlugin must be
                // installed before this hook runs.
                val installed = (client.attributes.getOrNull(PluginRegistry.installedKey) as Attributes?)
                    ?.getOrNull(SenderPlugin.key)
                    ?: throw IllegalStateException(
                        "Plugin $plugin is not installed. Consider using `install(${SenderPlugin.key})` in client config first."
                    )
                (installed as SenderPlugin).interceptors.add(AreaPickerDialog(function, client, null, 2))
            }

            1 -> {
                val function = handler as Function2<*, *, *>?
                client.requestPipeline.intercept(CartDialogTask.requestPhase, OrderController(function, null, 2))
            }

            2 -> {
                val function = handler as Function5<*, *, *, *, *, *>?
                client.requestPipeline.intercept(CartDialogTask.responsePhase, OrderController(function, null, 3))
            }

            else -> {
                val function = handler as Function5<*, *, *, *, *, *>?
                client.sendPipeline.intercept(HttpSendPipelinePhases.sendPhase, ConfirmUpdateListener(function, null, 5))
            }
        }
    }

    companion object {
        @JvmField
        val pluginHook = HookInstaller(0)

        @JvmField
        val requestHook = HookInstaller(1)

        @JvmField
        val responseHook = HookInstaller(2)

        /**
         * Kind 3 has no branch of its own and falls to else, as any other value would.
         */
        @JvmField
        val sendHook = HookInstaller(3)
    }
}
