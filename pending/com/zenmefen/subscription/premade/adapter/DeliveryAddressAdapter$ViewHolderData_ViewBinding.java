package com.zenmefen.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import l4.b_2;

/**
 * Fills each field of the address row holder from its row view. Every call repeats one number and
 * one field name. Keep both copies matching when a field is renamed or moved.
 */
public class DeliveryAddressAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public DeliveryAddressAdapter$ViewHolderData_ViewBinding(DeliveryAddressAdapter$ViewHolderData target, View source) {
        target.addressMain = b_2.c(source, 2131361967, "field 'addressMain'", MaterialCardView.class);
        target.checkImage = b_2.a(b_2.b(2131362313, source, "field 'checkImage'"), 2131362313, "field 'checkImage'", ImageView.class);
        target.addressName = b_2.a(b_2.b(2131361969, source, "field 'addressName'"), 2131361969, "field 'addressName'", AppCompatTextView.class);
    }
}
