/*
 * Holds integer resource IDs for the views in the FAQ layouts. Each constant is the ID that a
 * lookup such as findViewById uses to reach one widget, such as the list, the close icon or the
 * web view.
 */
package com.zenmefen.faq;

public final class R$id {
  public static final int frequencyRecycleView = 2131363039;

  public static final int frequentlyBackground = 2131363040;

  public static final int icClose = 2131363154;

  public static final int icPlus = 2131363156;

  public static final int txtFAQs = 2131364936;

  public static final int txtFrequentTitle = 2131364940;

  public static final int viewSeparator = 2131365027;

  public static final int webView = 2131365056;

  public static final int webViewParentLayout = 2131365057;
}
