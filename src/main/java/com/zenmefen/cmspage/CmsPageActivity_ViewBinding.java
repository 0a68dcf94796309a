/*
 * Fills CmsPageActivity's toolbar and tvContent fields from views under a given root. Each view is
 * looked up by ID and cast to TitleToolbar or TextView, and this happens once, in the constructor.
 */
package com.zenmefen.cmspage;

import com.zenmefen.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenmefen.common.toolbar.TitleToolbar;

import binding.ViewFinder;

public class CmsPageActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  public CmsPageActivity_ViewBinding(CmsPageActivity target, View source) {
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleToolbar.class);
    target.tvContent = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tvContent, source, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'", TextView.class);
  }
}
