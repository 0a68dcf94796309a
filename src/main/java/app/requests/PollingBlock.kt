package app.requests

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The Alraji payment sheet's OTP resend countdown, the body of the flow its view model collects
 * (MultiStateSuspendLambda 13, built by DialogAlrajiBottomSheetViewModel): emits the seconds left,
 * from [SECONDS] down to 0, one a second. Built as `PollingBlock(2, null)`: a flow block's arity
 * (receiver and continuation) and no completion; neither is kept.
 */
class PollingBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Int>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>) {
        for (left in SECONDS downTo 0) {
            collector.emit(left)
            if (left > 0) delay(1000L)
        }
    }

    companion object {
        /** Three minutes, the countdown the same provider's OTP page runs (OtpResponseHandler's 180000 ms). */
        const val SECONDS = 180
    }
}
