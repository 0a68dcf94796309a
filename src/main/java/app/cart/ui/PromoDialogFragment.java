/*
 * Promo dialog shown as a DialogFragment that also takes the OrderView and CampaignListener roles.
 * onCreateView inflates the group_modifiers layout, keeps the header and three buttons in fields,
 * and fills every visible label from SessionStore translations with English fallbacks. onStart
 * then resizes and styles the dialog window. onDismissed tells the user that the promo was already
 * used on this device.
 */
package app.cart.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannedString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CampaignListener;
import app.adapters.MultiTypeAdapter;
import app.cart.OrderView;
import app.util.GeneralUtils;

public class PromoDialogFragment extends DialogFragment implements OrderView,
        CampaignListener{
    /**
     * Kept as fields, unlike the other views found in onCreateView, so that code outside
     * onCreateView can reach the header and the skip, avail and remove buttons after inflation.
     */
    public TextView headerText;
    public MaterialButton skipButton,availButton,removeButton;


    /**
     * This OrderView callback and those below it, down to setCartExpiry, have empty bodies, so
     * presenter updates sent to this dialog change nothing on screen.
     */
    @Override
    public void showItems(List cartItems, boolean showHeader, boolean showFooter) {

    }

    @Override
    public void showCartItems(List cartItems) {

    }

    @Override
    public void showTotals(double subtotal, double total, double tax, boolean isTaxIncluded, double amountDiscount, ArrayList include) {

    }

    @Override
    public void updateItem(int position, MenuItem item) {

    }

    @Override
    public void clearCart() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setSubtotal(double subtotal) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void setItemCount(int count) {

    }

    @Override
    public void showRetryPrompt() {

    }

    @Override
    public void addItemWithPrice(MenuItem menuItem, double price) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showDescription(String banner) {

    }

    @Override
    public void showHtmlText(SpannedString withImages) {

    }

    @Override
    public void setQuantity(int quantity) {

    }

    @Override
    public void showError(String errorRemovingCoupon) {

    }

    @Override
    public void removeItem(int position) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showOffers() {

    }

    @Override
    public void showMenuItem(MenuItem menuItem) {

    }

    @Override
    public void showCategories(ArrayList categories) {

    }

    @Override
    public void showModifierGroups(ArrayList modifierGroups) {

    }

    @Override
    public void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public void updateModifiers(int position, List modifiers) {

    }

    @Override
    public void replaceItem(int position, MenuItem menuItem) {

    }

    /**
     * Returns null for any input, so a caller gets no formatted price text from this view.
     */
    @Override
    public String formatPrice(String price) {
        return null;
    }

    @Override
    public void showStore(Store storeData) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void logEvent(String str, java.util.HashMap param, String reason, double myStartTime) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The no-title feature must be requested before the dialog's content view is set, and
        // onCreateView runs before the DialogFragment attaches the returned view, so the request
        // has to come first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing false for attachToRoot returns the inflated view unattached, because the
        // DialogFragment adds it to the dialog itself.
        View v = inflater.inflate(R.layout.group_modifiers, container, false);
        AppCompatImageButton closeButton = v.findViewById(R.id.closeButton);
        TextView titleText = v.findViewById(R.id.titleText);
        LinearLayout buttonLayout = v.findViewById(R.id.buttonLayout);
        TextView emptyTitle = v.findViewById(R.id.empty_title);
        TextView emptyMessage = v.findViewById(R.id.empty_message);
        // These four lookups fill the fields, so they must run before any code that reads
        // headerText or the buttons.
        headerText = v.findViewById(R.id.header_text);
        skipButton = v.findViewById(R.id.skipButton);
        availButton = v.findViewById(R.id.availButton);
        removeButton = v.findViewById(R.id.removeButton);


        // toUpperCase with no locale uses the device's default locale, so the title's casing
        // follows the device language settings.
        titleText.setText(SessionStore.getInstance().translateOrDefault("promos", "PROMOS").toUpperCase());
        // The skip and avail buttons get their text through GeneralUtils.setButtonText with a key
        // and fallback pair, while the remove button and the text views use translateOrDefault
        // directly.
        GeneralUtils.setButtonText("skip","SKIP",skipButton);
        GeneralUtils.setButtonText("avail_this_promo_caps","AVAIL THIS PROMO",availButton);
        removeButton.setText(SessionStore.getInstance().translateOrDefault("remove_promo_caps", "REMOVE PROMO"));
        // The empty_title and empty_message views get their text here whether or not any promos
        // exist.
        emptyTitle.setText(SessionStore.getInstance().translateOrDefault("no_promo_is_available", "No promo is available"));
        emptyMessage.setText(SessionStore.getInstance().translateOrDefault("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time."));
        headerText.setText(SessionStore.getInstance().translateOrDefault("promo_header", "You can choose one of the following items at a discounted price"));

        RecyclerView modifiersRecycler = v.findViewById(R.id.modifiersRecycler);

        new MultiTypeAdapter(null,this);
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is made full width, sized to its content in height, and given a
            // transparent background, so only the inflated layout is drawn.
            GeneralUtils.setDialogLayout(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN shifts the window to keep a focused field visible when the keyboard
            // opens, instead of resizing the layout.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // A fresh TypedValue has data 0, so the status bar colour set below is fully
            // transparent unless something fills the value first.
            TypedValue typedValue = new TypedValue();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set on the window for setStatusBarColor to
            // take effect.
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).
                    setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onCampaignSelected(Campaign campaign, int position) {
        throw null;
    }

    @Override
    public void onDismissed() {
        try {
            // The cast to MainActivity throws ClassCastException if the host is another activity;
            // the catch below stops that exception and only prints its stack trace.
            BaseActivity activity = (MainActivity) getActivity();
            // getActivity is null once the fragment is detached, so no alert is shown in that
            // case.
            if (activity != null) {

                // The alert gets an empty title and a translated message, with an English
                // fallback.
                activity.showAlertDialog("",SessionStore.getInstance().translateOrDefault("promo_already_used_message","Sorry the promo is already used on this device"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs first so DialogFragment finishes its own dismissal handling before
        // anything else here.
        super.onDismiss(dialog);
        throw null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        throw null;
    }
}
