/*
 * Gson type token capturing Store, for parsing JSON into it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Store;

class StoreTypeToken2 extends TypeToken<Store> {
    public StoreTypeToken2() {}
}
