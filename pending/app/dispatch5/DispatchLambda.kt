package app.dispatch5

import P0.L_2
import P0.P_2
import P0.Z
import P0.e0_2
import P0.f_2
import P0.v0_2

import Q0.G_2
import Q0.S0_2
import Q0.b1_2
import Q0.z_2

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.FragmentNavigator

import b0.N0_2
import b0.P1_2
import b0.Q1_2

import app.dispatch6.m0_2

import java.io.File

import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/**
 * A [Function0] that runs one of several small actions, selected by [kind],
 * on the two captured values [capture0] and [capture1].
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Only the state and the fragment are kept, as kind 19. The entry and navigator arguments are
     * ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        entry: androidx.navigation.r_2,
        state: androidx.navigation.t_2,
        navigator: FragmentNavigator,
        fragment: androidx.fragment.app.D_2,
    ) : this(19, state, fragment)

    /**
     * Any kind not listed below falls through to the last branch, so the two captures must match
     * the types that branch expects.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (capture0 as SessionManager2).d(capture1 as q0.q_2)
            Unit
        }

        1 -> {
            (capture0 as KotlinTypeRefiner).f(
                ((capture1 as LazyWrappedType).c as Function0<*>).invoke() as KotlinTypeMarker,
            )
        }

        2 -> {
            // Refines every supertype with the captured refiner.
            val supertypes = ((capture0 as NewCapturedTypeConstructor).e as Lazy<*>).value as List<*>?
                ?: emptyList<Any?>()
            val kotlinTypeRefiner = capture1 as KotlinTypeRefiner
            ArrayList<Any?>(supertypes.size).apply {
                for (type in supertypes) {
                    add((type as UnwrappedType).Q0(kotlinTypeRefiner))
                }
            }
        }

        3 -> {
            // File of a preferences data store inside the app's files directory.
            val context = capture0 as Context
            val name = (capture1 as M1.b_2).a
            val fileName = Intrinsics.j(".preferences_pb", name)
            File(context.applicationContext.filesDir, Intrinsics.j(fileName, "datastore/"))
        }

        4 -> {
            val textView = capture0 as TextView
            textView.removeTextChangedListener(capture1 as Ge.o_2)
        }

        5 -> {
            // Remembers each child's previous place order, runs the block, then
            // handles children that were not placed again.
            val delegate = capture0 as e0_2
            val layoutState = delegate.f
            layoutState.h = 0
            val collection = layoutState.a.y()
            val content = collection.a
            val size = collection.c
            for (i in 0 until size) {
                val child = (content[i] as P_2).I.q!!
                // Each child's order from the last pass moves into h. i is then set to
                // Integer.MAX_VALUE, which marks the child as not yet placed in this pass.
                child.h = child.i
                child.i = Integer.MAX_VALUE
                // In-block usage from the previous pass does not carry over. Only children the
                // block uses again are marked again.
                if (child.j_2 == L_2.InLayoutBlock) {
                    child.j_2 = L_2.NotUsed
                }
            }
            // This call and the one with f_2.g at the end bracket the block. Keep them paired and
            // in this order.
            delegate.J(f_2.f)
            val current = delegate.y().C0
            // The current k_2 flag is copied onto every node before the block runs. It is cleared
            // again after the block, and only when C0 is still set.
            if (current != null) {
                val flag = current.k_2
                val nodes = layoutState.a.n()
                val nodeCount = nodes.size
                for (i in 0 until nodeCount) {
                    (((nodes as g0.b_2)[i]) as P_2).H.d.O0()?.k_2 = flag
                }
            }
            (capture1 as Z).x0().b()
            if (delegate.y().C0 != null) {
                val nodes = layoutState.a.n()
                val nodeCount = nodes.size
                for (i in 0 until nodeCount) {
                    (((nodes as g0.b_2)[i]) as P_2).H.d.O0()?.k_2 = false
                }
            }
            val collection2 = layoutState.a.y()
            val content2 = collection2.a
            val size2 = collection2.c
            for (i in 0 until size2) {
                val child = (content2[i] as P_2).I.q!!
                val previous = child.h
                val next = child.i
                // A child counts as dropped only if it was placed last pass and not in this one.
                // For example, previous 3 and next MAX_VALUE calls c0(true). A child already at
                // MAX_VALUE in both passes is skipped, so c0 is not called for it twice.
                if (previous != next && next == Integer.MAX_VALUE) {
                    child.c0(true)
                }
            }
            delegate.J(f_2.g)
            Unit
        }

        6 -> {
            z_2.c(capture0 as z_2, capture1 as KeyEvent)
        }

        7 -> {
            // Reacts to a scroll change: updates bounds, invalidates and remembers the new values.
            val move = capture0 as S0_2
            val accessibility = capture1 as G_2
            val xMovement = move.e
            val yMovement = move.f
            val oldXValue = move.c
            val oldYValue = move.d

            // The delta is 0f unless both the movement and the stored old value exist, so the
            // first call never triggers an update. For example, an old value of 10f and a current
            // value of 25f give a deltaX of 15f.
            val deltaX = if (xMovement != null && oldXValue != null) {
                xMovement.a.invoke() - oldXValue
            } else {
                0f
            }
            val deltaY = if (yMovement != null && oldYValue != null) {
                yMovement.a.invoke() - oldYValue
            } else {
                0f
            }

            if (deltaX != 0f || deltaY != 0f) {
                val id = accessibility.s(move.a)
                (accessibility.k().b(accessibility.k) as X0.s_2?)?.let { node ->
                    try {
                        // An IllegalStateException here is ignored, so invalidation and the later
                        // steps still run.
                        accessibility.m?.setBoundsInScreen(accessibility.b(node))
                    } catch (e: IllegalStateException) {
                    }
                }
                (accessibility.k().b(accessibility.l) as X0.s_2?)?.let { node ->
                    try {
                        accessibility.n?.setBoundsInScreen(accessibility.b(node))
                    } catch (e: IllegalStateException) {
                    }
                }
                accessibility.a.invalidate()
                (accessibility.k().b(id) as X0.s_2?)?.let { node ->
                    node.a?.let { semanticsNode ->
                        semanticsNode.c?.let { layoutNode ->
                            if (xMovement != null) {
                                accessibility.p.h(id, xMovement)
                            }
                            if (yMovement != null) {
                                accessibility.q.h(id, yMovement)
                            }

                            accessibility.o(layoutNode)
                        }
                    }
                }
            }
            // The new values are stored even when nothing moved. The next call then compares
            // against the latest position.
            if (xMovement != null) {
                move.c = xMovement.a.invoke()
            }
            if (yMovement != null) {
                move.d = yMovement.a.invoke()
            }
            Unit
        }

        8 -> {
            (capture0 as Q0.a_2).removeOnAttachStateChangeListener(capture1 as b1_2)
        }

        9 -> {
            val lifecycle = capture0 as Lifecycle
            lifecycle.removeObserver(capture1 as C3.a_2)
        }

        10 -> {
            @Suppress("UNCHECKED_CAST")
            val consume = capture0 as Function0<w0.c_2?>?
            consume?.invoke()
                ?: ((capture1 as v0_2).takeIf { it.Q0().n }?.let {
                    com.bumptech.glide.f_2.a(0L, V6.l_2.D(it.c))
                })
        }

        11 -> {
            val state = capture0 as P1_2
            @Suppress("UNCHECKED_CAST")
            val restrictsExpansions = (state.b.d as Function1<Q1_2, Boolean>).invoke(Q1_2.PartiallyExpanded)
            // The launch happens only if the predicate accepts PartiallyExpanded. The branch
            // always returns TRUE.
            if (restrictsExpansions) {
                Tj.K_2.q(capture1 as Tj.F_2, null, null, N0_2(state, null, 5), 3)
            }
            java.lang.Boolean.TRUE
        }

        12 -> {
            val state = capture0 as Ke.c_2
            val scope = state.n as c0.n_2
            val position = state.i().c(capture1)
            // A NaN position means no offset is set. state.n(capture1) runs either way.
            if (!position.isNaN()) {
                val target = scope.a
                (target.j as m0_2).i(position)
                (target.k as m0_2).i(0f)
                state.o(null)
            }
            state.n(capture1)
            Unit
        }

        13 -> {
            // Finds the single member whose JVM signature matches.
            val kFunctionImpl = capture0 as KFunctionImpl
            val owner = kFunctionImpl.f
            val name = capture1 as String
            val descriptor = kFunctionImpl.g
            // "<init>" selects constructors. Any other name selects the members with that name.
            val members = if (name == "<init>") owner.p().toList() else owner.q(Name.i(name))
            val methods = members.filter { RuntimeTypeMapper.c(it).a() == descriptor }
            // Zero matches and several matches both throw. The message lists every candidate, or
            // says none were found.
            if (methods.size != 1) {
                val memberList = members.joinToString("\n", transform = ej.a_2.h)
                val message = "Function '$name' (JVM signature: $descriptor) not resolved in $owner:" +
                    if (memberList.isEmpty()) " no members found" else "\n$memberList"
                throw KotlinReflectionInternalError(message)
            }
            methods.single()
        }

        14 -> {
            // Loads the facade class of a multifile class part, if there is one.
            val data = capture0 as kotlin.reflect.jvm.internal.E_2
            val facadeName = (data.c.invoke() as ReflectKotlinClass?)
                ?.b
                ?.takeIf {
                    // Only multifile class parts have a facade, so every other header kind yields
                    // null.
                    it.a == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART
                }
                ?.f
            // An empty facade name also gives null. loadClass takes dot-separated names, so each
            // '/' is replaced with '.'.
            if (facadeName != null && facadeName.isNotEmpty()) {
                (capture1 as KPackageImpl).d.classLoader.loadClass(kotlin.text.m_2.T(facadeName, '/', '.'))
            } else {
                null
            }
        }

        15 -> {
            val cls = capture0 as Class<*>
            val map = capture1 as Map<*, *>
            StringBuilder().apply {
                append('@')
                append(cls.canonicalName)
                // An empty map still yields "()", for example "@a.B()". A class without a
                // canonical name appends "null".
                map.entries.joinTo(this, ", ", "(", ")", transform = fj.b_2.b)
            }.toString()
        }

        16 -> {
            val factory = capture0 as JvmBuiltInClassDescriptorFactory
            // A single storage manager backs both the descriptor and its Cloneable scope.
            ClassDescriptorImpl(
                factory.b.invoke(factory.a),
                JvmBuiltInClassDescriptorFactory.g,
                Modality.ABSTRACT,
                ClassKind.INTERFACE,
                kotlin.collections.m_2.g(factory.a.d.e()),
                capture1 as LockBasedStorageManager,
            ).apply {
                // The scope needs the finished descriptor, so it is attached only after
                // construction.
                J0(
                    CloneableClassScope(
                        capture1 as LockBasedStorageManager,
                        this,
                    ),
                    emptySet(),
                    null,
                )
            }
        }

        17 -> {
            // Copies the parent context's components into a new context for the inner class.
            val lazyJavaClassDescriptor = capture0 as LazyJavaClassDescriptor
            val classDescriptor = capture1 as ClassDescriptor
            val parentContext = lazyJavaClassDescriptor.k
            val components = JavaResolverComponents(
                parentContext.a.a,
                parentContext.a.b,
                parentContext.a.c,
                parentContext.a.d,
                parentContext.a.e,
                parentContext.a.f,
                parentContext.a.h,
                parentContext.a.i,
                parentContext.a.j,
                parentContext.a.k,
                parentContext.a.l,
                parentContext.a.m,
                parentContext.a.n,
                parentContext.a.o,
                parentContext.a.p,
                parentContext.a.q,
                parentContext.a.r,
                parentContext.a.s,
                parentContext.a.t,
                parentContext.a.u,
                parentContext.a.v,
                parentContext.a.w,
            )
            LazyJavaResolverContext(
                components,
                parentContext.b,
                parentContext.c,
            ).run {
                // The captured descriptor becomes the owner of the new inner class descriptor.
                LazyJavaClassDescriptor(
                    this,
                    lazyJavaClassDescriptor.f_4(),
                    lazyJavaClassDescriptor.i,
                    classDescriptor,
                )
            }
        }

        18 -> {
            val dismissDialogFragment = capture0 as l3.o_2
            val backStackEntry = capture1 as androidx.navigation.r_2
            dismissDialogFragment.i(backStackEntry, false)
            Unit
        }

        19 -> {
            val fragmentNavigator = capture0 as androidx.navigation.t_2
            val fragment = capture1 as androidx.fragment.app.D_2
            // Every entry in the state is marked complete, whatever the fragment is. Logging
            // happens only when n() is true.
            val iterable = fragmentNavigator.f.a.value as Iterable<*>
            for (element in iterable) {
                val entry = element as androidx.navigation.r_2
                if (FragmentNavigator.n()) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry $entry due to fragment $fragment " +
                            "viewmodel being cleared",
                    )
                }
                fragmentNavigator.a(entry)
            }
            Unit
        }

        20 -> {
            val context = capture0 as LazyJavaResolverContext
            val annotationDescriptor = capture1 as JavaAnnotationDescriptor
            val builtInClass = context.a.o.m().i(annotationDescriptor.a)
            builtInClass.q()
        }

        21 -> {
            val context = capture0 as LazyJavaResolverContext
            val owner = capture1 as ClassOrPackageFragmentDescriptor
            context.a.q.b(((context.d as Lazy<*>).value as JavaTypeQualifiersByElementType), owner.annotations)
        }

        22 -> {
            val context = capture0 as LazyJavaResolverContext
            val annotations = capture1 as Annotations
            context.a.q.b(((context.d as Lazy<*>).value as JavaTypeQualifiersByElementType), annotations)
        }

        23 -> {
            LazyJavaPackageFragment(
                (capture0 as LazyJavaPackageFragmentProvider).a,
                capture1 as JavaPackage,
            )
        }

        24 -> {
            val context = capture0 as LazyJavaResolverContext
            val scope = capture1 as LazyJavaPackageScope
            context.a.b.c(scope.o.e)
            // The call is made for its effect, and the branch always returns null.
            null
        }

        else -> {
            (capture0 as u0.b_2).r.invoke(capture1 as u0.c_2)
            Unit
        }
    }
}
