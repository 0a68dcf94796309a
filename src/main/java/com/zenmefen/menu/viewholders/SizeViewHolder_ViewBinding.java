/*
 * Fills SizeViewHolder's four view fields from its row view, looking each one up by resource id.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenmefen.R;

import binding.ViewFinder;

public class SizeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder's fields stay null until this constructor runs, and bindModifierItem dereferences
   * them. Each lookup is given a description of the field it fills. The last three look the view
   * up first and then cast it to the field's type.
   */
  public SizeViewHolder_ViewBinding(SizeViewHolder target, View source) {
    target.container = ViewFinder.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.check = ViewFinder.castView(ViewFinder.findRequiredView(R.id.check, source, "field 'check'"), R.id.check, "field 'check'", CheckBox.class);
    target.name = ViewFinder.castView(ViewFinder.findRequiredView(R.id.name, source, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.price = ViewFinder.castView(ViewFinder.findRequiredView(R.id.price, source, "field 'price'"), R.id.price, "field 'price'", TextView.class);
  }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
