package com.garvatro.components.core.common.components

/* Left out with the cases below (README):
import androidx.navigation.y_2
import b0.P1_2
import com.garvatro.components.core.ui.FlowComponentViewModel
import com.garvatro.components.core.ui.selectPaymentMethodComponent
*/
import com.garvatro.components.interfaces.api.PaymentMethodComponent
/* Left out with the cases below (README):
import com.garvatro.components.interfaces.component.ComponentOption
*/
import com.garvatro.components.interfaces.component.StoredCardConfiguration
import com.garvatro.components.interfaces.model.ComponentName
/* Left out with the cases below (README):
import com.garvatro.components.ui.picker.onSheetDismissed
*/
import kotlinx.coroutines.CoroutineScope
/* Left out with the cases below (README):
import y.A_2
import y.B_2
import y.k0_2
*/

/**
 * No-argument function shared by several call sites; [kind] selects which body runs with the
 * captured values.
 */
internal class MultiplexLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * Each kind expects fixed argument types. A mismatch throws ClassCastException only when
     * invoked, not at construction. Kind 0 passes fourth without a cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        /* Left out of the build (README): no project code constructs MultiplexLambda; these kinds call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
        0 -> createNewCardComponent(
            first as InternalCheckoutComponents,
            second as ComponentOption,
            third as StoredCardConfiguration,
            fourth,
        )

        1 -> onSheetDismissed(
            first as CoroutineScope,
            second as P1_2,
            third as y_2,
            fourth as () -> Unit,
        )

        2 -> selectPaymentMethodComponent(
            first as FlowComponentViewModel,
            second as ComponentName,
            third as (PaymentMethodComponent) -> Unit,
            fourth as PaymentMethodComponent,
        )
        */

        /* Left out of the build (README): copies Compose animation's InfiniteTransition animation-state update internals, which no served version exposes.
        else -> {
            // Every kind other than 0, 1 and 2 lands in this branch.
            val initialValue = first as Number
            val state = second as B_2
            val targetValue = third as Number
            val animation = fourth as A_2
            // Rebuild only when the bounds actually changed.
            if (initialValue != state.a || targetValue != state.b) {
                // All six fields are updated together, and state.c is reused as it is.
                state.a = initialValue
                state.b = targetValue
                state.e = k0_2(animation, state.c, initialValue, targetValue, null)
                state.i.b.value = true
                state.f = false
                state.g = true
            }
            // Returns Unit whether or not a rebuild ran.
            Unit
        }
        */
        else -> Unit
    }
}
