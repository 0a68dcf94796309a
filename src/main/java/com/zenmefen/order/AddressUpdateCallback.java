package com.zenmefen.order;

import app.solo.ResultCallback;

import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;

/**
 * Answer to StoresPresenter.updateAddress (a saved address's label, telephone and instructions):
 * on success the address is selected and/or the saved list loaded again, as the caller asked.
 */
public final class AddressUpdateCallback implements ResultCallback {
    public StoresPresenter presenter;
    public boolean selectAfterSave;
    public Address address;
    public boolean reloadAfterSave;

    @Override
    public final void onSuccess(Object response) {
        if (reloadAfterSave) {
            presenter.loadSavedAddresses(true);
        }
        if (selectAfterSave) {
            presenter.selectAddress(address);
        }
        presenter.view.showSuccessMessage(SessionStore.getInstance().translateOrDefault("address_updated", "Address successfully updated"));
    }

    @Override
    public final void onError(Object error) {
        presenter.view.showErrorMessage(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("unable_to_save_address"), null));
    }
}
