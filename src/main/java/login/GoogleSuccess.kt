/*
 * Login event carrying one customer, with data-class equality and copy.
 */
package login

import com.ixravel.solosdk.api.models.objects.Customer

data class GoogleSuccess(val customer: Customer) : LoginEvent()
