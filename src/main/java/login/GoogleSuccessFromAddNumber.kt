/*
 * Login event carrying a customer together with a mobile number string.
 */
package login

import com.ixravel.solosdk.api.models.objects.Customer

data class GoogleSuccessFromAddNumber(val customer: Customer, val mobile: String) : LoginEvent()
