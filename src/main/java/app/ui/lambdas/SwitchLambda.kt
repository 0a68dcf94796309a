package app.ui.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

/** Function1 whose body is picked by [switchId]; [captured] is the object that branch works on. */
class SwitchLambda(val captured: Any?, val switchId: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch casts p1 and captured to its own types, so a mismatched pair throws
     * ClassCastException; any id above 28 takes the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI graphics' GraphicsLayer clip-and-draw internals, which no served version exposes.
            0 -> {
                val bd = p1 as drawing.DrawScope; val tg = captured as ClippedLayer
                val lid = tg.clipPath
                // Clipping needs all three conditions; if any fails the layer draws unclipped.
                if (tg.clipEnabled && tg.outlineReady && lid != null) {
                    val tk = bd.drawContext()
                    // The size is read before drawing so the finally block can put it back.
                    val _pr = tk.size()
                    // Save comes before the clip so the clip covers only this layer, and finally
                    // restores canvas and size even if drawLayer throws.
                    tk.canvas().save()
                    try {
                        ((tk.holder as com.zenmefen.checkout.ContextHolder).context as rendering.DrawContext).canvas().clipPath(lid); tg.drawLayer(bd)
                    } finally {
                        tk.canvas().restore()
                        tk.resize(_pr)
                    }
                } else {
                    tg.drawLayer(bd)
                }
                return kotlin.Unit
            }
            */

            1 -> {
                val ss = captured as kotlin.reflect.jvm.internal.impl.utils.SmartSet<Any?>
                ss.add(p1)
                return kotlin.Unit
            }

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's Painter draw internals, which no served version exposes.
            2 -> {
                val bs = p1 as drawing.DrawScope; val cl = captured as painter.Painter
                cl.draw(bs)
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies kotlin-reflect's ModuleDescriptor/builtins internals, which no served version exposes.
            3 -> {
                val tg = p1 as kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor; val p = captured as kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
                return tg.m().q(p)
            }
            */

            4 -> {
                return captured as kotlin.reflect.jvm.internal.impl.types.KotlinType
            }

            /* Left out of the build (README): no project code constructs SwitchLambda; this case calls handle/listener that CheckoutCallbacks does not have (invented events.CheckoutEvent).
            5 -> {
                val ev = p1 as events.CheckoutEvent; val vt = captured as com.zenmefen.checkout.CheckoutCallbacks
                vt.handle(ev)
                // The handler always runs first; the listener, when set, then gets the same event.
                val cb = vt.listener
                if (cb != null) {
                    cb.invoke(ev)
                }
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies kotlin-reflect's AbstractDeserializedPackageFragmentProvider internals, which no served version exposes.
            6 -> {
                val fqName = p1 as kotlin.reflect.jvm.internal.impl.name.FqName; val th = captured as kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
                val _resPkg = th.d(fqName)
                if (_resPkg != null) {
                    val _otherComps = th.d
                    _resPkg.J0(_otherComps)
                }
                return _resPkg
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies kotlin-reflect's ClassDeserializer internals, which no served version exposes.
            7 -> {
                val req = p1 as lookup.ClassLookupKey; val tw = captured as kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
                val ci = req.classId; val deser = tw.a
                // Factories are asked first and the first non-null descriptor wins, so the order
                // of k decides the result.
                for (f in deser.k as kotlin.collections.Iterable<kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory>) {
                    val descriptor = f.c(ci)
                    if (descriptor != null) return descriptor
                }
                // Ids in ClassDeserializer.d return null here, after the factories have had their
                // chance.
                if (kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer.d.contains(ci)) return null
                val resolvedSource = req.classData
                // Class data carried by the request takes precedence; otherwise it comes from
                // deser.d, and a null there gives null.
                val extracted = if (resolvedSource != null) {
                    resolvedSource
                } else {
                    deser.d.a(ci) ?: return null
                }
                val nameResolver = extracted.a
                val classProto = extracted.b
                val ver = extracted.c
                val elem = extracted.d
                val outer = ci.f()
                // A nested class is built from the outer descriptor's context, and only when
                // outer's J0().m() contains ci.i(); otherwise the result is null.
                return if (outer != null) {
                    val enclosingSeal = (tw.a(outer, null) as?
                            kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor)
                        ?: return null
                    if (!enclosingSeal.J0().m().contains(ci.i()))
                        return null
                    kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor(
                        enclosingSeal.m, classProto, nameResolver, ver, elem)
                } else {
                    val pkg = ci.g()
                    val fr = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt.c(
                        deser.f, pkg)
                    var selectedFr: kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor? = null
                    // Takes the first fragment that is not deserialized, or a deserialized one
                    // whose scope lists ci.i(); with no match the result is null.
                    for (i in fr) {
                        if (i !is kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment) {
                            selectedFr = i
                            break
                        }
                        if (((i as kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl).p() as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope).m()
                                .contains(ci.i())) {
                            selectedFr = i
                            break
                        }
                    }
                    return if (selectedFr != null) {
                        val nameTable = kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable(
                            classProto.H)
                        val context = deser.a(
                            selectedFr,
                            nameResolver,
                            nameTable,
                            kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable.Companion.a(
                                classProto.L),
                            ver,
                            null
                        )
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor(
                            context, classProto, nameResolver, ver, elem)
                    } else null
                }
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies a library's pending-call failure callback (invented pending.PendingCall), which no served version exposes.
            8 -> {
                val wd = p1 as Throwable?; val t = captured as pending.PendingCall
                val e = t.failureHandler
                if (e != null) e.onFailure(wd)
                // Cleared after the single call, so a later call finds null and does nothing.
                t.failureHandler = null
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies kotlin-reflect's IntersectionTypeConstructor internals, which no served version exposes.
            9 -> {
                val kTR = p1 as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
                val tg = captured as kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
                run {
                    // changed is set inside the map lambda, so it is true whenever b is non-empty;
                    // an empty b returns tg.f() unchanged.
                    var changed = false
                    val _c = tg.b
                    val newInterior = _c.map {
                        changed = true
                        it.N0(kTR)
                    }
                    if (changed) {
                        val b2 = tg.a?.N0(kTR)
                        return kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor(newInterior).b.let {
                            kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor(it).also { itc ->
                                itc.a = b2
                            }
                        }.f()
                    }
                    return tg.f()
                }
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies kotlin-reflect's TypeParameterUpperBoundEraser internals, which no served version exposes.
            10 -> {
                val bee = p1 as erasure.ErasureRequest; val eraser = captured as kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
                val tprm = bee.typeParameter; val erasureTypeAttributes = bee.attributes
                val b2 = erasureTypeAttributes.c()
                // When b2 already holds tprm.a(), the default from eraser.a is returned without
                // walking the bounds.
                if (b2 != null && b2.contains(tprm.a())) {
                    return eraser.a(erasureTypeAttributes)
                }
                val uBound = tprm.q()
                return run {
                    // LinkedHashSet keeps the order in which TypeUtilsKt.d visits the parameters,
                    // so the substitution map is built in that order.
                    val visitedTypeParameters = LinkedHashSet<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>()
                    kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.d(uBound, uBound, visitedTypeParameters, b2)
                    val result = visitedTypeParameters.associate { typeParameter ->
                        if (b2 != null && typeParameter in b2) {
                            return@associate typeParameter.i() to kotlin.reflect.jvm.internal.impl.types.TypeUtils.l(typeParameter, erasureTypeAttributes)
                        }
                        val erased = eraser.a.a(
                            typeParameter, erasureTypeAttributes, eraser, eraser.b(typeParameter, erasureTypeAttributes.d(tprm)))
                        typeParameter.i() to erased
                    }
                    val substitutor = kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor.e(
                        kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution.Companion.b(
                            kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution.b, result))
                    val upperBounds = tprm.getUpperBounds()
                    val computeNewUpperBounds = eraser.c(substitutor, upperBounds, erasureTypeAttributes)
                    // No computed bound falls back to eraser.a; otherwise exactly one bound is
                    // required, or require throws IllegalArgumentException.
                    if (computeNewUpperBounds.a.isEmpty()) eraser.a(erasureTypeAttributes)
                    else {
                        require(computeNewUpperBounds.a.i == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                        computeNewUpperBounds.g0()
                    }
                }
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies DataStore's file storage internals (ACTIVE_PATHS/LOCK), which no served version exposes.
            11 -> {
                val ex = p1 as Throwable?; val gt = captured as storage.FileStore
                if (ex != null) {
                    gt.stateFlow.updateState(null, storage.FailedState(ex))
                }
                // Removal runs under LOCK whether or not ex is null, so the path leaves
                // ACTIVE_PATHS on success and on failure.
                synchronized(storage.FileStore.LOCK) {
                    storage.FileStore.ACTIVE_PATHS.remove(gt.file().absolutePath)
                }
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies kotlin-reflect's TypeRegistry internals, which no served version exposes.
            12 -> {
                val n = captured as kotlin.reflect.jvm.internal.impl.util.TypeRegistry
                // getAndIncrement returns the value before the increment, so successive calls get
                // consecutive values, such as 5 and then 6.
                return n.b.getAndIncrement()
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose runtime's MutableVector internals, which no served version exposes.
            13 -> {
                val seq = p1 as entries.TrackedEntry; val eventMapper = captured as vectors.ObjectVector
                eventMapper.add(seq)
                // Always returns true, whatever add did.
                return true
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's semantics internals, which no served version exposes.
            14 -> {
                val tgvR = p1 as semantics.SemanticNode; val visitor = captured as resolvers.ConfigResolver
                return visitor.resolve(tgvR.config)
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's semantics internals, which no served version exposes.
            15 -> {
                val tgvR = p1 as semantics.SemanticNode; val tgv = captured as android.content.res.Resources
                return platform.NodeDescriptions.describe(tgvR, tgv)
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's AndroidCompositionLocals configuration internals, which no served version exposes.
            16 -> {
                val config = p1 as android.content.res.Configuration; val ts = captured as runtime.MutableHolder
                // Stores a copy, so later changes to config do not reach the holder.
                ts.setValue(android.content.res.Configuration(config))
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's platform effect internals, which no served version exposes.
            17 -> {
                p1 as runtime.EffectScope
                val n = captured as platform.ViewRegistration
                return effects.DisposeAction(n, 4)
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's GlobalSnapshotManager internals, which no served version exposes.
            18 -> {
                // Only the caller that flips SCHEDULED from false to true offers the signal;
                // further calls do nothing until it is false again.
                if (platform.SnapshotScheduler.SCHEDULED.compareAndSet(false, true)) {
                    val ch = captured as channels.SignalChannel
                    ch.offer(kotlin.Unit)
                }
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI graphics' GraphicsLayer draw internals, which no served version exposes.
            19 -> {
                val dl = p1 as drawing.DrawScope; val hp = captured as platform.LayerDrawer
                val atomicFu = dl.drawContext()
                val f = atomicFu.canvas()
                // With onDraw null, the safe call skips evaluating its arguments, so the layer
                // cast is not done.
                hp.onDraw?.invoke(f, atomicFu.layer as ClippedLayer)
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's platform request-tracking internals, which no served version exposes.
            20 -> {
                val req = p1 as requests.PendingWork; val rb = captured as platform.WorkTracker
                run {
                    val cancel = req.handle
                    if (cancel != null) {
                        // The handle is released and cleared first, so a repeat call does not
                        // release it twice.
                        req.release(cancel)
                        req.handle = null
                    }
                    val vector = rb.pending
                    val items = vector.content
                    val count = vector.size
                    // Index of req in the vector, -1 when it is not there
                    var idx = 0
                    while (true) {
                        if (idx >= count) {
                            idx = -1
                            break
                        }
                        if ((items[idx] as work.WorkItem?) == req) {
                            break
                        }
                        idx++
                    }
                    // Only the first matching entry is removed.
                    if (idx >= 0) {
                        vector.removeAt(idx)
                    }
                    // onEmpty runs whenever the vector ends up empty, even if req was not in it.
                    if (vector.size == 0)
                        rb.onEmpty()
                }
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies concurrent-futures' CallbackToFutureAdapter completer internals, which no served version exposes.
            21 -> {
                val t = p1 as Throwable?; val p = captured as futures.FutureCompleter
                // A null throwable means normal completion; the future must already be done, or
                // IllegalArgumentException is thrown.
                if (t == null) {
                    if (!p.future.isDone) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else {
                    // Cancellation cancels the future with interrupt; any other failure is
                    // unwrapped one level, so a wrapper with cause X sets X, and a throwable with
                    // no cause is set as is.
                    if (t is CancellationException) {
                        p.future.cancel(true)
                    } else p.future.setFailure(t.cause ?: t)
                }
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's semantics internals, which no served version exposes.
            22 -> {
                val bm = p1 as semantics.PropertyReceiver; val hu = captured as semantics.PropertyHolder
                semantics.SemanticsHelpers.applyTo(bm, hu.value)
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose animation internals, which no served version exposes.
            23 -> {
                val mutList = p1 as kotlin.collections.MutableList<kotlin.Float?>; var fC = captured as effects.ValueSource
                // The value is cast to Float? so null is accepted; true is always returned.
                mutList.add(fC.invoke() as kotlin.Float?)
                return true
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies androidx.fragment's FragmentTransitionImpl internals, which no served version exposes.
            24 -> {
                val entry = p1 as kotlin.collections.Map.Entry<*, *>; val strings = captured as kotlin.collections.Collection<*>
                return strings.y(androidx.core.view.ViewCompat.getTransitionName(entry.value as android.view.View))
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose foundation's scrollable internals, which no served version exposes.
            25 -> {
                val delta = (p1 as Number).toFloat(); val js = captured as scrolling.ScrollableHost
                val state = js.state
                // The delta is added to the current position: 100 plus -15 gives 85.
                state.update(state.position.current() + delta)
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose foundation's ScrollState animation internals, which no served version exposes.
            26 -> {
                val next = p1 as animation.AnimationFrame; val bVM = captured as scrolling.ScrollState
                bVM.update((next.valueState.value as Number).toFloat())
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose foundation's overscroll/graphics-layer internals, which no served version exposes.
            27 -> {
                val mutableVector = p1 as paint.LayerScope; val bound = captured as animation.AnimatedValue
                val boundValue = (bound.currentValue() as Number).toFloat()
                val size = scrolling.ScaleMath.scaledSize(mutableVector, boundValue)
                val scrollOffset = scrolling.ScaleMath.baseSize(mutableVector, boundValue)
                // The scale is the ratio of scaled to base size, with a base of 0 giving 1 to
                // avoid division by zero; scaled 120 over base 100 gives 1.2.
                val magnitude = if (scrollOffset == 0f) 1f else size / scrollOffset
                val vk = mutableVector as paint.MutableLayerScope
                vk.setScale(magnitude)
                vk.setPivot(scrolling.ScaleMath.PIVOT)
                return kotlin.Unit
            }
            */

            /* Left out of the build (README): no project code constructs SwitchLambda; this case copies Compose UI's Density conversion internals, which no served version exposes.
            28 -> {
                (p1 as Number).toFloat()
                val pr = captured as units.DensityConverter
                return pr.toPixels(56)
            }
            */

            else -> {
                /* Left out of the build (README): no project code constructs SwitchLambda; the else body copies Compose UI graphics-layer offset internals, which no served version exposes.
                val mutableVector = p1 as paint.LayerScope; val scrollable = captured as runtime.ValueState
                val offset = (scrollable.value as Number).toFloat()
                (mutableVector as paint.MutableLayerScope).setOffset(offset)
                */
                return kotlin.Unit
            }

        }
    }

}
