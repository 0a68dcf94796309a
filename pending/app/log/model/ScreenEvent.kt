/*
 * Represents a named screen event as a log entry that carries a name, an order ID, a time and
 * thread metadata, and gives the type string "screenEvent" to BaseLogEntry. Equality, hashing and
 * the text form use all four fields. JSON output adds the name to what the base class produces.
 */
package app.log.model

import java.util.Date
import org.json.JSONObject

class ScreenEvent(
    val name: String,
    orderId: Int,
    private val time: Date,
    private val threadInfo: EventMetadata
) : BaseLogEntry("screenEvent") {
    /**
     * Holds what LogEntry.resolveOrderId returns for the constructor argument, not the raw
     * argument itself.
     */
    override var orderId: Int = LogEntry.resolveOrderId(orderId)

    override fun getThreadInfo() = threadInfo

    override fun getTime() = time

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenEvent) return false

        if (name != other.name) return false
        if (orderId != other.orderId) return false
        if (time != other.time) return false
        if (threadInfo != other.threadInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Int arithmetic wraps on overflow, so large order IDs still give a valid hash.
        result = 31 * result + orderId
        result = 31 * result + time.hashCode()
        result = 31 * result + threadInfo.hashCode()
        return result
    }

    override fun toJson(): JSONObject {
        // Builds on the base entry's JSON object and adds only "name" to it.
        val data = super.toJson()
        data.put("name", name)
        return data
    }

    override fun toString(): String {
        return "ScreenEvent(name=$name, orderId=$orderId, time=$time, threadInfo=$threadInfo)"
    }

    companion object { const val DEFAULT_ORDER_ID = 0 }
}
