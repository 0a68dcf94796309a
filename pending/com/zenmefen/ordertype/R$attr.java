/*
 * Holds the attribute id radioTextImage, the same value that R$styleable.ImageRadioButton lists.
 */
package com.zenmefen.ordertype;

public final class R$attr {
      public static final int radioTextImage = 2130969842;
    }
