/*
 * Looks up the container, card, image and avail views in source by id, casts each to its field
 * type and assigns it to the target holder. Each lookup carries its field name as the description.
 */
package com.zenmefen.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

import binding.ViewFinder;

public class CyteRexViewHolder_ViewBinding implements Unbinder {
  public CyteRexViewHolder_ViewBinding(CyteRexViewHolder target, View source) {
    target.container = ViewFinder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.card = ViewFinder.castView(ViewFinder.findRequiredView(R.id.card, source, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
    target.image = ViewFinder.castView(ViewFinder.findRequiredView(R.id.image, source, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.avail = ViewFinder.castView(ViewFinder.findRequiredView(R.id.avail, source, "field 'avail'"), R.id.avail, "field 'avail'", MaterialButton.class);
  }

  /**
   * Unbinding does nothing, so the target keeps its view references.
   */
  public void unbind() {
  }
}
