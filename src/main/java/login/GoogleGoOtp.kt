/*
 * Login event carrying a customer; toString prints GoogleGoOTP, not the class name.
 */
package login

import com.ixravel.solosdk.api.models.objects.Customer

data class GoogleGoOtp(val customer: Customer) : LoginEvent() {
    override fun toString(): String = "GoogleGoOTP(customer=$customer)"
}
