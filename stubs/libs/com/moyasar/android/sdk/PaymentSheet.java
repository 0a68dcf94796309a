// Stand-in for Moyasar's PaymentSheet: it takes no payment and reports Canceled, unless a test's own
// call to setNextResult gives the result of the next present().
package com.moyasar.android.sdk;

import android.app.Activity;
import android.os.Handler;

public final class PaymentSheet {
    private static PaymentResult nextResult;

    private final Activity activity;
    private final PaymentSheetResultCallback callback;

    public PaymentSheet(Activity activity, PaymentSheetResultCallback callback, PaymentConfig config) {
        this.activity = activity;
        this.callback = callback;
    }

    // Test hook: the result the next present() hands back.
    public static void setNextResult(PaymentResult result) {
        nextResult = result;
    }

    public void present() {
        PaymentResult result = nextResult;
        nextResult = null;
        new Handler(activity.getMainLooper()).post(() -> deliverResult(result));
    }

    // A sheet closed without a result counts as cancelled.
    public void deliverResult(PaymentResult result) {
        callback.onResult(result != null ? result : new PaymentResult.Canceled());
    }
}
