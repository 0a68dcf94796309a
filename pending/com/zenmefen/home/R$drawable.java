/*
 * Maps 28 drawable resource names to int ids, with values climbing as the names run
 * alphabetically, so each id is unique within the class. The range 2131230929 to 2131232168
 * overlaps no other resource class here.
 */
package com.zenmefen.home;

public final class R$drawable {
    public static final int background_circle_white = 2131230929;
    public static final int background_order_type_stroke = 2131230981;
    public static final int background_promo_category = 2131230995;
    public static final int background_rate = 2131230998;
    /**
     * cb_promo_rules_state, cb_rules_selected and cb_rules_unselected hold three separate ids;
     * referencing one never resolves to either of the others.
     */
    public static final int cb_promo_rules_state = 2131231147;
    public static final int cb_rules_selected = 2131231148;
    public static final int cb_rules_unselected = 2131231149;
    public static final int circle_place_holder = 2131231154;
    public static final int ic_arrow_right = 2131231436;
    public static final int ic_circle_white_close = 2131231513;
    /**
     * Home and promo icons for the same order type are separate constants, for example
     * ic_delivery_home 2131231567 versus ic_delivery_promo 2131231572.
     */
    public static final int ic_delivery_home = 2131231567;
    public static final int ic_delivery_promo = 2131231572;
    public static final int ic_dine_in_home = 2131231579;
    public static final int ic_dine_in_promo = 2131231580;
    public static final int ic_drive_thru_promo = 2131231590;
    public static final int ic_full_order_done = 2131231640;
    public static final int ic_leaderboard = 2131231673;
    public static final int ic_order_notif = 2131231731;
    public static final int ic_pickup_home = 2131231762;
    public static final int ic_pickup_promo = 2131231765;
    public static final int ic_promotion_rule_login_register = 2131231781;
    public static final int ic_promotion_rule_repeating_offer = 2131231782;
    public static final int ic_question = 2131231786;
    public static final int image_cater_special_offer = 2131231879;
    public static final int image_zenmefen_catering = 2131231880;
    public static final int logo_1 = 2131231931;
    public static final int loyalty_progress = 2131231942;
    public static final int sun = 2131232168;
}
