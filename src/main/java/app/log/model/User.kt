/*
 * Describes a user by a required ID plus an optional user name, full name, email, phone number and
 * a map of extra values. Equality and hashing use all six fields. In the JSON form, each null
 * field is left out.
 */
package app.log.model

import org.json.JSONObject

class User(
    val userId: String,
    val userName: String?,
    val fullName: String?,
    val email: String?,
    val phoneNumber: String?,
    val additionalInfo: Map<String, Any>?
) : JsonSerializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (fullName != other.fullName) return false
        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false
        // Map equality compares entries regardless of their order.
        if (additionalInfo != other.additionalInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        return result
    }

    override fun toJson(): JSONObject {
        val data = JSONObject()

        // userId is the only key that is always written.
        data.put("userId", userId)
        // putOpt drops null values, so a user with only an ID gives just {"userId": ...}.
        data.putOpt("userName", userName)
        data.putOpt("fullName", fullName)
        data.putOpt("email", email)
        data.putOpt("phoneNumber", phoneNumber)
        // The extra values are copied one by one into a new JSONObject. For example, a map of
        // {"tier": "gold"} becomes "additionalInfo": {"tier": "gold"}. An empty map still writes
        // an empty object, because only a null map is skipped.
        additionalInfo?.let {
            val additionalInfoData = JSONObject()
            for (entry in it) {
                additionalInfoData.put(entry.key, entry.value)
            }
            data.putOpt("additionalInfo", additionalInfoData)
        }

        return data
    }

    override fun toString(): String {
        return "User(userId=$userId, userName=$userName, fullName=$fullName, email=$email, phoneNumber=$phoneNumber, additionalInfo=$additionalInfo)"
    }
}
