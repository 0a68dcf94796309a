package app.network.client

import app.async.HostCollector
import app.async.HostState
import flow.FlowCollector
import input.InputOptions
import input.InputService
import io.ktor.utils.io.t_2
import java.nio.charset.Charset
import reflect.TypeToken2
import state.ViewState

/**
 * Collector shared by several flows; [mode] selects what is done with each
 * emitted value and how the four stored references are read.
 */
class DispatchingCollector(
    private val collectorOrHost: Any,
    private val charsetOrService: Any,
    private val typeOrViewState: Any,
    private val channelOrOptions: Any,
    private val mode: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any mode other than 0 or 1 takes the host branch; a mismatched reference throws
        // ClassCastException.
        when (mode) {
            0 -> {
                // Converts the body with the emitted converter and passes the result on
                val collector = collectorOrHost as FlowCollector<Any?>
                // Nothing is emitted if conversion throws; the exception reaches the caller of
                // emit.
                val res = (value as conversion.JobState).convert(
                    charsetOrService as Charset,
                    typeOrViewState as TypeToken2,
                    channelOrOptions as t_2
                )
                collector.emit(res)
            }
            1 -> {
                val collector = collectorOrHost as FlowCollector<Any?>
                // Same as mode 0, but deserializes a serialization.JobState.
                val res = (value as serialization.JobState).deserialize(
                    charsetOrService as Charset,
                    typeOrViewState as TypeToken2,
                    channelOrOptions as t_2
                )
                collector.emit(res)
            }
            else -> {
                // Starts the host when enabled and ready, otherwise stops it
                val isOk = value as Boolean
                val viewState = typeOrViewState as ViewState
                val host = collectorOrHost as HostState
                // The host is stopped on a false value or when it is not ready.
                if (isOk && host.isReady()) {
                    // currentValue() is read on every emit, so each start uses the latest state.
                    HostCollector.start(
                        charsetOrService as InputService,
                        host,
                        viewState.currentValue(),
                        channelOrOptions as InputOptions,
                        viewState.mapping
                    )
                } else {
                    HostCollector.stop(host)
                }
            }
        }
    }
}
