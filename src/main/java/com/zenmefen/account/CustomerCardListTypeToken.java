/*
 * Lets Gson deserialize a JSON array as a typed list of CustomerCard.
 */
package com.zenmefen.account;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListTypeToken extends TypeToken<List<CustomerCard>> {
}
