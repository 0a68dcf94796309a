package app.log.model

import org.json.JSONObject

/**
 * A log record that writes itself as a JSON object.
 */
interface JsonSerializable {
    fun toJson(): JSONObject
}
