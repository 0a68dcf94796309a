/*
 * Shows a titled web page in a WebView, taking the page from the "title" and "url" extras of the
 * intent. onNewIntent replaces the current intent, and onResume loads it once by comparing it with
 * the last loaded intent. If an extra is missing, an error dialog is shown instead.
 */
package com.zenmefen.browser;

import android.webkit.WebSettings;
import app.city.dialog.ClickDispatcher;

import payment.ui.ConfirmDialogClickListener;

import web.BrowserWebViewClient;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.common.toolbar.TitleToolbar;
import com.zenmefen.utils.helper.SessionStore;

public class BrowserActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.toolbar)
    TitleToolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    private Intent loadedIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, onResume would keep seeing the old intent and would not load the new
        // one.
        setIntent(intent);
    }

    /**
     * Setup runs on resume whenever the current intent has not been loaded yet, not only in
     * onCreate, so an intent delivered through onNewIntent gets loaded.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // This is a reference comparison, so returning from another screen with the same intent
        // does not reload the page.
        if (getIntent() == loadedIntent) {
            return;
        }
        // The loading dialog is shown before the extras are checked, so it also appears on the
        // error path.
        showLoadingDialog();
        toolbar.setNavButtonAction(new ClickDispatcher(this, 23));
        BaseBundle extras = getIntent().getExtras();
        // Both keys are required. A key that is present may still map to null, and the title check
        // below allows for that.
        if (extras == null || !extras.containsKey("title") || !extras.containsKey("url")) {
            showAlertDialog("", SessionStore.getInstance().translate("an_error_occurred"), SessionStore.getInstance().translate("ok"), new ConfirmDialogClickListener(this, 3));
            return;
        }
        String title = extras.getString("title");
        if (title != null) {
            toolbar.setTitle(title);
        }
        webView.setWebViewClient(new BrowserWebViewClient(this, 0));
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setJavaScriptEnabled(true);
        // The intent is marked as loaded only on the success path, so an intent that failed is
        // checked again on each resume.
        loadedIntent = getIntent();
        webView.loadUrl(extras.getString("url"));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
