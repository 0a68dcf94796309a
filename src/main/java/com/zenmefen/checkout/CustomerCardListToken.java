/*
 * Captures the full generic type List<CustomerCard>, so Gson can deserialize a JSON array into a
 * typed list.
 */
package com.zenmefen.checkout;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListToken extends TypeToken<List<CustomerCard>> {
}
