/*
 * Holds generated integer ids for two array resources in this package.
 */
package com.zenmefen.cart;

public final class R$array {

    public static final int contact_support_phone = 2130903040;

    public static final int custom_weekdays_common = 2130903041;

}
