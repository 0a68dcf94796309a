package com.zenmefen.menu.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

public class ModifierItemViewHolder_ViewBinding implements Unbinder {
    public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder holder, View source) {
        // The container must exist under this id and be a ConstraintLayout.
        ConstraintLayout container = ViewFinder.findRequiredViewAsType(source, 2131362459, "field 'container'", ConstraintLayout.class);
        throw null;
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
