/*
 * Binds a menu-category row by looking up the required ConstraintLayout container in the source
 * view through ViewFinder, passing the view id, a field description and the expected class.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

public class MenuCategoryViewHolder_ViewBinding implements Unbinder
{
	public MenuCategoryViewHolder_ViewBinding(final MenuCategoryViewHolder target, View source) {
		ConstraintLayout container = ViewFinder.findRequiredViewAsType(source, 2131362459,
				"field 'container'", ConstraintLayout.class);
		throw null;
	}

	@Override
	public void unbind() {
		throw null;
	}
}
