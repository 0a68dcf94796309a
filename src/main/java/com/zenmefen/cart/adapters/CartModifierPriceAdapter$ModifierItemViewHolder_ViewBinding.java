package com.zenmefen.cart.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.zenmefen.R;

public class CartModifierPriceAdapter$ModifierItemViewHolder_ViewBinding implements Unbinder {
    public CartModifierPriceAdapter$ModifierItemViewHolder_ViewBinding(CartModifierPriceAdapter$ModifierItemViewHolder cartModifierPriceAdapter$ModifierItemViewHolder, View view) {
        // Needs a modifier_price TextView in the row view, or the lookup fails.
        TextView unused = ViewFinder.findRequiredViewAsType(view, R.id.modifier_price, "field 'modifierPrice'", TextView.class);
        throw null;
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
