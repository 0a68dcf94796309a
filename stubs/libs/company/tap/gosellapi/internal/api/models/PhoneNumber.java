// Stand-in for Tap goSell's PhoneNumber: dialing code without "+" and the local number.
package company.tap.gosellapi.internal.api.models;

public final class PhoneNumber {
    private final String countryCode;
    private final String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }
}
