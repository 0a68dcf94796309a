/*
 * Holds integer view ids for the phone-number screens, one constant per named view, in the form of
 * an Android R class.
 */
package com.zenmefen.phonenumber;

/**
 * Each value is only a key for finding a view in an inflated layout, and it has to match the
 * resource table built with the app.
 */
public final class R$id {
    public static final int btnConfirm = 2131362124;
    public static final int cv_spinner = 2131362580;
    public static final int fm_spinner_click = 2131363014;
    public static final int icBack = 2131363151;
    public static final int mobile_number = 2131363623;
    public static final int mobile_number_container = 2131363624;
    public static final int phoneNumberLayout = 2131363990;
    public static final int phone_number_prefix = 2131363999;
    public static final int tv_flag = 2131364838;
    public static final int txtEnterNewPhoneDescription = 2131364934;
    public static final int txtMobileNumberTitle = 2131364944;
    public static final int txtNewPhone = 2131364948;
    public static final int txtPrefix = 2131364954;
    public static final int viewSeparator = 2131365027;
}
