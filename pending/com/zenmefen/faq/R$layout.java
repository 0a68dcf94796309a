/*
 * Holds the resource IDs of the two FAQ layouts, the fragment and the list item.
 */
package com.zenmefen.faq;

public final class R$layout {
  public static final int fragment_frequent_ask_question = 2131558647;

  public static final int item_frequent = 2131558787;
}
