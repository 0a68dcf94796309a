/*
 * Callback that receives two strings in one call and returns nothing.
 */
package com.zenmefen.utils.helper;

public interface TwoStringCallback {
    void accept(String first, String second);
}
