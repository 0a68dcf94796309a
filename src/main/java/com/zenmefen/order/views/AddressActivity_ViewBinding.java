/*
 * Fills AddressActivity's six bound view fields with views found by id in the source view, casting
 * each one to the field's type. unbind nulls the same six fields, and a repeated unbind throws.
 * The text passed with each lookup names the field it fills. These direct assignments rely on the
 * activity's fields being package-visible; making any of them private would break this class.
 */
package com.zenmefen.order.views;

import binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddressActivity_ViewBinding implements Unbinder {

    private AddressActivity target;

    /**
     * The assignments do not depend on each other, so their order does not matter.
     */
    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        this.target = target;
        target.title = (TextView) ViewFinder.findRequiredViewAsType(source, 2131364660, "field 'title'", TextView.class);
        target.subtitle = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364560, source, "field 'subtitle'"), 2131364560, "field 'subtitle'", TextView.class);
        target.back = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(2131362042, source, "field 'back'"), 2131362042, "field 'back'", MaterialButton.class);
        target.cartContainer = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(2131362274, source, "field 'cartContainer'"), 2131362274, "field 'cartContainer'", ConstraintLayout.class);
        target.location = (FloatingActionButton) ViewFinder.castView(ViewFinder.findRequiredView(2131363481, source, "field 'location'"), 2131363481, "field 'location'", FloatingActionButton.class);
        target.use = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(2131364988, source, "field 'use'"), 2131364988, "field 'use'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so a second unbind fails at the null
        // check with IllegalStateException. Afterwards the activity's view fields are null, and
        // any later use of them throws NullPointerException.
        this.target = null;
        target.title = null;
        target.subtitle = null;
        target.back = null;
        target.cartContainer = null;
        target.location = null;
        target.use = null;
    }
}
