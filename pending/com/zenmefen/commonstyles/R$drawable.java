/*
 * Identifiers for drawable resources, loaded with ContextCompat.getDrawable or handed to
 * View.setBackgroundResource or ImageView.setImageResource, which load them themselves. Drawables
 * loaded from one identifier can share constant state. A caller that tints one or changes its
 * alpha should call mutate() first, or the change can appear on other views that loaded the same
 * identifier.
 */
package com.zenmefen.commonstyles;

public final class R$drawable {
        /**
         * Several background_* names differ only by a suffix such as _4dp and _8dp, or _gradient
         * and _gradient_rounded. Each is its own identifier (background_blue_corner_4dp is
         * 2131230914, background_blue_corner_8dp is 2131230915), so choosing one fixes which
         * resource is drawn.
         */
        public static final int background_blue_circle_gradient = 2131230913;
        public static final int background_blue_corner_4dp = 2131230914;
        public static final int background_blue_corner_8dp = 2131230915;
        public static final int background_blue_gradient = 2131230916;
        public static final int background_blue_gradient_rounded = 2131230917;
        public static final int background_blue_stroke = 2131230918;
        /**
         * The four *_tier backgrounds are not contiguous: bronze 2131230920, diamond 2131230939,
         * gold 2131230952, silver 2131231019. Code that maps a tier to a drawable must list each
         * identifier rather than add an offset.
         */
        public static final int background_bronze_tier = 2131230920;
        public static final int background_button_common = 2131230921;
        public static final int background_button_red = 2131230922;
        public static final int background_cards = 2131230923;
        public static final int background_common_default = 2131230931;
        public static final int background_common_selection = 2131230932;
        public static final int background_diamond_tier = 2131230939;
        public static final int background_edit_filled = 2131230942;
        public static final int background_edit_text = 2131230943;
        public static final int background_gold_tier = 2131230952;
        public static final int background_input_field = 2131230957;
        public static final int background_loyalty_card = 2131230961;
        public static final int background_loyalty_progress = 2131230962;
        public static final int background_modifier_group_image = 2131230970;
        public static final int background_not_edit = 2131230972;
        public static final int background_oval_40dp = 2131230989;
        public static final int background_rate = 2131230998;
        public static final int background_red_circle = 2131231001;
        public static final int background_red_circle_gradient = 2131231002;
        public static final int background_red_gradient = 2131231003;
        public static final int background_rewards_page = 2131231004;
        public static final int background_rounded_corner_top_24dp = 2131231010;
        public static final int background_silver_tier = 2131231019;
        public static final int background_slidingpanel_bg = 2131231020;
        public static final int background_spinner = 2131231021;
        public static final int background_spinner_dropdown = 2131231022;
        public static final int background_stroke_blue = 2131231028;
        public static final int background_stroke_gray = 2131231030;
        public static final int background_unselected_category = 2131231038;
        public static final int bottom_top_radius_24dp = 2131231096;
        public static final int collected_order = 2131231199;
        public static final int cooking = 2131231247;
        public static final int delivered_order = 2131231255;
        public static final int divider_promo_rules = 2131231271;
        /**
         * For icons shown in an ImageView, setImageResource honours the view's scale type, while
         * setBackgroundResource stretches the drawable to the view's bounds.
         */
        public static final int ic_arrow_blue_right = 2131231434;
        public static final int ic_arrow_right_tail_blue = 2131231438;
        public static final int ic_arrow_right_white = 2131231439;
        public static final int ic_car_drive_thru = 2131231465;
        public static final int ic_card_new = 2131231472;
        public static final int ic_card_visa_common = 2131231474;
        public static final int ic_cart_delete = 2131231477;
        public static final int ic_checkout_loyalty = 2131231497;
        public static final int ic_chevron_down_img = 2131231499;
        public static final int ic_close_button_transparent = 2131231522;
        public static final int ic_close_circle_white = 2131231524;
        public static final int ic_common_arrow_back = 2131231531;
        public static final int ic_edit_item = 2131231599;
        public static final int ic_ellipse_transparent_red = 2131231606;
        public static final int ic_error = 2131231620;
        public static final int ic_exclamation = 2131231621;
        public static final int ic_favorites_circle_white = 2131231630;
        public static final int ic_language_img = 2131231670;
        public static final int ic_loyalty_database = 2131231683;
        public static final int ic_loyalty_see_rewards = 2131231687;
        public static final int ic_loyalty_tier = 2131231688;
        public static final int ic_modifier_group_checked_selected = 2131231709;
        public static final int ic_payment_type_cash_new = 2131231754;
        public static final int ic_question_mark = 2131231787;
        public static final int ic_reward_tier_blue = 2131231795;
        public static final int ic_rewards_thumb = 2131231796;
        public static final int ic_slidingpanel_drag = 2131231832;
        public static final int ic_trash_item = 2131231858;
        public static final int loader = 2131231925;
        public static final int make_order = 2131231956;
        /**
         * An identifier absent from the packaged resources makes getDrawable throw
         * Resources.NotFoundException. These numbers must therefore stay in step with the resource
         * table the app ships.
         */
        public static final int top_elevation = 2131232175;
    }
