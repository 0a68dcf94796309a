/*
 * Holds four layout IDs, all blank finals set in the static block, so none is a compile-time
 * constant or usable as a switch case label.
 */
package com.zenmefen.authentication;

public final class R$layout {
    public static final int fragment_add_new_name;
    public static final int fragment_add_number_dialog;
    public static final int fragment_login;
    public static final int fragment_otp_page;

    static {
        fragment_add_new_name = 2131558612;
        fragment_add_number_dialog = 2131558613;
        fragment_login = 2131558653;
        fragment_otp_page = 2131558673;
    }
}
