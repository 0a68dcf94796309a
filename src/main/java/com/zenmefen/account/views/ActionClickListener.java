/*
 * Handles the two account form buttons, picked by the action code given at construction. Code 0
 * checks the change-password fields of a ChangePasswordActivity and, if all pass, sends an
 * updatePassword request for the session's customer. Any other code reads the EditProfileActivity
 * fields and passes them to AccountPresenter.updateProfile. Both paths show the loading dialog
 * first, so the activity's type must match the code or the cast throws ClassCastException.
 */
package com.zenmefen.account.views;

import android.view.View;

import com.zenmefen.account.AccountPresenter;
import com.zenmefen.account.LocationView;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerBody;

import app.api.SoloApi;
import app.api2.CustomerService;
import app.core2.TypedHolder;
import app.solo.RequestHeaders;
import app.util2.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the path in onClick: 0 means change password, and every other value means profile
     * update (EditProfileActivity passes 1).
     */
    public final int action;
    public final BaseActivity activity;

    public ActionClickListener(BaseActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ChangePasswordActivity activity = (ChangePasswordActivity) this.activity;
                activity.showLoadingDialog();
                AccountPresenter presenter = activity.presenter;
                String currentPassword = activity.currentPassword.getText().toString(),
                        newPassword = activity.newPassword.getText().toString(),
                        confirmNewPassword = activity.confirmNewPassword.getText().toString();

                LocationView locationView = (LocationView) presenter.view;
                // All three checks run even after an earlier one fails, so every field's message
                // is set or cleared in one pass; an empty string clears it.
                boolean isValid = true;
                if (currentPassword.isEmpty()) {
                    isValid = false;
                    locationView.showStreet(SessionStore.getInstance().translate("password_required"));
                } else {
                    locationView.showStreet("");
                }

                if (newPassword.isEmpty()) {
                    isValid = false;
                    locationView.showType(SessionStore.getInstance().translate("password_required"));
                } else if (newPassword.length() < 8) {
                    isValid = false;
                    locationView.showType(SessionStore.getInstance().translate("password_minimum"));
                } else {
                    locationView.showType("");
                }

                if (confirmNewPassword.isEmpty()) {
                    isValid = false;
                    locationView.showMessage(SessionStore.getInstance().translate("password_required"));
                } else if (!confirmNewPassword.equals(newPassword)) {
                    isValid = false;
                    locationView.showMessage(SessionStore.getInstance().translate("passwords_do_not_match"));
                } else {
                    locationView.showMessage("");
                }

                if (isValid) {
                    Customer customer = SessionStore2.getInstance().getCustomer();
                    // The body takes the new password first, then the current one.
                    UpdatePasswordCustomerBody body = new UpdatePasswordCustomerBody(newPassword, currentPassword);
                    SoloApi api = SoloApi.createAddressService();
                    String id = customer.getId();
                    TypedHolder callback = new TypedHolder(presenter, 28);
                    api.enqueue(((CustomerService) api.service).updatePassword(
                            RequestHeaders.instance.buildJsonHeaders(), id, body), callback);
                    return;
                }
                // When a check fails nothing is sent, and the messages set above are the only
                // result.
                return;
            default:
                break;
        }
        EditProfileActivity activity0 = (EditProfileActivity) activity;
        activity0.showLoadingDialog();
        AccountPresenter presenter = activity0.presenter;
        // Names and the new password are trimmed, the date is sent as shown, and the email comes
        // from the session customer, not the email field. The phone is trimmed and every "+"
        // removed before digit localization, so " +15551234 " becomes "15551234". Only newPassword
        // is sent, and the confirm field is not checked on this path.
        presenter.updateProfile(activity0.firstName.getText().toString().trim(),
                activity0.lastName.getText().toString().trim(),
                activity0.dateOfBirth.getText().toString(),
                (String) activity0.genderSpinner.getSelectedItem(),
                AppUtils.localizePhoneDigits(activity0.phoneNumber.getText().toString().trim().replace("+", "")),
                SessionStore2.getInstance().getCustomer().getAttributes().getEmail(),
                activity0.newPassword.getText().toString().trim());
    }
}
