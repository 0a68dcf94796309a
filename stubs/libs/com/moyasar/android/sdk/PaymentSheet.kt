// Stand-in for Moyasar's PaymentSheet: it takes no payment and reports Canceled, unless a test's own
// call to setNextResult gives the result of the next present().
package com.moyasar.android.sdk

import android.app.Activity
import android.os.Handler

class PaymentSheet(
    private val activity: Activity,
    private val callback: PaymentSheetResultCallback,
    @Suppress("unused") private val config: PaymentConfig,
) {
    fun present() {
        val result = nextResult
        nextResult = null
        Handler(activity.mainLooper).post { deliverResult(result) }
    }

    // A sheet closed without a result counts as cancelled.
    fun deliverResult(result: PaymentResult?) {
        callback.onResult(result ?: PaymentResult.Canceled())
    }

    companion object {
        private var nextResult: PaymentResult? = null

        // Test hook: the result the next present() hands back.
        @JvmStatic
        fun setNextResult(result: PaymentResult?) {
            nextResult = result
        }
    }
}
