/*
 * Captures List<String> for Gson; OrderCallback reads field error arrays with it.
 */
package com.zenmefen.payment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
