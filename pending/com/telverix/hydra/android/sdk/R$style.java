/*
 * Int resource keys for the SDK's inbox text and toolbar button styles. Message styles come in
 * read and unread pairs for the title, the message text and the time.
 */
package com.telverix.hydra.android.sdk;

public final class R$style {
    public static final int HydraInboxEmptyBoxTextStyle = 2132083047;
    public static final int HydraInboxToolbarButtonStyle = 2132083048;
    public static final int HydraInboxToolbarTextStyle = 2132083049;
    public static final int HydraReadInboxMessageTextStyle = 2132083050;
    public static final int HydraReadInboxMessageTimeStyle = 2132083051;
    public static final int HydraReadInboxTitleTextStyle = 2132083052;
    public static final int HydraUnReadInboxMessageTextStyle = 2132083053;
    public static final int HydraUnReadInboxMessageTimeStyle = 2132083054;
    public static final int HydraUnReadInboxTitleTextStyle = 2132083055;
}
