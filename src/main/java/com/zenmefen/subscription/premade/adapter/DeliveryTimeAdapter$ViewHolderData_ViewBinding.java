/*
 * Fills the time row holder's four fields by looking each id up in the row view, and unbind later
 * sets them back to null. Each castView call repeats the id and the field-name string passed to
 * findRequiredView, and both must stay in step with the holder's @BindView annotation.
 */
package com.zenmefen.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import binding.ViewFinder;

public class DeliveryTimeAdapter$ViewHolderData_ViewBinding implements Unbinder {
    private DeliveryTimeAdapter$ViewHolderData target;

    public DeliveryTimeAdapter$ViewHolderData_ViewBinding(DeliveryTimeAdapter$ViewHolderData target, View source) {
        this.target = target;
        target.timeMain = ViewFinder.findRequiredViewAsType(source, 2131364651, "field 'timeMain'", MaterialCardView.class);
        target.checkImage = ViewFinder.castView(ViewFinder.findRequiredView(2131362313, source, "field 'checkImage'"), 2131362313, "field 'checkImage'", ImageView.class);
        target.indicatorImage = ViewFinder.castView(ViewFinder.findRequiredView(2131363217, source, "field 'indicatorImage'"), 2131363217, "field 'indicatorImage'", ImageView.class);
        target.time = ViewFinder.castView(ViewFinder.findRequiredView(2131364647, source, "field 'time'"), 2131364647, "field 'time'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DeliveryTimeAdapter$ViewHolderData target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so any second unbind throws IllegalStateException
        // from the check above.
        this.target = null;
        target.timeMain = null;
        target.checkImage = null;
        target.indicatorImage = null;
        target.time = null;
    }
}
