/*
 * Fills the five view fields of IngredientViewHolder from the inflated row: the container with a
 * single typed lookup, the other four with a required lookup whose result is cast to the expected
 * class. Each call repeats the id from the matching @BindView annotation plus a field description,
 * and all fields must be assigned before IngredientViewHolder.bind runs.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

public class IngredientViewHolder_ViewBinding implements Unbinder
{
	public IngredientViewHolder_ViewBinding(final IngredientViewHolder target, View source) {
		target.container = (ConstraintLayout) ViewFinder.findRequiredViewAsType(source, 2131362459,
				"field 'container'", ConstraintLayout.class);
		// findRequiredView takes the id before the source view, the reverse of the argument order
		// in findRequiredViewAsType above.
		target.check = (CheckBox) ViewFinder.castView(ViewFinder.findRequiredView(2131362309, source, "field 'check'"),
				2131362309, "field 'check'", CheckBox.class);
		target.image = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(2131363174, source, "field 'image'"),
				2131363174, "field 'image'", ImageView.class);
		target.name = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363690, source, "field 'name'"),
				2131363690, "field 'name'", TextView.class);
		target.price = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364104, source, "field 'price'"),
				2131364104, "field 'price'", TextView.class);
	}

	@Override
	public void unbind() {
		throw null;
	}
}
