package app.checkout

/* Left out with the cases below (README):
import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator
import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.core.common.components.RememberMeConsentContentFactoryKt
import com.garvatro.components.core.ui.model.RememberMeConsentContent
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.rememberme.CheckoutRememberMe
import com.garvatro.components.rememberme.authentication.AuthenticationViewModel
import com.garvatro.components.rememberme.authentication.StoredCardAuthenticationViewKt
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.CustomerInfo
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewKt
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewModel
import com.garvatro.components.ui.model.PickerViewState
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.picker.PickerContentViewKt
import com.garvatro.components.ui.view.StyledImageViewKt

import app.actions.Action

import app.dispatch6.ChangedFlags

import app.dispatch6.StateValue
import app.dispatch8.Modifier2
*/
/* Left out with the library-copy cases below (README):
import app.dropdown.Dropdown
import app.geometry.PackedOffset
*/
/* Left out with the cases below (README):
import painter.Painter
import app.handlers.ActionHandler
*/
/* Left out with the library-copy cases below (README):
import app.layout.measure.NodeKindUtils
*/
/* Left out with the cases below (README):
import app.paybutton.PickerItemContent
*/
/* Left out with the library-copy cases below (README):
import app.tracking.ScrollController
import app.tracking.ScrollControllerHelper
*/
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback that runs one of several actions, selected by [kind],
 * on the three captured values [first], [second] and [third].
 */
class BaseBottomSheetFragment(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /* Left out of the build (README): no project code constructs BaseBottomSheetFragment; these kinds call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
    // Always selects the dropdown branch; the passed kind is ignored.
    constructor(modifier: Modifier2, action: Action, handler: ActionHandler, ignored: Int) :
        this(modifier as Any?, action as Any?, handler as Any?, 4)
    */

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0–8 falls through to the picker call at the end.
        when (kind) {
            /* Left out of the build (README): copies Compose's (pointer drag, anchored animation, dropdown) internals, which no served version exposes.
            0 -> {
                val owner = first as DragState
                val zoneSnapshot = second as Ref.LongRef
                val offsetRef = third as ScrollController
                val event = p1 as androidx.compose.ui.input.pointer.PointerEvent
                val change = p2 as PackedOffset
                // If the node moved in root coordinates since the last snapshot, the move is added
                // to dragOffset. Example: snapshot (0,100), now (0,80), so (0,-20) is added.
                val cacheInitial = NodeKindUtils.requireCoordinates(owner).localToRoot(0L)
                if (!PackedOffset.isEqual(cacheInitial, zoneSnapshot.element)) {
                    val delta = PackedOffset.minus(cacheInitial, zoneSnapshot.element)
                    owner.dragOffset = PackedOffset.plus(owner.dragOffset, delta)
                }
                // The snapshot is refreshed on every call, so each move is counted exactly once.
                zoneSnapshot.element = cacheInitial
                // The position is recorded shifted by the accumulated offset.
                ScrollControllerHelper.addPosition(offsetRef, event, owner.dragOffset)
                val chanX = owner.eventChannel
                // With no channel the delta is dropped.
                if (chanX != null) chanX.offer(DragDeltaEvent(change.packedValue))
                return Unit
            }
            */
            /* Left out of the build (README): copies Compose's (pointer drag, anchored animation, dropdown) internals, which no served version exposes.
            1 -> {
                val cacheRef = first as Ref.FloatRef
                val debounce = second as AnimationCallbacks
                val valueRangeEnd = third as AnimationScope
                val snapOffset = p1 as Float
                // cacheRef holds the offset already applied, so only the difference is dispatched.
                // Without reversal: cacheRef 10 and snapOffset 25 dispatch 15.
                val snapped = debounce.toOffset(debounce.reverseIfNeeded(snapOffset - cacheRef.element))
                val cacheMax = valueRangeEnd.callbacks
                val consumed = debounce.toFloat(cacheMax.dispatchScroll(cacheMax.scrollScope, snapped, 1))
                // The amount consumed is added, not the amount requested. If 12 of the 15 are
                // consumed, cacheRef becomes 22 and the next call retries the remaining 3.
                cacheRef.element += debounce.reverseIfNeeded(consumed)
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs BaseBottomSheetFragment; these kinds call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            2 -> return RememberMeNavHostViewKt.l(first as RememberMeNavHostViewModel, second as DiComponent, third as Function0<Unit>, p1 as androidx.compose.runtime.Composer, p2 as Int)
            3 -> return StyledImageViewKt.b(first as Ref.ObjectRef<*>, second as Painter, third as ImageStyle, p1 as androidx.compose.runtime.Composer, p2 as Int)
            */
            /* Left out of the build (README): copies Compose's (pointer drag, anchored animation, dropdown) internals, which no served version exposes.
            4 -> {
                val modifier = first as Modifier2
                val action = second as Action
                val application = third as ActionHandler
                val displayAction = p1 as androidx.compose.runtime.Composer
                Dropdown.dropdownHeight(modifier, action, application, displayAction, ChangedFlags.update(385))
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs BaseBottomSheetFragment; these kinds call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            5 -> return InternalCheckoutComponents.u(first as InternalCheckoutComponents, second as ComponentCallback, third as Function0<Unit>, p1 as ComponentResult, p2 as Boolean)
            6 -> return RememberMeConsentContentFactoryKt.d(first as BlendedRememberMeCoordinator, second as CheckoutRememberMe, third as CustomerInfo, p1 as androidx.compose.runtime.Composer, p2 as Int)
            7 -> return RememberMeConsentContentFactoryKt.i(first as BlendedRememberMeCoordinator, second as RememberMeConsentContent, third as Function2<androidx.compose.runtime.Composer, Int, Unit>, p1 as androidx.compose.runtime.Composer, p2 as Int)
            8 -> return StoredCardAuthenticationViewKt.b(first as DiComponent, second as AuthenticationViewModel, third as StateValue, p1 as androidx.compose.runtime.Composer, p2 as Int)
            */
        }
        /* Left out of the build (README): no project code constructs BaseBottomSheetFragment; these kinds call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
        return PickerContentViewKt.a(first as PickerViewState, second as Function0<Unit>, third as PickerItemContent, p1 as androidx.compose.runtime.Composer, p2 as Int)
        */
        return Unit
    }
}
