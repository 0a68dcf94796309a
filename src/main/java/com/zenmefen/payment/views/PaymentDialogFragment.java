/*
 * Shows the dialog for entering the cash amount handed over for an order. onCreateView inflates
 * and binds the views, onViewCreated wires listeners, fonts and translated texts, and onStart
 * stretches the window over the screen. The amount field starts with the amount already presented,
 * or else the total due, and the keyboard can type only digits into it. AmountTextWatcher and
 * AmountDialogClickListener act on the field using presenter and paymentHost, which must be set
 * first. Most PaymentView callbacks are empty here; setCartExpiry and logEvent forward to the host
 * activity.
 */
package com.zenmefen.payment.views;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannedString;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.core3.CallbackDispatcher;
import app.media.MediaHandler;
import app.ui.components.DialogHostFragment;
import app.util.GeneralUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.payment.CheckoutPresenter;
import com.zenmefen.payment.PaymentView;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.ArrayList;
import java.util.HashMap;

import payment.ui.ClickRouter;

public class PaymentDialogFragment extends DialogHostFragment implements PaymentView {
    @BindView(2131362386) ImageButton close;
    @BindView(2131364660) TextView title;
    @BindView(2131361989) EditText amount;
    @BindView(2131362857) MaterialButton exact;
    @BindView(2131364550) MaterialButton submit;

    /**
     * AmountDialogClickListener casts this dispatcher's target to PaymentActivity to store the
     * accepted amount, so it must be set before submit is pressed.
     */
    public CallbackDispatcher paymentHost;
    /**
     * Set through setPresenter. setupViews skips the prefill while this is null, but the click
     * listeners read totalDue from it directly.
     */
    public CheckoutPresenter presenter;

    @Override
    public final void showPaymentDetails(String value0, String value1, double value2, String value3) {}

    @Override
    public final void showValidationErrors(String value0, String value1, ArrayList value2) {}

    @Override
    public final void showFieldErrors(ArrayList value) {}

    @Override
    public final void onCartUpdated() {}

    @Override
    public final void showNoLoyalty() {}

    @Override
    public final void showInfoMessage(String value) {}

    @Override
    public final void showCardPayment(String value0, String value1, String value2, String value3) {}

    @Override
    public final void showCartItems(double value0, ArrayList value1) {}

    @Override
    public final void showOrderType(OrderType value0, String value1) {}

    @Override
    public final void showOrderTotals(double value0, double value1, double value2, double value3, double value4, int value5, ArrayList value6) {}

    @Override
    public final void showItems(ArrayList value) {}

    @Override
    public final void showWarning(String value) {}

    @Override
    public final void showToast(String value) {}

    @Override
    public final void showAmountMessage(double value0, String value1) {}

    @Override
    public final void onPaymentCancelled() {}

    @Override
    public final void dismissDialogs() {}

    @Override
    public final void showLoading() {}

    @Override
    public final void showTermsText(boolean value0, SpannedString value1) {}

    /** The host activity schedules the cart's expiry alarm, as for the other hosted screens. */
    @Override
    public final void setCartExpiry() {
        // getActivity() is null once the fragment is detached, so the call is skipped then; while
        // attached, the host must be a BaseActivity for the cast to hold.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setCartExpiry();
        }
    }

    @Override
    public final void logEvent(String eventName, HashMap attributes, String string, double amount) {
        // Forwards only attributes and amount, under the fixed event name "ItemPurchased" and
        // metric "Price".
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).logEventAttributesMetric("ItemPurchased", attributes, "Price", amount);
        }
    }

    @Override
    public final void showPickupTime(PrayerTime value) {}

    @Override
    public final void showErrorMessage(String value) {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflatedView = inflater.inflate(R.layout.dialog_due_amount_mada, container, false);
        // Binding must happen here, before onViewCreated runs setupViews, because every call there
        // uses the bound fields. ButterKnife fills them through PaymentDialogFragment_ViewBinding.
        ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // ADJUST_PAN shifts the window when the keyboard opens instead of resizing it, so the
            // focused amount field stays visible.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so
            // the flag is added first.
            window = GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Nothing fills typedValue, so data is 0, which as an ARGB color is fully transparent.
            int color = typedValue.data;
            window.setStatusBarColor(color);
        }
    }

    @Override
    public final void setPresenter(Object object) {
        this.presenter = (CheckoutPresenter) object;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public final void setupTranslations() {
        GeneralUtils.setTextTranslated(title, "amount_driver_message");
        GeneralUtils.setButtonTextKey("exact_amount", exact);
        GeneralUtils.setButtonTextKey("ok", submit);
    }

    @Override
    public final void setupFonts() {
        title.setTypeface(AppFonts.instance.mediumTypeface);
        amount.setTypeface(AppFonts.instance.mediumTypeface);
        exact.setTypeface(AppFonts.instance.mediumTypeface);
        submit.setTypeface(AppFonts.instance.mediumTypeface);
    }

    @Override
    public final void setupViews() {
        this.close.setOnClickListener(new ClickRouter(this, 1));
        // The watcher is attached before the prefill, so the setText and append below already pass
        // through it.
        this.amount.addTextChangedListener(new AmountTextWatcher(this));
        this.amount.setText("");
        if (presenter != null) {
            SessionStore.getInstance().hasCampaignOrCoupon();
            // A cashPresented of 0 means no amount has been accepted yet. Example: totalDue 42.5
            // with cashPresented 0 prefills the formatted 42.5, while an earlier accepted 50 is
            // shown again. Choosing a card option in PaymentMethodClickListener resets it to 0.
            if (presenter.cashPresented == 0) {
                amount.append(MediaHandler.formatDecimal(presenter.totalDue));
            } else {
                amount.append(MediaHandler.formatDecimal(presenter.cashPresented));
            }
        }
        // Installed after the prefill, this listener limits typing to 0–9 with no sign or decimal
        // point; the formatted prefill was appended in code.
        this.amount.setKeyListener(new DigitsKeyListener());
        this.exact.setOnClickListener(new AmountDialogClickListener(this, 0));
        this.submit.setOnClickListener(new AmountDialogClickListener(this, 1));
    }
}
