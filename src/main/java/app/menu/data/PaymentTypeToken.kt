/*
 * Subclassing TypeToken captures Payment as a runtime Type for Gson deserialization.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Payment

class PaymentTypeToken : TypeToken<Payment>()
