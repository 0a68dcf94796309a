/*
 * Fills the dialog fragment's five bound view fields from the inflated layout by id, with each
 * lookup naming the field it fills, and clears them again on unbind.
 */
package com.zenmefen.addresses.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zenmefen.R;

public class AddAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this fills; it is null once unbind has run.
     */
    private AddAddressDialogFragment target;

    @UiThread
    public AddAddressDialogFragment_ViewBinding(AddAddressDialogFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType finds and casts in one call; the other four fields use
        // findRequiredView and then castView, two steps with the same id and field name.
        target.phoneNumber = ViewFinder.findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phoneNumber'", TextInputEditText.class);
        target.note = ViewFinder.castView(ViewFinder.findRequiredView(R.id.note_edit_text, source, "field 'note'"), R.id.note_edit_text, "field 'note'", TextInputEditText.class);
        target.labelContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.labelContainer, source, "field 'labelContainer'"), R.id.labelContainer, "field 'labelContainer'", MaterialCardView.class);
        target.label = ViewFinder.castView(ViewFinder.findRequiredView(R.id.label, source, "field 'label'"), R.id.label, "field 'label'", TextView.class);
        target.submit = ViewFinder.castView(ViewFinder.findRequiredView(R.id.submit, source, "field 'submit'"), R.id.submit, "field 'submit'", TextView.class);
    }

    @Override
    public void unbind() {
        AddAddressDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw; the field resets after it drop the
        // fragment's references to the views.
        this.target = null;
        target.phoneNumber = null;
        target.note = null;
        target.labelContainer = null;
        target.label = null;
        target.submit = null;
    }
}
