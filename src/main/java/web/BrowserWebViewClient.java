package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmefen.base.BaseActivity;

/**
 * The in-app browser's page client (BrowserActivity builds it with kind 0). The activity opens its loading dialog
 * before the page starts loading and nothing else closes it: once the page has finished loading, the dialog closes.
 */
public final class BrowserWebViewClient extends WebViewClient {
    public final BaseActivity activity;
    public final int kind;

    public BrowserWebViewClient(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissDialogs();
    }
}
