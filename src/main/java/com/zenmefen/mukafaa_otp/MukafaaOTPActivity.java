/*
 * Screen where the user enters an OTP and an amount to redeem against a loyalty provider. onCreate
 * binds the views, builds an ActionDispatcher from the "number" and "cart" intent extras, fills in
 * views and translated labels, and only then calls authorizeProvider. setupViews fills the amount
 * from the "total" extra minus the delivery charge and attaches the watchers and click handlers,
 * with SubmitClickListener sending the request. The loading and message dialogs live in fields so
 * they can be dismissed or replaced later. decimalDigits is shared state that FieldTextWatcher and
 * AmountKeyListener both change.
 */
package com.zenmefen.mukafaa_otp;

import android.view.View;
import app.client.plugin.ActionDispatcher;

import app.util.GeneralUtils;

import app.util.callback.CallbackAdapter;

import app.util2.AppUtils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.graphics.Color;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.checkout.InvalidOtpDialog;
import com.zenmefen.utils.helper.SessionStore;

import androidx.appcompat.app.AlertDialog;

import contracts.OtpView2;

import payment.ui.ClickRouter;

import company.tap.gosellapi.internal.activities.ClickActionListener;

public class MukafaaOTPActivity extends BaseActivity implements OtpView2 {

    public static final int defaultIndex = 0;

    /**
     * Fields bound by id are package-private so the binding class in the same package can assign
     * them.
     */
    @BindView(2131363917)
    EditText otp;

    @BindView(2131364286)
    TextView sarLabel;

    @BindView(2131364233)
    TextView resendMessage;

    @BindView(2131364232)
    LinearLayout resendContainer;

    @BindView(2131362274)
    ConstraintLayout cart;

    @BindView(2131363922)
    TextView otpLabel;

    @BindView(2131364660)
    TextView title;

    @BindView(2131361992)
    TextView amountLabel;

    /**
     * Holds the most recent dialog from showMessageDialog; each call replaces the reference.
     */
    public InvalidOtpDialog messageDialog;

    @BindView(2131364550)
    Button submit;

    @BindView(2131362484)
    TextView count;

    @BindView(2131362485)
    LinearLayout countContainer;

    @BindView(2131364230)
    TextView resend;

    /**
     * Stays null until showLoadingDialog runs, which is why dismissLoadingDialog checks it for
     * null.
     */
    public AlertDialog loadingDialog;

    @BindView(2131362486)
    TextView countMessage;

    @BindView(2131361989)
    EditText amount;

    @BindView(2131364671)
    Toolbar toolbar;

    @BindView(2131362042)
    MaterialButton back;

    /**
     * Set in onCreate and replaceable through setPresenter; SubmitClickListener reads it when
     * clicked.
     */
    public ActionDispatcher presenter;

    public float total = 0.0F;

    /**
     * -1 means no decimal point has been seen. The amount watcher sets it to 0 on a '.', counts it
     * up and caps the length at 2, and AmountKeyListener lowers it by one on delete.
     */
    public int decimalDigits = -1;

    /**
     * Dismisses only a dialog that is showing; any exception is printed, not passed on.
     */
    public final void dismissLoadingDialog() {
        try {
            Dialog dialog = this.loadingDialog;
            if(dialog != null && dialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInvalidOtpMessage() {
        this.showMessageDialog(SessionStore.getInstance().translateOrDefault("invalid_otp", "Sorry, you have entered an Invalid OTP. Please re-enter OTP."), false);
    }

    /**
     * Each call builds a new dialog with its callback. It is shown under a tag made from the
     * dialog class's toString.
     */
    public final void showMessageDialog(String message, boolean isSuspend) {
        CallbackAdapter listener = new CallbackAdapter(this, isSuspend, 7);
        InvalidOtpDialog dialog = new InvalidOtpDialog();
        dialog.listener = listener;
        dialog.message = message;
        this.messageDialog = dialog;
        dialog.setCancelable(true);
        this.messageDialog.show(this.getSupportFragmentManager(), InvalidOtpDialog.class.toString());
    }

    /**
     * The order matters: views must be bound before setupViews and setupTranslations use them, and
     * authorizeProvider runs last, once the screen is ready.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558460);
        ButterKnife.bind(this);
        ActionDispatcher presenter = this.presenter = new ActionDispatcher(this, this.getIntent().getStringExtra("number"), this.getIntent().getStringExtra("cart"));
        this.setupViews();
        this.setupTranslations();
        presenter.authorizeProvider();
    }

    /**
     * Throws ClassCastException if the object is not an ActionDispatcher.
     */
    @Override
    public final void setPresenter(Object object) {
        this.presenter = (ActionDispatcher) object;
    }

    /**
     * throw null raises a NullPointerException whenever this is called; onCreate does not call it.
     */
    @Override
    public final void setupFonts() {
        throw null;
    }

    /**
     * Each label is looked up by key with an English fallback. The counter text takes the template
     * "(x) seconds" and puts the localized "60" in place of "(x)".
     */
    @Override
    public final void setupTranslations() {
        GeneralUtils.setTextWithArgs("otp_page_caps", "OTP Page", this.title);
        GeneralUtils.setButtonText("back", "Back", this.back);
        GeneralUtils.setTextWithArgs("otp_caps", "OTP", this.otpLabel);
        GeneralUtils.setTextWithArgs("amount", "Amount", this.amountLabel);
        GeneralUtils.setTextWithArgs("sar", "SAR", this.sarLabel);
        GeneralUtils.setTextWithArgs("resend_otp_message", "Didn’t receive OTP? Resend by clicking", this.resendMessage);
        GeneralUtils.setTextWithArgs("resent_otp_here", "here", this.resend);
        GeneralUtils.setTextWithArgs("you_can_resend_the_code", "You can resend the code in", this.countMessage);
        this.count.setText(SessionStore.getInstance().translateOrDefault("resend_seconds", "(x) seconds").replace("(x)", AppUtils.localizeDigits("60")));
        this.submit.setText(SessionStore.getInstance().translateOrDefault("submit_otp_label", "SUBMIT OTP"));
    }

    /**
     * The "total" extra must be present, since Float.parseFloat on null throws. Example: total
     * "25.5" with delivery_charge 5.0 gives 20.5, shown as "20.50" in local digits. A total of 0
     * or less leaves the amount empty.
     */
    @Override
    public final void setupViews() {
        this.total = Float.parseFloat(this.getIntent().getStringExtra("total"));
        double deliveryCharge = (double) this.getIntent().getDoubleExtra("delivery_charge", 0.0);
        float total = this.total;
        double totalValue = ((double) total) - deliveryCharge;
        if(total > 0.0F) {
            this.amount.setText(AppUtils.localizeDigits(String.format("%.2f", Double.valueOf(totalValue))));
        }
        this.title.setVisibility(View.VISIBLE);
        this.back.setVisibility(View.VISIBLE);
        this.back.setOnClickListener(new ClickActionListener(this, 12));
        this.cart.setVisibility(View.GONE);
        // Index 0 selects the amount branch of FieldTextWatcher, and 1 the OTP branch.
        FieldTextWatcher amountWatcher = new FieldTextWatcher(this, 0);
        this.amount.addTextChangedListener(amountWatcher);
        FieldTextWatcher otpWatcher = new FieldTextWatcher(this, 1);
        this.otp.addTextChangedListener(otpWatcher);
        this.resend.setOnClickListener(new ClickRouter(this, 14));
        this.submit.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Calls dismissDialogs before building a new dialog each time.
     */
    @Override
    public final void showLoadingDialog() {
        this.dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Loading dialog cannot be cancelled by the user
        builder.setCancelable(false);
        builder.setView(this.getLayoutInflater().inflate(2131558889, null));
        this.loadingDialog = builder.create();
        // requestWindowFeature has to run before show, because a dialog's window features cannot
        // change once it is shown.
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves only the inflated loading view showing.
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.loadingDialog.show();
    }
}
