/*
 * Gson TypeToken that captures Address so that fromJson can resolve the full type.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Address

class AddressTypeToken : TypeToken<Address>()
