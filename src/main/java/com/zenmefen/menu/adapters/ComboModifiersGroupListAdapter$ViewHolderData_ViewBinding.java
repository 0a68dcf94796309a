/*
 * Binds a combo modifier-group row by looking up the required name TextView in the source view
 * through ViewFinder, passing the view id, a field description and TextView as the expected class.
 */
package com.zenmefen.menu.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding implements Unbinder
{
	public ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding(final ComboModifiersGroupListAdapter$ViewHolderData target,
			View source) {
		TextView name = ViewFinder.findRequiredViewAsType(source, 2131363690, "field 'name'",
				TextView.class);
		throw null;
	}

	@Override
	public void unbind() {
		throw null;
	}
}
