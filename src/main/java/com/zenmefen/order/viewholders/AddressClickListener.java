/*
 * Handles a tap on a saved-address row in one of two modes, chosen by the position value given at
 * construction. Position 0 marks the row as selected and passes the address to the presenter's
 * selectAddress. Any other value checks the label: an unlabelled address goes to the presenter's
 * view through onAddressUpdated, and a labelled one is unbookmarked and sent back through
 * updateAddress.
 */
package com.zenmefen.order.viewholders;

import android.graphics.Color;
import android.view.View;

import com.zenmefen.order.StoresPresenter;
import com.ixravel.solosdk.api.models.objects.Address;

public final class AddressClickListener implements View.OnClickListener {

    public final int position;
    public final AddressViewHolder holder;
    public final String text;
    public final Address address;

    public AddressClickListener(AddressViewHolder holder, String label, Address currAddress, int position) {
        this.position = position;
        this.holder = holder;
        this.text = label;
        this.address = currAddress;

    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: {
                AddressViewHolder holder = this.holder;
                String label = text;
                // A label counts as present only when it is non-null, non-empty and not the
                // literal text "null" in any letter case; only then is the label icon hidden as
                // well.
                if (label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")) {
                    holder.iconLabel.setVisibility(View.INVISIBLE);
                    holder.iconSelected.setVisibility(View.VISIBLE);
                } else
                    holder.iconSelected.setVisibility(View.VISIBLE);
                holder.getAdapterPosition();
                ((StoresPresenter) holder.presenter).selectAddress(address);
                break;
            }
            default: {
                AddressViewHolder holder = this.holder;
                boolean hasLabel = true;
                String label = text;
                // The same three-part label test as the selection case decides between editing and
                // unbookmarking.
                if (label == null || label.isEmpty() || label.equalsIgnoreCase("null")) {
                    hasLabel = false;
                }
                if (!hasLabel)
                    ((StoresPresenter) holder.presenter).view.onAddressUpdated(address);
                else {
                    holder.bookmark.setImageResource(2131231094);
                    holder.bookmark.setColorFilter(Color.parseColor("#BABABA"));
                    // The label is cleared on the address object itself before the update call, so
                    // the presenter receives the address already unlabelled.
                    address.getAttributes().setLabel("");
                    ((StoresPresenter) holder.presenter).updateAddress(false, address, false);
                }
                break;
            }
        }
    }
}
