/*
 * Holds integer IDs of five navigation resources; values skip 2131820548, so they are not fully
 * consecutive.
 */
package com.zenmefen;

public final class R$navigation {
    public static final int nav_countries = 2131820545;
    public static final int nav_history = 2131820546;
    public static final int nav_main = 2131820547;
    public static final int nav_order_tracker = 2131820549;
    public static final int nav_profile = 2131820550;
}
