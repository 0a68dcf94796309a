/*
 * Bridges Android's OnBackInvokedCallback to the redirect executor: each back invocation calls
 * RedirectWebViewExecutor.handleWebViewBack with the executor and the web view captured at
 * construction.
 */
package com.garvatro.components.redirecthandler;

import android.webkit.WebView;
import android.window.OnBackInvokedCallback;

import com.garvatro.components.redirecthandler.webview.RedirectWebView;

public final class RedirectBackCallback implements OnBackInvokedCallback {
    public final RedirectWebViewExecutor executor;
    public final WebView webView;

    public RedirectBackCallback(RedirectWebViewExecutor executor, RedirectWebView webView) {
        this.executor = executor;
        this.webView = webView;
    }

    public final void onBackInvoked() {
        RedirectWebViewExecutor.handleWebViewBack(this.executor, this.webView);
    }
}
