/*
 * Hosts a checkout flow built by a checkout components factory. onCreate reads the payment session
 * id and secret from the launching intent. It then launches a coroutine on the main-thread scope
 * that builds the components from those values, the stored public key and two result callbacks,
 * and adds the flow view to the container. The other public methods drive the screen afterwards: a
 * loading dialog on submit, and on failure a toast followed by finishing with a "success" false
 * result. onDestroy cancels the scope's job, which stops the setup coroutine if it has not
 * finished.
 */
package com.zenmefen.payment.views

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import com.garvatro.components.interfaces.api.CheckoutComponents
import com.garvatro.components.core.CheckoutComponentsFactory
import com.garvatro.components.interfaces.component.CheckoutComponentConfiguration
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.model.PaymentSessionResponse
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore
import payment.ui.CheckoutResultCallback
import payment.ui.attachCheckoutComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CheckoutFlowActivity : BaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    var paymentSessionId: String? = null
    var paymentSessionSecret: String? = null
    var container: FrameLayout? = null
    var checkoutComponents: CheckoutComponents? = null
    private val job = Job()
    /**
     * Runs on the main dispatcher so the flow view can be added to the container directly; the job
     * ties every launched coroutine to onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout_flow)

        container = findViewById(R.id.checkoutContainer)
        paymentSessionId = intent.getStringExtra("payment_session_id").toString()
        intent.getStringExtra("payment_session_token")
        paymentSessionSecret = intent.getStringExtra("payment_session_secret").toString()

        scope.launch {
            // Null session values become empty strings, and the public key is empty when the store
            // has no integration. The success callback is built with 0 and the error callback with
            // 1.
            checkoutComponents = CheckoutComponentsFactory(
                config = CheckoutComponentConfiguration(
                    context = this@CheckoutFlowActivity,
                    paymentSession = PaymentSessionResponse(
                        id = paymentSessionId ?: "",
                        paymentSessionSecret = paymentSessionSecret ?: ""
                    ),
                    publicKey = SessionStore.getInstance().integration?.value ?: "",
                    componentCallback = ComponentCallback(
                        onSuccess = CheckoutResultCallback(this@CheckoutFlowActivity, 0), onError = CheckoutResultCallback(this@CheckoutFlowActivity, 1))
                )
            ).create()
// Initialize FLOW component, which handles customer payment input and API interactions
            val flowComponent = checkoutComponents?.flowComponent()

// Mount the FLOW component view into your app's UI
            flowComponent?.let {
                // When either the flow component or the container is null, nothing is mounted and
                // the screen stays empty.
                container?.addView(it)
            }
        }
    }

    /**
     * Sends back the launching intent itself, so the caller receives its own extras plus "success"
     * = false.
     */
    fun finishWithFailure() {
        intent.putExtra("success", false)
        // The code is RESULT_OK even for this failure, so a caller has to read the "success" extra
        // rather than the result code.
        setResult(RESULT_OK, intent)
        finish()
    }

    /** The card form was submitted: the loading dialog covers the payment call. */
    fun onPaymentSubmitted() {
        showLoadingDialog()
    }

    /** The message is shown as a toast, which outlives the activity, then the flow ends with failure. */
    fun onPaymentFailed(message: String) {
        dismissDialogs()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        finishWithFailure()
    }

    /** Mounts the FLOW component, whose own pay button submits the card. */
    fun showPaymentButton() {
        attachCheckoutComponent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after super.onDestroy also cancels any child coroutine still building the
        // components.
        job.cancel()
    }
}
