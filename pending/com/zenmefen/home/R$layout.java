/*
 * Maps 18 layout resource names to int ids, sorted so the values rise with the names from
 * 2131558503 to 2131559047. As compile-time constants, they are copied into callers.
 */
package com.zenmefen.home;

public final class R$layout {
    public static final int banner_bottom = 2131558503;
    public static final int banner_home = 2131558504;
    public static final int banner_middle = 2131558505;
    public static final int bottom_sheet_promotion_detail = 2131558514;
    public static final int catering = 2131558521;
    public static final int customer_loyalty = 2131558538;
    public static final int fragment_home = 2131558652;
    public static final int item_banner_home = 2131558751;
    public static final int item_promo_order_types = 2131558845;
    public static final int item_promo_rules = 2131558846;
    public static final int item_promotion = 2131558847;
    public static final int item_promotion_category = 2131558848;
    public static final int order_notification = 2131558971;
    public static final int order_type_layout = 2131558974;
    public static final int placeholder_banner = 2131558984;
    public static final int placeholder_catering = 2131558985;
    public static final int promotions_list = 2131559016;
    /**
     * toolbar_main here is a layout id and differs from R$id.toolbar_main (2131364676), so the two
     * cannot be swapped for each other.
     */
    public static final int toolbar_main = 2131559047;
}
