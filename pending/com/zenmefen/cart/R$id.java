/*
 * Holds the generated integer ids that layouts in this package give to their views, used with
 * findViewById to reach a specific widget. An id only names a view: the lookup searches the
 * hierarchy of the view or activity it is called on and returns null when nothing there carries
 * the id. The same id repeated in several inflated rows is told apart by searching from each row's
 * own root.
 */
package com.zenmefen.cart;

/**
 * Each field is a static final int, so it can serve as a case label in a switch over a clicked
 * view's id, and its value is copied into callers at compile time.
 */
public final class R$id {

    public static final int add_more = 2131361950;

    public static final int applied_coupon_container = 2131362013;

    public static final int applied_coupon_label = 2131362014;

    public static final int apply_coupon_container = 2131362018;

    public static final int apply_coupon_label = 2131362019;

    public static final int branch_name = 2131362100;

    public static final int btn_apply = 2131362134;

    public static final int btn_paste = 2131362146;

    public static final int center = 2131362290;

    public static final int cl_coupons = 2131362349;

    public static final int cl_details = 2131362351;

    /**
     * cl_details and cl_details_1 to cl_details_3 are four unrelated integers with nothing linking
     * the numbered ones, so code that walks them must list each id explicitly.
     */
    public static final int cl_details_1 = 2131362352;

    public static final int cl_details_2 = 2131362353;

    public static final int cl_details_3 = 2131362354;

    public static final int cl_order_details = 2131362364;

    public static final int cl_upsell = 2131362374;

    public static final int container = 2131362459;

    public static final int content_main = 2131362472;

    public static final int coupon_amount = 2131362493;

    public static final int coupon_discount = 2131362494;

    public static final int coupon_discount_label = 2131362495;

    public static final int coupon_icon = 2131362496;

    public static final int coupon_name = 2131362498;

    public static final int cv_coupon_container = 2131362561;

    /**
     * cv_image has no _1 suffix while its siblings are cv_image_2 and cv_image_3, so building
     * names from a base plus an index starting at 1 will not reach this one.
     */
    public static final int cv_image = 2131362566;

    public static final int cv_image_2 = 2131362567;

    public static final int cv_image_3 = 2131362568;

    public static final int cv_notes = 2131362573;

    public static final int cv_upsell = 2131362583;

    public static final int cv_upsell_1 = 2131362584;

    public static final int cv_upsell_2 = 2131362585;

    public static final int cv_upsell_3 = 2131362586;

    public static final int dashed = 2131362596;

    public static final int delete = 2131362619;

    /**
     * Label and value ids come in pairs like delivery_charge and delivery_charge_label, and each
     * names a separate view, so setting text on one leaves the other unchanged.
     */
    public static final int delivery_charge = 2131362654;

    public static final int delivery_charge_label = 2131362655;

    public static final int delivery_layout = 2131362660;

    public static final int description = 2131362670;

    public static final int discount_layout = 2131362717;

    public static final int edit = 2131362780;

    /**
     * Mixed naming styles, as in emptyStateView beside empty_cart, come straight from the layout
     * ids, and a field name must match the id text exactly, including case.
     */
    public static final int emptyStateView = 2131362807;

    public static final int empty_cart = 2131362816;

    public static final int fl_notes = 2131362983;

    public static final int fm_item_coupons = 2131363002;

    public static final int fm_order_type_icon = 2131363005;

    public static final int footer = 2131363018;

    public static final int footer_total_price = 2131363019;

    /**
     * guide_iv_coupon and iv_coupon each come as a base id plus _1 to _3, eight ids in all, so
     * code pairing the two families has to match them suffix by suffix.
     */
    public static final int guide_iv_coupon = 2131363098;

    public static final int guide_iv_coupon_1 = 2131363099;

    public static final int guide_iv_coupon_2 = 2131363100;

    public static final int guide_iv_coupon_3 = 2131363101;

    public static final int icModifierItemsDropDown = 2131363155;

    public static final int image = 2131363174;

    public static final int imageEmpty = 2131363177;

    public static final int inner_main = 2131363226;

    public static final int iv_coupon = 2131363307;

    public static final int iv_coupon_1 = 2131363308;

    public static final int iv_coupon_2 = 2131363309;

    public static final int iv_coupon_3 = 2131363310;

    public static final int iv_footer = 2131363315;

    public static final int iv_footer_coupon = 2131363316;

    public static final int layoutCalories = 2131363380;

    public static final int layoutContent = 2131363381;

    public static final int layout_item_coupons = 2131363401;

    public static final int line_sep_edit = 2131363434;

    public static final int ln_coupons_content = 2131363452;

    public static final int ln_footer_coupon = 2131363456;

    /**
     * ln_footer_coupon_1 to ln_footer_coupon_3 follow the same base-plus-index pattern as
     * ln_footer_coupon, and each resolves only if the inflated layout declares it; otherwise
     * findViewById returns null.
     */
    public static final int ln_footer_coupon_1 = 2131363457;

    public static final int ln_footer_coupon_2 = 2131363458;

    public static final int ln_footer_coupon_3 = 2131363459;

    public static final int ln_minimum_cart_amount = 2131363465;

    public static final int ln_modifiers_dropdown = 2131363466;

    public static final int ln_or_sep = 2131363467;

    public static final int ln_payment_details = 2131363468;

    public static final int main_coupon_container = 2131363529;

    public static final int minus = 2131363616;

    public static final int modifierItemName = 2131363629;

    public static final int modifierItemPrice = 2131363630;

    public static final int modifierLabel = 2131363632;

    public static final int modifierLineSeparator = 2131363633;

    public static final int modifierRecycleView = 2131363635;

    /**
     * modifier_items_1 to modifier_items_3 have no base modifier_items id, unlike the coupon
     * families, so an index-based lookup here starts at 1.
     */
    public static final int modifier_items_1 = 2131363638;

    public static final int modifier_items_2 = 2131363639;

    public static final int modifier_items_3 = 2131363640;

    public static final int modifiers_flow = 2131363644;

    public static final int name = 2131363690;

    public static final int name_1 = 2131363697;

    public static final int name_2 = 2131363698;

    public static final int name_3 = 2131363699;

    public static final int nsv_details = 2131363810;

    public static final int order_details_container = 2131363882;

    public static final int order_type = 2131363891;

    public static final int order_type_container = 2131363892;

    public static final int order_type_icon = 2131363893;

    public static final int order_type_text = 2131363901;

    public static final int original_price = 2131363905;

    public static final int payment_summary_container = 2131363979;

    public static final int payment_summary_label = 2131363980;

    public static final int place_order = 2131364029;

    public static final int placeholder_coupons = 2131364030;

    /**
     * placeholder_modifier gives nine ids: placeholder_modifier_1, placeholder_modifier_2 with
     * _2_1 to _2_3, and placeholder_modifier_3 with _3_1 to _3_3, and there is no _1_1 entry.
     */
    public static final int placeholder_modifier_1 = 2131364032;

    public static final int placeholder_modifier_2 = 2131364033;

    public static final int placeholder_modifier_2_1 = 2131364034;

    public static final int placeholder_modifier_2_2 = 2131364035;

    public static final int placeholder_modifier_2_3 = 2131364036;

    public static final int placeholder_modifier_3 = 2131364037;

    public static final int placeholder_modifier_3_1 = 2131364038;

    public static final int placeholder_modifier_3_2 = 2131364039;

    public static final int placeholder_modifier_3_3 = 2131364040;

    /**
     * placeholder_name has no suffix while the others are placeholder_name_2 and
     * placeholder_name_3, the same gap seen with cv_image.
     */
    public static final int placeholder_name = 2131364041;

    public static final int placeholder_name_2 = 2131364042;

    public static final int placeholder_name_3 = 2131364043;

    public static final int placeholder_order_details = 2131364044;

    public static final int placeholder_upsell = 2131364048;

    public static final int plus = 2131364080;

    public static final int progressContainer = 2131364118;

    public static final int promotion_description = 2131364137;

    public static final int quantity = 2131364155;

    public static final int quantity_layout = 2131364162;

    public static final int remove_coupon = 2131364215;

    public static final int rv_cart_items = 2131364266;

    public static final int rv_digital_coupons = 2131364267;

    public static final int rv_upsell_items = 2131364282;

    public static final int shimmer_coupon_items = 2131364404;

    public static final int shimmer_order_details = 2131364407;

    public static final int subtotal = 2131364561;

    public static final int subtotal_label = 2131364564;

    /**
     * tie_coupon and til_coupon differ by one letter yet are unrelated integers, so swapping them
     * still compiles and only fails at run time with a wrong view or a ClassCastException.
     */
    public static final int tie_coupon = 2131364643;

    public static final int til_coupon = 2131364646;

    public static final int toolbar_title = 2131364677;

    /**
     * total, total_label, total_price and total_price_1 to total_price_3 are six separate ids, so
     * a view found through one cannot be reached through another.
     */
    public static final int total = 2131364689;

    public static final int total_label = 2131364704;

    public static final int total_price = 2131364706;

    public static final int total_price_1 = 2131364707;

    public static final int total_price_2 = 2131364708;

    public static final int total_price_3 = 2131364709;

    public static final int total_vat_label = 2131364714;

    public static final int tvCalories = 2131364744;

    public static final int tv_apply_coupons = 2131364800;

    public static final int tv_coupon = 2131364812;

    public static final int tv_coupon_description = 2131364813;

    public static final int tv_coupon_expiry_date = 2131364814;

    public static final int tv_coupon_valid_time = 2131364815;

    public static final int tv_enter_coupon = 2131364833;

    public static final int tv_footer_coupon = 2131364839;

    public static final int tv_minimum_cart = 2131364852;

    public static final int tv_modifiers = 2131364856;

    public static final int tv_notes = 2131364860;

    public static final int tv_or = 2131364863;

    public static final int txtAddOn = 2131364921;

    public static final int txtAddOnTotal = 2131364922;

    public static final int txtEmptyTitle = 2131364933;

    public static final int txtModifiersprice = 2131364946;

    public static final int upsell_container = 2131364982;

    public static final int upsell_label = 2131364983;

    public static final int view_coupon = 2131365032;

    /**
     * Adding or removing a view id in a layout regenerates this class and can shift existing
     * values, which stays consistent only once every caller is rebuilt with the new constants.
     */
    public static final int your_order_label = 2131365098;

}
