/*
 * Builds once, at class load, an int array indexed by CurrencyFormat ordinal whose entries run
 * from 1 to 4, so a switch can branch on plain ints; any constant not listed keeps 0.
 */
package com.zenmefen.utils.helper;

import com.ixravel.solosdk.api.models.objects.CurrencyFormat;

// Maps CurrencyFormat ordinals to switch case indices.
public abstract class CurrencyFormatSwitchMap {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$CurrencyFormat;

    static {
        int[] mapping = new int[CurrencyFormat.values().length];
        // Each assignment has its own try, so a constant missing from the runtime enum throws
        // NoSuchFieldError, is skipped with its slot left at 0, and the rest still fill in.
        try {
            mapping[CurrencyFormat.currencySymbolAmount.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CurrencyFormat.currencyCodeAmount.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CurrencyFormat.amountCurrencySymbol.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CurrencyFormat.amountCurrencyCode.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$ixravel$solosdk$api$models$objects$CurrencyFormat = mapping;
    }
}
