/*
 * Routes clicks on the add-address screen to one of four actions, chosen by the mode fixed at
 * construction: go back, open a city picker, open the add-address form, or check location
 * settings. Each dialog it opens is stored on the activity, and the city picker mode dismisses the
 * stored one before opening its own.
 */
package address;

import android.location.Address;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.callback.MultiCallback;
import app.city.dialog.SelectCityDialog;
import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity;

public final class AddressClickListener implements View.OnClickListener {
    public final AddNewAddressActivity activity;
    /**
     * 0 goes back, 1 opens the city picker, 2 opens the add-address form, and any other value
     * checks location settings.
     */
    public final int mode;

    public AddressClickListener(AddNewAddressActivity addNewAddressActivity, int i) {
        this.mode = i;
        this.activity = addNewAddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AddNewAddressActivity addNewAddressActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AddNewAddressActivity.UNSET_CODE;
                addNewAddressActivity.onBackPressed();
                return;
            case 1:
                int i3 = AddNewAddressActivity.UNSET_CODE;
                try {
                    // A picker stored by an earlier click is dismissed before a new one replaces
                    // it; any failure there is printed and ignored, so the new dialog still opens.
                    DialogFragment dialog = addNewAddressActivity.getLocationTracker();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CheckoutCallbacks checkoutCallbacks = new CheckoutCallbacks(addNewAddressActivity, 23);
                SelectCityDialog selectCityDialog = new SelectCityDialog();
                selectCityDialog.setViewModel(checkoutCallbacks);
                // Stored before showing so the next click in this mode can dismiss it.
                addNewAddressActivity.setLocationTracker(selectCityDialog);
                selectCityDialog.show(addNewAddressActivity.getSupportFragmentManager(), SelectCityDialog.class.getSimpleName());
                return;
            case 2:
                int i4 = AddNewAddressActivity.UNSET_CODE;
                addNewAddressActivity.dismissFragment();
                StoresPresenter storesPresenter = addNewAddressActivity.getPresenter();
                // With no presenter the form is given a null address.
                Address address = storesPresenter != null ? storesPresenter.address : null;
                MultiCallback callback = new MultiCallback(addNewAddressActivity, 15);
                AddAddressFragment addAddressFragment = new AddAddressFragment();
                addAddressFragment.setCallback(callback);
                // A new address: not edit mode, and no saved address to prefill.
                addAddressFragment.setEditMode(false);
                addAddressFragment.setSavedAddress(null);
                addAddressFragment.setAddress(address);
                addNewAddressActivity.setLoadingDialog(addAddressFragment);
                addAddressFragment.show(addNewAddressActivity.getSupportFragmentManager(), AddAddressFragment.class.getSimpleName());
                return;
            // Every mode other than 0, 1 and 2 lands here, negatives included.
            default:
                int i5 = AddNewAddressActivity.UNSET_CODE;
                addNewAddressActivity.checkLocationSettings();
                return;
        }
    }
}
