/*
 * Declares int constants for layout names: thirteen have initializers and are compile-time
 * constants that Java copies into reading classes, while eight are blank finals set in the static
 * block and read at run time. Values rise strictly in declaration order, so all twenty-one are
 * distinct.
 */
package com.zenmefen.checkout;

public final class R$layout {
    public static final int activity_checkout_page;
    public static final int activity_choose_payment_method;
    public static final int bottom_sheet_alrhaji;
    public static final int dialog_alraji_enter_amount = 2131558556;
    public static final int dialog_alraji_request_otp = 2131558557;
    public static final int dialog_invalid_otp;
    public static final int item_alraji_bank = 2131558750;
    public static final int item_card_payment = 2131558755;
    public static final int item_loyalty_points = 2131558795;
    public static final int item_order_summary = 2131558833;
    public static final int item_payment_card = 2131558837;
    public static final int item_payment_cash = 2131558838;
    public static final int item_payment_cod_cop = 2131558839;
    public static final int item_payment_credit_debit;
    public static final int item_service_charge = 2131558856;
    public static final int layout_alrhaji;
    public static final int order_summary = 2131558973;
    public static final int payment_method = 2131558978;
    public static final int payment_method_new;
    public static final int payment_summary = 2131558981;
    public static final int toolbar_layout;

    static {
        // Sets each of the eight blank finals once; payment_method_new (2131558979) lands one
        // above the initialized payment_method (2131558978), so the two must not be confused.
        activity_checkout_page = 2131558440;
        activity_choose_payment_method = 2131558442;
        bottom_sheet_alrhaji = 2131558506;
        dialog_invalid_otp = 2131558578;
        item_payment_credit_debit = 2131558840;
        layout_alrhaji = 2131558877;
        payment_method_new = 2131558979;
        toolbar_layout = 2131559045;
    }
}
