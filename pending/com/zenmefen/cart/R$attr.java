/*
 * Holds generated integer ids for custom XML attributes, and the styleable arrays in this package
 * list these same values.
 */
package com.zenmefen.cart;

public final class R$attr {

    /**
     * This value, 2130968649, is the first element of the AmountView styleable array, which is why
     * that view reads it at index 0.
     */
    public static final int amountCurrencySpace = 2130968649;

    public static final int amountTextColor = 2130968650;

    public static final int amountTextSize = 2130968651;

    public static final int button1 = 2130968787;

    public static final int button2 = 2130968788;

    public static final int currencyTextColor = 2130969039;

    public static final int currencyTextSize = 2130969040;

    public static final int main = 2130969547;

    public static final int mhs_maxHeight = 2130969651;

    public static final int sub = 2130970113;

}
