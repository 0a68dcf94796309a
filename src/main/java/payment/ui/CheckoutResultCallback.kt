/*
 * Handles the result of a payment component and closes the checkout screen as that result
 * requires. Action 0 is success: the activity's intent gets "success" = true, is returned with
 * RESULT_OK, and the activity finishes. Any other action reads the payload as a CheckoutError and
 * finishes with failure, except in two cases that return quietly.
 */
package payment.ui

import android.app.Activity
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.zenmefen.payment.views.CheckoutFlowActivity

class CheckoutResultCallback(
    private val activity: CheckoutFlowActivity,
    private val action: Int
) : Function2<PaymentMethodComponent, Any, Unit> {

    override fun invoke(p1: PaymentMethodComponent, p2: Any): Unit {
        when (action) {
            0 -> {
                val result = p2 as String

                activity.intent.putExtra("success", true)
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            else -> {
                // Any payload that is not a CheckoutError throws ClassCastException here.
                val error = p2 as CheckoutError

                val type = error.details.type

                var prefix: String? = null
                if (type != null) {
                    val value = type.value
                    if (value != null) {
                        prefix = value.lowercase()
                        // For example, a type value of "GooglePay" lowercases to "googlepay", so
                        // the method returns and the screen stays open.
                        if (prefix.startsWith("google", false)) {
                            return
                        }
                    }
                }

                var code = error.code.toString()

                code = code.lowercase()
                // A code whose text lowercases to "component_invalid", e.g. COMPONENT_INVALID,
                // also leaves the activity open.
                if (!code.equals("component_invalid")) {
                    activity.finishWithFailure()
                }
            }
        }
    }
}
