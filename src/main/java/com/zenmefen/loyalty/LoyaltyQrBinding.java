package com.zenmefen.loyalty;

import android.view.View;

/**
 * The views of the loyalty QR screen that LoyaltyQrActivity fills after inflating its layout:
 * a the QR image, b the divider, c the title and d the description.
 */
public final class LoyaltyQrBinding {
    public View a;
    public View b;
    public View c;
    public View d;
}
