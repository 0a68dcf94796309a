/*
 * Carries five login values as navigation directions: actionId names the destination, and
 * arguments packs the values into a Bundle under the same keys that
 * InputUserDetailFragmentArgs.fromBundle reads. Equality, hash code and text form all cover every
 * one of the five values.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenmefen.authentication.R

class ActionLoginToOtp(
    val phoneNumber: String,
    val customerId: String,
    val givenName: String,
    val isVerified: Boolean = false,
    val isGuest: Boolean = false
) : NavDirections {
    override val actionId = R.id.action_login_to_otp

    /**
     * Builds a new Bundle on every read, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("phoneNumber", phoneNumber)
            bundle.putBoolean("isVerified", isVerified)
            bundle.putBoolean("isGuest", isGuest)
            bundle.putString("customerId", customerId)
            bundle.putString("givenName", givenName)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ActionLoginToOtp &&
            phoneNumber == other.phoneNumber &&
            customerId == other.customerId &&
            givenName == other.givenName &&
            isVerified == other.isVerified &&
            isGuest == other.isGuest
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + givenName.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so when the other fields are equal,
        // a guest and a non-guest direction differ by 6 in the final result.
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + isGuest.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionLoginToOtp(")
        sb.append("phoneNumber=").append(phoneNumber)
        sb.append(", customerId=").append(customerId)
        sb.append(", givenName=").append(givenName)
        sb.append(", isVerified=").append(isVerified)
        sb.append(", isGuest=").append(isGuest)
        sb.append(")")
        return sb.toString()
    }
}
