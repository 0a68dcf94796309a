/*
 * Gson type token capturing CustomerCar, for parsing JSON into that type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

class CustomerCarTypeToken extends TypeToken<CustomerCar> {
    public CustomerCarTypeToken() {}
}
