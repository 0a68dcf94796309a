package com.zenmefen.cart.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.zenmefen.R;

import binding.ViewFinder;

public class CartSchedFragment_ViewBinding implements Unbinder {
    public CartSchedFragment_ViewBinding(CartSchedFragment cartSchedFragment, View view) {
        // Fails unless the view has a proper_label AppCompatTextView.
        AppCompatTextView unused = ViewFinder.findRequiredViewAsType(view, R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
