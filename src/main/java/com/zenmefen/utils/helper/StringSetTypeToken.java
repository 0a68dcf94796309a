/*
 * Gson type token capturing Set of String, for parsing JSON arrays.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class StringSetTypeToken extends TypeToken<Set<String>> {
    public StringSetTypeToken() {}
}
