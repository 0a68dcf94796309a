package com.zenmefen.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder {
    public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder holder, View source) {
        // The name container must exist under this id and be a LinearLayout.
        LinearLayout nameContainer = ViewFinder.findRequiredViewAsType(source, 2131363700, "field 'nameContainer'", LinearLayout.class);
        throw null;
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
