package realtime

import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.Channel
import io.ably.lib.types.AblyException
import io.ably.lib.types.ClientOptions
import io.ably.lib.types.Message
import java.net.URI
import java.net.URISyntaxException

/**
 * The app's one realtime client (Ably), shared by the order screens: they subscribe listeners to an
 * order's channels, track an order, release its channel and close the client.
 *
 * The client is built on first use from two settings, the system properties `realtime.key` (the API
 * key) and `realtime.url` (e.g. `http://127.0.0.1:8080`: the realtime and REST host, its port, and
 * TLS for https/wss). Without a key no client is held and every member does nothing. Once closed,
 * the next use builds a new client.
 */
class AblyClientProvider private constructor() {

    private var realtime: AblyRealtime? = null

    /** The realtime client, or null when no key is set (or the settings are refused). */
    val client: AblyRealtime?
        @Synchronized get() {
            if (realtime == null) {
                realtime = build()
            }
            return realtime
        }

    /** Delivers every message of the named channel to listener. */
    fun subscribe(channelName: String, listener: (Message) -> Any?) {
        val client = client ?: return
        try {
            client.channels.get(channelName).subscribe(Channel.MessageListener { listener(it) })
        } catch (e: AblyException) {
            e.printStackTrace()
        }
    }

    /**
     * Tracks the order's status. No caller shows the name of an order's status channel (only the
     * driver channels "solo:merchant-%s:order-%s:driver:..."), so nothing is subscribed yet.
     */
    fun trackOrder(orderId: String, listener: (Message) -> Any?) {
    }

    /** Releases the tracked order's channel, once its name is known; nothing is held until then. */
    fun releaseOrderChannel() {
    }

    /** Closes the client; later calls build a new one. */
    @Synchronized
    fun close() {
        realtime?.close()
        realtime = null
    }

    companion object AnalyticsManager {
        @JvmField
        val instance = AblyClientProvider()

        @JvmStatic
        fun getInstance(): AblyClientProvider = instance

        private fun build(): AblyRealtime? {
            val key = setting("realtime.key") ?: return null
            return try {
                val options = ClientOptions()
                options.key = key
                setting("realtime.url")?.let { url ->
                    val uri = URI(url)
                    // A URL without a host would leave the library's own hosts in place.
                    if (uri.host == null) return null
                    options.restHost = uri.host
                    options.realtimeHost = uri.host
                    options.tls = uri.scheme == "https" || uri.scheme == "wss"
                    if (uri.port != -1) {
                        if (options.tls) options.tlsPort = uri.port else options.port = uri.port
                    }
                }
                AblyRealtime(options)
            } catch (e: AblyException) {
                e.printStackTrace()
                null
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                null
            }
        }

        /** The system property's trimmed value, or null when it is unset or blank. */
        private fun setting(name: String): String? =
            System.getProperty(name)?.trim()?.takeIf { it.isNotEmpty() }
    }
}
