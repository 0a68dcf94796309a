/*
 * Dialog that gathers a phone number and a landmark note for a new address. It inflates
 * dialog_add_address, binds its fields through ButterKnife, and once the view exists sets up
 * listeners, then fonts, then translated hints. When the session holds a customer, the label and
 * the phone field are prefilled from the stored customer. It implements the address picker view
 * contract so an AddressPickerPresenter can drive it, and it passes cart expiry and event logging
 * on to the host activity, which assigns callback before showing it.
 */
package com.zenmefen.addresses.views;

import com.zenmefen.base.BaseActivity;
import addresses.AddAddressCallback;
import app.addresspicker.AddressPickerPresenter;
import app.addresspicker.AddressPickerView;
import app.util2.AppUtils;
import app.ui.components.DialogHostFragment;
import app.ui.components.ScreenContract;
import app.util.GeneralUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

public class AddAddressDialogFragment extends DialogHostFragment implements AddressPickerView {

    @BindView(R.id.labelContainer)
    MaterialCardView labelContainer;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.phone_number_edit_text)
    TextInputEditText phoneNumber;
    @BindView(R.id.note_edit_text)
    TextInputEditText note;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Set by the host activity just before show(), in showPlaceAndAddress or showGeocodedAddress,
     * so it is in place before the fragment's lifecycle starts.
     */
    public AddAddressCallback callback;
    public AddressPickerPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onCreateView and onViewCreated, so the presenter
        // exists when the setup calls go through it.
        presenter = new AddressPickerPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_address, container, false);
        // Binding must happen here, before onViewCreated, because every setup method reads the
        // bound fields, which would otherwise still be null.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // After the base setup, the three setup steps go through the view held by the presenter,
        // cast to ScreenContract; views come first because they clear and fill the inputs that
        // fonts and hints then style.
        super.onViewCreated(view, savedInstanceState);

        ((ScreenContract) presenter.view).setupViews();
        ((ScreenContract) presenter.view).setupFonts();
        ((ScreenContract) presenter.view).setupTranslations();
    }

    @Override
    public void setupViews() {
        // Both inputs are cleared first because the phone number is added with append, which adds
        // to any existing text; without the reset a second setup would double the number.
        phoneNumber.setText("");
        note.setText("");

        // Prefill only when the session has a customer; otherwise the fields stay empty and only
        // the hints show.
        if (SessionStore2.getInstance().hasCustomer()) {
            label.setText(SessionStore.getInstance().translate("home"));
            // For this application the mobile number is shown with the dialing code instead of its leading digit
            if (AppHelper.getApplicationKey().equalsIgnoreCase("SeBwUS2G9SEnkwty")) {
                // substring(1) drops the first character of the stored mobile, so dialing code
                // "+99" and mobile "0512" give "+99512". An empty mobile gives the dialing code alone.
                String mobile = SessionStore2.getInstance().getCustomer().getAttributes().getMobile();
                phoneNumber.append(AppUtils.localizeDigits(SessionStore.getInstance().getConcept().getDialingCode() + (mobile.isEmpty() ? "" : mobile.substring(1))));
            } else {
                // Other applications show the stored mobile as it is, with its digits passed
                // through localizeDigits.
                phoneNumber.append(AppUtils.localizeDigits(SessionStore2.getInstance().getCustomer().getAttributes().getMobile()));
            }
            note.setText("");
        }

        // The integer picks the behaviour inside each shared listener class; the label card and
        // the submit button use the same click listener class, with codes 0 and 1.
        phoneNumber.addTextChangedListener(new AddressTextWatcher(this, 0));
        labelContainer.setOnClickListener(new AddressClickListener(this, 0));
        note.setOnEditorActionListener(new SubmitEditorActionListener(this));
        submit.setOnClickListener(new AddressClickListener(this, 1));
    }

    @Override
    public void setupFonts() {
        // The inputs and the label use the bold face, the submit button the medium one.
        phoneNumber.setTypeface(AppFonts.instance.boldTypeface);
        label.setTypeface(AppFonts.instance.boldTypeface);
        note.setTypeface(AppFonts.instance.boldTypeface);
        submit.setTypeface(AppFonts.instance.mediumTypeface);
    }

    @Override
    public void setupTranslations() {
        // The hints come from translation keys, so their texts follow the session's language.
        phoneNumber.setHint(SessionStore.getInstance().translate("enter_phone_number_caps"));
        label.setHint(SessionStore.getInstance().translate("home"));
        note.setHint(SessionStore.getInstance().translate("landmark_other_infos"));
        GeneralUtils.setTextTranslated(submit, "submit");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showSavedAddresses(ArrayList savedPlaces) {

    }

    @Override
    public void showAddressLists(ArrayList homeAddresses, ArrayList workAddresses, ArrayList otherAddresses) {

    }

    @Override
    public void setSelectedIndex(int index) {

    }

    @Override
    public void setTabIndex(int index) {

    }

    @Override
    public void showCurrentLocation(LatLng currentLocation) {

    }

    @Override
    public void showMessageRes(int messageRes) {

    }

    @Override
    public void showProgress(int messageRes) {

    }

    @Override
    public void setPageState(int savedAddressesSelectedIndex) {

    }

    @Override
    public void showPlace(Place place) {

    }

    @Override
    public void showPlaceAndAddress(Place place, Address address) {

    }

    @Override
    public void showGeocodedAddress(Place extractedPlace, android.location.Address extractedAddress) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any other presenter type.
        this.presenter = (AddressPickerPresenter) presenter;
    }

    /** As the host fragments do: the host activity schedules the cart's expiry alarm. */
    @Override
    public void setCartExpiry() {
        BaseActivity activity = (BaseActivity) getActivity();
        // getActivity() returns null once the fragment is detached, so the call is skipped rather
        // than failing; a host that is not a BaseActivity fails at the cast.
        if (activity != null) {
            activity.setCartExpiry();
        }
    }

    /** The host activity logs the event, as for the cart expiry. */
    @Override
    public void logEvent(String eventName, java.util.HashMap attributes, String metricName, double metricValue) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.logEvent(eventName, attributes, metricName, metricValue);
        }
    }
}
