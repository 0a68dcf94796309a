/*
 * Fills MenuCouponViewHolder's container, name and desc fields by looking up each view by numeric
 * id inside source and casting it to the field's type; the text passed with each lookup names that
 * field. unbind does nothing, so the fields keep their views.
 */
package com.zenmefen.newmenu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

public class MenuCouponViewHolder_ViewBinding implements Unbinder {

    public MenuCouponViewHolder_ViewBinding(MenuCouponViewHolder target, View source) {
        target.container = binding.ViewFinder.findRequiredViewAsType(source, 2131362459, "field 'container'", ConstraintLayout.class);
        target.name = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131362693, source, "field 'name'"), 2131362693, "field 'name'", TextView.class);
        target.desc = binding.ViewFinder.castView(binding.ViewFinder.findRequiredView(2131362691, source, "field 'desc'"), 2131362691, "field 'desc'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
