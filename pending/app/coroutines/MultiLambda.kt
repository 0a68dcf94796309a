package app.coroutines

import activity.ActivityLauncher
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.constraintlayout.widget.ConstraintLayout
import app.coroutines3.CoroutineLauncher
import app.coroutines3.CoroutineScope
import app.coroutines3.CoroutineScopes
import app.coroutines3.CoroutineStartMode
import app.feedback.listeners.DialogClickListener
import views.ViewUtils
import channel.WriteBlock
import com.garvatro.address.AddressComponent
import com.garvatro.address.model.AddressEditState
import com.garvatro.address.model.State
import com.garvatro.address.ui.edit.AddressEditViewModel
import com.garvatro.address.ui.view.AddressButtonViewKt
import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.model.CardComponentConfig
import com.garvatro.components.card.ui.component.base.InputComponentViewKt
import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.core.featuregate.guard.CustomTabsEnabledGuard
import com.garvatro.components.interfaces.host.HostActivityProvider
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.AddressComponentConfig
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.kmp.rememberme.data.remote.HttpClientFactory
import com.garvatro.components.kmp.rememberme.data.remote.NetworkClient
import com.garvatro.components.redirecthandler.RedirectWebViewExecutor
import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewKt
import com.garvatro.components.rememberme.utils.NavControllerWrapper
import com.garvatro.components.ui.utils.TrackHostActivityViewKt
import com.zenmefen.base.BaseActivity
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.promotions.views.PromotionsFragment
import com.zenmefen.utils.helper.SessionStore
import compat.OptionsHelper
import config.NetworkConfig
import geometry.PointValue
import http.WebUrl
import input.RecordHolder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import layout.Coordinates
import layout.LayoutLocals
import math.Rounding
import node.NodeDrawScope
import node.NodeUtils
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import platform.UriOpener
import positioning.OffsetCalculator
import runtime.MutableValue
import app.compose.StateHolder
import selection.SelectionCallbacks
import selection.SelectionData
import state.StatePolicy
import state.StateRecord
import strings.StringJoin
import text.LinkRange
import text.LinkTarget
import text.RangeValues
import text.StyledText
import text.UrlLinkTarget
import textfield.AnnotatedTextState
import textfield.HandleKind
import textfield.TextTransformScope
import textinput.FieldValue
import textscroll.SuspendLambda2
import textscroll.VerticalTextFieldScrollerController
import unit.PackedOffset
import unit.PixelSize

/**
 * Runs one of many actions chosen by kind, with first and second as its two captured values cast
 * back to the types that kind expects. A kind paired with values of the wrong types fails with
 * ClassCastException when invoked, not when constructed.
 */
class MultiLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Any?> {

    /**
     * The state argument is not kept; kind 0x0F needs only the link and the opener.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(state: AnnotatedTextState?, link: LinkRange, opener: UriOpener) : this(0x0F, link, opener)

    constructor(scope: CoroutineScope, block: Function1<*, *>) : this(0x18, scope, block)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The outline is stored in pendingOutline rather than returned, because
        // BorderModifierNode.draw runs this under observeReads and then takes and clears that
        // field.
        0x00 -> {
            val node = first as BorderModifierNode
            val scope = second as NodeDrawScope
            node.pendingOutline = node.borderBrush.createOutline(
                scope.canvasScope.currentSize(),
                scope.layoutDirection,
                scope,
            )
            Unit
        }

        // The result goes out through the ObjectRef so the caller can read it after invoke
        // returns; the lambda itself returns Unit.
        0x01 -> {
            val ref = first as Ref.ObjectRef<Any?>
            val reader = second as LocalReader
            ref.element = NodeUtils.currentValueOf(reader, LayoutLocals.primary)
            Unit
        }

        0x02 -> RememberMeNavHostViewKt.e(first as NavControllerWrapper, second as RememberMeScreen)

        0x03 -> AddressComponent.d(first as AddressComponentConfig, second as AddressComponent)

        0x04 -> AddressEditViewModel.c(first as AddressEditState, second as Mapper<State, AddressEditState>)

        0x05 -> {
            val ctx = first as CoroutineContext
            val body = second as WriteBlock
            io.ktor.utils.io.K_2.d(CoroutineScopes.global, ctx, SwitchedSuspendLambda(body, null, 0x09), 2).b
                as io.ktor.utils.io.m_2
        }

        0x06 -> {
            val record = first as StateRecord
            val policy = second as StatePolicy
            RecordHolder(record, kotlin.collections.g_2.a, policy)
        }

        0x07 -> AddressButtonViewKt.b(first as ActivityLauncher, second as Intent)

        0x08 -> TrackHostActivityViewKt.a(first as HostActivityProvider, second as Context)

        0x09 -> com.garvatro.components.address.V_2.a(first as Function1<State, Any?>, second as State)

        0x0A -> ScopedInstanceFactory.a(first as ScopedInstanceFactory<*>, second as ResolutionContext)

        0x0B -> SingleInstanceFactory.a(first as SingleInstanceFactory<*>, second as ResolutionContext)

        0x0C -> CardComponent.g(first as CardComponentConfig, second as CardComponent)

        0x0D -> {
            val state = first as FieldValue
            val holder = second as MutableValue
            // Only selection and composition are compared, so a value differing in nothing else is
            // not written back and causes no state write.
            if (!RangeValues.rangesEqual(state.selection, (holder.value as FieldValue).selection) ||
                state.composition != (holder.value as FieldValue).composition
            ) {
                holder.value = state
            }
            Unit
        }

        // With a null state, second is returned unchanged. Transforms run in list order on one
        // scope, so each sees the text left by the one before.
        0x0E -> {
            val state = first as AnnotatedTextState?
            var built = second as StyledText
            if (state != null) {
                val transforms = state.transforms
                val updated: StyledText?
                if (transforms.isEmpty()) {
                    updated = state.text
                } else {
                    val scope = TextTransformScope(state.text)
                    val n = transforms.size
                    var idx = 0
                    while (idx < n) {
                        (transforms.get(idx) as Function1<Any?, Any?>).invoke(scope)
                        idx++
                    }
                    updated = scope.text
                }
                // state.text is overwritten even with null, while built keeps its earlier value in
                // that case.
                state.text = updated
                if (updated != null) built = updated
            }
            built
        }

        0x0F -> {
            val range = first as LinkRange
            val opener = second as UriOpener
            val target = range.item as LinkTarget
            // Only URL targets open; any other LinkTarget does nothing.
            if (target is UrlLinkTarget) {
                try {
                    val uri = target.url
                    try {
                        opener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(uri)))
                    } catch (expected: ActivityNotFoundException) {
                        // Rethrown as IllegalArgumentException so the outer catch drops it along
                        // with any other IllegalArgumentException from parsing or starting the
                        // activity.
                        throw IllegalArgumentException(StringJoin.concat('.', "Can't open ", uri), expected)
                    }
                } catch (ex: IllegalArgumentException) {
                    // A link that cannot be opened is ignored.
                }
            }
            Unit
        }

        0x10 -> {
            val ref = first as Ref.ObjectRef<Any?>
            val lambda = second as Function0<Any?>
            ref.element = lambda.invoke()
            Unit
        }

        0x11 -> {
            val callbacks = first as SelectionCallbacks
            val data = second as SelectionData
            callbacks.onChange.invoke(data)
            Unit
        }

        0x12 -> {
            val calculator = first as OffsetCalculator
            val coordinatesSource = second as Function0<Any?>
            // The offset is rounded to whole pixels before packing.
            val packed = Rounding.roundToPacked(calculator.offsetOf(coordinatesSource.invoke() as Coordinates))
            PackedOffset(packed)
        }

        0x13 -> {
            val ctx = first as Context
            val classification = second as TextClassification
            val text = classification.text
            // The request code is the text's hash, so different texts get separate PendingIntents,
            // and FLAG_UPDATE_CURRENT refreshes one whose code is reused. Null text uses 0, and
            // texts with equal hashes share one PendingIntent.
            val pending = PendingIntent.getActivity(
                ctx,
                text?.hashCode() ?: 0,
                classification.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // From API 34 the send carries the configured ActivityOptions and a cancelled intent
            // is only logged. Below that, CanceledException reaches the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    pending.send(OptionsHelper.configure(ActivityOptions.makeBasic()).toBundle())
                } catch (exc: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pending error: $exc")
                }
            } else {
                pending.send()
            }
            Unit
        }

        0x14 -> {
            val fragment = first as PromotionsFragment
            val msg = second as String
            // Called before the dialog so the empty state updates even when the activity is gone
            // or the dialog throws.
            fragment.updateEmptyState()
            try {
                val activity = fragment.activity as BaseActivity?
                if (activity != null) {
                    activity.showAlertDialog(
                        "",
                        msg,
                        SessionStore.getInstance().translate("ok"),
                        DialogClickListener(fragment, activity),
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            Unit
        }

        0x15 -> {
            val errorMsg = first as ErrorMsgItem
            val fragment = second as HomeFragment
            // An empty message does nothing. The loyalty card is hidden only when an adapter
            // exists, but the dialog is shown either way.
            if (errorMsg.message.length > 0) {
                val adapter = fragment.loyaltyAdapter
                if (adapter != null) {
                    val binding = adapter.binding
                    val root = binding.cardLayout.root as ConstraintLayout
                    ViewUtils.hide(root)
                }
                fragment.showAlertDialog("", errorMsg.message)
            }
            Unit
        }

        0x16 -> {
            val segments = first as ArrayList<*>
            val reference = second as WebUrl
            val raw = reference.urlString
            var result = ""
            if (!segments.isEmpty()) {
                // The path starts after "<protocol>://".
                val idx = raw.indexOf('/', reference.protocol.name.length + 3)
                if (idx != -1) {
                    val endIdx = raw.indexOfAny(charArrayOf('?', '#'), idx)
                    result = if (endIdx == -1) raw.substring(idx) else raw.substring(idx, endIdx)
                }
            }
            result
        }

        0x17 -> InputComponentViewKt.e(first as StateHolder, second as StateHolder)

        0x18 -> {
            val coroutineScope = first as CoroutineScope
            val block = second as Function1<*, *>
            CoroutineLauncher.launch(
                coroutineScope, null, CoroutineStartMode.UNDISPATCHED,
                SuspendLambda2(block, null, 0), 1,
            )
            Unit
        }

        // The point has the pointer's x held within the dragged handle's line and the line's
        // vertical centre as y. It is unspecified when there is no drag, no text, no handle or no
        // layout, or when x strays too far from the line.
        0x19 -> {
            val controller = first as VerticalTextFieldScrollerController
            val fieldSize = ((second as MutableValue).value as PixelSize).packed
            val offset = controller.dragPosition()
            val result: Long = run {
                if (offset != null) {
                    val pointer = offset.packed
                    val visible = controller.visibleText()
                    if (visible != null && visible.text.length != 0) {
                        val handle = controller.draggingHandle.value as HandleKind?
                        if (handle != null) {
                            val rawOffset: Long = when (handle) {
                                // The selection packs start in the high 32 bits and end in the low
                                // 32, and the cursor and the selection start both read the start.
                                HandleKind.CURSOR, HandleKind.SELECTION_START ->
                                    controller.fieldValue().selection shr 32
                                HandleKind.SELECTION_END ->
                                    controller.fieldValue().selection and 0xFFFFFFFFL
                            }
                            val oriOffset = rawOffset.toInt()
                            val adapter = controller.layoutState
                            if (adapter != null) {
                                val textLayout = adapter.layoutResult()
                                if (textLayout != null) {
                                    val adapter2 = controller.layoutState
                                    if (adapter2 != null) {
                                        val visualText = adapter2.textDelegate.text
                                        if (visualText != null) {
                                            // Maps into transformed text and clamps to 0..length
                                            // so lineForOffset always gets a valid offset.
                                            val clamped = controller.offsetMapping.originalToTransformed(oriOffset)
                                                .coerceIn(0, visualText.text.length)
                                            val xVal = Float.fromBits((textLayout.mapPosition(pointer) shr 32).toInt())
                                            val layoutInfo = textLayout.layoutInfo
                                            val paragraph = layoutInfo.paragraphs
                                            val lineIndex = paragraph.lineForOffset(clamped)
                                            val lineLeft = layoutInfo.lineLeft(lineIndex)
                                            val lineRight = layoutInfo.lineRight(lineIndex)
                                            // Uses min and max so the bounds hold whichever of
                                            // lineLeft and lineRight is larger.
                                            val clampedX = xVal.coerceIn(
                                                Math.min(lineLeft, lineRight),
                                                Math.max(lineLeft, lineRight),
                                            )
                                            // A zero field size skips the distance test. Otherwise
                                            // a width of 200 allows x to sit up to 100 px outside
                                            // the line, and 120 px gives an unspecified point.
                                            if (PixelSize.equalsPacked(fieldSize, 0L) ||
                                                !(Math.abs(xVal - clampedX) > (fieldSize shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraph.lineTop(lineIndex)
                                                // For a top of 10 and a bottom of 30 this gives 20.
                                                val centerY = (paragraph.lineBottom(lineIndex) - lineTop) / 2 + lineTop
                                                // Raw float bits with x in the high half and y in
                                                // the low half, the same layout as the unspecified
                                                // value below.
                                                return@run (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Both halves NaN: unspecified position.
                9205357640488583168L
            }
            PointValue(result)
        }

        0x1A -> InternalCheckoutComponents.r(first as CustomTabsEnabledGuard, second as InternalCheckoutComponents)

        0x1B -> InternalCheckoutComponents.E(first as InternalCheckoutComponents, second as PaymentMethodName)

        0x1C -> NetworkClient.a(first as HttpClientFactory, second as NetworkConfig)

        else -> RedirectWebViewExecutor.a(
            first as RedirectWebViewExecutor,
            second as com.garvatro.components.redirecthandler.h_2,
        )
    }
}
