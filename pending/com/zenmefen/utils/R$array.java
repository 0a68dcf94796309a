/*
 * Identifiers for two array resources; each names a stored list, not its contents.
 */
package com.zenmefen.utils;

public final class R$array {
  public static final int contact_support_phone = 2130903040;

  public static final int custom_weekdays_common = 2130903041;
}
