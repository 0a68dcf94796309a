/*
 * Compile-time int constants that name views in this package's layouts, so they can appear in
 * annotations and view lookups. Fields are sorted by name and their values rise in that same
 * order. Some code passes the number itself, not the field. The view holder binding, for example,
 * uses 0x7F0A0BA6 for tvPoints, so those literals match only while the values stay equal.
 */
package com.zenmefen.loyalty;

public final class R$id {
  /**
   * Ids for one area are spread across the sorted list rather than grouped. The card ids, for
   * example, sit under the cl_, cv_, fm_, iv_ and layout_ prefixes.
   */
  public static final int cl_card_contents = 0x7F0A0229;
  public static final int cl_card_main = 0x7F0A022A;
  public static final int cl_info = 0x7F0A0237;
  public static final int cl_reward_tier = 0x7F0A0241;
  public static final int constraintLayout = 0x7F0A0294;
  public static final int cv_image_container = 0x7F0A0309;
  public static final int cv_loyalty_card = 0x7F0A030A;
  public static final int cv_promo_category_count = 0x7F0A030F;
  public static final int fm_layout_card = 0x7F0A04BB;
  public static final int fm_rewards_tier = 0x7F0A04C1;
  public static final int fm_scan_points = 0x7F0A04C3;
  public static final int fm_shimmer_loyalty = 0x7F0A04C4;
  public static final int grp_promo = 0x7F0A0512;
  public static final int iv_arrow_right = 0x7F0A05E6;
  public static final int iv_item_image = 0x7F0A05F9;
  public static final int iv_loyalty_card = 0x7F0A05FB;
  public static final int iv_points_equivalent = 0x7F0A0601;
  public static final int iv_promo_category = 0x7F0A0603;
  public static final int iv_reward_tier = 0x7F0A0605;
  public static final int iv_scan_points = 0x7F0A0609;
  /**
   * R$layout has a field with this same name but a different value. View ids and layout ids are
   * separate resource types, so these two fields are not interchangeable.
   */
  public static final int layout_card = 0x7F0A0644;
  /**
   * R$layout also has a layout_rewards_tier with a different value, so pass this one only where a
   * view id is expected.
   */
  public static final int layout_rewards_tier = 0x7F0A0652;
  public static final int layout_scan_points = 0x7F0A0655;
  public static final int ln_reward_category = 0x7F0A068F;
  public static final int ln_reward_tier = 0x7F0A0690;
  public static final int nsv_rewards = 0x7F0A07E4;
  /**
   * R$layout has a placeholder_reward_tier with a different value. This field is the view id, not
   * the layout to inflate.
   */
  public static final int placeholder_reward_tier = 0x7F0A08CE;
  public static final int placeholder_rewards = 0x7F0A08CF;
  public static final int progress = 0x7F0A0914;
  public static final int progress_text_indicator = 0x7F0A091D;
  public static final int rv_reward_tier = 0x7F0A09B2;
  public static final int rv_rewards = 0x7F0A09B3;
  public static final int rv_rewards_category = 0x7F0A09B4;
  public static final int shimmer_loyalty_history = 0x7F0A0A36;
  public static final int shimmer_reward_tier = 0x7F0A0A3C;
  public static final int toolbar = 0x7F0A0B3F;
  /**
   * These are six numbered sets of ids for the amount label, date, points and value views, with
   * suffixes 1 to 6. Code that targets the nth set has to use the same suffix for all four names.
   */
  public static final int tvAmountSpentLabel1 = 0x7F0A0B82;
  public static final int tvAmountSpentLabel2 = 0x7F0A0B83;
  public static final int tvAmountSpentLabel3 = 0x7F0A0B84;
  public static final int tvAmountSpentLabel4 = 0x7F0A0B85;
  public static final int tvAmountSpentLabel5 = 0x7F0A0B86;
  public static final int tvAmountSpentLabel6 = 0x7F0A0B87;
  public static final int tvDate1 = 0x7F0A0B8F;
  public static final int tvDate2 = 0x7F0A0B90;
  public static final int tvDate3 = 0x7F0A0B91;
  public static final int tvDate4 = 0x7F0A0B92;
  public static final int tvDate5 = 0x7F0A0B93;
  public static final int tvDate6 = 0x7F0A0B94;
  /**
   * The unsuffixed tvPoints has the same value as the literal that
   * LoyaltyPointsViewHolder_ViewBinding passes for the holder's tvPoints field.
   */
  public static final int tvPoints = 0x7F0A0BA6;
  public static final int tvPoints2 = 0x7F0A0BA7;
  public static final int tvPoints3 = 0x7F0A0BA8;
  public static final int tvPoints4 = 0x7F0A0BA9;
  public static final int tvPoints5 = 0x7F0A0BAA;
  public static final int tvPoints6 = 0x7F0A0BAB;
  public static final int tvSarValue1 = 0x7F0A0BAF;
  public static final int tvSarValue2 = 0x7F0A0BB0;
  public static final int tvSarValue3 = 0x7F0A0BB1;
  public static final int tvSarValue4 = 0x7F0A0BB2;
  public static final int tvSarValue5 = 0x7F0A0BB3;
  public static final int tvSarValue6 = 0x7F0A0BB4;
  public static final int tv_ashab_zenmefen = 0x7F0A0BC1;
  public static final int tv_item_description = 0x7F0A0BED;
  public static final int tv_item_title = 0x7F0A0BF0;
  public static final int tv_progress_tier = 0x7F0A0C0F;
  public static final int tv_promo_category = 0x7F0A0C10;
  public static final int tv_promo_category_count = 0x7F0A0C11;
  public static final int tv_reward_conversion = 0x7F0A0C1B;
  public static final int tv_reward_tier = 0x7F0A0C1C;
  public static final int tv_reward_tier_description = 0x7F0A0C1D;
  public static final int tv_reward_tier_label = 0x7F0A0C1E;
  public static final int tv_rewards = 0x7F0A0C1F;
  public static final int tv_sar_value = 0x7F0A0C22;
  public static final int tv_sar_value_label = 0x7F0A0C23;
  public static final int tv_scan_points = 0x7F0A0C24;
  public static final int tv_scan_points_description = 0x7F0A0C25;
  public static final int tv_tier = 0x7F0A0C2D;
  public static final int tv_tier_progress_desc = 0x7F0A0C2E;
  public static final int tv_total_points = 0x7F0A0C34;
  public static final int tv_total_points_label = 0x7F0A0C35;
  public static final int view_background = 0x7F0A0CA6;
}
