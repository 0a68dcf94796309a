/*
 * Binds a combo item row by looking up its required main CardView in the source view through
 * ViewFinder, with the view id, a field description and the expected type.
 */
package com.zenmefen.menu.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class ComboItemListAdapter$ViewHolderData_ViewBinding implements Unbinder
{
	public ComboItemListAdapter$ViewHolderData_ViewBinding(final ComboItemListAdapter$ViewHolderData target,
			View source) {
		CardView mainCard = ViewFinder.findRequiredViewAsType(source, 2131363520, "field 'mainCard'",
				CardView.class);
		throw null;
	}

	@Override
	public void unbind() {
		throw null;
	}
}
