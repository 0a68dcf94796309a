/*
 * Holds integer Android view ID constants for the promotions screen's containers, lists, title and
 * empty-state views. Code passes them to view lookups, so each value must equal the ID that the
 * resource table gives that view.
 */
package com.zenmefen.promotions;

public final class R$id {
    public static final int btn_go_to_menu = 2131362143;
    public static final int cl_content = 2131362348;
    public static final int cl_empty_state = 2131362357;
    public static final int grp_promo = 2131363090;
    public static final int iv_empty_state = 2131363312;
    public static final int ln_empty_state = 2131363455;
    public static final int placeholder_promotions = 2131364045;
    public static final int rv_promo_category = 2131364270;
    public static final int rv_promotions = 2131364272;
    public static final int toolbar_title = 2131364677;
    public static final int tv_empty_state_context = 2131364831;
    public static final int tv_empty_state_title = 2131364832;
}
