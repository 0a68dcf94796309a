package app.dispatch5

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import app.analytics2.DrawScopeC
import app.analytics2.DrawTarget
import app.analytics2.InsetsRulers
import app.analytics2.LayoutCoordinatesHolder
import app.analytics2.LayoutPart
import app.analytics2.RulerValues
import app.analytics2.ScreenHolder
import app.atomic.ChannelHolder
import app.maps.remote.CartHelper
import app.coroutines.ComponentCallbacksHolder
import app.coroutines.FocusFilter
import app.coroutines.FrameHolder
import app.coroutines.FrameListener
import app.coroutines.ListenerHolder
import app.coroutines.ResourceCacheCallbacks
import app.coroutines.ScopeHolder
import app.coroutines.ScopeOwner
import binding.ViewFinder
import app.coroutines3.CancellableJob
import app.coroutines3.ChannelJob
import app.dispatch6.ModifierChain
import app.draw.PassScope
import app.drawcontext.Canvas2
import app.drawing.DrawScopeB
import app.drawing.DrawStyleB
import app.drawing.DrawStyleC
import app.effects.EffectHandle
import app.effects.EmptyDisposable
import app.flow.FlowMapper
import app.functions.AnonymousAction
import app.futures.ResultHolder
import app.geometry.SizeFunctions
import app.holder.ContentScopeHolder
import app.holder.ContentScopeWrapper
import app.holder.FlagConfig
import app.holder.OffsetHolder
import app.layout.measure.DrawScopeSpec
import app.layout.measure.InsetsScope
import app.layout.measure.ManagerLinker
import app.layout.measure.RefHolder
import app.layout.measure.UiNode
import app.material.ColorSource
import app.material.CutoutPadding
import app.async.FlagHolder
import app.material.LocalPadding
import app.material.ScaleMath
import app.media2.ProviderHolder
import app.media3.ClipHelper
import app.media3.GraphicsScope
import app.media3.LayoutProvider
import app.media3.ScaleParams
import app.media3.SizeHolder
import app.navextras.DestinationExtras
import app.popup.DynamicValueHolder
import app.popup.PopupPlacement
import app.runtime.FlagEntry
import app.runtime.Holder
import app.runtime.ValueHolder
import app.scroll.ScaleHolder
import app.listener.ActionCallback
import app.semantics.ActionKeys
import app.semantics.BindingHelper
import app.semantics.BindingKeys
import app.semantics.BindingTarget
import app.semantics.SemanticsConfig
import app.sequences.SequenceBuilders
import app.snapshot.TrackedEntry
import app.solo.IframeBinding
import app.state.LabelSizeRef
import app.compose.StateHolder
import app.tokens.DefaultElevation
import app.typeenhance.ContextHolder
import app.typeenhance.TypeQualifierPair
import app.unit.Direction
import app.unit.DpHolder
import app.unit.ValueStateCheck
import app.viewstate.StateRegistry
import com.zenmefen.checkout.TransformHolder
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import kotlin.sequences.SequencesKt
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * One-argument function whose behaviour is chosen by [kind]; [capturedFirst] and
 * [capturedSecond] hold the values that each kind works on.
 */
class MultiplexLambda(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds kind 11 from the navigator and options.
     */
    constructor(
        navigator: Navigator<*>,
        navOptions: NavOptions?,
        navigatorExtras: DestinationExtras?
    ) : this(11, navigator, navOptions)

    /**
     * Builds kind 1 from the type constructor and arguments.
     */
    constructor(
        typeConstructor: TypeConstructor,
        arguments: List<*>,
        attributes: TypeAttributes,
        isNullable: Boolean
    ) : this(1, typeConstructor, arguments)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        // Each kind casts its arguments to fixed types, and a mismatch throws ClassCastException.
        // Any kind not listed falls through to the draw branch at the end.
        return when (kind) {
            0 -> {
                val ev = it as MotionEvent
                val bridge = capturedSecond as CheckoutCallbacks
                // Only ACTION_DOWN records whether the handler consumed the event, and that choice
                // holds for the rest of the gesture. Other actions are forwarded without changing
                // state.
                if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                    val bridgeState = capturedFirst as IframeBinding
                    // The handler result must be a Boolean, otherwise the cast throws.
                    bridgeState.state = if (bridge.onTouchEvent.invoke(ev) as Boolean) OrderHistoryCallback.Dispatching else OrderHistoryCallback.NotDispatching
                } else {
                    bridge.onTouchEvent.invoke(ev)
                }
                Unit
            }
            1 -> {
                // The type is built for its effect only; this kind always returns null.
                KotlinTypeFactory.a(KotlinTypeFactory.a, capturedFirst as TypeConstructor, it as KotlinTypeRefiner, capturedSecond as List<*>)
                null
            }
            2 -> {
                val receiver = it as InsetsScope
                val yearData = capturedFirst as LayoutCoordinatesHolder
                // Nothing is written, and used stays unchanged, while there are no listeners.
                if (yearData.state.listeners.count() > 0) {
                    receiver.used = true
                    val node = receiver.node
                    val position = node.coordinates()
                    // the offset still holds the "unspecified" marker
                    if (ValueStateCheck.isEqual(receiver.offset, 9223372034707292159L)) {
                        receiver.offset = CartHelper.roundToOffset(position.toRoot(0L))
                        receiver.size = position.packedSize()
                    }
                    node.owner().invalidator.invalidate()
                    val pair = position.packedSize()
                    val itr = (capturedSecond as ScreenHolder).rulerValues
                    // The upper 32 bits of the packed size give a and the lower 32 bits give c.
                    // For example, 0x00000064_000000C8 gives a = 100 and c = 200.
                    val a = (pair shr 32).toInt()
                    val c = (pair and 0xffffffffL).toInt()
                    for (i in androidx.compose.ui.layout.b_2.b) {
                        val `object` = itr.lookup(i)!! as RulerValues
                        val rulers = i as InsetsRulers
                        androidx.compose.ui.layout.b_2.a(receiver, rulers.first, `object`.firstValue, a, c)
                        // The first and last rulers are always written; the inner pair only while
                        // visible is true.
                        if (`object`.visible.value as Boolean) {
                            androidx.compose.ui.layout.b_2.a(receiver, `object`.innerStart, `object`.innerStartValue, a, c)
                            androidx.compose.ui.layout.b_2.a(receiver, `object`.innerEnd, `object`.innerEndValue, a, c)
                        }
                        androidx.compose.ui.layout.b_2.a(receiver, rulers.last, `object`.lastValue, a, c)
                    }
                    if (yearData.state.rectStates.hasItems()) {
                        val value = yearData.state.rectStates
                        val items = value.items
                        val count = value.count
                        var i = 0
                        // rulerSets is read with the same index as rectStates, so it needs at
                        // least count entries.
                        while (i < count) {
                            val entry: Holder = items[i] as FlagEntry
                            val part = yearData.state.rulerSets[i] as LayoutPart
                            val rect = entry.value as Rect
                            receiver.put(part.left(), rect.left)
                            receiver.put(part.top(), rect.top)
                            receiver.put(part.right(), rect.right)
                            receiver.put(part.bottom(), rect.bottom)
                            i++
                        }
                    }
                }
                Unit
            }
            3 -> {
                val context = capturedFirst as Context
                val callbacks = capturedSecond as ComponentCallbacksHolder
                // Callbacks are registered on the application context, not on the given context.
                // The returned FlagConfig holds both the context and the callbacks.
                context.applicationContext.registerComponentCallbacks(callbacks)
                FlagConfig(4, context, callbacks)
            }
            4 -> {
                val context = capturedFirst as Context
                val callbacks = capturedSecond as ResourceCacheCallbacks
                // The same registration as in kind 3, with the resource-cache callbacks and tag 5.
                context.applicationContext.registerComponentCallbacks(callbacks)
                FlagConfig(5, context, callbacks)
            }
            5 -> {
                ScopeHolder(capturedFirst as StateRegistry, ManagerLinker(capturedSecond as ScopeOwner, 2))
            }
            6 -> {
                val poolInner = capturedFirst as ScopeHolder
                // disposed is set under the lock before the entries are released, so code taking
                // the same lock sees the pool as disposed.
                synchronized(poolInner.lock) {
                    poolInner.disposed = true
                    val entries = poolInner.entries
                    val content = entries.content
                    val size = entries.size
                    for (i in 0 until size) {
                        // Null references are skipped, and a tracked entry is released only if it
                        // still has state. Setting state to null afterwards prevents a second
                        // release.
                        val value = (content[i] as RefHolder).get() as TrackedEntry?
                        if (value != null) {
                            val value2 = value.state
                            if (value2 != null) {
                                value.release(value2)
                                value.state = null
                            }
                        }
                    }
                    // Entries are cleared while the lock is still held.
                    poolInner.entries.clear()
                }
                // The registration is cleared and disposed after the lock is released.
                val owner = (capturedSecond as ScopeOwner).registration
                owner.current.set(null)
                owner.handle.dispose()
                Unit
            }
            7 -> {
                val listeners = capturedFirst as ListenerHolder
                val listener = capturedSecond as FrameListener
                synchronized(listeners.lock) {
                    // The removal is made under the same lock that guards pending.
                    listeners.pending.remove(listener)
                }
                Unit
            }
            8 -> {
                (capturedFirst as FrameHolder).choreographer.removeFrameCallback(capturedSecond as FrameListener)
                Unit
            }
            9 -> {
                var acc = it as View
                val bridge = capturedFirst as View
                val filter = FocusFilter(acc.nextFocusForwardId, 1)
                var nearest: View? = null
                var found: View? = null
                while (true) {
                    val vnxt = ViewFinder.find(acc, filter, nearest)
                    // If nothing matches under acc, the search moves up to the parent and passes
                    // the child just searched as the third argument. It stops at bridge, or when
                    // the parent is not a View; in both cases found stays null.
                    if (vnxt == null && acc !== bridge) {
                        val p = acc.parent
                        if (p is View) {
                            nearest = acc
                            acc = p
                            continue
                        }
                    } else {
                        found = vnxt
                    }
                    break
                }
                // True only when the view found for nextFocusForwardId is exactly capturedSecond.
                // If no view is found the result is false.
                found === (capturedSecond as View)
            }
            10 -> {
                val options = it as NavOptionsBuilder
                val choice = capturedSecond as NavController
                val animationBuilder = AnimBuilder()
                animationBuilder.a = -1
                animationBuilder.b = -1
                androidx.navigation.c_2.h.invoke(animationBuilder)
                val builder = options.a
                builder.f = animationBuilder.a
                builder.g = animationBuilder.b
                builder.h = -1
                builder.i = -1
                val dsl = capturedFirst as NavDestination
                if (dsl is NavGraph) {
                    val sequence = androidx.navigation.G_2.b(dsl).iterator()
                    var inHierarchy = false
                    while (sequence.hasNext()) {
                        // Checks whether the current destination of choice is one of the nodes
                        // walked from this graph. If choice.g() is null, every node is compared
                        // with null.
                        if (sequence.next() == choice.g()?.b) {
                            inHierarchy = true
                            break
                        }
                    }
                    // pop up to the start of the graph when the current destination is outside it
                    if (!inHierarchy) {
                        val destination = (SequencesKt.R(SequenceBuilders.generate(choice.i(), androidx.navigation.c_2.n)) as NavDestination).h
                        options.d = destination
                        options.e = false
                        val inlined = PopUpToBuilder()
                        androidx.navigation.c_2.i.invoke(inlined)
                        // The values from the pop-up builder replace the false set two lines
                        // above.
                        options.e = inlined.a
                        options.f = inlined.b
                    }
                }
                Unit
            }
            11 -> {
                val dsl = capturedFirst as Navigator<NavDestination>
                val navigator = it as NavBackStackEntry
                val destination = navigator.b
                var result: Any? = null
                if (destination != null) {
                    val nd2 = dsl.c(destination, navigator.a(), capturedSecond as NavOptions?)
                    if (nd2 != null) {
                        // If the navigator keeps the same destination, the original entry is
                        // returned unchanged. Otherwise a new entry is built with the arguments
                        // from nd2. Null means there was no destination or the navigator returned
                        // null.
                        result = if (nd2 == destination) {
                            navigator
                        } else {
                            val state = dsl.b()
                            val bundle = nd2.g(navigator.a())
                            val controller = (state as androidx.navigation.t_2).h
                            androidx.navigation.n_2.a(controller.a, nd2, bundle, controller.j(), controller.p)
                        }
                    }
                }
                result
            }
            12 -> {
                val layerScope = it as GraphicsScope
                val targetX = ((capturedFirst as FlagHolder).layout.progress as ValueHolder).floatValue()
                val touchConfig = layerScope as ScaleParams
                val deviceConfig = SizeFunctions.height(touchConfig.size)
                if (!java.lang.Float.isNaN(targetX) && !java.lang.Float.isNaN(deviceConfig) && deviceConfig != 0.0f) {
                    val c = ((capturedSecond as ProviderHolder).current() as Number).toFloat()
                    touchConfig.setScaleX(ScaleMath.scaleX(layerScope, c))
                    touchConfig.setScaleY(ScaleMath.scaleY(layerScope, c))
                    // The vertical origin is (targetX + h) / h. For example, targetX -50 with h
                    // 200 gives 0.75. The guard above keeps NaN out and prevents division by zero.
                    touchConfig.setTransformOrigin(ClipHelper.transformOrigin(0.5f, (targetX + deviceConfig) / deviceConfig))
                }
                Unit
            }
            13 -> {
                val target = it as BindingTarget
                BindingKeys.floatProperty.set(target, 1.0f)
                BindingHelper.setDescription(target, capturedFirst as String)
                val cb = AnonymousAction(3, capturedSecond as Function0<*>)
                (target as SemanticsConfig).put(ActionKeys.clickAction, ActionCallback(null, cb))
                Unit
            }
            14 -> {
                val density = it as DrawScopeSpec
                val packed = ((capturedFirst as LabelSizeRef).get() as SizeFunctions).packedValue
                val width = SizeFunctions.width(packed)
                // With no positive label width, the content is drawn without any clip.
                if (width > 0.0f) {
                    val density2 = density.toPx(CutoutPadding.value)
                    val componentSize = density.drawScope
                    val lx = density.toPx((capturedSecond as OffsetHolder).start(density.layoutDirection)) - density2
                    val local = 2f
                    // The right edge is the label width plus lx plus the padding on both sides.
                    // For example, width 100, lx 10 and padding 4 give rightX 118.
                    var rightX = density2 * local + (width + lx)
                    val x = when (density.layoutDirection) {
                        // In RTL the clip is mirrored against the component width, and a negative
                        // lx is clamped to 0 on the opposite edge. In LTR only the left edge is
                        // clamped.
                        Direction.Rtl -> SizeFunctions.width(componentSize.size()) - rightX
                        else -> if (lx < 0.0f) 0.0f else lx
                    }
                    when (density.layoutDirection) {
                        Direction.Rtl -> rightX = SizeFunctions.width(componentSize.size()) - (if (lx < 0.0f) 0.0f else lx)
                        else -> {}
                    }
                    val halfHeight = SizeFunctions.height(packed)
                    // The clip is centred vertically on the origin. For example, a height of 20
                    // gives a clip from -10 to 10.
                    val l = -halfHeight / local
                    val bottom = halfHeight / local
                    val drawContext = componentSize.drawContext
                    val gl = drawContext.packedSize()
                    // The canvas is restored and the saved size re-applied in finally, so a
                    // throwing drawContent cannot leave the clip or the size changed.
                    drawContext.canvas().save()
                    try {
                        ((drawContext.transform as TransformHolder).context as Canvas2).canvas().clipRect(x, l, rightX, bottom, 0)
                        density.drawContent()
                    } finally {
                        drawContext.canvas().restore()
                        drawContext.resize(gl)
                    }
                } else {
                    density.drawContent()
                }
                Unit
            }
            15 -> {
                val gap = it as DrawScopeB
                val local = gap.toPx(LocalPadding.strokeWidth)
                val sizeHolder = capturedFirst as Holder
                val sz = (sizeHolder.value as SizeHolder).packed
                val two = 2f
                val pos = gap.toPx(DefaultElevation.size / two)
                // The stroke is centred on the path, so taking half the stroke off the radius puts
                // the outer edge at pos. For example, pos 10 and stroke 2 give radius 9 and an
                // outer edge at 10.
                val halfStroke = local / two
                DrawScopeB.drawCircleWithDefaults(gap, sz, pos - halfStroke, 0L, DrawStyleB(local, 0.0f, 0, 0, 30), 108)
                val colorHolder = capturedSecond as Holder
                // The filled inner circle is drawn only when this value compares greater than
                // zero.
                if (java.lang.Float.compare((colorHolder.value as DpHolder).value, 0f) > 0) {
                    DrawScopeB.drawCircleWithDefaults(gap, (sizeHolder.value as SizeHolder).packed, gap.toPx((colorHolder.value as DpHolder).value) - halfStroke, 0L, DrawStyleC.fill, 108)
                }
                Unit
            }
            16 -> {
                val `object` = capturedFirst as StateHolder
                val contentScopeHolder = capturedSecond as ContentScopeHolder
                val b = ContentScopeWrapper(contentScopeHolder, it as ContentScopeHolder)
                // Each call replaces the state value with a new wrapper around both holders.
                `object`.state.value = b
                Unit
            }
            17 -> {
                ClipHelper.drawOutline(it as DrawScopeB, capturedFirst as ClipHelper, (capturedSecond as ColorSource).color())
                Unit
            }
            18 -> {
                val receiver = it as PassScope
                val contentAndActions = (capturedFirst as LayoutProvider).createOutline(receiver.cacheParams.size(), receiver.cacheParams.layoutDirection, receiver)
                // The outline is created once for this cache pass and captured by the kind-17
                // draw, which then runs on every draw.
                val transform = MultiplexLambda(17, contentAndActions, capturedSecond as ColorSource)
                receiver.onDraw(FlowMapper(transform, 15))
            }
            19 -> {
                (capturedFirst as NavHostController).F(capturedSecond as LifecycleOwner)
                EmptyDisposable(0)
            }
            20 -> {
                val composeObserver = capturedFirst as Holder
                val sampler = capturedSecond as EffectHandle
                FlagConfig(7, composeObserver, sampler)
            }
            21 -> {
                val reference = (capturedFirst as ChannelHolder).deferredRef as AtomicReference<Any?>
                val expected = capturedSecond as ChannelJob
                // Clears the reference only while it still holds this job. The loop repeats only
                // if the swap failed and the value is still this job, and it stops as soon as
                // another value has been stored, so a newer job is never wiped.
                while (!reference.compareAndSet(expected, null) && reference.get() === expected) {
                }
                Unit
            }
            22 -> {
                val reference = (capturedFirst as ChannelHolder).jobRef as AtomicReference<Any?>
                val expected = capturedSecond as CancellableJob
                // The same conditional clear as for deferredRef: a job stored by someone else in
                // the meantime stays in place.
                while (!reference.compareAndSet(expected, null) && reference.get() === expected) {
                }
                Unit
            }
            23 -> {
                val modifier = it as ModifierChain
                (capturedFirst as UiNode).setModifier(modifier.then(capturedSecond as ModifierChain))
                Unit
            }
            24 -> {
                val error = it as Throwable?
                val holder = capturedFirst as ResultHolder
                // Each branch sets attempted before completing the future. The three fields are
                // cleared only when cancel, setException or set reports that it completed the
                // future, so a future completed earlier keeps them.
                if (error != null) {
                    // A cancellation cancels the future instead of failing it with the exception.
                    if (error is CancellationException) {
                        holder.attempted = true
                        val res = holder.futureRef
                        if (res != null && res.future.cancel(true)) {
                            holder.tag = null
                            holder.futureRef = null
                            holder.cancellation = null
                        }
                    } else {
                        holder.attempted = true
                        val res = holder.futureRef
                        if (res != null && res.future.setException(error)) {
                            holder.tag = null
                            holder.futureRef = null
                            holder.cancellation = null
                        }
                    }
                } else {
                    // Completion with no error hands the job's completed value to the future.
                    val res = (capturedSecond as ChannelJob).completedValue()
                    holder.attempted = true
                    val res2 = holder.futureRef
                    if (res2 != null && res2.future.set(res)) {
                        holder.tag = null
                        holder.futureRef = null
                        holder.cancellation = null
                    }
                }
                Unit
            }
            25 -> {
                val dynamicParam = capturedFirst as DynamicValueHolder
                dynamicParam.setPositionProvider(capturedSecond as PopupPlacement)
                dynamicParam.updatePosition()
                EmptyDisposable(1)
            }
            26 -> {
                val name = it as Name
                val scope = capturedSecond as LazyJavaClassMemberScope
                val function = capturedFirst as SimpleFunctionDescriptor
                // A name equal to the function's own name builds the result from that function
                // alone. Any other name merges the two scope lookups.
                if (function.name == name) {
                    kotlin.collections.m_2.g(function) as Collection<*>
                } else {
                    CollectionsKt.a0(LazyJavaClassMemberScope.v(scope, name), LazyJavaClassMemberScope.w(scope, name))
                }
            }
            27 -> {
                val c = capturedFirst as ContextHolder
                val type = (capturedSecond as TypeQualifierPair).type
                val javaAnnotationDescriptor = it as AnnotationDescriptor
                // The checks run in order. Possibly external annotations are accepted first, then
                // lazy Java annotations when h is set or the applicability is
                // TYPE_PARAMETER_BOUNDS. Anything else needs a type that passes F.
                if (javaAnnotationDescriptor is PossiblyExternalAnnotationDescriptor && javaAnnotationDescriptor.b()) {
                    true
                } else if (javaAnnotationDescriptor is LazyJavaAnnotationDescriptor && (javaAnnotationDescriptor.h || c.applicability == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS)) {
                    true
                } else if (type != null && KotlinBuiltIns.F(type as KotlinType)) {
                    // only annotations that may target TYPE count
                    val resolver = c.l()
                    val targets = resolver.d(javaAnnotationDescriptor, StandardNames.FqNames.u)
                    // A missing target list counts as false.
                    targets != null && resolver.a(targets, false).any { target -> target == KotlinTarget.TYPE.name }
                } else {
                    false
                }
            }
            28 -> {
                val javaTypeQualifiers = it as TypeQualifierPair
                val erasureCall = capturedSecond as TypeSystemContext
                val typePair = javaTypeQualifiers.qualifiers
                val kKC1 = javaTypeQualifiers.type
                val ownerClass = capturedFirst as AbstractSignatureParts<*>
                var result: Any? = null
                var done = false
                // When h() holds and U yields a value, no argument list is built and the result is
                // null.
                if (ownerClass.h()) {
                    val kotlinType = kKC1?.let { type -> erasureCall.Z(type) }
                    val xAA = if (kotlinType != null) erasureCall.U(kotlinType) else null
                    if (xAA != null) {
                        done = true
                    }
                }
                if (!done && kKC1 != null) {
                    val cons = erasureCall.R(kKC1)
                    if (cons != null) {
                        val targetList = erasureCall.k0(cons) as Iterable<*>
                        val sourceList = erasureCall.p(kKC1) as Iterable<*>
                        val targetIter = targetList.iterator()
                        val sourceIter = sourceList.iterator()
                        // Parameters and arguments are paired in order up to the shorter list, so
                        // any extra on either side is dropped.
                        val resultList = ArrayList<TypeQualifierPair>(Math.min(CollectionsKt.x(targetList), CollectionsKt.x(sourceList)))
                        while (targetIter.hasNext() && sourceIter.hasNext()) {
                            val taMarker = targetIter.next() as TypeParameterMarker
                            val kotlinType2 = sourceIter.next() as TypeArgumentMarker
                            // When k is true, the pair keeps the outer qualifiers unchanged and
                            // has no type.
                            val refinableInfo = if (erasureCall.k(kotlinType2)) {
                                TypeQualifierPair(null, typePair, taMarker)
                            } else {
                                val kotlinType3 = erasureCall.u0(kotlinType2)
                                TypeQualifierPair(kotlinType3, ownerClass.b().b(typePair, ownerClass.c(kotlinType3)), taMarker)
                            }
                            resultList.add(refinableInfo)
                        }
                        result = resultList
                    }
                }
                result
            }
            else -> {
                val dC = it as DrawScopeC
                val multiParagraph = capturedFirst as DrawTarget
                val intSize = (capturedSecond as ScaleHolder).state.floatValue()
                val offset = 0L
                DrawScopeC.prepare(dC, multiParagraph)
                // A zero offset packs to 0, so the placement offset equals apparentOffset.
                multiParagraph.placeAt(ValueStateCheck.plus((0xffffffffL and offset) or (offset shl 32), multiParagraph.apparentOffset), intSize, null)
                Unit
            }
        }
    }
}
