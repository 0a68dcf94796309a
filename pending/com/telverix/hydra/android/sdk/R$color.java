/*
 * Holds int resource identifiers for the SDK's colors, one constant per named color, which code
 * passes to Android resource lookups to get the actual color value. Because each field is a static
 * final int set to a literal, Java copies the value into every class that reads it when that class
 * is compiled.
 */
package com.telverix.hydra.android.sdk;

public final class R$color {
    /**
     * Each value only works as a key into the app's resource table; the number itself carries no
     * color information.
     */
    public static final int hydra_inbox_clicked_background_color = 2131099872;
    public static final int hydra_inbox_color_primary = 2131099873;
    public static final int hydra_inbox_empty_box_message_color = 2131099874;
    public static final int hydra_inbox_message_color = 2131099875;
    public static final int hydra_inbox_non_primary_cta_background_color = 2131099876;
    public static final int hydra_inbox_primary_cta_background_color = 2131099877;
    public static final int hydra_inbox_time_color = 2131099878;
    public static final int hydra_inbox_title_color = 2131099879;
    public static final int hydra_inbox_toolbar_background_color = 2131099880;
    public static final int hydra_inbox_toolbar_button_color = 2131099881;
    public static final int hydra_inbox_toolbar_text_color = 2131099882;
    public static final int hydra_inbox_transparent_color = 2131099883;
    public static final int hydra_read_message_background_color = 2131099884;
    public static final int hydra_unread_message_background_color = 2131099885;
    public static final int negative_cta_bg = 2131100557;
    public static final int negative_cta_stroke_color = 2131100558;
    public static final int negative_cta_text_color = 2131100559;
    public static final int neutral_cta_bg = 2131100560;
    public static final int neutral_cta_text_color = 2131100561;
    public static final int positive_cta_bg = 2131100605;
    public static final int positive_cta_text_color = 2131100606;
    public static final int unread_dot_color = 2131101032;
}
