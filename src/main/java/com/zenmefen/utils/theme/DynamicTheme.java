/*
 * Stores one theme colour as a six-digit hex string in private shared preferences and turns it
 * into an Android theme. setNewThemeColor writes the string and getStringColor reads it back with
 * a leading "#". The constructor reads the string, keeps the parsed colour in color, applies
 * AppTheme when that colour is light, and then applies the style resource named "T_" plus the hex
 * code. Each reader falls back to DEFAULT_PRIMARY_COLOR when nothing has been stored yet.
 */
package com.zenmefen.utils.theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.zenmefen.utils.R;

import strings.StringUtils;

public class DynamicTheme {

    private static final String NAME = "DynamicTheme";
    private static final String KEY = "color";

    /**
     * The stored colour parsed as an ARGB int; the constructor sets it before isLightActionBar
     * reads it.
     */
    public int color;

    public static final String DEFAULT_PRIMARY_COLOR = "0064AC";

    public static int getDefaultPrimaryColor(){
        return Color.parseColor("#" + DEFAULT_PRIMARY_COLOR);
    }


    public DynamicTheme(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);

        String code = preferences.getString(KEY, DEFAULT_PRIMARY_COLOR);

        String theme = StringUtils.concat("T_", code);
        color = Color.parseColor("#" + code);

        // isLightActionBar reads color, so this check must come after the parse above. With the
        // default 0064AC the average is (0 + 100 + 172) / 3 = 90, so AppTheme is not applied.
        if (isLightActionBar()) {
            context.setTheme(R.style.AppTheme);
        }

        // The style is looked up by name at run time, so each stored hex code needs a matching T_
        // style resource.
        context.setTheme(context.getResources().getIdentifier(theme, "style", context.getPackageName()));
    }

    public static String getStringColor(Context context){
        SharedPreferences preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return StringUtils.concat("#", preferences.getString(KEY, DEFAULT_PRIMARY_COLOR));
    }

    private boolean isLightActionBar() {
        int brightness = Color.red(color) + Color.green(color) + Color.blue(color);
        int limit = 210;

        // Integer average of the three channels: white gives 765 / 3 = 255, which is above 210.
        if (brightness / 3 > limit) {
            return true;
        } else {
            return false;
        }
    }

    public static void setNewThemeColor(Activity activity, int r, int g, int b) {

        int step = 15;
        // r / step is integer division, so each channel drops to the multiple of 15 at or below
        // it: 200 becomes 13 * 15 = 195.
        int Verification_r = Math.round(r / step) * step;
        int Verification_g = Math.round(g / step) * step;
        int Verification_b = Math.round(b / step) * step;

        // Color.rgb sets the alpha to ff, so toHexString gives eight digits and substring(2) keeps
        // only RRGGBB. For example, (195, 0, 165) gives "ffc300a5" and stores "c300a5".
        String newColor = Integer.toHexString(Color.rgb(Verification_r, Verification_g, Verification_b)).substring(2);
        SharedPreferences preferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY, newColor);
        // apply writes in the background, and the new colour takes effect the next time a
        // DynamicTheme is constructed.
        editor.apply();
    }
}
