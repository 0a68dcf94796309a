/*
 * Gson type token capturing Integration, for parsing JSON into that type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Integration;

class IntegrationTypeToken extends TypeToken<Integration> {
    public IntegrationTypeToken() {}
}
