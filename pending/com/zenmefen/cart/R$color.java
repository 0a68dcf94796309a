/*
 * Maps color resource names to generated integer ids, which code passes to a resource lookup to
 * get the actual color.
 */
package com.zenmefen.cart;

/**
 * Every field is a compile-time constant, so Java copies the number into any class that reads it,
 * and a caller compiled against an older build of this class keeps the older number until it is
 * rebuilt.
 */
public final class R$color {

    /**
     * The int is an id, not an ARGB color, so setting it directly as a text or background color
     * draws an unrelated shade; resolve it through Resources or ContextCompat.getColor first.
     */
    public static final int amber = 2131099678;

    public static final int background = 2131099683;

    public static final int background_gray_color = 2131099688;

    public static final int black = 2131099693;

    public static final int cod_gray = 2131099737;

    /**
     * Names such as colorAccent and colorPrimary are only resource names here, and the color they
     * resolve to depends on the resource values and the current configuration rather than on this
     * class.
     */
    public static final int colorAccent = 2131099738;

    public static final int colorPrimary = 2131099743;

    public static final int colorPrimaryDark = 2131099744;

    public static final int delete_cart_item = 2131099791;

    public static final int disabled = 2131099837;

    public static final int dodger_blue = 2131099839;

    public static final int dusty_gray = 2131099842;

    public static final int gray_400 = 2131099860;

    public static final int gray_600 = 2131099862;

    public static final int gray_light = 2131099863;

    public static final int green = 2131099866;

    public static final int home_indicator = 2131099871;

    public static final int ic_launcher_background = 2131099886;

    public static final int input_background = 2131099888;

    public static final int input_border = 2131099889;

    public static final int light_blue_400 = 2131099891;

    public static final int light_blue_600 = 2131099892;

    public static final int light_gray = 2131099893;

    public static final int loyalty_green = 2131099895;

    public static final int loyalty_red = 2131099896;

    public static final int mercury = 2131100500;

    public static final int page_background_color = 2131100570;

    public static final int page_background_white = 2131100571;

    public static final int placeholder_color = 2131100587;

    public static final int primary_text = 2131100612;

    public static final int red = 2131100961;

    public static final int red_colors = 2131100963;

    public static final int secondary_text = 2131100968;

    public static final int separator = 2131100975;

    public static final int silver = 2131100977;

    public static final int silver_chalice = 2131100978;

    public static final int silver_trans = 2131100980;

    public static final int soldout = 2131100981;

    public static final int strikethrough = 2131100984;

    public static final int text_color_blue = 2131100992;

    public static final int text_color_cart_modifiers = 2131100993;

    public static final int white = 2131101050;

}
