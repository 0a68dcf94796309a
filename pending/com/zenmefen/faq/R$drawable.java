/*
 * Holds integer resource IDs for the drawables used by the FAQ screens, one constant for each
 * drawable.
 */
package com.zenmefen.faq;

public final class R$drawable {
  public static final int bg_faq_selected_state = 2131231061;

  public static final int bg_faq_state_selected = 2131231062;

  public static final int bg_unselected_state = 2131231092;

  public static final int ic_common_minus = 2131231535;
}
