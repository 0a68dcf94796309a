// Stand-in for play-services-wallet's ButtonOptions (not served by the registry): the Google Pay button's settings.
package com.google.android.gms.wallet.button;

public final class ButtonOptions {
    public int buttonType;
    public int buttonTheme;
    public int cornerRadius;
    public boolean cornerRadiusSet;
    public String allowedPaymentMethods;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public final ButtonOptions options = new ButtonOptions();
    }
}
