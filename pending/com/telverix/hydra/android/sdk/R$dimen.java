/*
 * Holds int resource identifiers for the SDK's dimension values, such as the inbox's sizes,
 * paddings, radius and font sizes. A lookup by one of these keys returns the measured value, not
 * the key itself.
 */
package com.telverix.hydra.android.sdk;

public final class R$dimen {
    public static final int hydra_inbox_cta_height = 2131166200;
    public static final int hydra_inbox_cta_negative_stroke_color = 2131166201;
    public static final int hydra_inbox_cta_padding = 2131166202;
    public static final int hydra_inbox_cta_radius = 2131166203;
    public static final int hydra_inbox_cta_text_size = 2131166204;
    public static final int hydra_inbox_empty_box_text_size = 2131166205;
    public static final int hydra_inbox_message_font_size = 2131166206;
    public static final int hydra_inbox_time_font_size = 2131166207;
    public static final int hydra_inbox_title_font_size = 2131166208;
    public static final int hydra_inbox_toolbar_button_size = 2131166209;
    public static final int hydra_inbox_toolbar_font_size = 2131166210;
}
