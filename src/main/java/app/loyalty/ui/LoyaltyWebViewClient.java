/*
 * Subclasses WebViewClient without overriding anything, so every callback keeps the base class's
 * behaviour.
 */
package app.loyalty.ui;

import android.webkit.WebViewClient;

public final class LoyaltyWebViewClient extends WebViewClient {
}
