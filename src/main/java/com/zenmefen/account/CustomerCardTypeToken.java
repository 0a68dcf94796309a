/*
 * Gives Gson the CustomerCard type for deserializing a single card object.
 */
package com.zenmefen.account;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

class CustomerCardTypeToken extends TypeToken<CustomerCard> {

    public CustomerCardTypeToken() {
    }
}
