/*
 * Subclassing TypeToken captures CustomerCar as a runtime Type for Gson deserialization.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar

class CustomerCarTypeToken : TypeToken<CustomerCar>()
