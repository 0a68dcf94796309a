// Stand-in for Tap goSell's SDKSession: it charges nothing and reports the session as cancelled,
// unless a test's own call to setNextResult asks for a paid or failed charge.
package company.tap.gosellapi.open.controllers;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;

import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import java.math.BigDecimal;

public class SDKSession {
    private static String nextChargeId;
    private static boolean nextPaid;

    private SessionDelegate delegate;
    private TapCurrency currency;
    private Customer customer;
    private BigDecimal amount;

    // Test hook: the next start() reports a charge with this id, paid or failed.
    public static void setNextResult(String chargeId, boolean paid) {
        nextChargeId = chargeId;
        nextPaid = paid;
    }

    // A button of an alert the session showed: the alert closes.
    public static void onAlertButtonClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void addSessionDelegate(SessionDelegate delegate) {
        this.delegate = delegate;
    }

    public void instantiatePaymentDataSource() {
        currency = null;
        customer = null;
        amount = null;
    }

    public void setTransactionCurrency(TapCurrency currency) {
        this.currency = currency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    // The reference, mode, card saving, 3-D Secure and post URL change nothing in the stand-in.
    public void setPaymentReference(Reference reference) {
    }

    public void setTransactionMode(TransactionMode mode) {
    }

    public void isUserAllowedToSaveCard(boolean allowed) {
    }

    public void isRequires3DSecure(boolean required) {
    }

    public void setPostURL(String url) {
    }

    public void start(Activity activity) {
        SessionDelegate target = delegate;
        String chargeId = nextChargeId;
        boolean paid = nextPaid;
        nextChargeId = null;
        nextPaid = false;
        if (target == null) {
            return;
        }
        boolean ready = amount != null && currency != null && customer != null;
        new Handler(activity.getMainLooper()).post(() -> {
            target.sessionIsStarting();
            if (!ready) {
                target.sessionFailedToStart();
                return;
            }
            target.sessionHasStarted();
            if (chargeId == null) {
                target.sessionCancelled();
            } else if (paid) {
                target.paymentSucceed(new Charge(chargeId));
            } else {
                target.paymentFailed(new Charge(chargeId));
            }
        });
    }
}
