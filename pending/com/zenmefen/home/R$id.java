/*
 * Assigns 121 view id names fixed int values, sorted by name, with strictly rising values from
 * 2131362010 to 2131365050. Every id is therefore unique here, and none collides with the
 * dimension, drawable, color, layout, string or style ranges. Each is a compile-time constant, so
 * it can serve as a switch case label. It is also copied into referencing classes, which must be
 * recompiled to see a changed value.
 */
package com.zenmefen.home;

public final class R$id {
    /**
     * An Android view lookup by id returns null when no view in the searched hierarchy carries
     * that id; the compiler does not tie these constants to any layout.
     */
    public static final int appBar_banner = 2131362010;
    public static final int banner_placeholder = 2131362056;
    public static final int btn_catering = 2131362137;
    public static final int btn_claim = 2131362139;
    public static final int btn_continue = 2131362140;
    public static final int cl_bottom_banner = 2131362342;
    public static final int cl_card_contents = 2131362345;
    public static final int cl_claim = 2131362347;
    public static final int cl_customer_loyalty = 2131362350;
    public static final int cl_details_loyalty_container = 2131362355;
    public static final int cl_info = 2131362359;
    public static final int cl_loyalty_empty_state = 2131362361;
    public static final int cl_main = 2131362362;
    public static final int cl_middle_banner = 2131362363;
    public static final int cl_order_notif = 2131362365;
    public static final int cl_promotions = 2131362368;
    public static final int cl_see_rewards = 2131362370;
    /**
     * constraintLayout sorts between cl_see_rewards and cv_banner_bottom because its second letter
     * 'o' falls between 'l' and 'v'.
     */
    public static final int constraintLayout = 2131362452;
    /**
     * Middle and bottom banner views get their own constant for each prefix, such as
     * cv_banner_bottom 2131362555 and cv_banner_middle 2131362556. Code for one banner cannot
     * reach the other's view by reusing its id.
     */
    public static final int cv_banner_bottom = 2131362555;
    public static final int cv_banner_middle = 2131362556;
    public static final int cv_catering_content = 2131362559;
    public static final int cv_empty_state = 2131362563;
    public static final int cv_image_container = 2131362569;
    public static final int cv_loyalty_details = 2131362571;
    public static final int cv_shimmer_loyalty = 2131362579;
    /**
     * The delivery, dinein and pickup rows each have container, label and type ids kept as
     * separate constants, for example pickup_container 2131364022, pickup_label 2131364023 and
     * pickup_type 2131364026.
     */
    public static final int delivery_container = 2131362656;
    public static final int delivery_label = 2131362658;
    public static final int delivery_type = 2131362664;
    public static final int dine_type = 2131362697;
    public static final int dinein_container = 2131362698;
    public static final int dinein_label = 2131362699;
    public static final int dots_indicator = 2131362730;
    public static final int empty_slider = 2131362819;
    public static final int flow_layout = 2131362991;
    public static final int fm_promo_category = 2131363006;
    public static final int fm_shimmer_loyalty = 2131363012;
    public static final int grp_banner_bottom = 2131363086;
    public static final int grp_promo = 2131363090;
    public static final int ib_close = 2131363145;
    public static final int iv_cater = 2131363305;
    public static final int iv_is_met = 2131363320;
    public static final int iv_item_image = 2131363321;
    public static final int iv_loyalty_card = 2131363323;
    public static final int iv_loyalty_empty_card = 2131363324;
    public static final int iv_order_notif = 2131363327;
    public static final int iv_points_equivalent = 2131363329;
    public static final int iv_promo = 2131363330;
    public static final int iv_promo_category = 2131363331;
    public static final int iv_rule = 2131363336;
    public static final int iv_see_order_details = 2131363339;
    public static final int iv_see_rewards = 2131363340;
    /**
     * layoutLoading sorts ahead of layout_banner because 'L' comes before '_' in character order,
     * which is why its value 2131363385 is the smaller.
     */
    public static final int layoutLoading = 2131363385;
    public static final int layout_banner = 2131363393;
    public static final int layout_bottom_banner = 2131363394;
    public static final int layout_catering = 2131363399;
    public static final int layout_loyalty = 2131363402;
    public static final int layout_middle_banner = 2131363404;
    public static final int layout_order_type = 2131363405;
    public static final int layout_order_type_main = 2131363406;
    public static final int layout_promotions = 2131363409;
    public static final int layout_type_list = 2131363414;
    public static final int line_sep = 2131363432;
    public static final int line_sep_description = 2131363433;
    public static final int ln_content = 2131363451;
    public static final int ln_loyalty_card = 2131363462;
    public static final int ln_loyalty_empty_state = 2131363463;
    public static final int ln_promo_category = 2131363469;
    /**
     * main_toolbar (2131363535) and toolbar_main (2131364676) are different ids, and neither
     * equals R$layout.toolbar_main (2131559047). An id name matching a layout name does not make
     * the values related.
     */
    public static final int main_toolbar = 2131363535;
    public static final int new_menu_banner_shimmer = 2131363761;
    public static final int order_tracker = 2131363890;
    public static final int otherDetails = 2131363908;
    public static final int pickup_container = 2131364022;
    public static final int pickup_label = 2131364023;
    public static final int pickup_type = 2131364026;
    public static final int placeholder_promotions = 2131364045;
    public static final int progress = 2131364116;
    public static final int progress_text_indicator = 2131364125;
    /**
     * rv_promo_category, rv_promo_order_types, rv_promotions and rv_requirements take four
     * consecutive values, 2131364270 to 2131364273, each distinct.
     */
    public static final int rv_promo_category = 2131364270;
    public static final int rv_promo_order_types = 2131364271;
    public static final int rv_promotions = 2131364272;
    public static final int rv_requirements = 2131364273;
    public static final int sdi_banner_bottom = 2131364321;
    public static final int sdi_banner_middle = 2131364322;
    public static final int shimmer_banner_bottom = 2131364402;
    public static final int shimmer_banner_middle = 2131364403;
    public static final int slider_view_pager = 2131364446;
    public static final int space = 2131364476;
    public static final int toolbar_main = 2131364676;
    public static final int tv_ashab_zenmefen = 2131364801;
    public static final int tv_banner_bottom = 2131364802;
    public static final int tv_cater_description = 2131364805;
    public static final int tv_cater_title = 2131364806;
    public static final int tv_delivery_promo = 2131364822;
    public static final int tv_description_empty_state = 2131364823;
    public static final int tv_estimate_label = 2131364834;
    public static final int tv_estimate_value = 2131364835;
    /**
     * tv_home_greetings and tv_home_greetings_emoji are 2131364840 and 2131364841; the suffixed
     * name sorts right after its prefix and so gets the next higher value.
     */
    public static final int tv_home_greetings = 2131364840;
    public static final int tv_home_greetings_emoji = 2131364841;
    public static final int tv_how_will_you_label = 2131364842;
    public static final int tv_item_description = 2131364845;
    public static final int tv_item_title = 2131364848;
    public static final int tv_order_type_label = 2131364867;
    public static final int tv_pickup_promo = 2131364874;
    public static final int tv_progress_tier = 2131364879;
    public static final int tv_promo_category = 2131364880;
    public static final int tv_promo_description = 2131364882;
    public static final int tv_promo_name = 2131364883;
    public static final int tv_promotions = 2131364884;
    public static final int tv_requirements = 2131364888;
    public static final int tv_rule = 2131364896;
    public static final int tv_sar_value = 2131364898;
    public static final int tv_sar_value_label = 2131364899;
    public static final int tv_see_rewards = 2131364902;
    public static final int tv_status_label = 2131364905;
    public static final int tv_tier = 2131364909;
    public static final int tv_tier_progress_desc = 2131364910;
    public static final int tv_title_empty_state = 2131364913;
    public static final int tv_total_points = 2131364916;
    public static final int tv_total_points_label = 2131364917;
    /**
     * The last two ids close the range at 2131365050, still below the first layout id 2131558503,
     * so id and layout constants never coincide.
     */
    public static final int vp_banner_bottom = 2131365049;
    public static final int vp_banner_middle = 2131365050;
}
