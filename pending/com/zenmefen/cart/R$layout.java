/*
 * Holds generated ids for layout resources, which LayoutInflater.inflate turns into view
 * hierarchies.
 */
package com.zenmefen.cart;

public final class R$layout {

    public static final int dialog_invalid_coupon = 2131558577;

    public static final int fragment_coupons = 2131558618;

    public static final int fragment_zenmefen_cart = 2131558650;

    /**
     * When inflating an item layout for a list row, pass the parent with attachToRoot false, so
     * the row gets the parent's layout params without being added to it twice.
     */
    public static final int item_cart = 2131558757;

    public static final int item_cart_modifiers = 2131558760;

    public static final int item_coupons = 2131558771;

    public static final int item_upsell = 2131558869;

    public static final int layout_order_details = 2131558881;

    public static final int layout_order_type = 2131558882;

    public static final int layout_payment_details = 2131558883;

    public static final int layout_upsell = 2131558887;

    public static final int placeholder_coupons = 2131558989;

    public static final int placeholder_order_details = 2131558997;

    public static final int placeholder_upsell = 2131559005;

}
