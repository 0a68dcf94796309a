/*
 * Gson type token capturing SupportedCountry, for parsing JSON into that type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.zenmefen.model.SupportedCountry;

class SupportedCountryTypeToken extends TypeToken<SupportedCountry> {
    public SupportedCountryTypeToken() {}
}
