/*
 * Gson type token capturing Customer; SessionStore2 uses it to parse the stored customer.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Customer;

class CustomerTypeToken extends TypeToken<Customer> {
    public CustomerTypeToken() {}
}
