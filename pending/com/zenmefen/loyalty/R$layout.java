/*
 * Constant resource identifiers for this package's layout files, passed to inflation calls.
 * Several names, such as layout_card and placeholder_reward_tier, also exist in R$id with
 * different values, so the two classes must not be mixed up.
 */
package com.zenmefen.loyalty;

public final class R$layout {
  public static final int fragment_rewards = 0x7F0D0117;
  public static final int item_history_sort = 0x7F0D0185;
  public static final int item_reward = 0x7F0D01C6;
  public static final int item_reward_tier = 0x7F0D01C7;
  public static final int layout_card = 0x7F0D01DE;
  public static final int layout_rewards_list = 0x7F0D01E4;
  public static final int layout_rewards_tier = 0x7F0D01E5;
  public static final int layout_scan_to_earn_points = 0x7F0D01E6;
  public static final int placeholder_loyalty_history = 0x7F0D0250;
  public static final int placeholder_reward_tier = 0x7F0D0259;
}
