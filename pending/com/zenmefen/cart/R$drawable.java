/*
 * Holds generated ids for drawable resources, which views load through setImageResource or
 * ContextCompat.getDrawable.
 */
package com.zenmefen.cart;

public final class R$drawable {

    public static final int background_available_to_redeem = 2131230909;

    public static final int background_circle_white_48dp = 2131230930;

    public static final int background_coupon = 2131230934;

    public static final int background_coupon_img = 2131230935;

    public static final int background_lock_redeem = 2131230959;

    public static final int coupon_dash_seperator = 2131231249;

    public static final int ic_apply_coupon = 2131231431;

    public static final int ic_arrow_right = 2131231436;

    /**
     * The order of names here does not follow the order of values: ic_cart_elvetro is 2131231476
     * while ic_cart_delivery, listed after it, is 2131231478, so do not treat these ids as a
     * sorted range.
     */
    public static final int ic_cart_elvetro = 2131231476;

    public static final int ic_cart_delivery = 2131231478;

    public static final int ic_cart_dine_in = 2131231480;

    public static final int ic_cart_drivethru = 2131231481;

    public static final int ic_cart_walkin = 2131231483;

    public static final int ic_coupon = 2131231543;

    /**
     * Paired entries such as ic_coupon_available and ic_coupon_unavailable are distinct ids, and
     * each loads its own drawable, so changing between them means passing a different id.
     */
    public static final int ic_coupon_available = 2131231544;

    public static final int ic_coupon_unavailable = 2131231545;

    public static final int ic_empty_bg = 2131231608;

    public static final int ic_empty_cart = 2131231609;

    public static final int ic_empty_coupon = 2131231610;

    public static final int ic_zenmefen_delivery = 2131231651;

    public static final int ic_zenmefen_minus = 2131231652;

    public static final int ic_zenmefen_plus = 2131231654;

    public static final int ic_modifiers_arrow_up = 2131231710;

    public static final int ic_trash = 2131231856;

    public static final int ic_unlock = 2131231867;

    public static final int ic_upsell_plus = 2131231868;

    /**
     * A placeholder drawable id is an ordinary resource id, and image loaders accept it the same
     * way as any other drawable id.
     */
    public static final int image_placeholder = 2131231882;

    public static final int img_cart_footer = 2131231886;

}
