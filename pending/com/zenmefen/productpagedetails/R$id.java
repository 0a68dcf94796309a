/*
 * Holds int handles for view IDs that code passes to lookups such as findViewById to reach this
 * package's buttons, lists, labels and containers. As static final ints, their values are copied
 * into reading classes when those classes are compiled. Values rise strictly down the list, so
 * each ID is distinct, and lookalike names such as quantityDown and ln_quantity_down hold
 * unrelated values.
 */
package com.zenmefen.productpagedetails;

public final class R$id {
   public static final int add = 2131361942;
   public static final int add_to_bag = 2131361952;
   /**
    * Six button IDs, btnAdd through btn_add_details, hold distinct values from 2131362117 to
    * 2131362133; btnAdd and btn_add_details are separate handles despite the shared word.
    */
   public static final int btnAdd = 2131362117;
   public static final int btnCalories = 2131362119;
   public static final int btnFavorite = 2131362125;
   public static final int btnMinimum = 2131362127;
   public static final int btnPopular = 2131362129;
   public static final int btn_add_details = 2131362133;
   public static final int calories = 2131362181;
   public static final int card = 2131362213;
   public static final int check = 2131362309;
   public static final int checkBox = 2131362310;
   public static final int check_layout = 2131362314;
   /**
    * The four cl_ container IDs are separate values; cl_bottom_sheet_details_content and
    * cl_bottom_sheet_details_main differ only by one (2131362343, 2131362344) and are still
    * distinct handles.
    */
   public static final int cl_bottom_sheet_details_content = 2131362343;
   public static final int cl_bottom_sheet_details_main = 2131362344;
   public static final int cl_footer_bar = 2131362358;
   public static final int cl_top_bar = 2131362372;
   public static final int clickableParentQuantityLayout = 2131362380;
   public static final int clickable_layout = 2131362381;
   public static final int container = 2131362459;
   public static final int content_main = 2131362472;
   public static final int coordinator_layout = 2131362482;
   public static final int description = 2131362670;
   public static final int et_item_notes = 2131362852;
   public static final int favorite_card = 2131362933;
   public static final int favorite_container = 2131362934;
   public static final int favorite_icon = 2131362935;
   public static final int footer = 2131363018;
   /**
    * Code reaching the list uses the field frequently_bough_recycleview exactly as spelled here,
    * which holds 2131363043.
    */
   public static final int frequentlyBoughtShimmering = 2131363041;
   public static final int frequentlyParentLayout = 2131363042;
   public static final int frequently_bough_recycleview = 2131363043;
   public static final int guide = 2131363094;
   public static final int guideline = 2131363103;
   public static final int ib_arrow = 2131363144;
   public static final int icClose = 2131363154;
   public static final int image = 2131363174;
   public static final int image_item = 2131363191;
   public static final int item_description = 2131363266;
   public static final int item_name = 2131363270;
   public static final int item_price = 2131363272;
   public static final int iv_right_icon = 2131363335;
   public static final int layoutCalories = 2131363380;
   /**
    * ln_quantity_down and quantityDown look alike but hold 2131363470 and 2131364157, so using one
    * in place of the other looks up a different ID.
    */
   public static final int ln_quantity_down = 2131363470;
   public static final int ln_total = 2131363473;
   public static final int main_toolbar = 2131363535;
   public static final int minimum = 2131363612;
   public static final int minus = 2131363616;
   /**
    * Five camelCase modifier IDs sit between 2131363626 and 2131363631, while
    * modifier_groups_recycler_view, spelled with underscores, holds 2131363636.
    */
   public static final int modifierDescription = 2131363626;
   public static final int modifierGroupLayout = 2131363627;
   public static final int modifierImage = 2131363628;
   public static final int modifierItemShimmerLayout = 2131363631;
   public static final int modifier_groups_recycler_view = 2131363636;
   public static final int name = 2131363690;
   /**
    * notesDivider and the three notes_ IDs form one consecutive block, 2131363796 to 2131363799.
    */
   public static final int notesDivider = 2131363796;
   public static final int notes_container = 2131363797;
   public static final int notes_description = 2131363798;
   public static final int notes_label = 2131363799;
   public static final int optionCardView = 2131363854;
   public static final int orderTypeContainer = 2131363874;
   /**
    * quantityMinus (2131364159) and minus (2131363616) are unrelated values, as are quantityUp and
    * plus, so each control's lookup must use its own field.
    */
   public static final int plus = 2131364080;
   public static final int quantity = 2131364155;
   public static final int quantityCardview = 2131364156;
   public static final int quantityDown = 2131364157;
   public static final int quantityDownLayout = 2131364158;
   public static final int quantityMinus = 2131364159;
   public static final int quantityUp = 2131364160;
   public static final int quantity_container = 2131364161;
   public static final int radioButton = 2131364173;
   public static final int recycler_view = 2131364206;
   public static final int rv_modifiers = 2131364268;
   public static final int rv_selected_modifiers = 2131364278;
   public static final int select = 2131364350;
   /**
    * sizesImage, sizesLayoutTextContainer and the sizes_ IDs are separate handles;
    * sizes_recycler_view is 2131364437, not the general recycler_view at 2131364206.
    */
   public static final int sizesImage = 2131364432;
   public static final int sizesLayoutTextContainer = 2131364433;
   public static final int sizes_container = 2131364435;
   public static final int sizes_label = 2131364436;
   public static final int sizes_recycler_view = 2131364437;
   public static final int space_modifier = 2131364485;
   /**
    * total, tv_total_label and tv_total_value are three handles, and ln_total earlier in the list
    * (2131363473) is a fourth, distinct from all of them.
    */
   public static final int total = 2131364689;
   public static final int tvCalories = 2131364744;
   public static final int tvSoldOut = 2131364789;
   public static final int tv_title = 2131364912;
   public static final int tv_total_label = 2131364915;
   public static final int tv_total_value = 2131364918;
   /**
    * The txt IDs keep their names as they stand, txtFrequntlyBought included, and hold rising
    * values from 2131364941 to 2131364962.
    */
   public static final int txtFrequntlyBought = 2131364941;
   public static final int txtModifierItemName = 2131364945;
   public static final int txtMoreInfo = 2131364947;
   public static final int txtQuantity = 2131364955;
   public static final int txtSizesPrice = 2131364956;
   public static final int txtmodifierPrice = 2131364962;
   /**
    * The last three IDs are consecutive, 2131365027 to 2131365029, and are the highest values in
    * the list.
    */
   public static final int viewSeparator = 2131365027;
   public static final int viewSizesSeparator = 2131365028;
   public static final int viewTop = 2131365029;
}
