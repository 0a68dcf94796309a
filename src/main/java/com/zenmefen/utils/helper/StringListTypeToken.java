/*
 * Gson type token capturing ArrayList of String, for parsing JSON arrays.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {}
}
