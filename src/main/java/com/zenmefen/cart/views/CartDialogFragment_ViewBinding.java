/*
 * Assigns the five view fields of a CartDialogFragment (message, menuItemsContainer, no, yes,
 * mainLayout) from its inflated root view. Each field is looked up by its R.id and cast to the
 * field's type, and the quoted field text is passed along with the id.
 */
package com.zenmefen.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;

import binding.ViewFinder;

public class CartDialogFragment_ViewBinding implements Unbinder {
    public CartDialogFragment_ViewBinding(CartDialogFragment cartDialogFragment, View view) {
        // Only message uses the combined find-and-cast call. The other four first find the view by
        // id, then cast it to the type passed in.
        cartDialogFragment.message = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        cartDialogFragment.menuItemsContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.menu_items_container, view, "field 'menuItemsContainer'"), R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
        cartDialogFragment.no = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(R.id.no, view, "field 'no'"), R.id.no, "field 'no'", MaterialButton.class);
        cartDialogFragment.yes = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(R.id.yes, view, "field 'yes'"), R.id.yes, "field 'yes'", MaterialButton.class);
        cartDialogFragment.mainLayout = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.main_layout, view, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
