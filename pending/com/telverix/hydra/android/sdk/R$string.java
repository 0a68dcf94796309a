/*
 * Int resource keys for the SDK's text strings, resolved through resource lookups.
 */
package com.telverix.hydra.android.sdk;

public final class R$string {
    public static final int app_name = 2132017188;
    public static final int clear_all_button_text = 2132017357;
    public static final int inbox_empty_box_text = 2132017546;
}
