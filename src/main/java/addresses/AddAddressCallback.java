package addresses;

import android.app.Dialog;

/**
 * Receives what the add-address dialog's user entered (AddAddressDialogFragment's save button), with the dialog
 * so the receiver can dismiss it.
 */
public interface AddAddressCallback {

    void onAddressDetailsEntered(Dialog dialog, String phone, String label, String note);
}
