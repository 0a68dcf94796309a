package app.coroutines3

import com.zenmefen.checkout.DialogAlrajiBottomSheetViewModel
import com.zenmefen.checkout.ResendTimer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors that hand each value to a view model's events; [kind] picks the owner.
 * 8: the Alraji payment sheet's countdown (MultiStateSuspendLambda 13): each second left becomes a
 * ResendTimer event of DialogAlrajiBottomSheetViewModel.
 */
class LoginEventCollector(
    private val owner: Any?,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> (owner as DialogAlrajiBottomSheetViewModel).uiEvents.emit(ResendTimer(value as Int))
            else -> error("LoginEventCollector: kind $kind is not built")
        }
    }
}
