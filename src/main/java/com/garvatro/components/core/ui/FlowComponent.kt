package com.garvatro.components.core.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.component.StoredCardSubmitHandler
import com.garvatro.components.interfaces.model.PaymentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The all-in-one component: it shows the selected payment method (the card form first) and the
 * pay button, which submits that method while no payment is in progress or done: the card form
 * through the checkout's [submitHandler], any other method by itself.
 */
class FlowComponent internal constructor(
    private val context: Context,
    paymentMethods: List<PaymentMethodComponent>,
    internal val paymentState: StateFlow<PaymentState>,
    private val scope: CoroutineScope,
    private val submitHandler: StoredCardSubmitHandler,
) {
    internal var selected: PaymentMethodComponent? by mutableStateOf(paymentMethods.firstOrNull())
        private set

    fun handleMethodSelected(paymentMethodComponent: PaymentMethodComponent) {
        selected = paymentMethodComponent
    }

    /** Submits the selected method, unless a payment is already under way or complete. */
    internal fun onPayClicked() {
        val component = selected ?: return
        val state = paymentState.value
        if (state == PaymentState.InProgress || state == PaymentState.Completed) return
        scope.launch { if (component is CardComponent) submitHandler.submitNewCard() else component.submit() }
    }

    fun provideView(): View = ComposeView(context).apply { setContent { Render() } }

    @Composable
    fun Render() {
        FlowComponentView(this)
    }
}
