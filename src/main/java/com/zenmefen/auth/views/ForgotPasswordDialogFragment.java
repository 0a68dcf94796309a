/*
 * A dialog fragment for resetting a password by phone number, which acts as a LoginView for a
 * DispatchingCallback presenter. The presenter is created in onCreate, the layout is inflated and
 * bound in onCreateView, and the presenter initialises the views in onViewCreated. setupViews
 * plays a scale-and-fade entrance on the card and fills the country prefix spinner from the
 * session's allowed countries. It then attaches the listeners for the backdrop, the close button,
 * the phone field and submit. onStart stretches the window to full screen with a transparent
 * background. onDismiss plays the reverse animation before the dialog is closed by its listener.
 */
package com.zenmefen.auth.views;

import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import app.network.DispatchingCallback;

import app.auth.ui.DialogDismissAnimationListener;
import app.auth.ui.ForgotPasswordClickListener;
import app.auth.ui.CountryCodeAdapter;

import app.ui.components.DialogHostFragment;

import auth.LoginView;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.graphics.Color;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.DismissingDialog;
import app.tracking.listeners.ItemSelectedDispatcher;
import app.util.GeneralUtils;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import java.util.ArrayList;
import java.util.HashMap;

public class ForgotPasswordDialogFragment extends DialogHostFragment implements LoginView {
    @BindView(R.id.forgot_card)
    CardView card;
    @BindView(R.id.forgot_close)
    ImageButton close;
    @BindView(R.id.forgot_password_container)
    ConstraintLayout container;
    @BindView(R.id.forgot_password_content)
    ConstraintLayout content;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.phone_number_prefix)
    Spinner phoneNumberPrefix;
    @BindView(R.id.phone_number_success)
    TextView phoneNumberSuccess;
    @BindView(R.id.phone_number_success_container)
    ConstraintLayout phoneNumberSuccessContainer;
    public DispatchingCallback presenter;
    /**
     * Filled from the session's allowed countries in setupViews; it is the list behind the prefix
     * spinner's adapter.
     */
    public final ArrayList<AllowedCountries> countries = new ArrayList<>();
    /**
     * Stays empty until setupViews takes the first country's dial code, and an existing non-empty
     * value is kept.
     */
    public String dialCode = "";
    /**
     * -1 means no country is chosen yet; setupViews sets it to 0 once at least one country is
     * present.
     */
    public int selectedPosition = -1;
    @BindView(R.id.forgot_submit)
    Button submit;
    @BindView(R.id.forgot_subtitle)
    TextView subtitle;
    @BindView(R.id.forgot_title)
    TextView title;

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void onAuthenticated(String str) {
    }

    @Override
    public final void onNewSocialCustomer(String str, String str2, String str3) {
    }

    @Override
    public final void onSocialLoginSuccess(String str, String str2, String str3, String str4, boolean z) {
    }

    @Override
    public final void showInfoMessage(String str) {
    }

    @Override
    public final void showPasswordError(String str) {
    }

    @Override
    public final void showToast(String str) {
    }

    @Override
    public final void showWarning(String str) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new DispatchingCallback(this);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new DismissingDialog(this, getActivity(), getTheme(), 1);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = layoutInflater.inflate(2131558631, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after binding, so the presenter's view callbacks find every bound field set.
        this.presenter.initViews();
    }

    @Override
    public final void setupViews() {
        // Taps on the surrounding container use ForgotPasswordClickListener mode 0, and the close
        // button uses mode 1.
        this.container.setOnClickListener(new ForgotPasswordClickListener(this, 0));
        // Passing true makes both animations in the set share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        // 0.5 relative to itself on both axes makes the card grow
        // from its centre over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        // Fill-before holds the card at zero scale until the animation starts, and fill-after
        // keeps it at full size once it ends.
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        this.card.startAnimation(animationSet);
        this.close.setOnClickListener(new ForgotPasswordClickListener(this, 1));
        // With exactly one allowed country the prefix spinner loses its background and is
        // disabled, so the prefix cannot be changed.
        if (SessionStore.getInstance().getConcept().getAllowedCountries().size() == 1) {
            this.phoneNumberPrefix.setBackground(null);
            this.phoneNumberPrefix.setEnabled(false);
        }
        this.countries.addAll(SessionStore.getInstance().getConcept().getAllowedCountries());
        // For example, if the first allowed country has dial code "+20" and dialCode is still
        // empty, dialCode becomes "+20".
        if (this.dialCode.isEmpty() && !this.countries.isEmpty()) {
            this.dialCode = ((AllowedCountries) this.countries.get(0)).getDialCode();
        }
        if (this.selectedPosition == -1 && this.countries.size() > 0) {
            this.selectedPosition = 0;
        }
        this.phoneNumberPrefix.setOnItemSelectedListener(new ItemSelectedDispatcher(this, 1));
        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(requireContext(), this.countries);
        this.phoneNumberPrefix.setAdapter(countryCodeAdapter);
        this.phoneNumber.addTextChangedListener(new PhoneNumberWatcher(this, 0));
        this.phoneNumber.setOnEditorActionListener(new EditorActionListener(this, 1));
        this.submit.setOnClickListener(new ClickActionListener(this, 1));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The reverse of the entrance: the card shrinks from full size to nothing about its centre
        // over 300 ms while fading out.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        // Only the fade animation carries the listener, and it is given the dialog interface
        // passed to onDismiss.
        alphaAnimation.setAnimationListener(new DialogDismissAnimationListener(dialogInterface, 0));
        this.card.startAnimation(animationSet);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not showing as a dialog, so the window is
        // only changed when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window adds no background of its own.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // This is the window flag for drawing system bar
            // backgrounds, which setStatusBarColor depends on. The TypedValue is never resolved,
            // so its data is 0 and the status bar colour is transparent.
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void setPresenter(Object obj) {
        this.presenter = (DispatchingCallback) obj;
    }

    @Override
    public final void setupTranslations() {
        GeneralUtils.setTextTranslated(this.title, "forgot_password");
        // The English sentence is passed as the default text for the subtitle's translation key.
        GeneralUtils.setTextWithArgs("forgot_password_mobile_message", "We will send you a new password as soon as you submit your registered phone number.", this.subtitle);
        this.phoneNumber.setHint(SessionStore.getInstance().translateOrDefault("enter_phone_number", "Enter phone number"));
        GeneralUtils.setTextWithArgs("we_sent_your_new_password", "We've sent your new password", this.phoneNumberSuccess);
        this.submit.setText(SessionStore.getInstance().translate("submit"));
    }

    @Override
    public final void showError(String str) {
        // Only re-enables the phone field; the message itself is not shown.
        this.phoneNumber.setEnabled(true);
    }

    @Override
    public final void showOtpScreen(String str) {
        // Re-enables the phone field and hides the success panel. Like navigateToHome in the
        // activity, an empty string only hides the error, while non-empty text is shown and open
        // dialogs are dismissed.
        this.phoneNumber.setEnabled(true);
        this.phoneNumberSuccessContainer.setVisibility(View.GONE);
        if (str.isEmpty()) {
            this.phoneNumberError.setVisibility(View.GONE);
            return;
        }
        this.phoneNumberError.setText(str);
        this.phoneNumberError.setVisibility(View.VISIBLE);
        dismissDialogs();
    }

    @Override
    public final void navigateToHome(String str) {
    }

    @Override
    public final void logEvent(String str, HashMap hashMap, String str2, double d) {
    }

    /** As the host fragments do: the host activity schedules the cart's expiry alarm. */
    @Override
    public void setCartExpiry() {
        // getActivity is null once the fragment is detached, so the call is skipped then.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setCartExpiry();
        }
    }
}
