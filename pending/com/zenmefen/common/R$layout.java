/*
 * Layout resource IDs for this module, given to setContentView or inflate calls.
 * DataBinderMapperImpl binds none of them, since its layoutIds map is empty.
 */
package com.zenmefen.common;

public final class R$layout {
  public static final int common_dialog_with_buttons = 2131558529;

  public static final int common_toolbar_main = 2131558530;

  public static final int common_toolbar_order_type = 2131558531;

  public static final int common_toolbar_with_custom_buttons = 2131558532;

  public static final int common_toolbar_with_title = 2131558533;

  public static final int common_view_empty_state = 2131558534;

  public static final int layout_loading = 2131558880;

  public static final int loading = 2131558889;

  public static final int placeholder_promotions = 2131559000;
}
