package com.ixravel.solosdk.api.models.objects;

/** Where the currency goes beside an amount: its symbol or code, before or after. */
public enum CurrencyFormat {
    currencySymbolAmount, currencyCodeAmount, amountCurrencySymbol, amountCurrencyCode
}
