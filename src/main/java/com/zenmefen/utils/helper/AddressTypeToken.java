/*
 * Gson type token capturing Address, for parsing JSON into it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;

class AddressTypeToken extends TypeToken<Address> {
    public AddressTypeToken() {}
}
