/*
 * Gson type token capturing Favorite, for parsing JSON into it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Favorite;

class FavoriteTypeToken extends TypeToken<Favorite> {
    public FavoriteTypeToken() {}
}
