/*
 * Looks up the holder's four views inside the given row view and assigns them to its fields. Each
 * view is checked against the expected widget class, and a field label is passed along for error
 * messages.
 */
package com.zenmefen.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.zenmefen.R;

public class LocationViewHolder_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

    public LocationViewHolder_ViewBinding(LocationViewHolder target, View source) {
        // The type view uses the combined find-and-cast helper, while the other three views are
        // found first and then cast separately.
        target.type = ViewFinder.findViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.address = ViewFinder.castView(ViewFinder.findView(R.id.city, source, "field 'address'"), R.id.city, "field 'address'", TextView.class);
        target.zip = ViewFinder.castView(ViewFinder.findView(R.id.zip, source, "field 'zip'"), R.id.zip, "field 'zip'", TextView.class);
        target.delete = ViewFinder.castView(ViewFinder.findView(R.id.delete, source, "field 'delete'"), R.id.delete, "field 'delete'", ImageView.class);
    }
}
