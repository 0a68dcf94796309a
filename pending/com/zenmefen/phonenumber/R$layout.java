/*
 * Holds integer layout resource ids for the phone-number screens.
 */
package com.zenmefen.phonenumber;

public final class R$layout {
    public static final int fragment_enter_new_phone_number = 2131558645;
    public static final int item_spinner_dial_code = 2131558862;
}
