/*
 * Receives activity results for three flows chosen by the variant number and casts the stored
 * activity to the type each flow needs. Variant 0 reads a Google sign-in result and passes the
 * account's ID token and email to the guest presenter; if no account comes back, it shows a
 * translated error toast. Variant 1 takes a one-time code out of an SMS text returned in the
 * result and fills it into the guest screen's verify-code dialog. Any other variant reads a card
 * payment result for PaymentActivity and either places the order or marks the payment as failed.
 */
package app.auth.ui;

import android.content.Intent;
import android.widget.Toast;
import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.zenmefen.auth.views.GuestActivity;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.payment.views.PaymentActivity;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.MessageSeverity;
import com.zenmefen.verification.views.VerifyCodeDialogFragment;

import logging.Logger2;
import app.util.GeneralUtils;
import app.dispatch6.StringFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GuestResultHandler implements ActivityResultCallback {
    public final int variant;
    public final BaseActivity activity;

    public GuestResultHandler(BaseActivity baseActivity, int i) {
        this.variant = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.variant) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                GuestActivity guestActivity = (GuestActivity) this.activity;
                // A null result, or a result without data, ends this branch with no toast and
                // without dismissing dialogs.
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // getSignedInAccountFromIntent wraps the outcome in a Task; getResult with
                        // ApiException.class rethrows a failed sign-in as that checked exception.
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        try {
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            if (account != null) {
                                guestActivity.showLoadingDialog();
                                guestActivity.presenter.signInWithGoogle(account.getIdToken(), account.getEmail());
                            } else {
                                String message = AppHelper.getInstance().getTranslation("google_error");
                                // Dialogs are dismissed before the toast, so the loading dialog
                                // shown when sign-in was launched does not stay on screen.
                                guestActivity.dismissDialogs();
                                Toast.makeText(guestActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (ApiException e) {
                            // A failed sign-in gets the same dismissal and toast as a missing
                            // account, after the stack trace is printed.
                            e.printStackTrace();
                            String message2 = AppHelper.getInstance().getTranslation("google_error");
                            guestActivity.dismissDialogs();
                            Toast.makeText(guestActivity, message2, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            case 1:
                ActivityResult result2 = (ActivityResult) obj;
                if (result2 != null) {
                    Intent data2 = result2.getData();
                    if (data2 != null) {
                        try {
                            // The SMS text is read from the Play services SMS extra; if that extra
                            // is absent, nothing is filled in.
                            String stringExtra = data2.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            if (stringExtra != null) {
                                // the code is the last standalone number with the configured OTP length
                                Matcher matcher = Pattern.compile("\\b\\d{"
                                        + String.valueOf(AppHelper.getInstance().getAppConfig().getOtpLength()) + "}\\b").matcher(stringExtra);
                                String code = "";
                                // Only the last match is kept. With length 4, "Code 1234 ref
                                // 56789" yields "1234", because 56789 has no word boundary after
                                // four digits. With no match, fillOtpCode still gets the initial
                                // value.
                                while (matcher.find()) {
                                    code = matcher.group(0);
                                }
                                // The verify-code dialog is looked up when the result arrives and
                                // skipped if it is null, so a code that arrives after the dialog
                                // is gone is dropped.
                                VerifyCodeDialogFragment verifyCodeDialog = ((GuestActivity) this.activity).verifyCodeDialog;
                                if (verifyCodeDialog != null) {
                                    verifyCodeDialog.fillOtpCode(code);
                                }
                            }
                        } catch (Exception e2) {
                            // Any exception in this branch, including one from building the
                            // pattern or filling the dialog, is printed and swallowed.
                            e2.printStackTrace();
                        }
                    }
                }
                return;
            default:
                ActivityResult result3 = (ActivityResult) obj;
                // The cast throws ClassCastException if this variant is given an activity other
                // than PaymentActivity.
                PaymentActivity paymentActivity = (PaymentActivity) this.activity;
                // Any other result code counts as a failed payment.
                if (result3.getResultCode() == Activity.RESULT_OK) {
                    Intent data3 = result3.getData();
                    // If either the id extra or the status extra is missing, nothing happens, so
                    // paymentFailed keeps its earlier value even on RESULT_OK.
                    if (data3 != null && data3.hasExtra("moyasar_id") && data3.hasExtra("moyasar_status")) {
                        // The order is placed only when the id is neither failed nor cancelled
                        // (ignoring case) and the status is not failed. For example, id abc with
                        // status paid places the order, while status failed takes the else path.
                        if (!data3.getStringExtra("moyasar_id").equalsIgnoreCase("failed")
                                && !data3.getStringExtra("moyasar_id").equalsIgnoreCase("cancelled")
                                && !data3.getStringExtra("moyasar_status").equalsIgnoreCase("failed")) {
                            paymentActivity.presenter.placeOrder();
                        } else {
                            String status = data3.getStringExtra("moyasar_status");
                            String orderId = data3.getStringExtra("order_id");
                            // An error is logged only when an order id and a status are present
                            // and the status is not the lowercase text cancelled, so a user
                            // cancellation marks the payment failed without logging an error.
                            if (orderId != null && status != null && !status.equals("cancelled")) {
                                // The same failure text goes to the local log and, with ERROR
                                // severity, to the order error log; both name the order and the
                                // presenter's gateway.
                                Logger2.log(new StringBuilder("Acme - Order ID: ").append(orderId).append(" -> ").append(paymentActivity.presenter.getPaymentGatewayName())
                                        .append(" Card Payment Failed (Reason: Moyasar ").append(status)
                                        .append(")").toString());
                                AppHelper.logOrderError(MessageSeverity.ERROR, orderId, paymentActivity.presenter.getPaymentGatewayName(),
                                        StringFormatter.concat("Card Payment Failed (Reason: Moyasar ", status, ")"));
                            }
                            // This flag is set on every path through the else branch, whether or
                            // not anything was logged.
                            paymentActivity.paymentFailed = true;
                        }
                    }
                } else {
                    paymentActivity.paymentFailed = true;
                }
                return;
        }
    }
}
