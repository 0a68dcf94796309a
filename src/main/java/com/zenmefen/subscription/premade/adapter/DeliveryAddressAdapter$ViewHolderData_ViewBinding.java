/*
 * Looks up the address row's three views by id in the inflated row and stores them on the holder,
 * and unbind later sets them back to null. Each id and field-name string here must match the
 * @BindView id on the same holder field.
 */
package com.zenmefen.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import binding.ViewFinder;

public class DeliveryAddressAdapter$ViewHolderData_ViewBinding implements Unbinder {
    private DeliveryAddressAdapter$ViewHolderData target;

    public DeliveryAddressAdapter$ViewHolderData_ViewBinding(DeliveryAddressAdapter$ViewHolderData target, View source) {
        this.target = target;
        target.addressMain = ViewFinder.findRequiredViewAsType(source, 2131361967, "field 'addressMain'", MaterialCardView.class);
        target.checkImage = ViewFinder.castView(ViewFinder.findRequiredView(2131362313, source, "field 'checkImage'"), 2131362313, "field 'checkImage'", ImageView.class);
        target.addressName = ViewFinder.castView(ViewFinder.findRequiredView(2131361969, source, "field 'addressName'"), 2131361969, "field 'addressName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DeliveryAddressAdapter$ViewHolderData target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a second unbind call hits the null check above
        // and throws instead of quietly clearing again.
        this.target = null;
        target.addressMain = null;
        target.checkImage = null;
        target.addressName = null;
    }
}
