/*
 * One TextWatcher serves two fields, picked by the integer type and the owner object it is given.
 * With type 0 it sits on the add-address dialog's phone field and rewrites the text with localized
 * digits after each edit. With any other type it sits on the addresses screen's search field.
 * There, non-empty text shows the clear button and starts a Places autocomplete request through
 * UriDownloadTask, while empty text hides the results. Only afterTextChanged does any work; the
 * other two callbacks and the four private helpers do nothing.
 */
package com.zenmefen.addresses.views;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.textfield.TextInputEditText;

import app.addresspicker.AddressPickerPresenter;
import app.addresspicker.UriDownloadTask;
import app.util2.AppUtils;

public final class AddressTextWatcher implements TextWatcher {
    public final int type;
    /**
     * Cast to AddAddressDialogFragment when type is 0 and to AddressesActivity otherwise, so a
     * mismatched owner throws ClassCastException on the first edit.
     */
    public final Object owner;

    public AddressTextWatcher(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    private final void onPhoneBeforeTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onPhoneTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onSearchBeforeTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onSearchTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int type = this.type;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int type = this.type;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
        if (type == 0) {
            AddAddressDialogFragment addAddressDialogFragment = (AddAddressDialogFragment) this.owner;
            // The watcher is detached before setText, because setText would otherwise call
            // afterTextChanged again and loop without end. It is re-attached once the rewrite is
            // done.
            addAddressDialogFragment.phoneNumber.removeTextChangedListener(this);
            TextInputEditText textInputEditText = addAddressDialogFragment.phoneNumber;
            textInputEditText.setText(AppUtils.localizeDigits(textInputEditText.getText().toString()));
            // The cursor is put at the end of the text after setText replaces the contents.
            addAddressDialogFragment.phoneNumber.setSelection(editable.length());
            addAddressDialogFragment.phoneNumber.addTextChangedListener(this);
        } else {
            AddressesActivity addressesActivity = (AddressesActivity) this.owner;
            if (editable.length() > 0) {
                addressesActivity.clear.setVisibility(View.VISIBLE);
                AddressPickerPresenter presenter = addressesActivity.presenter;
                PlacesClient placesClient = addressesActivity.placesClient;
                String query = editable.toString();
                // A new session token is made on every change, so each keystroke sends its request
                // under its own autocomplete session.
                AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(token).setQuery(query).build();
                // The task gets the presenter, the client and the request. Each non-empty change
                // starts a fresh task, and this code cancels no earlier one.
                new UriDownloadTask(presenter, placesClient, request).execute(new Void[0]);
            } else {
                // Empty text hides the clear button, the label and the results
                // list.
                addressesActivity.clear.setVisibility(View.GONE);
                addressesActivity.searchedPlacesLabel.setVisibility(View.GONE);
                addressesActivity.searchedPlaces.setVisibility(View.GONE);
            }
        }
    }
}
