/*
 * Supplies a payment-method component for deeplink-based methods that takes no input. It always
 * reports itself available and valid, and shows whatever Render draws inside a ComposeView.
 * Submit, tokenize and update do no work; each turns into a method-not-supported error passed to
 * config.apmErrorHandler.
 */
package com.garvatro.components.paymentmethods

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import com.garvatro.components.interfaces.component.BasePaymentMethodComponent
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.component.PaymentMethodConfig
import com.garvatro.components.interfaces.error.toMethodNotSupportedError
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.UpdateDetails

/**
 * Subclasses only supply the payment method name and Render. Callbacks are fixed to
 * ComponentCallback.NO_OPS, so errors raised here are reported only through
 * config.apmErrorHandler.
 */
internal abstract class BaseDeeplinkComponent(
    val config: PaymentMethodConfig,
    private val paymentMethodName: PaymentMethodName,
) : BasePaymentMethodComponent(ComponentCallback.NO_OPS) {

    override val name: ComponentName
        get() = paymentMethodName

    override suspend fun isAvailable(): Boolean = true

    override suspend fun isValid(): Boolean = true

    override fun provideView(container: View): View {
        return ComposeView(container.context).apply {
            setContent {
                Box { Render() }
            }
        }
    }

    /**
     * Reports the payment instead of performing it, with the error built from config.logDetails;
     * tokenize and update below do the same.
     */
    override suspend fun submit() {
        config.apmErrorHandler.onError(
            component = this,
            cause = toMethodNotSupportedError(config.logDetails),
        )
    }

    override suspend fun tokenize() = config.apmErrorHandler.onError(
        component = this,
        cause = toMethodNotSupportedError(config.logDetails),
    )

    override fun update(updateDetails: UpdateDetails) = config.apmErrorHandler.onError(
        component = this,
        cause = toMethodNotSupportedError(config.logDetails),
    )
}
