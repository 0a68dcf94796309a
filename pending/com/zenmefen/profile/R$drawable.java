/*
 * Holds compile-time int constants naming the profile module's drawable resources. Each is a
 * static final int set from a literal, so Java copies the value into every class that uses it, and
 * a changed value reaches those classes only after they are recompiled.
 */
package com.zenmefen.profile;

public final class R$drawable {

    public static final int ic_angle_right = 2131231430;

    public static final int ic_birthday_calendar = 2131231446;

    public static final int ic_card_bg = 2131231467;

    public static final int ic_card_detail_bg = 2131231470;

    public static final int ic_close_page = 2131231527;

    public static final int ic_elvetro_vehicles = 2131231555;

    public static final int ic_delete_account = 2131231558;

    public static final int ic_delete_account_red = 2131231559;

    public static final int ic_delivery_address = 2131231565;

    public static final int ic_female = 2131231635;

    public static final int ic_logout = 2131231681;

    public static final int ic_male = 2131231694;

    public static final int ic_payment_methods = 2131231748;
}
