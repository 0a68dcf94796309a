package app.checkout

import android.graphics.Typeface
import android.text.Spannable

/* Left out with the cases below (README):
import com.garvatro.components.card.model.InfoBottomSheetViewStyleState
import com.garvatro.components.card.ui.component.cardnumber.InfoBottomSheetViewKt
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider
import com.garvatro.components.kmp.rememberme.view.dialog.InfoDialogViewKt
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletBridge
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.WalletScreenViewState
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle
import com.garvatro.components.rememberme.otp.OTPCountDownViewKt
import com.garvatro.components.rememberme.wallet.WalletScreenViewKt
import com.garvatro.components.rememberme.wallet.WalletScreenViewModel
import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle
import com.garvatro.components.ui.view.InputContainerViewKt
*/

/* Left out with the library-copy cases below (README):
import app.async.CoroutineLauncher
*/


/* Left out with the library-copy cases below (README):
import app.font.FontLoader
import app.font.FontWeight
import app.font.LoadedFont
import app.fontstate.ResolvedFont
import app.geometry.PackedOffset
*/
/* Left out with the cases below (README):
import app.layout.CountdownScope
import app.layout.DialogScope
import app.layout.SheetScope
*/
/* Left out with the library-copy cases below (README):
import app.mapping.ParagraphStyle
*/
/* Left out with the cases below (README):
import app.scope.InputContainerScope
*/
/* Left out with the library-copy cases below (README):
import app.span.TypefaceSpan
import app.textstyle.SpanContext
import app.tracking.ScrollController
import app.tracking.ScrollControllerHelper
import app.typeface.FontCache
*/

/**
 * Three-argument callback that runs one of several actions, selected by [kind],
 * on the two captured values [first] and [second].
 */
class ComposableAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind picks the branch. Kinds 1–5 and 7 forward the two captured values and then p1–p3.
        // Any kind outside 0–7 falls through to the stored-card call at the end.
        when (kind) {
            /* Left out of the build (README): copies Compose's (pointer drag, text spans) internals, which no served version exposes.
            0 -> {
                val owner = first as DragState
                val offsetRef = second as ScrollController
                val changes = p1 as androidx.compose.ui.input.pointer.PointerEvent
                val event = p2 as androidx.compose.ui.input.pointer.PointerEvent
                val change = p3 as PackedOffset
                // The drag offset is reset at the start of every drag, before the canDrag check,
                // so it is cleared even when the drag is refused.
                owner.dragOffset = 0L
                // When canDrag returns false, nothing is recorded and no event is sent.
                if (owner.canDrag.invoke(changes) as Boolean) {
                    // The listener coroutine starts only once while isListening stays true. The
                    // channel is created on the first accepted drag and reused after that.
                    if (!owner.isListening) {
                        if (owner.eventChannel == null) owner.eventChannel = com.bumptech.glide.e_2.a(Int.MAX_VALUE, 6, null)
                        // The flag is set before the launch, so a drag that starts again cannot
                        // launch a second listener.
                        owner.isListening = true

                        CoroutineLauncher.launch(owner.coroutineScope(), null, null, NodeLambda(owner, null), 3)
                    }
                    // The position is recorded with a zero offset because the offset was just
                    // reset.
                    ScrollControllerHelper.addPosition(offsetRef, changes, 0L)
                    val disX = PackedOffset.minus(event.position, change.packedValue)
                    val chanX = owner.eventChannel
                    // With no channel the event is dropped, and the result of offer is not
                    // checked.
                    if (chanX != null) chanX.offer(ChannelEvent(disX))
                }
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs ComposableAdapter; these kinds call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            1 -> return InputContainerViewKt.c(first as InputComponentViewStyle, second as InputComponentState, p1 as InputContainerScope, p2 as androidx.compose.runtime.Composer, p3 as Int)
            2 -> return InfoBottomSheetViewKt.a(first as Function0<Unit>, second as InfoBottomSheetViewStyleState, p1 as SheetScope, p2 as androidx.compose.runtime.Composer, p3 as Int)
            3 -> return OTPCountDownViewKt.b(first as AuthenticationScreenStyle, second as Function0<Unit>, p1 as CountdownScope, p2 as androidx.compose.runtime.Composer, p3 as Int)
            4 -> return WalletScreenViewKt.c(first as WalletScreenViewState, second as DiComponent, p1 as String, p2 as androidx.compose.runtime.Composer, p3 as Int)
            5 -> return WalletScreenViewKt.b(first as WalletScreenViewModel, second as MerchantStoredCardWalletBridge, p1 as String, p2 as androidx.compose.runtime.Composer, p3 as Int)
            */
            /* Left out of the build (README): copies Compose's (pointer drag, text spans) internals, which no served version exposes.
            6 -> {
                val start = first as Spannable
                val typefaceSpan = second as SpanContext
                val paraStyle = p1 as ParagraphStyle
                val overlap: Int = p2 as Int
                val url: Int = p3 as Int
                val fontWeight = paraStyle.fontFamily
                val weightVal = paraStyle.fontWeight
                // A missing weight falls back to NORMAL, a missing style to 0 and a missing
                // synthesis to 65535.
                val weight = weightVal ?: FontWeight.NORMAL
                val styleVal = paraStyle.fontStyle
                val fontStyle = styleVal?.value ?: 0
                val syntVal = paraStyle.fontSynthesis
                val synthesis = syntVal?.value ?: 65535
                val cc = typefaceSpan.fontCache as FontCache
                val result = (cc.loader as FontLoader).resolve(fontWeight, weight, fontStyle, synthesis)
                // Fonts that are not loaded yet are tracked on the cache before use.
                val anrTypeface = if (result !is LoadedFont) {
                    // Each unloaded result is linked to the previous lastResolved and becomes the
                    // new head, so the cache keeps a chain with the newest first.
                    val resolved = ResolvedFont(result, cc.lastResolved)
                    cc.lastResolved = resolved
                    resolved.value as Typeface
                } else result.value as Typeface
                // The span covers overlap to url in the Spannable, using the loaded or tracked
                // typeface.
                start.setSpan(TypefaceSpan(anrTypeface, 1), overlap, url, 33)
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs ComposableAdapter; these kinds call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
            7 -> return InfoDialogViewKt.e(first as DesignTokens, second as ResourceProvider, p1 as DialogScope, p2 as androidx.compose.runtime.Composer, p3 as Int)
            */
        }
        // Every kind not handled above ends here.
        /* Left out of the build (README): no project code constructs ComposableAdapter; these kinds call R8's synthetic accessors of the payment SDK's compiled lambdas, which no served version exposes.
        return StoredCardComponentViewRenderer.p(first as StoredCardComponentViewRenderer, second as Function1<Any?, Boolean>, p1 as String, p2 as androidx.compose.runtime.Composer, p3 as Int)
        */
        return Unit
    }
}
