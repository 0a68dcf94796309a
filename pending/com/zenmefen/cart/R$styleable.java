/*
 * Pairs arrays of attribute ids with index constants, so a custom view can read its XML attributes
 * through obtainStyledAttributes.
 */
package com.zenmefen.cart;

public final class R$styleable {

    /**
     * @attr name com.zenmefen.cart:amountCurrencySpace
     */
    public static final int AmountView_amountCurrencySpace = 0;
    /**
     * @attr name com.zenmefen.cart:amountTextColor
     */
    public static final int AmountView_amountTextColor = 1;
    /**
     * @attr name com.zenmefen.cart:amountTextSize
     */
    public static final int AmountView_amountTextSize = 2;
    /**
     * @attr name com.zenmefen.cart:currencyTextColor
     */
    public static final int AmountView_currencyTextColor = 3;
    /**
     * @attr name com.zenmefen.cart:currencyTextSize
     */
    public static final int AmountView_currencyTextSize = 4;

    /**
     * Order matters here: amountTextColor is index 1 because 2130968650 sits second in this array,
     * and the TypedArray returned for it is read by those positions.
     */
    public static final int[] AmountView = {
            2130968649, 2130968650, 2130968651, 2130969039,
            2130969040
    };
    /**
     * @attr name com.zenmefen.cart:mhs_maxHeight
     */
    public static final int MaxHeightScrollView_mhs_maxHeight = 0;

    /**
     * This array holds one element, so MaxHeightScrollView_mhs_maxHeight is 0 and the resulting
     * TypedArray has length 1.
     */
    public static final int[] MaxHeightScrollView = {
            2130969651
    };
}
