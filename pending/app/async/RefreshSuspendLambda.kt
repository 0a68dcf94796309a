/*
 * Reacts to a checkout state and pointer offset by launching a refresh action with the packed
 * offset, then suspending until the state reports readiness and launching a second block with that
 * outcome.
 */
package app.async

import app.checkout.CheckoutState
import app.coroutines.RefreshAction
import app.dispatch6.Modifier
import geometry.PointerOffset
import refresh.RefreshParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(private val cs: CoroutineScope, private val tr: Modifier,
                           private val params: RefreshParams) : suspend (CheckoutState, PointerOffset) -> Unit {

    override suspend operator fun invoke(hs: CheckoutState, offset: PointerOffset) {
        cs.launch(block = RefreshAction(tr, offset.packedValue,
            params, null, 2)
        )

        // invoke suspends here, so the second launch is issued only after awaitReady returns.
        val success = hs.awaitReady()
        cs.launch(block = RefreshResult(tr, success,
            params, null, 0)
        )
    }
}
