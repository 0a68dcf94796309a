package com.zenmefen.order.views;

import com.ixravel.solosdk.api.models.objects.Address;
import com.zenmefen.order.StoresPresenter;

/**
 * Presenter of UpdateAddAddressDialogFragment as AddressActivity opens it: the details typed in the
 * dialog (AddressTypeClickListener) go to the activity's StoresPresenter. A saved address gets its
 * telephone, and unless the user skipped, its note and label, updated and selected; a new position
 * is saved as the delivery address.
 */
public final class AddressDetailsPresenter {
    public final AddressActivity activity;
    public final Address address;

    public AddressDetailsPresenter(AddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    public final void submitAddress(String telephone, String note, String label, boolean skipped, boolean hasExistingAddress) {
        StoresPresenter presenter = activity.presenter;
        if (hasExistingAddress && address != null) {
            address.getAttributes().setTelephone(telephone);
            if (!skipped) {
                address.getAttributes().setInstructions(note);
                address.getAttributes().setLabel(label);
            }
            presenter.updateAddress(true, address, true);
            return;
        }
        presenter.saveDeliveryAddress(telephone, label, note, "");
    }
}
