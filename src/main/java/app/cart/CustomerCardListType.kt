/*
 * Gson TypeToken subclass that captures List<CustomerCard>, so the element type survives erasure.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.CustomerCard

internal class CustomerCardListType:TypeToken<List<CustomerCard>>()
