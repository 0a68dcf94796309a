/*
 * Arrays of attribute identifiers, plus index constants into them, for obtainStyledAttributes and
 * the TypedArray it returns. SlantedTextView_slantedMode is 2, and SlantedTextView[2] is
 * 2130970008, the value of R$attr.slantedMode, so getInt on index 2 reads that attribute. Each
 * array is in ascending order, as obtainStyledAttributes expects.
 */
package com.zenmefen.commonstyles;

public final class R$styleable {
        public static final int MaxHeightScrollView_mhs_maxHeight = 0x00000000;
        public static final int SlantedTextView_slantedBackgroundColor = 0x00000000;
        public static final int SlantedTextView_slantedLength = 0x00000001;
        public static final int SlantedTextView_slantedMode = 0x00000002;
        public static final int SlantedTextView_slantedText = 0x00000003;
        public static final int SlantedTextView_slantedTextColor = 0x00000004;
        public static final int SlantedTextView_slantedTextSize = 0x00000005;
        public static final int[] MaxHeightScrollView = { 2130969651 };
        public static final int[] SlantedTextView = { 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011 };
    }
