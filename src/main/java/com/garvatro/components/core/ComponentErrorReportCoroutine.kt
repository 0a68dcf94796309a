/*
 * Reports a component error to the callback. When componentLogDisabled is set, it first resets the
 * factory's payment state for the component's name.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.StoredCardSubmitHandlerFactory
import com.garvatro.components.core.error.reTypedAs
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.error.CheckoutError
import kotlinx.coroutines.CoroutineScope

internal class ComponentErrorReportCoroutine(
    private val factory: StoredCardSubmitHandlerFactory,
    private val callback: ComponentCallback,
    private val component: PaymentMethodComponent,
    private val error: CheckoutError,
    private val componentLogDisabled: Boolean
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (componentLogDisabled) {
            factory.resetPaymentState(component.name.value)
        }
        // The error is re-typed with the component's name before delivery. If onError is null,
        // nothing is called and the block returns null instead of Unit.
        return callback.onError?.invoke(component, error.reTypedAs(component.name))
    }
}
