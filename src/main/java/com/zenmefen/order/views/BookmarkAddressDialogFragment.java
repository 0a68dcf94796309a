/*
 * Shows a dialog with a card where the user picks one of four address labels (home, work, friends
 * house, hangout) and then saves or cancels. ButterKnife fills the view fields in onCreateView,
 * and onViewCreated then calls setupView on the StoresPresenter built in onCreate, so onCreate
 * must run first. setupViews grows and fades the card in, sends clicks to BookmarkClickListener
 * (backdrop 0, cancel 1, save 2) and IndexedClickListener (labels 0 to 3), and preselects Home.
 * onDismiss only starts a shrink-and-fade, and the base dismissal can be reached from outside only
 * through callSuperOnDismiss. Most OrderView callbacks are left empty.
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
import android.widget.ImageView;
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
import listeners.BookmarkClickListener;
import app.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BookmarkAddressDialogFragment extends DialogHostFragment implements OrderView {

    /**
     * Built in onCreate with this fragment as its view and replaceable through setPresenter;
     * onViewCreated calls setupView on it, so it must be set before the view is created.
     */
    public StoresPresenter presenter;

    public String addressLabel = "";

    @BindView(2131362459)
    ConstraintLayout container;

    @BindView(2131362470)
    ConstraintLayout content;

    /**
     * The only view that the opening and closing animations run on; the rest of the window stays
     * transparent.
     */
    @BindView(2131362213)
    CardView card;

    @BindView(2131364660)
    TextView title;

    @BindView(2131362192)
    Button cancel;

    @BindView(2131364289)
    Button save;

    /**
     * Tapped in code at the end of setupViews, so Home starts out as the chosen label.
     */
    @BindView(2131363292)
    ImageView ivHome;

    @BindView(2131363300)
    ImageView ivWork;

    @BindView(2131363287)
    ImageView ivFriendsHouse;

    @BindView(2131363289)
    ImageView ivHangout;

    @BindView(2131364766)
    TextView tvHome;

    @BindView(2131364794)
    TextView tvWork;

    @BindView(2131364762)
    TextView tvFriendsHouse;

    @BindView(2131364765)
    TextView tvHangout;

    // Runs the default dismissal once the closing animation is done.
    public static void callSuperOnDismiss(BookmarkAddressDialogFragment fragment, DialogInterface dialog) {
        // The public static entry to the private superOnDismiss, which is the only path in this
        // class to DialogFragment's own onDismiss, since the override below only starts an
        // animation.
        fragment.superOnDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its OrderView, so its callbacks land on the methods
        // further down.
        presenter = new StoresPresenter(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the platform dialog with a DismissingDialog tied to this fragment, its activity
        // and theme; getActivity() returns null if the fragment is not attached at this point.
        return new DismissingDialog(this, getActivity(), getTheme(), 8);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The false flag keeps the layout out of container; the fragment attaches the returned
        // view itself.
        View view = inflater.inflate(2131558622, container, false);
        // Fills every @BindView field from the inflated view; any field access must come after
        // this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the bound views already exist when the presenter starts working with
        // them.
        presenter.setupView();
    }

    /**
     * Does not call the base onDismiss directly; it animates the card out first, and the real
     * dismissal goes through superOnDismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AnimationSet animationSet = new AnimationSet(true);

        // Scales both axes from full size to zero around the card's centre; with pivots of 0.5
        // relative to self, a 600 by 400 card shrinks toward the point (300, 200).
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
        // Fill before and after keep the start and end values applied outside the 300 ms run, so
        // the card is not shown at full size again once it has shrunk.
        scaleAnimation.setFillAfter(true);

        animationSet.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);

        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);

        animationSet.addAnimation(alphaAnimation);

        // The listener sits on the alpha animation only; both parts last 300 ms, so its end marks
        // the end of the whole set.
        alphaAnimation.setAnimationListener(new DismissAnimationListener(this, dialog, 2));

        card.startAnimation(animationSet);
    }

    /**
     * A private wrapper because super.onDismiss cannot be called on this object from another
     * class.
     */
    private void superOnDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setupFonts() {}

    @Override
    public void setupTranslations() {
        // Each call passes a translation key and the English text used when no translation is
        // found.
        GeneralUtils.setTextWithArgs("bookmark_this_address", "Bookmark this address", title);
        // The buttons read the translation directly from SessionStore with upper-case fallbacks,
        // instead of going through GeneralUtils.
        cancel.setText(SessionStore.getInstance().translateOrDefault("cancel", "CANCEL"));
        save.setText(SessionStore.getInstance().translateOrDefault("save_now_caps", "SAVE NOW"));
        GeneralUtils.setTextWithArgs("home", "Home", tvHome);
        GeneralUtils.setTextWithArgs("work", "Work", tvWork);
        GeneralUtils.setTextWithArgs("friends_house", "Friends House", tvFriendsHouse);
        GeneralUtils.setTextWithArgs("hangout", "Hangout", tvHangout);
    }

    @Override
    public void setupViews() {
        // One listener class serves the backdrop, cancel and save; the number passed in (0, 1, 2)
        // tells it which one was tapped.
        container.setOnClickListener(new BookmarkClickListener(this, 0));

        AnimationSet animationSet = new AnimationSet(true);

        // Mirrors the closing animation: the card grows from zero to full size around its centre
        // while fading from 0 to 1 alpha over 300 ms.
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

        cancel.setOnClickListener(new BookmarkClickListener(this, 1));

        save.setOnClickListener(new BookmarkClickListener(this, 2));

        // The four label icons share IndexedClickListener with indexes 0 to 3, in the order home,
        // work, friends house, hangout.
        ivHome.setOnClickListener(new IndexedClickListener(this, 0));

        ivWork.setOnClickListener(new IndexedClickListener(this, 1));

        ivFriendsHouse.setOnClickListener(new IndexedClickListener(this, 2));

        ivHangout.setOnClickListener(new IndexedClickListener(this, 3));

        // Must come after the listener above is set, so the default choice goes through the same
        // path as a real tap on Home.
        ivHome.performClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not showing as a dialog; the window changes are
        // skipped in that case.
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // Stretches the dialog window to fill the screen both ways and makes its background
            // transparent, so the card is the only visible panel.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue typedValue = new TypedValue();

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set on the window for the
            // setStatusBarColor call to have any effect.
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void setPresenter(Object object) {
        // The cast throws ClassCastException for anything other than a StoresPresenter.
        presenter = (StoresPresenter) object;
    }

    /**
     * This and every OrderView callback below have empty bodies, so presenter calls to them change
     * nothing in this dialog.
     */
    @Override
    public void showAddressPicker(Address address) {}

    @Override
    public void showStore(Store store, String identifier) {}

    @Override
    public void showErrorMessage(String message) {}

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
    public void onItemsUpdated(ArrayList oliTo1, ArrayList oliTo2) {}

    @Override
    public void logEvent(
            String event, HashMap attr, String valueToSum, double value) {}
}
