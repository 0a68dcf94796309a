/*
 * Binds a combo-additions row by looking up the required ConstraintLayout container in the source
 * view through ViewFinder, giving the view id, a field description and the expected class.
 */
package com.zenmefen.menu.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

public class ComboAdditionsAdapter$ViewHolderData_ViewBinding implements Unbinder
{
	public ComboAdditionsAdapter$ViewHolderData_ViewBinding(final ComboAdditionsAdapter$ViewHolderData target,
			View source) {
		ConstraintLayout container = ViewFinder.findRequiredViewAsType(source, 2131362459,
				"field 'container'", ConstraintLayout.class);
		throw null;
	}

	@Override
	public void unbind() {
		throw null;
	}
}
