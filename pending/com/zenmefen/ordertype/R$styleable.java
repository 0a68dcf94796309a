/*
 * Lists attribute ids for ImageRadioButton; index 0 (ImageRadioButton_radioTextImage) selects
 * R$attr.radioTextImage (2130969842) in a TypedArray from obtainStyledAttributes.
 */
package com.zenmefen.ordertype;

public final class R$styleable {
      public static final int[] ImageRadioButton = { 2130969842 };
      public static final int ImageRadioButton_radioTextImage = 0;
    }
