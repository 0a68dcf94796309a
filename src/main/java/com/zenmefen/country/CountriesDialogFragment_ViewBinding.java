/*
 * Fills six view fields of a CountriesDialogFragment from the inflated source view by resource id,
 * and clears them on unbind. Each lookup passes ViewFinder the id, the field's description text
 * and the expected class. unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package com.zenmefen.country;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;

import binding.ViewFinder;

public class CountriesDialogFragment_ViewBinding implements Unbinder {
  private CountriesDialogFragment target;

  public CountriesDialogFragment_ViewBinding(CountriesDialogFragment target, View source) {
    this.target = target;

    target.card = ViewFinder.findRequiredViewAsType(source, R.id.card, "field 'card'", ConstraintLayout.class);
    // The remaining fields use a separate find step and cast step with the same id and
    // description, instead of the combined call used for card.
    target.leftLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.left_layout, source, "field 'leftLayout'"), R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.leftLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.left_label, source, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", TextView.class);
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.confirm = ViewFinder.castView(ViewFinder.findRequiredView(R.id.confirm, source, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.countries = ViewFinder.castView(ViewFinder.findRequiredView(R.id.countries, source, "field 'countries'"), R.id.countries, "field 'countries'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountriesDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are nulled marks the binding as spent, which the null
    // check above depends on.
    this.target = null;

    target.card = null;
    target.leftLayout = null;
    target.leftLabel = null;
    target.title = null;
    target.confirm = null;
    target.countries = null;
  }
}
