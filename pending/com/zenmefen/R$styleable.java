/*
 * Pairs the AmountView attribute-ID array with index constants, so AmountView_currencyTextColor,
 * which is 3, selects 2130969039. Reordering the array without changing the indices breaks that
 * match.
 */
package com.zenmefen;

public final class R$styleable {
    public static final int[] AmountView = {2130968649, 2130968650, 2130968651, 2130969039, 2130969040};
    public static final int AmountView_amountCurrencySpace = 0;
    public static final int AmountView_amountTextColor = 1;
    public static final int AmountView_amountTextSize = 2;
    public static final int AmountView_currencyTextColor = 3;
    public static final int AmountView_currencyTextSize = 4;
}
