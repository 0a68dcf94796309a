// Stand-in for Moyasar's PaymentSheetResultCallback.
package com.moyasar.android.sdk;

public interface PaymentSheetResultCallback {
    void onResult(PaymentResult result);
}
