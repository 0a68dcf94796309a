// Stand-in for Tap goSell's TapCurrency.
package company.tap.gosellapi.open.models;

public final class TapCurrency {
    private final String isoCode;

    public TapCurrency(String isoCode) {
        this.isoCode = isoCode;
    }
}
