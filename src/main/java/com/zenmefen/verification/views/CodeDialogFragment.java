/*
 * A dialog version of the code-entry step: a card scales and fades in, takes a verification code,
 * and animates out before the base dismissal runs. onCreate reads the arguments and builds a
 * VerifyPresenter, onCreateView inflates and binds the layout, and onViewCreated runs setupViews
 * and setupTranslations. The presenter answers through the LoginView methods: showSnackbar and
 * showMessage fill the inline error text, and showLoading clears the field and animates the
 * content back to the layout saved in constraints. hideLoading dismisses the card and opens the
 * next screen. resendTimer starts only when a phone number was supplied, and onDestroyView cancels
 * it.
 */
package com.zenmefen.verification.views;

import androidx.transition.Transition;
import com.zenmefen.base.BaseActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.login.LoginView;
import app.listeners.DismissingDialog;
import listeners.DialogClickListener;
import anim.DismissAnimationListener;
import app.util2.AppUtils;
import app.ui.components.DialogHostFragment;
import app.util.GeneralUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmefen.R;
import com.zenmefen.main.MainActivity;
import com.zenmefen.order.views.OrderTypeActivity;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;

import java.util.HashMap;

import androidx.constraintlayout.widget.ConstraintSet;

import presenters.VerifyPresenter;

public class CodeDialogFragment extends DialogHostFragment implements LoginView {

    /**
     * Set at the end of onCreate; setupViews reads it to decide whether to start the countdown.
     */
    public boolean hasPhoneNumber = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public boolean guest = false;

    /**
     * Account details from the arguments; each one stays "" when its key is absent.
     */
    public String customerId = "";
    public String email = "";
    public String password = "";
    public String rawPhoneNumber = "";

    @BindView(2131362399)
    EditText code;

    @BindView(2131362042)
    Button back;

    @BindView(2131364374)
    Button sendConfirm;

    @BindView(2131362213)
    CardView card;

    @BindView(2131362470)
    ConstraintLayout content;

    @BindView(2131362401)
    TextView codeError;

    @BindView(2131362459)
    ConstraintLayout container;

    @BindView(2131362386)
    ImageButton close;

    @BindView(2131363358)
    TextView label;

    @BindView(2131362400)
    CardView codeContainer;

    @BindView(2131364232)
    LinearLayout resendContainer;

    @BindView(2131364230)
    TextView resend;

    @BindView(2131364233)
    TextView resendMessage;

    @BindView(2131362485)
    LinearLayout countContainer;

    @BindView(2131362486)
    TextView countMessage;

    @BindView(2131362484)
    TextView count;

    @BindView(2131364660)
    TextView title;

    @BindView(2131363993)
    TextView phoneNumber;

    /**
     * Snapshot of the content layout's constraints, taken in setupViews and reapplied by
     * showLoading.
     */
    public ConstraintSet constraints;
    /**
     * Created in setupViews and kept here so onDestroyView can cancel it.
     */
    public ResendCountdownTimer resendTimer;
    public VerifyPresenter presenter;
    public long resendDelayMillis = 60000L;

    // Runs the base dismissal without the closing animation.
    public static void callSuperOnDismiss(CodeDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DismissingDialog(this, getActivity(), getTheme(), 6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.code_dialog_fragment, container, false);
        // Binds the fields to this inflated view, so they can be used from onViewCreated onwards
        // but not in onCreate.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so both setup methods can use the views.
        setupViews();
        setupTranslations();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views it updates are torn down.
        if (resendTimer != null)
            resendTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VerifyPresenter(this);

        Bundle extras = getArguments();
        if (extras != null) {

            if (extras.containsKey("order_history")) {
                boolean b = extras.getBoolean("order_history");
            }

            if (extras.containsKey("cart")) {
                cart = extras.getBoolean("cart");
            }

            if (extras.containsKey("order_type")) {
                orderType = extras.getBoolean("order_type");
            }

            if (extras.containsKey("favorite_home")) {
                favoriteHome = extras.getBoolean("favorite_home");
            }

            if (extras.containsKey("favorite_menu_item")) {
                favoriteMenuItem = extras.getBoolean("favorite_menu_item");
            }

            if (extras.containsKey("guest")) {
                guest = extras.getBoolean("guest");
            }

            if (extras.containsKey("customer_id")) {
                customerId = extras.getString("customer_id");
            }

            if (extras.containsKey("email")) {
                email = extras.getString("email");
            }

            if (extras.containsKey("password")) {
                password = extras.getString("password");
            }

            if (extras.containsKey("phone_number")) {
                rawPhoneNumber = extras.getString("phone_number");
            }
        }

        // True only for a non-null, non-empty number; a missing key or "" gives false.
        hasPhoneNumber = rawPhoneNumber != null && !rawPhoneNumber.isEmpty() ? true : false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The card plays the closing animation first, and the base dismissal runs when it ends.
        AnimationSet dismissingAnimation = new AnimationSet(true);

        // Shrinks the card from full size to nothing around its centre.
        Animation scaleOut = new ScaleAnimation(
                1.0f, 0.0f,
                1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleOut.setDuration(300);
        scaleOut.setFillBefore(true);
        scaleOut.setFillAfter(true);
        dismissingAnimation.addAnimation(scaleOut);

        Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        // Both parts last 300 ms, so the shrink and the fade finish together.
        fadeOut.setDuration(300);
        fadeOut.setFillBefore(true);
        fadeOut.setFillAfter(true);
        dismissingAnimation.addAnimation(fadeOut);

        // The listener gets this fragment and the dialog so the dismissal can go on once the fade
        // ends.
        fadeOut.setAnimationListener(new DismissAnimationListener(this, dialog, 0));
        card.startAnimation(dismissingAnimation);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to full screen with a transparent background, so only the
            // container and card are visible.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // Lets the window draw behind the system bars and sets the status bar colour from
            // typedValue.data.
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);

        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (VerifyPresenter) presenter;
    }

    public void setCodeText(String code) {
        // Setting the text also fires the SanitizingTextWatcher added in setupViews.
        this.code.setText(code);
    }

    @Override
    public void setupViews() {
        // A tap on the container behind the card goes to DialogClickListener with flag 0; the back
        // button uses flag 1.
        container.setOnClickListener(new DialogClickListener(this, 0));

        AnimationSet appearancingAnimation = new AnimationSet(true);

        Animation scaleIn = new ScaleAnimation(
                0.0f, 1.0f,
                0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleIn.setDuration(300);
        scaleIn.setFillBefore(true);
        scaleIn.setFillAfter(true);
        appearancingAnimation.addAnimation(scaleIn);

        Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(300);
        fadeIn.setFillBefore(true);
        fadeIn.setFillAfter(true);
        appearancingAnimation.addAnimation(fadeIn);
        // Mirrors the closing animation in onDismiss, growing from zero size and full transparency
        // to full size and opacity over 300 ms.
        card.startAnimation(appearancingAnimation);

        TextWatcher textWatcher = new SanitizingTextWatcher(this, 1);
        code.addTextChangedListener(textWatcher);

        code.setOnEditorActionListener(new EditorActionHandler(this, 0));

        // Cloned before any change, so constraints holds the layout as inflated.
        constraints = new ConstraintSet();
        constraints.clone(content);

        ConstraintSet set = new ConstraintSet();
        set.clone(content);
        set.getConstraint(2131363103).layout.horizontalBias = 0.0f;
        set.getConstraint(2131363103).layout.endToEnd = ConstraintSet.UNSET;
        set.getConstraint(2131363103).layout.startToStart = ConstraintSet.UNSET;
        set.connect(2131362400, 6, ConstraintSet.PARENT_ID, 7);
        set.connect(2131362400, 7, ConstraintSet.PARENT_ID, 7);
        set.connect(R.id.back, 6, ConstraintSet.PARENT_ID, 6);
        set.connect(R.id.back, 7, ConstraintSet.PARENT_ID, 6);
        set.connect(R.id.send_confirm, 6, ConstraintSet.PARENT_ID, 6);
        set.connect(R.id.send_confirm, 7, ConstraintSet.PARENT_ID, 7);

        back.setOnClickListener(new DialogClickListener(this, 1));

        sendConfirm.setOnClickListener(new CodeDialogClickListener(this, 1));

        resendTimer = new ResendCountdownTimer(this, resendDelayMillis, 1);
        // Without a phone number the countdown is not started; PhoneEntryResetRunnable is posted
        // to run 100 ms later on this thread's looper.
        if (hasPhoneNumber) {
            resendTimer.start();
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new PhoneEntryResetRunnable(this), 100);
        }

        // resend and sendConfirm share CodeDialogClickListener and are told apart by flags 0 and
        // 1.
        resend.setOnClickListener(new CodeDialogClickListener(this, 0));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

        String localizedDigits = SessionStore.getInstance().getConcept().getDialingCode();
        // Adds the plus sign only when it is missing, so "44" is shown as "+44".
        if (!localizedDigits.contains("+")) {
            localizedDigits = "+" + localizedDigits;
        }
        this.phoneNumber.setText(AppUtils.localizeDigits(localizedDigits));

        GeneralUtils.setTextWithArgs("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);
        this.code.setHint(SessionStore.getInstance().translateOrDefault("enter_code_here", "Enter code here"));
        this.back.setText(SessionStore.getInstance().translateOrDefault("cancel", "CANCEL"));
        this.sendConfirm.setText(SessionStore.getInstance().translateOrDefault("confirm_caps", "CONFIRM"));
        GeneralUtils.setTextWithArgs("you_can_resend_the_code", "You can resend the code in", countMessage);
        // The seconds label always shows 60, matching resendDelayMillis.
        count.setText(SessionStore.getInstance().translateOrDefault("resend_seconds", "(x) seconds").replace("(x)", AppUtils.localizeDigits("60")));
        GeneralUtils.setTextWithArgs("resend_verification_code", "Didn't get the code?", resendMessage);
        GeneralUtils.setTextWithArgs("resend", "Resend", resend);
        GeneralUtils.setTextWithArgs("we_will_send_code_message", "We will send a code to your number. We need your mobile number to verify your identity and to help use contact you in case of an order query. Standard data charge may apply.", label);
    }

    @Override
    public void showSnackbar(String messages) {
        dismissDialogs();
        // An empty message hides the error line; any other text replaces it and makes the line
        // visible.
        if (messages.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(messages);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        dismissDialogs();
        this.showAlertDialog("", message);
    }

    @Override
    public void showMessage(String message) {
        dismissDialogs();
        if (message.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(message);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Clears the previous entry so the user types the new code into an empty field.
        code.setText("");
        dismissDialogs();
        // The toast is skipped when the fragment is detached. Any exception from it is printed
        // rather than thrown, so the layout change below still runs.
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, SessionStore.getInstance().translateOrDefault("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Transition transition = new AutoTransition();
        transition.addListener(new CodeEntryStateListener(this));
        // beginDelayedTransition must come before the constraint change, so AutoTransition
        // animates from the current layout to the one applied next, with CodeEntryStateListener
        // attached.
        TransitionManager.beginDelayedTransition(content, transition);

        // Restores the snapshot taken in setupViews and asks for a new layout pass.
        constraints.applyTo(content);
        content.setConstraintSet(null);
        content.requestLayout();
    }

    @Override
    public void hideLoading() {
        // onDismiss here plays the closing animation; the base dismissal follows when the
        // animation ends.
        onDismiss(getDialog());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // orderType leads to OrderTypeActivity, brought to the front. Otherwise favoriteHome
        // brings MainActivity to the front, and favoriteMenuItem does the same with menu=true. The
        // default opens MainActivity with cart, home and menu set, clearing the activities above
        // it. Every branch adds sign_in=true.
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
                intent.putExtra("home", true);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            intent = new Intent(getActivity(), OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        intent.putExtra("sign_in", true);
        startActivity(intent);
        // Finishes the host activity and swaps its exit transition for AppHelper's slide
        // animations.
        getActivity().finish();
        getActivity().overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
    }

    @Override
    public void logEvent(String eventName, HashMap eventAttributes, String eventScope, double value) {
        // do nothing
    }

    @Override
    public void onLoginSuccess(String name) {

    }

    private void superOnDismiss(DialogInterface dialog) {
        // onDismiss is overridden in this class, so the static callSuperOnDismiss reaches the base
        // implementation through this helper.
        super.onDismiss(dialog);
    }

    /** As the host fragments do: the host activity schedules the cart's expiry alarm. */
    @Override
    public void setCartExpiry() {
        // Skipped when the fragment is not attached, since getActivity then returns null.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setCartExpiry();
        }
    }
}
