/*
 * Gson type token capturing CouponToAdd, for parsing JSON into it.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.zenmefen.model.CouponToAdd;

class CouponToAddTypeToken extends TypeToken<CouponToAdd> {
    public CouponToAddTypeToken() {}
}
