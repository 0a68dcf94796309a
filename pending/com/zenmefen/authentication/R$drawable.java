/*
 * Holds five drawable int IDs; each has an initializer, so each is a compile-time constant copied
 * into any code that reads it.
 */
package com.zenmefen.authentication;

public final class R$drawable {
    public static final int arabic_flag = 2131230888;
    public static final int background_edit_field = 2131230941;
    public static final int ic_close_button = 2131231521;
    public static final int ic_google = 2131231643;
    public static final int signup_pic = 2131232129;
}
