/*
 * Binds a frequently-bought row by looking up its required ShapeableImageView in the source view
 * through ViewFinder, giving the view id, a field description and the expected class.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.google.android.material.imageview.ShapeableImageView;

public class FrequentBoughtViewHolder_ViewBinding implements Unbinder
{
	public FrequentBoughtViewHolder_ViewBinding(final FrequentBoughtViewHolder target, View source) {
		ShapeableImageView image = ViewFinder.findRequiredViewAsType(source, 2131363628,
				"field 'image'", ShapeableImageView.class);
		throw null;
	}

	@Override
	public void unbind() {
		throw null;
	}
}
