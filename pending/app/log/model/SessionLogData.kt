/*
 * Collects one session's token, login data, user and log entries, and turns them into a single
 * JSON object. token and login come from the constructor. user is set afterwards, and logs starts
 * empty and is appended to by callers. All four fields feed equals, hashCode and toJson.
 */
package app.log.model

import org.json.JSONArray
import org.json.JSONObject

class SessionLogData(
    var token: String? = null,
    var login: LoginData? = null
) : JsonSerializable {
    var user: User? = null

    val logs: MutableList<LogEntry> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionLogData) return false

        if (token != other.token) return false
        if (login != other.login) return false
        if (user != other.user) return false
        // List equality checks elements in order, so the same entries in a different order make
        // the sessions unequal.
        if (logs != other.logs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token?.hashCode() ?: 0
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + logs.hashCode()
        return result
    }

    override fun toJson(): JSONObject {
        val data = JSONObject()

        // putOpt skips a null token, so the key is missing rather than set to JSON null.
        data.putOpt("token", token)
        // login and user are left out when null.
        login?.let { data.put("login", it.toJson()) }
        user?.let { data.put("user", it.toJson()) }

        val logsArray = JSONArray()
        for (log in logs) logsArray.put(log.toJson())
        // "logs" is always written, as an empty array when there are no entries, in list order.
        data.put("logs", logsArray)

        return data
    }

    override fun toString(): String {
        return "SessionLogData(token=$token, login=$login, user=$user, logs=$logs)"
    }
}
