/*
 * Captures the type List<CustomerCard> for Gson, so a JSON array can be read as a list of cards.
 */
package com.zenmefen.payment;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CardListTypeToken extends TypeToken<List<CustomerCard>> {
    CardListTypeToken() {
    }
}
