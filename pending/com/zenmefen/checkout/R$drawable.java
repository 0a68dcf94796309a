/*
 * Declares public static final int constants, one per name, that other code reads by field. Every
 * field has an initializer, so each is a compile-time constant whose value Java copies into any
 * class that reads it; editing a value here reaches those classes only when they are recompiled.
 * Values rise strictly in declaration order, from 2131230885 to 2131232198, so no two fields share
 * one.
 */
package com.zenmefen.checkout;

/**
 * Callers read the constants as R$drawable.name without an instance, and final blocks subclassing.
 */
public final class R$drawable {
    public static final int alraji_icon_with_title = 2131230885;
    public static final int background_alrhaji_logo = 2131230907;
    public static final int background_cart_quantity = 2131230924;
    public static final int background_checkout_footer = 2131230925;
    public static final int background_loyalty = 2131230960;
    public static final int background_otp = 2131230983;
    public static final int background_otp_field = 2131230985;
    public static final int background_toolbar_action = 2131231033;
    public static final int bg_card = 2131231049;
    public static final int bg_loyalty_points = 2131231073;
    public static final int bg_place_order_button = 2131231080;
    public static final int cursor = 2131231251;
    public static final int delivery_marker_selected = 2131231258;
    public static final int ic_al_rajhi_bank = 2131231423;
    /**
     * Values are not contiguous: ic_alarm (2131231424) and ic_alert (2131231425) differ by one,
     * but ic_alrhaji_logo (2131231427) and ic_amex_card (2131231429) skip a number, so code must
     * not walk a numeric range to reach every constant.
     */
    public static final int ic_alarm = 2131231424;
    public static final int ic_alert = 2131231425;
    public static final int ic_alraji = 2131231426;
    public static final int ic_alrhaji_logo = 2131231427;
    public static final int ic_amex_card = 2131231429;
    public static final int ic_arrow_back = 2131231432;
    /**
     * ic_back (2131231441) is a different constant from ic_arrow_back (2131231432); swapping one
     * name for the other changes which value is passed.
     */
    public static final int ic_back = 2131231441;
    public static final int ic_card = 2131231466;
    public static final int ic_cart = 2131231475;
    public static final int ic_cash = 2131231484;
    public static final int ic_chevron_down = 2131231498;
    public static final int ic_chevron_right = 2131231500;
    public static final int ic_close_without_bg = 2131231529;
    public static final int ic_delivery_medium = 2131231570;
    public static final int ic_dine_in = 2131231578;
    public static final int ic_double_arrow = 2131231588;
    public static final int ic_edit = 2131231596;
    public static final int ic_ellipse_placeholder = 2131231604;
    public static final int ic_faded_single_arrow = 2131231626;
    public static final int ic_zenmefen_delivery = 2131231651;
    public static final int ic_zenmefen_pickup = 2131231653;
    public static final int ic_icon_cart_value = 2131231660;
    public static final int ic_info_blue = 2131231662;
    public static final int ic_launcher_background = 2131231671;
    public static final int ic_launcher_foreground = 2131231672;
    public static final int ic_loyalty = 2131231682;
    public static final int ic_loyalty_white = 2131231689;
    public static final int ic_mastercard = 2131231703;
    public static final int ic_menu = 2131231704;
    public static final int ic_mobile = 2131231708;
    public static final int ic_note = 2131231724;
    public static final int ic_notification = 2131231726;
    public static final int ic_payment_cash = 2131231747;
    public static final int ic_payment_radio_selected = 2131231749;
    public static final int ic_payment_radio_unselected = 2131231750;
    public static final int ic_payment_type_card = 2131231751;
    /**
     * ic_payment_type_cash (2131231753) and ic_payment_cash (2131231747) are distinct values, as
     * are the three schedule names below at 2131231806, 2131231807 and 2131231808.
     */
    public static final int ic_payment_type_cash = 2131231753;
    public static final int ic_pickup_elvetro = 2131231760;
    public static final int ic_pickup_drive_thru = 2131231761;
    public static final int ic_point_hand = 2131231773;
    public static final int ic_push_pin = 2131231783;
    public static final int ic_schedule = 2131231806;
    public static final int ic_schedule_v2 = 2131231807;
    public static final int ic_scheduling_icon_svg = 2131231808;
    public static final int ic_single_arrow = 2131231830;
    public static final int ic_visa = 2131231869;
    public static final int ic_whatsapp = 2131231873;
    public static final int selected_image_bg = 2131232120;
    public static final int thumb_selector = 2131232171;
    public static final int top = 2131232174;
    public static final int track_selector = 2131232176;
    /**
     * unselected_image_bg (2131232198) and selected_image_bg (2131232120) are separate constants,
     * so switching between them means passing one or the other.
     */
    public static final int unselected_image_bg = 2131232198;
}
