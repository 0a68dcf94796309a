// Stand-in for Tap goSell's ThemeObject; the stand-in shows no payment screen, so the theme is accepted and not kept.
package company.tap.gosellapi.open.controllers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import company.tap.gosellapi.open.enums.AppearanceMode;

public final class ThemeObject {
    private static final ThemeObject INSTANCE = new ThemeObject();

    public static ThemeObject getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike goSell's ThemeObject, whose setters keep each value for its payment screen, every
     * setter here drops its argument and only returns the one shared instance so that calls can
     * chain.
     */
    public ThemeObject setAppearanceMode(AppearanceMode mode) { return this; }
    public ThemeObject setSdkLanguage(String language) { return this; }
    public ThemeObject setHeaderFont(Typeface font) { return this; }
    public ThemeObject setHeaderTextColor(int color) { return this; }
    public ThemeObject setHeaderTextSize(int size) { return this; }
    public ThemeObject setHeaderBackgroundColor(int color) { return this; }
    public ThemeObject setCardInputTextColor(int color) { return this; }
    public ThemeObject setCardInputInvalidTextColor(int color) { return this; }
    public ThemeObject setCardInputPlaceholderTextColor(int color) { return this; }
    public ThemeObject setSaveCardSwitchOffThumbTint(int color) { return this; }
    public ThemeObject setSaveCardSwitchOnThumbTint(int color) { return this; }
    public ThemeObject setSaveCardSwitchOffTrackTint(int color) { return this; }
    public ThemeObject setSaveCardSwitchOnTrackTint(int color) { return this; }
    public ThemeObject setScanIconDrawable(Drawable drawable) { return this; }
    public ThemeObject setPayButtonResourceId(int resourceId) { return this; }
    public ThemeObject setPayButtonFont(Typeface font) { return this; }
    public ThemeObject setPayButtonDisabledTitleColor(int color) { return this; }
    public ThemeObject setPayButtonEnabledTitleColor(int color) { return this; }
    public ThemeObject setPayButtonTextSize(int size) { return this; }
    public ThemeObject setPayButtonLoaderVisible(boolean visible) { return this; }
    public ThemeObject setPayButtonSecurityIconVisible(boolean visible) { return this; }
    public ThemeObject setDialogTextColor(int color) { return this; }
    public ThemeObject setDialogTextSize(int size) { return this; }
}
