/*
 * Shows a dialog asking for a dine-in table number, with confirm and skip buttons. It follows the
 * same pattern as the bookmark dialog: ButterKnife binds the views in onCreateView, the card grows
 * and fades in during setupViews, and onDismiss only starts a shrink-and-fade while the base
 * dismissal is reached through callSuperOnDismiss. Here onViewCreated calls setupViews and
 * setupTranslations itself rather than going through a presenter. The backdrop and skip go to
 * TableNumberClickListener (0 and 1), and confirm goes to IndexedClickListener with index 4. The
 * OrderView callbacks have empty bodies.
 */
package com.zenmefen.order.views;

import app.ui.components.DialogHostFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import anim.DismissAnimationListener;
import app.listeners.DismissingDialog;
import images.ImageLoadCallback;
import app.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DineInTableNumberDialogFragment extends DialogHostFragment implements OrderView {

    @BindView(2131362459)
    ConstraintLayout container;

    @BindView(2131362213)
    CardView card;

    @BindView(2131364660)
    TextView title;

    @BindView(2131364560)
    TextView subtitle;

    /**
     * Starts empty, showing only a translated hint.
     */
    @BindView(2131364580)
    EditText tableNumber;

    @BindView(2131362434)
    Button confirm;

    @BindView(2131364439)
    Button skip;

    // Runs the default dismissal once the closing animation is done.
    public static void callSuperOnDismiss(DineInTableNumberDialogFragment fragment, DialogInterface dialog) {
        // The public static entry to the private superOnDismiss, the only way to reach
        // DialogFragment's own onDismiss from another class.
        fragment.superOnDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StoresPresenter(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity() throws IllegalStateException when the fragment is not attached, where
        // getActivity() would return null.
        return new DismissingDialog(this, requireActivity(), getTheme(), 9);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The false flag leaves attaching the view to the fragment.
        View view = inflater.inflate(2131558627, container, false);
        // Fills the @BindView fields; setupViews and setupTranslations in onViewCreated depend on
        // this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls need the bound views, so they must stay after onCreateView; setupViews also
        // sets the prefilled table number where its check passes.
        setupViews();
        setupTranslations();
    }

    /**
     * Delays the real dismissal: it only starts the closing animation on the card.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AnimationSet animationSet = new AnimationSet(true);

        // Shrinks the card from full size to zero around its centre, as a pivot of 0.5 relative to
        // self puts the fixed point in the middle.
        Animation scaleAnimation =
                new ScaleAnimation(
                        1.0f,
                        0.0f,
                        1.0f,
                        0.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);

        animationSet.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);

        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);

        animationSet.addAnimation(alphaAnimation);

        // Hooked to the alpha animation, which ends together with the scale animation since both
        // last 300 ms.
        alphaAnimation.setAnimationListener(new DismissAnimationListener(this, dialog, 3));

        card.startAnimation(animationSet);
    }

    /**
     * Private wrapper so the super implementation can be reached from callSuperOnDismiss.
     */
    private void superOnDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setupFonts() {}

    @Override
    public void setupTranslations() {
        GeneralUtils.setTextWithArgs("select_table", "Select Table", title);
        // The fallback subtitle tells users without a table number to enter 0, so 0 is the value
        // they are told to type in that case.
        GeneralUtils.setTextWithArgs(
                "table_number_notes",
                "If you don't have table number, please enter 0.",
                subtitle);
        // Set as a hint, not as text, so the field stays empty until the user types or a stored
        // number is filled in.
        tableNumber.setHint(
                SessionStore.getInstance().translateOrDefault("table_number", "Table Number"));
        skip.setText(SessionStore.getInstance().translateOrDefault("skip", "SKIP"));
        confirm.setText(SessionStore.getInstance().translateOrDefault("confirm_caps", "CONFIRM"));
    }

    @Override
    public void setupViews() {
        // The backdrop and skip share TableNumberClickListener; the number passed in (0 or 1)
        // tells it which was tapped.
        container.setOnClickListener(new TableNumberClickListener(this, 0));

        if (!SessionStore.getInstance().getDineInTableNumber().isEmpty()) {
            if (SessionStore.getOrderCustomerIdIfStore() != null
                    && SessionStore.getOrderCustomerIdIfStore().equals(null)) {
                tableNumber.setText(SessionStore.getInstance().getDineInTableNumber());
            }
        }

        AnimationSet animationSet = new AnimationSet(true);

        // The card grows from zero to full size around its centre and fades from 0 to 1 alpha,
        // both over 300 ms.
        Animation scaleAnimation =
                new ScaleAnimation(
                        0.0f,
                        1.0f,
                        0.0f,
                        1.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);

        animationSet.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        card.startAnimation(animationSet);

        skip.setOnClickListener(new TableNumberClickListener(this, 1));

        // Confirm shares IndexedClickListener with the bookmark options. It takes index 4
        // because 0 to 3 are the address labels.
        confirm.setOnClickListener(new IndexedClickListener(this, 4));
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; the window setup is
        // skipped then.
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // Full-screen window with a transparent background, so only the card is visible.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue typedValue = new TypedValue();

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set on the window for setStatusBarColor to
            // take effect.
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void setPresenter(Object object) {}

    @Override
    public void showAddressPicker(Address address) {}

    @Override
    public void showStore(Store store, String identifier) {}

    @Override
    public void showSuccessMessage(String message) {}

    @Override
    public void preloadImage(String url, ImageLoadCallback load) {}

    @Override
    public void showStatus(OrderStatus status) {}

    @Override
    public void showTitle(String title) {}

    @Override
    public void showDialog(String title, String message) {}

    @Override
    public void dismissDialog() {}

    @Override
    public void showMenuItem(MenuItem mi) {}

    @Override
    public void hideProgress() {}

    @Override
    public void onRetry() {}

    @Override
    public void showMessage(String message) {}

    @Override
    public void showSelectedItems(Set items) {}

    @Override
    public void showCoupon(String coupon) {}

    @Override
    public void showStatusHistory(OrderStatus status, List orderStatusHistory) {}

    @Override
    public void showOrderStatuses(ArrayList statusList) {}

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {}

    @Override
    public void setCartExpiry() {}

    @Override
    public void showEmptyState() {}

    @Override
    public void showDeliveryInfo(Address address, boolean changed) {}

    @Override
    public void showEta(String eta) {}

    @Override
    public void showSavedAddress(Address address) {}

    @Override
    public void onAddressUpdated(Address address) {}

    @Override
    public void showLocation(LatLng currentLocation) {}

    @Override
    public void showAddress(Address address, boolean updateMap) {}

    @Override
    public void showFeedback(ArrayList dfs1, ArrayList dfs2) {}

    @Override
    public void showStoreName(String name) {}

    @Override
    public void showRouteMap(
            OrderType orderType, LatLng startLocation, LatLng endLocation, LatLngBounds bounds) {}

    @Override
    public void showCurrentAddress(Address removeAddress) {}

    @Override
    public void showDriverLocation(LatLng driverLocation, String angle) {}

    @Override
    public void showNotice(String detail) {}

    @Override
    public void showItemNote(String note, String itemUid) {}

    @Override
    public void showStoreDetails(Store store) {}

    @Override
    public void showStoreStatus(int status, Store store, boolean isUnavailable) {}

    @Override
    public void showErrorMessage(String message) {}

    @Override
    public void onItemsUpdated(ArrayList oliTo1, ArrayList oliTo2) {}

    @Override
    public void logEvent(
            String event, HashMap attr, String valueToSum, double value) {}
}
