/*
 * Holds one integer ID per layout resource, each a public static final int, so code can name a
 * layout by field instead of by number. The class has no methods and no mutable state: callers
 * read a field and pass the int to whatever call loads a layout. Each field is a constant variable
 * set from a literal, so Java copies the value into every class that reads it, and the values can
 * serve as case labels in a switch. Values rise down the listing, and each class in this package
 * uses its own range that no other class overlaps.
 */
package com.zenmefen;

/**
 * Final, with only static constant fields, so it is only read and never subclassed. Values rise
 * strictly from the first field, 2131558428, to the last, 2131559050, so no two fields here share
 * a value and a value alone identifies one field.
 */
public final class R$layout {
    /**
     * Neighbours often differ by one, as activity_account 2131558428 and activity_address
     * 2131558429 do. But activity_addresses 2131558430 is followed by activity_auth 2131558433, a
     * step of three, so code must never derive one layout ID from another by adding an offset.
     */
    public static final int activity_account = 2131558428;
    public static final int activity_address = 2131558429;
    public static final int activity_addresses = 2131558430;
    public static final int activity_auth = 2131558433;
    public static final int activity_branches = 2131558434;
    public static final int activity_browser = 2131558435;
    public static final int activity_change_password = 2131558437;
    public static final int activity_chat = 2131558438;
    public static final int activity_checkout = 2131558439;
    public static final int activity_checkout_payment = 2131558441;
    public static final int activity_cms_page = 2131558443;
    public static final int activity_code = 2131558444;
    public static final int activity_concepts = 2131558445;
    public static final int activity_countries = 2131558446;
    public static final int activity_edit_profile = 2131558447;
    public static final int activity_feedback = 2131558448;
    public static final int activity_forgot_password = 2131558449;
    public static final int activity_gateway = 2131558450;
    public static final int activity_guest = 2131558451;
    public static final int activity_language = 2131558452;
    /**
     * The four loyalty fields take 2131558453 to 2131558456 in a run, but that run follows only
     * from the listing order; each must still be reached through its own field.
     */
    public static final int activity_loyalty = 2131558453;
    public static final int activity_loyalty_iframe = 2131558454;
    public static final int activity_loyalty_points_history = 2131558455;
    public static final int activity_loyalty_qr = 2131558456;
    /**
     * Like every field here, this value is copied into each class that reads it, so changing the
     * literal without recompiling those classes leaves them holding 2131558457.
     */
    public static final int activity_main = 2131558457;
    public static final int activity_menu_item = 2131558458;
    public static final int activity_moyasar = 2131558459;
    public static final int activity_mukafaa_otp = 2131558460;
    public static final int activity_navigation = 2131558461;
    public static final int activity_onboarding = 2131558462;
    public static final int activity_order_complete = 2131558463;
    public static final int activity_order_status = 2131558464;
    public static final int activity_order_summary = 2131558465;
    public static final int activity_order_track = 2131558466;
    public static final int activity_order_type = 2131558467;
    /**
     * The three payment_new fields take the adjacent values 2131558469, 2131558470 and 2131558471.
     * The adjacency matches the listing order only, so each is referenced by name rather than as
     * an offset from activity_payment_new.
     */
    public static final int activity_payment_new = 2131558469;
    public static final int activity_payment_new_main_content = 2131558470;
    public static final int activity_payment_new_sliding_content = 2131558471;
    public static final int activity_payment_solo = 2131558473;
    public static final int activity_phone_number = 2131558474;
    public static final int activity_pickup_branch = 2131558475;
    public static final int activity_pickup_main_content = 2131558476;
    public static final int activity_pickup_main_content_content = 2131558477;
    public static final int activity_pickup_sliding_panel = 2131558478;
    public static final int activity_places = 2131558479;
    public static final int activity_premade_step1 = 2131558480;
    public static final int activity_sample = 2131558481;
    public static final int activity_see_meal = 2131558482;
    public static final int activity_selection = 2131558483;
    public static final int activity_sign_in = 2131558484;
    public static final int activity_sign_up = 2131558485;
    public static final int activity_snacks_list = 2131558486;
    public static final int activity_splash = 2131558487;
    public static final int activity_upsell = 2131558489;
    public static final int activity_upsell_new = 2131558490;
    public static final int activity_verified = 2131558491;
    /**
     * Values jump from activity_verified at 2131558491 to 2131558496 here, and then to 2131558500
     * at auth_social, more gaps that rule out arithmetic between neighbouring fields.
     */
    public static final int amount_view = 2131558496;
    public static final int auth_social = 2131558500;
    /**
     * The two bottom_sheet_dialog fields sit at 2131558507 and 2131558508, and the next field,
     * dialog_cancel_order, jumps by fifty to 2131558558.
     */
    public static final int bottom_sheet_dialog_contact_support = 2131558507;
    public static final int bottom_sheet_dialog_ratings = 2131558508;
    /**
     * Inside the dialog_ group the steps also vary: dialog_notif_delete_all 2131558583 to
     * dialog_otp 2131558587 is four, and dialog_photo_selection 2131558588 to
     * dialog_redeem_loyalty 2131558590 is two.
     */
    public static final int dialog_cancel_order = 2131558558;
    public static final int dialog_confirm_concept_selection = 2131558562;
    public static final int dialog_country_selector = 2131558563;
    public static final int dialog_delete_account = 2131558565;
    public static final int dialog_delete_account_new = 2131558566;
    public static final int dialog_delete_car = 2131558567;
    public static final int dialog_delete_card_alert = 2131558568;
    public static final int dialog_digital_coupon = 2131558569;
    public static final int dialog_edit_car = 2131558570;
    public static final int dialog_edit_cards = 2131558571;
    public static final int dialog_enter_cvv = 2131558572;
    public static final int dialog_env_switch = 2131558573;
    public static final int dialog_env_switch_warning = 2131558574;
    public static final int dialog_flow_checkout = 2131558575;
    public static final int dialog_fragment_cart_promo = 2131558576;
    public static final int dialog_item_order_type = 2131558579;
    public static final int dialog_loyalty_qr_code = 2131558581;
    public static final int dialog_network_connectivity = 2131558582;
    public static final int dialog_notif_delete_all = 2131558583;
    public static final int dialog_otp = 2131558587;
    public static final int dialog_photo_selection = 2131558588;
    public static final int dialog_redeem_loyalty = 2131558590;
    public static final int dialog_saved_card_alert = 2131558591;
    public static final int dialog_saved_cards = 2131558592;
    /**
     * The fragment_ group starts at 2131558614, twenty-two above dialog_saved_cards at 2131558592.
     */
    public static final int fragment_auth = 2131558614;
    public static final int fragment_cart = 2131558615;
    public static final int fragment_cart_main = 2131558616;
    public static final int fragment_countries = 2131558617;
    /**
     * fragment_elvetro, at 2131558619, comes before fragment_dialog_account at 2131558620 even
     * though its name sorts after it alphabetically. The values follow the listing order, not the
     * alphabetical order of names, so nothing should sort names to predict a value.
     */
    public static final int fragment_elvetro = 2131558619;
    public static final int fragment_dialog_account = 2131558620;
    public static final int fragment_dialog_add_address = 2131558621;
    public static final int fragment_dialog_bookmark_address = 2131558622;
    public static final int fragment_dialog_car_color = 2131558623;
    public static final int fragment_dialog_car_maker = 2131558624;
    public static final int fragment_dialog_cart = 2131558625;
    public static final int fragment_dialog_code = 2131558626;
    public static final int fragment_dialog_dine_in_table_number = 2131558627;
    public static final int fragment_dialog_driver_message = 2131558628;
    public static final int fragment_dialog_earnable_points = 2131558629;
    public static final int fragment_dialog_filter_home = 2131558630;
    public static final int fragment_dialog_forgot_password = 2131558631;
    public static final int fragment_dialog_learn_points = 2131558632;
    public static final int fragment_dialog_nutrition_facts = 2131558633;
    public static final int fragment_dialog_order_type = 2131558634;
    public static final int fragment_dialog_payment = 2131558635;
    public static final int fragment_dialog_popup = 2131558636;
    public static final int fragment_dialog_promised_time = 2131558637;
    public static final int fragment_dialog_select_order_type = 2131558638;
    public static final int fragment_dialog_set = 2131558639;
    public static final int fragment_dialog_show_sched = 2131558640;
    public static final int fragment_dialog_update_add_address = 2131558641;
    public static final int fragment_digital_coupon = 2131558642;
    public static final int fragment_digital_coupons = 2131558643;
    public static final int fragment_drinks = 2131558644;
    public static final int fragment_favorites = 2131558646;
    public static final int fragment_fries = 2131558648;
    public static final int fragment_guest = 2131558649;
    /**
     * fragment_menu_item (2131558655) and item_menu_item (2131558802) are separate fields with
     * unrelated values; a shared word in two names links nothing.
     */
    public static final int fragment_menu_item = 2131558655;
    public static final int fragment_menu_item_detail = 2131558656;
    public static final int fragment_menu_items = 2131558658;
    public static final int fragment_menu_new = 2131558659;
    public static final int fragment_menu_new_home_page = 2131558660;
    public static final int fragment_modifier_items = 2131558661;
    public static final int fragment_notification = 2131558666;
    public static final int fragment_notifications = 2131558667;
    public static final int fragment_onboarding = 2131558668;
    public static final int fragment_order = 2131558669;
    public static final int fragment_orders = 2131558672;
    public static final int fragment_popular_now = 2131558674;
    public static final int fragment_promotion = 2131558675;
    public static final int fragment_promotions = 2131558676;
    public static final int fragment_promotions_detail_dialog = 2131558677;
    public static final int fragment_register = 2131558678;
    public static final int fragment_sign_in = 2131558680;
    public static final int fragment_slider = 2131558681;
    public static final int fragment_sub_home = 2131558682;
    public static final int fragment_upsell = 2131558683;
    /**
     * Values jump by forty-four here, from fragment_upsell at 2131558683 to 2131558727.
     */
    public static final int header_notification_activity = 2131558727;
    public static final int header_subscription_activity = 2131558728;
    public static final int home_option4 = 2131558729;
    public static final int info_window_location = 2131558740;
    /**
     * The item_ fields run from 2131558742 to item_yourway_list at 2131558875 with irregular
     * steps, for example item_cart_promo 2131558761 to item_combos 2131558768, a step of seven.
     */
    public static final int item_account_addresses = 2131558742;
    public static final int item_account_payment = 2131558743;
    public static final int item_account_spinner = 2131558744;
    public static final int item_additions = 2131558745;
    public static final int item_address = 2131558746;
    public static final int item_address_delivery = 2131558747;
    public static final int item_allergen = 2131558749;
    public static final int item_branch = 2131558752;
    public static final int item_car_color = 2131558753;
    public static final int item_car_maker = 2131558754;
    public static final int item_cars = 2131558756;
    public static final int item_cart = 2131558757;
    public static final int item_cart_menu_item = 2131558758;
    public static final int item_cart_menu_item_new = 2131558759;
    public static final int item_cart_promo = 2131558761;
    public static final int item_combos = 2131558768;
    public static final int item_common_item = 2131558769;
    public static final int item_concept = 2131558770;
    public static final int item_date = 2131558773;
    public static final int item_digital_coupon = 2131558774;
    public static final int item_digital_coupon_home = 2131558775;
    public static final int item_digital_coupons = 2131558776;
    public static final int item_dish = 2131558777;
    public static final int item_dish_drinks = 2131558778;
    public static final int item_dish_snacks = 2131558779;
    public static final int item_empty_menu = 2131558780;
    public static final int item_facility = 2131558781;
    public static final int item_favorite = 2131558782;
    public static final int item_favourite_order_type = 2131558783;
    public static final int item_filter_option = 2131558786;
    public static final int item_ingredient = 2131558791;
    public static final int item_language = 2131558792;
    public static final int item_location = 2131558793;
    public static final int item_loyalty_history = 2131558794;
    public static final int item_main_dish = 2131558796;
    public static final int item_meal_drink = 2131558797;
    public static final int item_meal_plan = 2131558798;
    public static final int item_meal_snacks = 2131558799;
    public static final int item_menu_category = 2131558800;
    public static final int item_menu_item = 2131558802;
    public static final int item_menu_item_details = 2131558803;
    public static final int item_menu_item_image = 2131558804;
    public static final int item_menu_item_new = 2131558805;
    public static final int item_menu_item_new_home = 2131558806;
    public static final int item_menu_view_all = 2131558807;
    public static final int item_message = 2131558808;
    public static final int item_modifier_frequently_bought = 2131558810;
    public static final int item_modifier_group = 2131558811;
    public static final int item_modifier_group_new = 2131558813;
    public static final int item_modifier_item = 2131558814;
    public static final int item_modifiers_order = 2131558819;
    public static final int item_new_favourite = 2131558820;
    public static final int item_new_menu_category = 2131558821;
    public static final int item_new_modifier_items = 2131558822;
    public static final int item_new_notification = 2131558823;
    public static final int item_new_size = 2131558825;
    public static final int item_new_sizes_fixed = 2131558826;
    public static final int item_notification = 2131558827;
    public static final int item_order = 2131558829;
    public static final int item_order_menu_item = 2131558831;
    public static final int item_order_menu_summary = 2131558832;
    public static final int item_order_type = 2131558835;
    public static final int item_otp_view = 2131558836;
    public static final int item_payment_card = 2131558837;
    /**
     * The three payment_type fields take 2131558841 to 2131558843, and item_place follows directly
     * at 2131558844. So a run of consecutive values can cross from one name group into the next
     * and says nothing about grouping.
     */
    public static final int item_payment_type_card = 2131558841;
    public static final int item_payment_type_cash = 2131558842;
    public static final int item_payment_type_cod_cop = 2131558843;
    public static final int item_place = 2131558844;
    public static final int item_promotional_item = 2131558849;
    public static final int item_promotions = 2131558850;
    public static final int item_rating = 2131558851;
    public static final int item_requirements = 2131558853;
    public static final int item_service_charge = 2131558856;
    public static final int item_size = 2131558857;
    public static final int item_size_fixed = 2131558858;
    public static final int item_size_scrollable = 2131558859;
    public static final int item_spinner = 2131558861;
    public static final int item_store = 2131558863;
    public static final int item_stores_pickup = 2131558864;
    public static final int item_sub_home = 2131558865;
    public static final int item_switch_server = 2131558866;
    public static final int item_time_delivery = 2131558867;
    public static final int item_timeline = 2131558868;
    public static final int item_upsell_new = 2131558870;
    public static final int item_yourway_list = 2131558875;
    /**
     * language (2131558876) and item_language (2131558792) are distinct fields, so using one in
     * place of the other points at a different resource.
     */
    public static final int language = 2131558876;
    public static final int list_country = 2131558888;
    public static final int loading_order = 2131558890;
    public static final int main_toolbar = 2131558897;
    public static final int marker_store = 2131558898;
    /**
     * Steps around this field vary: sixteen from marker_store at 2131558898, then thirty-nine up
     * to navigation at 2131558953.
     */
    public static final int menu_fragment2022_fragment = 2131558914;
    public static final int navigation = 2131558953;
    public static final int navigation_new = 2131558954;
    public static final int order_type_main = 2131558975;
    public static final int payment_new_sliding_panel = 2131558980;
    /**
     * The placeholder_ fields span 2131558984 to 2131559004. placeholder_promotion at 2131558999
     * and placeholder_sub_home at 2131559002 show that even inside one prefix group the step is
     * not always one.
     */
    public static final int placeholder_banner = 2131558984;
    public static final int placeholder_combo_component = 2131558986;
    public static final int placeholder_combo_meal = 2131558987;
    public static final int placeholder_combo_meals = 2131558988;
    public static final int placeholder_menu_categories = 2131558993;
    public static final int placeholder_menu_category = 2131558994;
    public static final int placeholder_menu_item = 2131558995;
    public static final int placeholder_new_menu_item = 2131558996;
    public static final int placeholder_promotion = 2131558999;
    public static final int placeholder_sub_home = 2131559002;
    public static final int placeholder_tab_category = 2131559003;
    public static final int placeholder_tab_category_text = 2131559004;
    public static final int premade_step1_main_content = 2131559014;
    public static final int premade_step1_sliding_panel = 2131559015;
    /**
     * sample (2131559017) and activity_sample (2131558481) are two distinct fields whose values
     * have no relation to each other.
     */
    public static final int sample = 2131559017;
    public static final int selected_account_spinner = 2131559023;
    public static final int sidebar = 2131559029;
    /**
     * tab_category, tab_category_old and tab_category_old_text take 2131559037 to 2131559039 in
     * that order, and each is read by its own name.
     */
    public static final int tab_category = 2131559037;
    public static final int tab_category_old = 2131559038;
    public static final int tab_category_old_text = 2131559039;
    public static final int tab_item_order_type = 2131559040;
    public static final int tabs = 2131559041;
    /**
     * Eight toolbar fields follow, ending with toolbar_saved_cards at 2131559050, the largest
     * value in this class. It is still far below Integer.MAX_VALUE, 2147483647, so every layout ID
     * is a positive int.
     */
    public static final int toolbar = 2131559042;
    public static final int toolbar_country = 2131559043;
    public static final int toolbar_elvetro = 2131559044;
    public static final int toolbar_loyalty_qr = 2131559046;
    public static final int toolbar_main = 2131559047;
    public static final int toolbar_pickup_branch = 2131559048;
    public static final int toolbar_promotions = 2131559049;
    public static final int toolbar_saved_cards = 2131559050;
}
