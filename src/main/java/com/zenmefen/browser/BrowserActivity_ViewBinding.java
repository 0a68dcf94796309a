/*
 * Looks up the toolbar and the web view by id in the source view and stores them in the activity's
 * fields, passing each field's name to the lookup.
 */
package com.zenmefen.browser;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.zenmefen.R;
import com.zenmefen.common.toolbar.TitleToolbar;

import binding.ViewFinder;

public class BrowserActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    target.toolbar = ViewFinder.findViewAsType(source,R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
    // The web view is found first and cast in a separate step, while the toolbar uses a single
    // typed lookup.
    target.webView = ViewFinder.castView(ViewFinder.findView(R.id.webView, source, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
  }
}
