/*
 * Shows a verification dialog that either collects a phone number, when none came in the
 * arguments, or shows a row of one-character boxes for the one-time code. onCreate reads the
 * arguments and sets hasPhoneNumber, which setupViews and setupTranslations use to choose between
 * the phone-entry and code-entry states. showLoading moves from the first state to the second and
 * starts the resend countdown. The digits list is shared with OtpAdapter and read back by
 * getEnteredCode, while fillOtpCode refills it and presses confirm once every box holds a
 * character. hideLoading leads to the next screen, and onDismiss plays a closing animation before
 * the dialog's own dismiss handling runs through finishDismiss.
 */
package com.zenmefen.verification.views;

import app.analytics2.HydraUserManager;
import com.zenmefen.base.BaseActivity;
import app.analytics2.UserAttribute;
import callbacks.ClickListener;
import anim.DismissAnimationListener;
import app.listeners.DismissingDialog;
import app.ui.components.DialogHostFragment;
import encryption.EncryptionUtils;
import payment.ui.ClickRouter;
import app.util2.AppUtils;
import app.login.LoginView;
import presenters.VerifyPresenter;
import eventreport.ReportUtils;
import app.util.GeneralUtils;
import com.zenmefen.R;
import com.zenmefen.auth.views.AuthFragment;
import com.zenmefen.base.BaseApplication;
import com.zenmefen.main.MainActivity;
import com.zenmefen.order.views.OrderTypeActivity;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Concept;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.content.pm.PackageManager;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class VerifyCodeDialogFragment extends DialogHostFragment implements LoginView {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.scroll)
    ConstraintLayout content;

    @BindView(R.id.error)
    TextView codeError;

    @BindView(R.id.count_message)
    TextView countMessage;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.count_container)
    LinearLayout countContainer;

    @BindView(R.id.resend_container)
    LinearLayout resendContainer;
    @BindView(R.id.resend_message)
    TextView resendMessage;
    @BindView(R.id.resend)
    TextView resend;

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.otp_list)
    RecyclerView otpList;
    /**
     * The two spacer views, bound to ids three and two, are shown only for codes shorter than six
     * characters.
     */
    @BindView(R.id.three)
    View spaceTwo;
    @BindView(R.id.two)
    View spaceOne;
    @BindView(R.id.phone_number_container)
    ConstraintLayout phoneNumberContainer;
    @BindView(R.id.otp_list_layout)
    ConstraintLayout otpListLayout;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.phone_number_prefix)
    TextView phoneNumberPrefix;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.buttons_container)
    ConstraintLayout buttonsContainer;

    public VerifyPresenter presenter;
    /**
     * Holds one String per code box, otpLength entries, each "" until filled. The same list object
     * is handed to OtpAdapter, so a change made through either one is seen by the other.
     */
    public ArrayList digits;
    public OtpAdapter otpAdapter;

    /**
     * Countdown before a resend is offered. It is started in setupViews or showLoading and
     * cancelled in onDestroyView.
     */
    public ResendCountdownTimer resendTimer;
    /**
     * True when a phone number came in the arguments, or after showLoading has run. False selects
     * the phone-entry state.
     */
    public boolean hasPhoneNumber = true;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public boolean guest = false;
    public String customerId = "";
    public String email = "";
    public String password = "";
    public String rawPhoneNumber = "";
    /**
     * Number of code boxes; it is replaced by the concept's OTP length unless that length is 0.
     */
    public int otpLength = 6;
    /**
     * 60 * 1000 ms is 60 seconds, which matches the "60" written into the count text.
     */
    public long resendDelayMillis = 60 * 1000;

    // Lets the dismiss animation listener run the dialog fragment's own dismiss handling.
    public static void finishDismiss(VerifyCodeDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns a DismissingDialog instead of a plain Dialog, passing this fragment together
        // with the host activity and the theme.
        return new DismissingDialog(this, getActivity(), getTheme(), 7);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the arguments are read, so the presenter exists even when no arguments
        // were given.
        presenter = new VerifyPresenter(this);

        Bundle extras = getArguments();
        // Each key is read only if it is present, so any missing key keeps the field default
        // declared above.
        if (extras != null) {
            if (extras.containsKey("order_history"))
                extras.getBoolean("order_history");
            if (extras.containsKey("cart"))
                cart = extras.getBoolean("cart");
            if (extras.containsKey("order_type"))
                orderType = extras.getBoolean("order_type");
            if (extras.containsKey("favorite_home"))
                favoriteHome = extras.getBoolean("favorite_home");
            if (extras.containsKey("favorite_menu_item"))
                favoriteMenuItem = extras.getBoolean("favorite_menu_item");
            if (extras.containsKey("guest"))
                guest = extras.getBoolean("guest");
            if (extras.containsKey("customer_id"))
                customerId = extras.getString("customer_id");

            if (extras.containsKey("email"))
                email = extras.getString("email");
            if (extras.containsKey("password"))
                password = extras.getString("password");
            if (extras.containsKey("phone_number"))
                rawPhoneNumber = extras.getString("phone_number");
        }

        // A missing, null or empty phone_number gives false. For example, with no phone_number key
        // the field stays "" and the dialog opens in the phone-entry state.
        hasPhoneNumber = !(rawPhoneNumber == null || rawPhoneNumber.isEmpty());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_verify_code, container, false);
        // Fills the @BindView fields. setupViews, called from onViewCreated, uses them, so binding
        // has to happen here first.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen with a transparent background, so
            // only the container and its card are visible.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        setupTranslations();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown together with the views, so the timer does not keep running after
        // they are gone.
        if (resendTimer != null)
            resendTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // The title asks for a number when none is known; otherwise it asks the user to verify the
        // number.
        if (!hasPhoneNumber)
            GeneralUtils.setTextTranslated(title, "enter_phone_number_caps");
        else
            GeneralUtils.setTextWithArgs("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);
        GeneralUtils.setTextWithArgs("we_will_send_code_message", "We will send a code to your number. We need your mobile number to verify your identity and to help use contact you in case of an order query. Standard data charge may apply.", label);
        GeneralUtils.setTextWithArgs("send_code_caps", "SEND CODE", sendCode);
        GeneralUtils.setTextWithArgs("cancel", "CANCEL", cancel);
        GeneralUtils.setTextWithArgs("confirm_caps", "CONFIRM", confirm);
        GeneralUtils.setTextWithArgs("you_can_resend_the_code", "You can resend the code in", countMessage);
        // Replaces "(x)" in the translated text, or in the default "(x) seconds", with "60" passed
        // through AppUtils.localizeDigits.
        count.setText(SessionStore.getInstance().translateOrDefault("resend_seconds", "(x) seconds").replace("(x)", AppUtils.localizeDigits("60")));
        GeneralUtils.setTextWithArgs("resend_verification_code", "Didn't get the code?", resendMessage);
        GeneralUtils.setTextWithArgs("resend", "Resend", resend);
    }

    @Override
    public void setupViews() {
        // The phone-entry state shows the number field and the send button. The code-entry state
        // shows the code grid and the cancel and confirm buttons.
        if (!hasPhoneNumber) {
            phoneNumberContainer.setVisibility(View.VISIBLE);
            otpListLayout.setVisibility(View.GONE);
            sendCode.setVisibility(View.VISIBLE);
            buttonsContainer.setVisibility(View.GONE);
        } else {
            phoneNumberContainer.setVisibility(View.GONE);
            otpListLayout.setVisibility(View.VISIBLE);
            sendCode.setVisibility(View.GONE);
            buttonsContainer.setVisibility(View.VISIBLE);
        }

        String dialingCode = SessionStore.getInstance().getConcept().getDialingCode();
        // The prefix always carries one "+": "44" becomes "+44", and "+44" stays as it is.
        phoneNumberPrefix.setText(AppUtils.localizeDigits(dialingCode.contains("+") ? dialingCode : ("+" + dialingCode)));
        // Caps the local number so that the dialing-code digits plus the number come to 13. For
        // "+44" the field allows 13 - 2 = 11 characters.
        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - dialingCode.replace("+", "").length())});

        // get otp length
        Concept concept = SessionStore.getInstance().getConcept();
        // Without a concept the current otpLength stays, which is 6 on first use. A concept length
        // of 0 also falls back to 6.
        if (concept != null)
            if ((otpLength = concept.getOtpLength()) == 0)
                otpLength = 6;

        // spaces
        if (otpLength < 6) {
            // Codes shorter than six characters get the two spacer views.
            spaceOne.setVisibility(View.VISIBLE);
            spaceTwo.setVisibility(View.VISIBLE);
        } else {
            spaceOne.setVisibility(View.GONE);
            spaceTwo.setVisibility(View.GONE);
        }

        // Every box starts empty; for an otpLength of 4 the list is ["", "", "", ""].
        digits = new ArrayList(otpLength);
        for (int i = 0; i < otpLength; ++i)
            digits.add("");

        // Uses one grid column per box, so all the boxes sit in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), otpLength);
        otpList.setLayoutManager(layoutManager);
        // The adapter is built only on the first call and is reused after that. It is bound to
        // this fragment and to the digits list of that moment.
        if (otpAdapter == null) {
            requireContext();
            OtpAdapter adapter = new OtpAdapter();
            adapter.digits = digits;
            adapter.fragment = this;
            otpAdapter = adapter;
        }
        otpAdapter.notifyDataSetChanged();
        otpList.setAdapter(otpAdapter);

        container.setOnClickListener(new ClickRouter(this, 27));

        // The card grows from its centre and fades in over 300 ms; onDismiss plays the reverse.
        AnimationSet showSet = new AnimationSet(true);

        ScaleAnimation showAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showAnim.setDuration(300);
        showAnim.setFillBefore(true);
        showAnim.setFillAfter(true);

        showSet.addAnimation(showAnim);

        AlphaAnimation showAlpha = new AlphaAnimation(0, 1);
        showAlpha.setDuration(300);
        showAlpha.setFillBefore(true);
        showAlpha.setFillAfter(true);

        showSet.addAnimation(showAlpha);

        card.startAnimation(showSet);

        // cancel, close and confirm share the ClickListener class and are told apart by the code
        // passed in. The keyboard action on the phone field and the sendCode button each have
        // their own handler.
        cancel.setOnClickListener(new ClickListener(this, 0));
        close.setOnClickListener(new ClickListener(this, 1));

        phoneNumber.setOnEditorActionListener(new EditorActionHandler(this, 1));
        sendCode.setOnClickListener(new SubmitClickListener(this));
        confirm.setOnClickListener(new ClickListener(this, 2));

        // The timer is built with the delay current at this point. It starts here only when a
        // number is already known; otherwise showLoading starts it.
        resendTimer = new ResendCountdownTimer(this, resendDelayMillis, 2);
        if (hasPhoneNumber) {
            resendDelayMillis = 60 * 1000;
            countMessage.setVisibility(View.VISIBLE);
            countContainer.setVisibility(View.VISIBLE);
            resendContainer.setVisibility(View.GONE);

            resendTimer.start();
        }

        resend.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException for anything other than a VerifyPresenter.
        this.presenter = (VerifyPresenter) presenter;
    }

    @Override
    public void showError(String message) {
        dismissDialogs();

        showAlertDialog("", message);
    }

    @Override
    public void showMessage(String message) {
        dismissDialogs();

        showAlertDialog("", message);

        // Unlike showError, this also reveals the resend option.
        resendContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Runs only in the phone-entry state and asks the parent AuthFragment to register its SMS
        // receiver. A missing parent, or a parent of another type, throws, and the catch only
        // prints the error.
        if (!hasPhoneNumber) {
            try {
                AuthFragment authFragment = (AuthFragment) getParentFragment();
                authFragment.registerSmsReceiver();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // From here on the dialog is in the code-entry state, so a later call skips the receiver
        // step.
        hasPhoneNumber = true;
        phoneNumber.setText("");
        try {
            // Checked because getActivity returns null when the fragment is not attached; the
            // toast is then skipped.
            FragmentActivity activity = getActivity();
            if (activity != null)
                Toast.makeText(activity, SessionStore.getInstance().translateOrDefault("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Makes the same view switch that setupViews makes for a known number.
        phoneNumberContainer.setVisibility(View.GONE);
        otpListLayout.setVisibility(View.VISIBLE);
        sendCode.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.VISIBLE);

        GeneralUtils.setTextWithArgs("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);

        resendDelayMillis = 60 * 1000;
        countMessage.setVisibility(View.VISIBLE);
        countContainer.setVisibility(View.VISIBLE);
        resendContainer.setVisibility(View.GONE);

        // Restarts the timer built in setupViews, so setupViews must have run first or resendTimer
        // is null.
        resendTimer.start();

        dismissDialogs();
    }

    @Override
    public void hideLoading() {
        // This is the success path: the customer is signed in with analytics when it can be, then
        // the dialog closes and the next screen opens, as CodeDialogFragment.hideLoading does.
        signInAnalytics();
        onDismiss(getDialog());

        // MainActivity with the cart flag is the default. The favourite and order-type branches
        // replace the intent, so only the default branch keeps the cart extra.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        if (!orderType) {
            intent.putExtra("cart", cart);
            if (favoriteHome) {
                intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (favoriteMenuItem) {
                intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {
                // Default branch: asks for home and menu and clears the activities above
                // MainActivity.
                intent.putExtra("home", true);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            // The order-type flow goes to OrderTypeActivity, bringing an existing instance to the
            // front rather than stacking a new one.
            intent = new Intent(getActivity(), OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // Every target receives sign_in = true.
        intent.putExtra("sign_in", true);

        startActivity(intent);

        // The host activity closes after starting the new screen, and the slide animations replace
        // the default transition.
        getActivity().finish();

        getActivity().overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
    }

    /**
     * Signs the verified customer in with analytics (Hydra) and stores the push opt-ins; skipped if
     * analytics has not started, there is no customer or mobile number, or no HydraUserManager is available.
     */
    private void signInAnalytics() {
        if (getContext() == null || !(getContext().getApplicationContext() instanceof BaseApplication)
                || !((BaseApplication) getContext().getApplicationContext()).isAnalyticsEnabled()) {
            return;
        }
        // Stops when there is no customer, no attributes, or a null or empty mobile number.
        if (SessionStore2.getInstance().getCustomer() == null ||
                SessionStore2.getInstance().getCustomer().getAttributes() == null ||
                SessionStore2.getInstance().getCustomer().getAttributes().getMobile() == null ||
                SessionStore2.getInstance().getCustomer().getAttributes().getMobile().isEmpty()) {
            return;
        }
        int consoleLogLevel = HydraUserManager.consoleLogLevel;
        HydraUserManager hydraUserManager = EncryptionUtils.getHydraUserManager(requireContext());
        if (hydraUserManager == null) {
            return;
        }
        // Any exception from the sign-in or the user update is printed and swallowed, so
        // hideLoading still goes on to navigate.
        try {
            hydraUserManager.signIn(SessionStore2.getInstance().getCustomer().getId(), SessionStore2.getInstance().getCustomer().getAttributes().getFirstName(), SessionStore2.getInstance().getCustomer().getAttributes().getLastName(), SessionStore2.getInstance().getCustomer().getAttributes().getEmail(), SessionStore2.getInstance().getCustomer().getAttributes().getMobile(), Collections.emptyMap());
            // Both stored opt-in flags follow whether the
            // notification permission is granted.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                String customerMobile = SessionStore2.getInstance().getCustomer().getAttributes().getMobile();
                ReportUtils.saveString("PROM_PUSH_OPTED", String.valueOf(false));
                ReportUtils.saveString("TRANS_PUSH_OPTED", String.valueOf(false));
                if (customerMobile != null) {
                    hydraUserManager.updateUser(customerMobile, null, null, null, null, UserAttribute.PREFERENCES);
                }
            } else {
                String customerMobile = SessionStore2.getInstance().getCustomer().getAttributes().getMobile();
                ReportUtils.saveString("PROM_PUSH_OPTED", String.valueOf(true));
                ReportUtils.saveString("TRANS_PUSH_OPTED", String.valueOf(true));
                if (customerMobile != null) {
                    hydraUserManager.updateUser(customerMobile, null, null, null, null, UserAttribute.PREFERENCES);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSnackbar(String message) {
        dismissDialogs();

        // An empty message hides the error label; any other text replaces the label's text and
        // shows it.
        if (message.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(message);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    /** Nothing calls this: VerifyPresenter reports no success to its view (the auth flow closes the dialog). */
    @Override
    public void onLoginSuccess(String message) {
    }

    /**
     * Behaves the same as showSnackbar and writes to the same error label.
     */
    public void showPasswordError(String message) {
        dismissDialogs();

        if (message.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(message);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void logEvent(String message, HashMap params, String currencyCode, double subtotal) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The card shrinks and fades out over 300 ms, and the listener is given this fragment and
        // the dialog, so the dialog's own dismiss handling runs once the animation ends.
        AnimationSet dismissSet = new AnimationSet(true);

        ScaleAnimation dismissAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        dismissAnim.setDuration(300);
        dismissAnim.setFillBefore(true);
        dismissAnim.setFillAfter(true);

        dismissSet.addAnimation(dismissAnim);

        AlphaAnimation dismissAlpha = new AlphaAnimation(1, 0);
        dismissAlpha.setDuration(300);
        dismissAlpha.setFillBefore(true);
        dismissAlpha.setFillAfter(true);

        dismissSet.addAnimation(dismissAlpha);
        // The listener is set on the alpha part only. Both parts last 300 ms, so its end marks the
        // end of the whole set.
        dismissAlpha.setAnimationListener(new DismissAnimationListener(this, dialog, 1));

        card.startAnimation(dismissSet);
    }

    /**
     * Joins the boxes in order, and empty boxes add nothing, so ["1", "2", "", "4"] gives "124".
     */
    public String getEnteredCode() {
        String code = "";
        for (int i = 0; i < digits.size(); ++i) {
            code = code + "" + digits.get(i);
        }
        return code;
    }

    public void fillOtpCode(String code) {
        try {
            Concept concept = SessionStore.getInstance().getConcept();
            if (concept != null) {
                if ((otpLength = concept.getOtpLength()) == 0)
                    otpLength = 6;
            }

            // Builds a new list of otpLength empty boxes rather than changing the old one.
            digits = new ArrayList<>(otpLength);
            for (int i = 0; i < otpLength; ++i)
                digits.add("");

            // Copies one character per box from the start, so with six boxes "1234" fills four and
            // leaves two empty. A code longer than otpLength throws at digits.set; the catch
            // prints the error, and neither the adapter update nor the confirm click happens.
            for (int i = 0; i < code.length(); ++i) {
                digits.set(i, "" + code.charAt(i));
            }

            if (otpAdapter != null) {
                // The adapter is pointed at the new list because it still holds the previous one.
                otpAdapter.digits = digits;
                otpAdapter.notifyDataSetChanged();
            }

            // Presses confirm only when no box is empty, so with six boxes "123456" submits at
            // once while "1234" waits.
            boolean filled = true;
            for (int i = 0; i < digits.size(); ++i) {
                if (((String) digits.get(i)).isEmpty()) {
                    filled = false;
                    break;
                }
            }
            if (filled)
                confirm.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void superOnDismiss(DialogInterface dialog) {
        // Reached through finishDismiss when the closing animation ends; calling it directly skips
        // the animation.
        super.onDismiss(dialog);
    }

    /** As the host fragments do: the host activity schedules the cart's expiry alarm. */
    @Override
    public void setCartExpiry() {
        // The host must be a BaseActivity, or the cast throws ClassCastException. When the
        // fragment is detached, nothing happens.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setCartExpiry();
        }
    }
}
