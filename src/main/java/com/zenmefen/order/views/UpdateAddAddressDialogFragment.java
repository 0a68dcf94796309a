/*
 * Shows a full-screen dialog where the user picks an address type (Home, Work, Friends House or
 * Hangout) and adds a note for the driver. When no customer is signed in, the user also enters a
 * phone number. ButterKnife fills the view fields in onCreateView. onViewCreated then wires the
 * listeners, plays a grow-and-fade-in on the card, and applies translated texts. Closing plays the
 * reverse animation before the base dismissal runs. Most OrderView callbacks here are empty;
 * showStoreName is used to show or hide the phone-number error.
 */
package com.zenmefen.order.views;

import app.ui.components.DialogHostFragment;
import app.listeners.DismissingDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;


import app.util.GeneralUtils;
import app.util2.AppUtils;
import anim.DismissAnimationListener;
import images.ImageLoadCallback;

public class UpdateAddAddressDialogFragment extends DialogHostFragment implements OrderView {
    @BindView(2131362213)
    CardView card;

    @BindView(2131363994)
    CardView phoneNumberContainer;

    @BindView(2131362386)
    ImageButton close;

    @BindView(2131362434)
    Button confirm;

    @BindView(2131362459)
    ConstraintLayout container;

    @BindView(2131362470)
    ConstraintLayout content;

    @BindView(2131363287)
    ImageView ivFriendsHouse;

    @BindView(2131363289)
    ImageView ivHangout;

    @BindView(2131363292)
    ImageView ivHome;

    @BindView(2131363300)
    ImageView ivWork;

    @BindView(2131363789)
    EditText note;

    @BindView(2131363794)
    TextView noteLabel;

    @BindView(2131363993)
    EditText phoneNumber;

    @BindView(2131363995)
    TextView phoneNumberError;

    @BindView(2131363997)
    TextView phoneNumberLabel;

    @BindView(2131363999)
    TextView phoneNumberPrefix;

    @BindView(2131364289)
    Button save;

    @BindView(2131364439)
    Button skip;

    @BindView(2131364660)
    TextView title;

    @BindView(2131364762)
    TextView tvFriendsHouse;

    @BindView(2131364765)
    TextView tvHangout;

    @BindView(2131364766)
    TextView tvHome;

    @BindView(2131364794)
    TextView tvWork;

    /**
     * Set to true in setupViews when address is non-null. Nothing in this class sets it back to
     * false.
     */
    public boolean hasExistingAddress = false;

    public AddressDetailsPresenter presenter;

    /**
     * Static, so every instance shares this value. When it is true, setupViews simulates a tap on
     * the Home icon after that icon's listener is attached.
     */
    public static boolean autoSelectHome = false;

    /**
     * Read in setupViews, so it must be assigned before the view is created for its instructions
     * to prefill the note.
     */
    public Address address = null;

    public String addressLabel = "";

    // Runs the base dismissal without the closing animation.
    public static void dismissImmediately(UpdateAddAddressDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StoresPresenter(this);
    }

    @Override
    public final void showStore(Store store, String distance) {
    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {
    }

    @Override
    public final void showSelectedItems(Set set) {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DismissingDialog(this, getActivity(), getTheme(), 10);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view itself. Binding
        // here is what makes the @BindView fields usable once onViewCreated runs.
        View rootView = inflater.inflate(2131558641, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs before setupTranslations, so the translated texts replace whatever text
        // the layout left on the labels and buttons.
        setupViews();
        setupTranslations();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The card shrinks and fades out over 300 ms, and fillAfter holds it at zero size and
        // zero alpha once the animation ends. The listener then runs the base dismissal.
        AnimationSet fadeOutSet = new AnimationSet(true);
        // 0.5f, 0.5f relative to itself scales around the card's centre.
        Animation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300L);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        fadeOutSet.addAnimation(scale);
        Animation alpha = new AlphaAnimation(1.0F, 0.0F);
        alpha.setDuration(300L);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        fadeOutSet.addAnimation(alpha);
        // Only the alpha animation gets the listener. Both animations last 300 ms, so it fires
        // when the whole set has ended.
        alpha.setAnimationListener(new DismissAnimationListener(this, dialog, 4));
        this.card.startAnimation(fadeOutSet);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, and the window
        // setup is skipped in that case.
        if (dialog != null) {
            Window window = GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The window adds no background of its own
            // behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // An unresolved TypedValue holds 0, so the status bar colour is transparent.
            TypedValue typedValue = new TypedValue();
            Window w = GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void showDialog(String title, String message) {
    }

    @Override
    public final void showEmptyState() {
    }

    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void preloadImage(String link, ImageLoadCallback callback) {
    }

    @Override
    public final void showMenuItem(MenuItem menuItem) {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void logEvent(String name, HashMap attributes, String location, double value) {
    }

    @Override
    public final void showNotice(String notice) {
    }

    @Override
    public final void showStoreStatus(int status, Store store, boolean canNavigate) {
    }

    @Override
    public final void setPresenter(Object presenter) {
    }

    @Override
    public final void showItemNote(String note, String itemId) {
    }

    @Override
    public final void dismissDialog() {
    }

    @Override
    public final void showOrderStatuses(ArrayList orderStatusArrayList) {
    }

    @Override
    public final void showAddress(Address address, boolean showOrderID) {
    }

    @Override
    public final void showRouteMap(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds bounds) {
    }

    @Override
    public final void showFeedback(ArrayList tags, ArrayList vendors) {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onItemsUpdated(ArrayList items, ArrayList coupon) {
    }

    @Override
    public final void showDriverLocation(LatLng driverLocation, String driverID) {
    }

    @Override
    public final void showDeliveryInfo(Address address, boolean showStatus) {
    }

    @Override
    public final void showEta(String time) {
    }

    @Override
    public final void showTitle(String title) {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void showCoupon(String info) {
    }

    @Override
    public final void showSavedAddress(Address address) {
    }

    @Override
    public final void showCurrentAddress(Address addresss) {
    }

    @Override
    public final void showStoreDetails(Store store) {
    }

    @Override
    public final void showLocation(LatLng location) {
    }

    @Override
    public final void setupViews() {
        // The container gets OnViewClickListener kind 0 and the close button gets kind 1.
        this.container.setOnClickListener(new OnViewClickListener(this, 0));
        // Entry animation, the mirror of onDismiss: the card grows from zero size around its
        // centre and fades in over 300 ms. fillBefore keeps it invisible until the animation
        // starts, and fillAfter keeps it at full size and full alpha afterwards.
        AnimationSet fadeOutSet = new AnimationSet(true);
        Animation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300L);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        fadeOutSet.addAnimation(scale);
        Animation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(300L);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        fadeOutSet.addAnimation(alpha);
        this.card.startAnimation(fadeOutSet);
        this.close.setOnClickListener(new OnViewClickListener(this, 1));
        // Seven controls share AddressTypeClickListener and are told apart by kind: 0 to 3 for the
        // icons, 4 for skip, 5 for confirm and 6 for save.
        this.skip.setOnClickListener(new AddressTypeClickListener(this, 4));
        String dialCode = SessionStore.getInstance().getConcept().getDialingCode();
        // Adds a leading plus only when none is present: "44" becomes "+44", and "+1" stays as it
        // is.
        String finalDialCode = dialCode.contains("+") ? dialCode : "+" + dialCode;
        this.phoneNumberPrefix.setText(AppUtils.localizeDigits(finalDialCode));
        // With a signed-in customer, the phone section and its label are hidden and skip and
        // confirm replace save. Without one, the phone entry, its label, the note label and the
        // save button are shown.
        if (SessionStore2.getInstance().hasCustomer()) {
            this.phoneNumberLabel.setVisibility(View.GONE);
            this.skip.setVisibility(View.VISIBLE);
            this.confirm.setVisibility(View.VISIBLE);
            this.save.setVisibility(View.GONE);
            this.phoneNumberContainer.setVisibility(View.GONE);
            // For this one concept key, the stored mobile loses its plus sign and then its first
            // remaining character: "+07700900123" becomes "7700900123". Other concepts lose the
            // plus and the dial-code digits: with dial code "+44", "+447700900123" becomes
            // "7700900123".
            if (SessionStore.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                this.phoneNumber.setText(AppUtils.localizeDigits(SessionStore2.getInstance().getCustomer().getAttributes().getMobile().replace("+", "").substring(1)));
            } else {
                this.phoneNumber.setText(AppUtils.localizeDigits(SessionStore2.getInstance().getCustomer().getAttributes().getMobile().replace("+", "").replace(dialCode.replace("+", ""), "")));
            }
            this.noteLabel.setVisibility(View.GONE);
        } else {
            this.skip.setVisibility(View.GONE);
            this.confirm.setVisibility(View.GONE);
            this.save.setVisibility(View.VISIBLE);
            this.phoneNumberLabel.setVisibility(View.VISIBLE);
            this.phoneNumberContainer.setVisibility(View.VISIBLE);
            this.noteLabel.setVisibility(View.VISIBLE);
        }

        // Added after the number is prefilled, so the setText calls above never reach
        // PhoneTextWatcher; only later edits do.
        this.phoneNumber.addTextChangedListener(new PhoneTextWatcher(this));
        // An address passed in marks the dialog as editing an existing address and prefills the
        // note with that address's instructions.
        if (this.address != null) {
            this.hasExistingAddress = true;
            this.note.setText(this.address.getAttributes().getInstructions());
        }
        this.note.setOnEditorActionListener(new NoteEditorActionListener(this));
        this.confirm.setOnClickListener(new AddressTypeClickListener(this, 5));
        this.save.setOnClickListener(new AddressTypeClickListener(this, 6));
        this.ivHome.setOnClickListener(new AddressTypeClickListener(this, 0));
        this.ivWork.setOnClickListener(new AddressTypeClickListener(this, 1));
        this.ivFriendsHouse.setOnClickListener(new AddressTypeClickListener(this, 2));
        this.ivHangout.setOnClickListener(new AddressTypeClickListener(this, 3));
        // Runs last, after ivHome has its listener, so the simulated tap goes through
        // AddressTypeClickListener kind 0. Performed any earlier, it would trigger no listener.
        if (autoSelectHome)
            this.ivHome.performClick();
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setupTranslations() {
        TextView textView = this.title;
        // The title's key and fallback both depend on sign-in. A customer sees the note-to-driver
        // title, and anyone else sees the save-address title.
        textView.setText(SessionStore.getInstance().translateOrDefault(
                SessionStore2.getInstance().hasCustomer() ? "note_to_driver_caps" : "save_address",
                SessionStore2.getInstance().hasCustomer() ? "NOTE TO DRIVER" : "SAVE ADDRESS"));
        GeneralUtils.setTextWithArgs("note_to_driver", "Note to driver", this.noteLabel);
        GeneralUtils.setTextWithArgs("phone_number", "Phone number", this.phoneNumberLabel);
        this.note.setHint(SessionStore.getInstance().translateOrDefault("note_placeholder", "House number, floor, door color, landmarks, cars outside, " +
                "etc."));
        // skip uses translate with no fallback text, unlike the other labels set here.
        this.skip.setText(SessionStore.getInstance().translate("skip"));
        // Uppercased after translation, so a translation of "Save" is shown as "SAVE".
        this.save.setText(SessionStore.getInstance().translateOrDefault("save", "SAVE").toUpperCase());
        this.confirm.setText(SessionStore.getInstance().translateOrDefault("confirm_caps", "CONFIRM"));
        GeneralUtils.setTextWithArgs("home", "Home", this.tvHome);
        GeneralUtils.setTextWithArgs("work", "Work", this.tvWork);
        GeneralUtils.setTextWithArgs("friends_house", "Friends House", this.tvFriendsHouse);
        GeneralUtils.setTextWithArgs("hangout", "Hangout", this.tvHangout);
    }

    @Override
    public final void showAddressPicker(Address address) {
    }

    @Override
    public final void showErrorMessage(String error) {
    }

    @Override
    public final void showSuccessMessage(String address) {
    }

    @Override
    public final void showStoreName(String name) {
        // An empty message hides the error. A non-empty message is shown only while the phone
        // container is visible, which setupViews allows only when no customer is signed in. In any
        // other case the error keeps its current visibility.
        if (name.isEmpty()) {
            this.phoneNumberError.setVisibility(View.GONE);
        } else if (this.phoneNumberContainer.getVisibility() == View.VISIBLE) {
            this.phoneNumberError.setText(name);
            this.phoneNumberError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAddressUpdated(Address address) {
    }

    @Override
    public final void showStatus(OrderStatus status) {
    }

    @Override
    public final void showStatusHistory(OrderStatus status, List statuses) {
    }

    /**
     * Gives the static dismissImmediately a way to reach the base onDismiss, since super calls are
     * only possible from inside an instance method. This bypasses the closing animation in this
     * class's onDismiss.
     */
    private void superOnDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
