/*
 * Shows and edits the signed-in customer's profile: name, gender, birth date, phone, email,
 * password, bookmarked addresses and saved cards. It implements LocationView, so AccountPresenter
 * drives it through that interface. showAddress fills the profile fields. showZipCode, showType
 * and showStreet show or clear the first-name, new-password and confirm-password errors.
 * showLocations and showDate set up the address list and the date picker, and refresh and
 * hideProgress end an update. Views are bound in onCreate before the presenter is set, and
 * onResume reloads the profile and addresses each time the screen returns.
 */
package com.zenmefen.account.views;

import app.dispatch.DispatchRunnable;

import app.dispatch3.RefreshListener;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.city.dialog.ClickDispatcher;
import androidx.fragment.app.DialogFragment;
import app.listeners.DeleteClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.EditProfileDateListener;
import app.location.ui.LocationAdapter;
import app.location.ui.PlaceholderArrayAdapter;
import app.util.GeneralUtils;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.account.AccountPresenter;
import com.zenmefen.account.LocationView;
import com.zenmefen.account.adapters.AccountDeleteSavedCardsAdapter;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EditProfileActivity extends BaseActivity implements LocationView {
    public static final int DEFAULT_INDEX = 0;

    public AccountPresenter presenter;
    public DialogFragment dialogHelper;

    @BindView(2131364660)
    TextView title;
    @BindView(2131362042)
    MaterialButton back;
    @BindView(2131362274)
    ConstraintLayout cart;
    @BindView(2131362970)
    TextView firstNameLabel;
    @BindView(2131363378)
    TextView lastNameLabel;
    @BindView(2131362607)
    TextView dateOfBirthLabel;
    @BindView(2131362605)
    TextView dateOfBirth;
    @BindView(2131363056)
    TextView genderLabel;
    @BindView(2131364998)
    TextView emailAddressLabel;
    @BindView(2131363997)
    TextView phoneNumberLabel;
    @BindView(2131364264)
    RecyclerView rvAddresses;
    @BindView(2131364277)
    RecyclerView rvSavedCards;
    @BindView(2131364302)
    TextView savedCardsLabel;
    /**
     * Created once in setupViews and then reused; it holds the savedCards list below, so refills
     * of that list reach the adapter.
     */
    public AccountDeleteSavedCardsAdapter savedCardsAdapter;
    private PhoneNumberFormatWatcher phoneNumberWatcher;
    /**
     * The adapter reads this same list instance; it is cleared and refilled in place, never
     * replaced.
     */
    public final ArrayList savedCards = new ArrayList();

    // Errors
    @BindView(2131362969)
    TextView firstNameError;
    @BindView(2131363377)
    TextView lastNameError;
    @BindView(2131363995)
    TextView phoneNumberError;
    @BindView(2131362801)
    TextView emailError;
    @BindView(2131363769)
    TextView newPasswordError;
    @BindView(2131362445)
    TextView confirmPasswordError;

    @BindView(2131362967)
    EditText firstName;
    @BindView(2131363375)
    EditText lastName;
    @BindView(2131363993)
    EditText phoneNumber;
    @BindView(2131364995)
    EditText email;
    @BindView(2131363767)
    EditText newPassword;
    @BindView(2131362443)
    EditText confirmPassword;

    @BindView(2131363055)
    LinearLayout genderContainer;
    @BindView(2131363942)
    LinearLayout passwordContainer;
    @BindView(2131363057)
    Spinner genderSpinner;
    @BindView(2131364996)
    CardView emailContainer;

    // Buttons
    @BindView(2131364980)
    MaterialButton update;
    @BindView(2131362619)
    MaterialButton delete;

    @BindView(2131362071)
    TextView addressLabel;

    @Override
    public void dismiss() {
    }

    @Override
    public void hideProgress() {

        // Closes any open dialog before showing the account dialog fragment, then posts a
        // DispatchRunnable to run 2300 ms later.
        dismissDialogs();

        new AccountDialogFragment().show(getSupportFragmentManager(), "AccountDialogFragment");
        try {
            // The no-argument Handler binds to the calling thread's Looper and throws if that
            // thread has none. The catch only logs, so the delayed step is then skipped.
            Handler handler = new Handler();
            handler.postDelayed(new DispatchRunnable(this, 7), 2300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds the annotated views in the layout just set, so binding must come after
        // setContentView.
        setContentView(2131558447);
        ButterKnife.bind(this);
        setPresenter(new AccountPresenter(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile, the password state and the address list are
        // reloaded each time the screen comes back.
        this.presenter.populateView();
        this.presenter.checkHasPassword();
        // Populate recyclerview
        String addressString = getIntent().getExtras().getString("locations", "");
        presenter.onAddressesLoaded(addressString);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object passed in must be an AccountPresenter, or the cast throws ClassCastException.
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public void setDefault(boolean value) {
    }

    @Override
    public void setDeleteVisible(boolean isLoggedIn) {
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setButtonTextKey("back", this.back);

        GeneralUtils.setTextTranslated(this.title, "account");
        GeneralUtils.setTextTranslated(this.firstNameLabel, "first_name");
        GeneralUtils.setTextWithArgs("last_name", "LAST NAME", this.lastNameLabel);
        GeneralUtils.setTextWithArgs("date_of_birth_caps", "DATE OF BIRTH", this.dateOfBirthLabel);
        GeneralUtils.setTextWithArgs("gender_caps", "GENDER", this.genderLabel);
        GeneralUtils.setTextTranslated(this.emailAddressLabel, "email_address");
        GeneralUtils.setTextTranslated(this.phoneNumberLabel, "phone_number");

        firstName.setHint(SessionStore.getInstance().translate("enter_first_name"));
        lastName.setHint(SessionStore.getInstance().translate("enter_last_name"));
        phoneNumber.setHint(SessionStore.getInstance().translate("enter_phone_number_caps"));
        email.setHint(SessionStore.getInstance().translate("enter_email"));
        newPassword.setHint(SessionStore.getInstance().translate("enter_new_password"));
        confirmPassword.setHint(SessionStore.getInstance().translate("confirm_new_password"));

        GeneralUtils.setTextTranslated(this.addressLabel, "bookmarked_addresses_caps");
        GeneralUtils.setButtonText("update_account_caps", "UPDATE", update);
        GeneralUtils.setButtonText("delete_account_caps", "DELETE ACCOUNT", delete);
        // translateOrDefault falls back to "SAVED CARDS", and the result is upper-cased either
        // way.
        savedCardsLabel.setText(SessionStore.getInstance().translateOrDefault("saved_cards", "SAVED CARDS").toUpperCase());
    }

    @Override
    public void setupViews() {
        this.back.setVisibility(View.VISIBLE);
        this.cart.setVisibility(View.GONE);
        this.back.setOnClickListener(new ClickDispatcher(this, 8));
        this.genderContainer.setOnClickListener(new GenderContainerClickListener(this));

        // For this concept key the email label and field are hidden; showAddress checks the same
        // key to change how the phone and email fields can be edited.
        if (SessionStore.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            this.emailAddressLabel.setVisibility(View.GONE);
            emailContainer.setVisibility(View.GONE);
        }

        // Pressing Done on the confirm-password keyboard triggers the same update click.
        confirmPassword.setOnEditorActionListener(new UpdateEditorActionListener(this));

        // Action 1 is non-zero, so ActionClickListener takes its profile-update path.
        update.setOnClickListener(new ActionClickListener(this, 1));

        // The null check means a repeated setupViews call keeps the existing adapter and its
        // listener.
        if (savedCardsAdapter == null) {
            RefreshListener refreshListener = new RefreshListener(this, 6);
            AccountDeleteSavedCardsAdapter adapter = new AccountDeleteSavedCardsAdapter();
            adapter.cards = savedCards;
            adapter.listener = refreshListener;
            savedCardsAdapter = adapter;
        }

        rvSavedCards.setAdapter(savedCardsAdapter);

        savedCards.clear();
        SessionStore.getInstance();
        // The list is refilled from the saved cards the session keeps (SavedCardsCallback); none when it kept none
        savedCards.addAll(SessionStore.getInstance().getCustomerCards());

        if (savedCards.isEmpty()) {
            savedCardsLabel.setVisibility(View.GONE);
        } else {
            savedCardsLabel.setVisibility(View.VISIBLE);
        }

        // Needed because the list was changed in place; without this call the RecyclerView keeps
        // showing the old rows.
        savedCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddress(String firstName, String lastName, String gender, String phoneNumber, String email) {
        this.firstName.setText(firstName);
        this.lastName.setText(lastName);

        this.presenter.getClass();
        // Index 0 is the placeholder, and 1 and 2 match the selection mapping below, so the order
        // must not change.
        List<String> genders = new ArrayList<>();
        genders.add(SessionStore.getInstance().translateOrDefault("select_gender", "Select gender"));
        genders.add(SessionStore.getInstance().translateOrDefault("male", "Male"));
        genders.add(SessionStore.getInstance().translateOrDefault("female", "Female"));
        PlaceholderArrayAdapter arrayAdapter = new PlaceholderArrayAdapter(this, 2131559023, genders);

        arrayAdapter.setDropDownViewResource(2131558744);
        genderSpinner.setAdapter(arrayAdapter);
        // The match ignores case: "MALE" selects 1, "Female" selects 2, and anything else selects
        // the placeholder 0.
        this.genderSpinner.setSelection(gender.equalsIgnoreCase("male") ? 1 :
                gender.equalsIgnoreCase("female") ? 2 : 0);

        genderSpinner.setOnItemSelectedListener(new HintColorSpinnerListener(this));

        if (SessionStore.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            // The number's first character is replaced by the concept's dialing code, so code
            // "+44" and "07123" give "+447123". Here the phone is read-only and the email
            // editable; for other concepts the email is read-only.
            phoneNumber = SessionStore.getInstance().getConcept().getDialingCode() + phoneNumber.substring(1);

            this.email.setEnabled(true);
            this.phoneNumber.setEnabled(false);
        } else {
            this.email.setEnabled(false);
        }
        // Each call adds a new watcher, so the one from an earlier call is removed first.
        // Otherwise watchers would pile up, and an old one would fire on the setText below.
        if (this.phoneNumberWatcher != null) {
            this.phoneNumber.removeTextChangedListener(this.phoneNumberWatcher);
        }
        this.phoneNumber.setText(AppUtils.localizeDigits(phoneNumber));

        this.email.setText(email);

        // The watcher is added after the number is set, so the seeded number does not trigger it.
        this.phoneNumberWatcher = new PhoneNumberFormatWatcher(this);
        this.phoneNumber.addTextChangedListener(this.phoneNumberWatcher);

        // Only accounts whose type is "full" (in any case) show the delete button.
        boolean isDeletable = SessionStore2.getInstance().getCustomer().getAttributes().getAccountType().
                equalsIgnoreCase("full");
        delete.setVisibility(isDeletable ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new DeleteClickListener(0));
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLocations(ArrayList locations) {
        // With at least one location, the label and the list are shown with a new LocationAdapter
        // built on the presenter; an empty list hides both.
        if (locations.size() > 0) {
            this.addressLabel.setVisibility(View.VISIBLE);
            LocationAdapter adapter = new LocationAdapter(presenter, true);
            rvAddresses.setAdapter(adapter);
            rvAddresses.setVisibility(View.VISIBLE);
        } else {
            this.addressLabel.setVisibility(View.GONE);
            rvAddresses.setVisibility(View.GONE);
        }

        // Called on both branches, so open dialogs close whether or not there are any addresses.
        dismissDialogs();
    }

    @Override
    public void showDistance(Double distance) {
    }

    @Override
    public void showDeleteConfirmation() {
        // Hides the address section only and leaves the list's content unchanged.
        this.addressLabel.setVisibility(View.GONE);
        rvAddresses.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        try {
            // After a successful update this closes dialogs, shows the profile_updated toast and
            // leaves the screen; a NullPointerException in any of these steps is only logged.
            dismissDialogs();
            Toast.makeText(this, SessionStore.getInstance().translate("profile_updated"), Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void showSubtitle(String message) {
    }

    @Override
    public void showTitle(String message) {
        // The message is shown as an alert with an empty title.
        showAlertDialog("", message);
    }

    @Override
    public void setEditable(boolean value) {
    }

    @Override
    public void showType(String message) {
        // showType, showZipCode and showStreet follow one pattern: an empty message hides the
        // error view, and a non-empty one sets its text, shows it and closes open dialogs.
        if (message.isEmpty()) {
            this.newPasswordError.setVisibility(View.GONE);
        } else {
            this.newPasswordError.setText(message);
            this.newPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showZipCode(String message) {
        if (message.isEmpty()) {
            this.firstNameError.setVisibility(View.GONE);
        } else {
            this.firstNameError.setText(message);
            this.firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showStreet(String message) {
        if (message.isEmpty()) {
            this.confirmPasswordError.setVisibility(View.GONE);
        } else {
            this.confirmPasswordError.setText(message);
            this.confirmPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showDate(Date minDate, String errorDateMessage) {
        Calendar calendar = Calendar.getInstance();
        // When errorDateMessage is not empty, it is shown in black as the field text and the
        // picker starts at minDate.
        if (errorDateMessage != null && !errorDateMessage.isEmpty()) {
            calendar.setTime(minDate);
            this.dateOfBirth.setText(errorDateMessage);
            this.dateOfBirth.setTextColor(Color.BLACK);
        } else {
            // No date set yet: the picker starts at today
            calendar.setTime(new Date());
            GeneralUtils.setTextWithArgs("select_dob", "Select date of birth", this.dateOfBirth);
            this.dateOfBirth.setTextColor(this.lastName.getCurrentHintTextColor());
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new EditProfileDateListener(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The latest date is now, so a future birth date cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        // DateSetClickListener gets the same Calendar, so the picked date is written back into it.
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, SessionStore.getInstance().translateOrDefault("select", "SELECT"), new DateSetClickListener(this, dialog, calendar));
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, SessionStore.getInstance().translateOrDefault("cancel", "CANCEL"), new DialogDismissListener(0));

        // The dialog is not shown here; it is attached to the date field's click through
        // ClickDispatcher.
        this.dateOfBirth.setOnClickListener(new ClickDispatcher(dialog, 7));
    }

    @Override
    public void logEvent(String key, HashMap value, String customMessage, double viewName) {
        // Only the value map is passed on; the event is always named "MyAccountView", with null
        // and 0.0 for the remaining arguments.
        logEventAttributesMetric("MyAccountView", value, null, 0.0);
    }
}
