/*
 * Fills the view fields of a NotificationViewHolder from an inflated source view: the constructor
 * asks ViewFinder for each child by id, along with a text naming the target field, and stores the
 * result under the field's declared type.
 */
package com.zenmefen.notification.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.R;

import binding.ViewFinder;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    target.tvNew = ViewFinder.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    // viewTop is stored as a plain View, so no cast step follows this lookup.
    target.viewTop = ViewFinder.findRequiredView(R.id.viewTop, source, "field 'viewTop'");
    // The same literal id goes to both the lookup and the cast, so changing one means changing
    // both.
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(2131364772, source, "field 'title'"), 2131364772, "field 'title'", TextView.class);
    target.txtMinutes = ViewFinder.castView(ViewFinder.findRequiredView(R.id.txtMinutes, source, "field 'txtMinutes'"), R.id.txtMinutes, "field 'txtMinutes'", MaterialTextView.class);
    target.notificationImage = ViewFinder.castView(ViewFinder.findRequiredView(R.id.notification_image, source, "field 'notificationImage'"), R.id.notification_image, "field 'notificationImage'", ShapeableImageView.class);
  }
}
