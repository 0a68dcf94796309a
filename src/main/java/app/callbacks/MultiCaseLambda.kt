package app.callbacks

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.Unit

// Two-argument callback whose behaviour is chosen by caseId; first and second are the captured values.
@Suppress("UNCHECKED_CAST")
class MultiCaseLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val caseId: Int

    /**
     * Every cast assumes the captured first and second match caseId. A mismatch throws
     * ClassCastException when invoke runs. Case 0 returns a Boolean, and every other case returns
     * Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when(caseId) {
            // True only when both arguments equal the captured values. Comparing two nulls counts
            // as a match.
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            0 -> {
                val descriptor = arg1 as DeclarationDescriptor?
                val descriptor2 = arg2 as DeclarationDescriptor?
                descriptor == first as CallableDescriptor?
                        && descriptor2 == second as CallableDescriptor?
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            1 -> {
                val composer = arg1 as e0.q_2
                val flags = (arg2 as Number).toInt()
                // Only the low two bits of flags are tested. With flags = 2, changed is false.
                // With flags = 3, changed is true, and flags and 1 passed to N is 1.
                val changed = (flags and 3) != 2
                val impl = composer as e0.v_2
                if (impl.N(flags and 1, changed)) {
                    val value = (first as N0.C_2).g.getValue() as Boolean
                    val content = second as Function2<Any?, Any?, Any?>
                    impl.Z(value)
                    val groupChanged = impl.g(value)
                    // When value is true, content runs with 0. When it is false, the branch below
                    // runs instead.
                    if (value) {
                        content.invoke(impl, 0)
                    } else {
                        // e0.x_2.c is called whenever l is non-zero on this path.
                        if (impl.l != 0) {
                            e0.x_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        if (!impl.S) {
                            if (!groupChanged) {
                                impl.P()
                            } else {
                                val reader = impl.G
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changes = impl.M
                                changes.d(false)
                                changes.b.d.D(f0.i_2.d)
                                e0.x_2.a(groupStart, groupEnd, impl.s)
                                impl.G.t()
                            }
                        }
                    }
                    // z is reset to -1 and y cleared only when y is set and G.i has reached z.
                    if (impl.y && impl.G.i == impl.z) {
                        impl.z = -1
                        impl.y = false
                    }
                    impl.p(false)
                } else {
                    // N returned false, so Q runs instead of the body.
                    impl.Q()
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            2 -> {
                val canvas = arg1 as x0.r_2
                val layer = arg2 as A0.d_2
                val coordinator = first as P0.v0_2
                val layoutNode = coordinator.p
                // When I() is false, nothing runs except setting N to true. When it is true,
                // canvas and layer are stored before the observer call, so that call sees them.
                if (layoutNode.I()) {
                    coordinator.I = canvas
                    coordinator.H = layer
                    (P0.T_2.a(layoutNode) as Q0.z_2).snapshotObserver.a(
                        coordinator,
                        P0.v0_2.V,
                        second as P0.s0_2
                    )
                    coordinator.N = false
                } else {
                    coordinator.N = true
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            3 -> {
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a(
                    first as Q0.z_2,
                    second as Function2<Any?, Any?, Any?>,
                    arg1 as e0.q_2,
                    e0.c_2.t(1)
                )
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            4 -> {
                val composer = arg1 as e0.q_2
                // The body is skipped only when the low two bits of arg2 equal 2 and z() is true.
                // For example, arg2 = 6 gives 6 and 3 = 2.
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as e0.v_2).z()) {
                    composer.Q()
                } else {
                    val horizontal = b0.y_2.b
                    val vertical = b0.y_2.c
                    val modifier = androidx.compose.foundation.layout.b_2.d(
                        androidx.compose.foundation.layout.c_2.a(q0.o_2.a, horizontal, vertical),
                        first as F.i0_2
                    )
                    val arrangement = F.j.e
                    val content = second as m0.c_2
                    val measurePolicy = F.p0_2.a(arrangement, q0.c_2.k, composer, 54)
                    val keyHash = e0.c_2.j(composer)
                    val impl = composer as e0.v_2
                    val localMap = impl.l()
                    val materialized = q0.a_2.c(composer, modifier)
                    val factory = P0.k.b
                    impl.a0()
                    // S picks between k(factory) and k0(), and exactly one of them runs.
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.k0()
                    }
                    e0.c_2.p(composer, measurePolicy, P0.k.f)
                    e0.c_2.p(composer, localMap, P0.k.e)
                    val setKeyHash = P0.k.g
                    // keyHash is written only when S is set or K() differs from it.
                    if (impl.S || impl.K() != keyHash) {
                        q2.l_2.s(keyHash, impl, keyHash, setKeyHash)
                    }
                    e0.c_2.p(composer, materialized, P0.k.d)
                    content.invoke(F.t0_2.a, composer, 6)
                    impl.p(true)
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            5 -> {
                val composer = arg1 as e0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as e0.v_2).z()) {
                    composer.Q()
                } else {
                    b0.e2_2.a(
                        (first as b0.l2_2).j,
                        second as Function2<Any?, Any?, Any?>,
                        composer,
                        0
                    )
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            6 -> {
                val composer = arg1 as e0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as e0.v_2).z()) {
                    composer.Q()
                } else {
                    (first as l3.n_2).m.invoke(second as androidx.navigation.r_2, composer, 0)
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            7 -> {
                l3.m_2.b(
                    first as List<*>,
                    second as Collection<*>,
                    arg1 as e0.q_2,
                    e0.c_2.t(1)
                )
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            8 -> {
                val composer = arg1 as e0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as e0.v_2).z()) {
                    composer.Q()
                } else {
                    l3.q_2.b(first as n0.c_2, second as m0.c_2, composer, 0)
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            9 -> {
                val composer = arg1 as e0.q_2
                val flags = (arg2 as Number).toInt()
                val entry = first as androidx.navigation.r_2
                if ((flags and 3) == 2 && (composer as e0.v_2).z()) {
                    composer.Q()
                } else {
                    (entry.b as l3.g_2).l.invoke(second as x.k, entry, composer, 0)
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose's and kotlin-reflect's internals, which no served version exposes.
            10 -> {
                val composer = arg1 as e0.q_2
                val flags = (arg2 as Number).toInt()
                val nodeState = first as r1.w_2
                val changed = (flags and 3) != 2
                val impl = composer as e0.v_2
                if (impl.N(flags and 1, changed)) {
                    var semanticsBlock = impl.K()
                    val empty = e0.p_2.a
                    // Each K() result is compared by identity with e0.p_2.a. Only that value
                    // causes a fresh object to be built and stored with h0.
                    if (semanticsBlock === empty) {
                        semanticsBlock = r1.b_2.f
                        impl.h0(semanticsBlock)
                    }
                    val semantics = X0.o_2.a(q0.o_2.a, false, semanticsBlock as Function1<Any?, Any?>)
                    val stateChanged = impl.h(nodeState)
                    var onPositioned = impl.K()
                    // onPositioned is also rebuilt whenever h(nodeState) reports a change.
                    if (stateChanged || onPositioned === empty) {
                        onPositioned = r1.f_2(nodeState, 1)
                        impl.h0(onPositioned)
                    }
                    // The last argument is 1.0f when nodeState.canCalculatePosition is true, and
                    // 0.0f otherwise.
                    val modifier = r7.y_2.c(
                        androidx.compose.ui.layout.a_2.e(semantics, onPositioned as Function1<Any?, Any?>),
                        if (nodeState.canCalculatePosition) 1.0f else 0.0f
                    )
                    val content = (second as e0.h0_2).getValue() as Function2<Any?, Any?, Any?>
                    var policy = impl.K()
                    if (policy === empty) {
                        policy = r1.h_2.a
                        impl.h0(policy)
                    }
                    val measurePolicy = policy as N0.N_2
                    // Here the key hash comes from T.hashCode(), while case 4 takes it from
                    // e0.c_2.j.
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val materialized = q0.a_2.c(impl, modifier)
                    val factory = P0.k.b
                    impl.a0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.k0()
                    }
                    e0.c_2.p(impl, measurePolicy, P0.k.f)
                    e0.c_2.p(impl, localMap, P0.k.e)
                    val setKeyHash = P0.k.g
                    if (impl.S || impl.K() != keyHash) {
                        q2.l_2.s(keyHash, impl, keyHash, setKeyHash)
                    }
                    e0.c_2.p(impl, materialized, P0.k.d)
                    androidx.datastore.preferences.protobuf.V_2.p(0, content, impl, true)
                } else {
                    impl.Q()
                }
                Unit
            }
            */
            /* Left out of the build (README): copies Compose UI's node-list internals (obfuscated X0/s0/Q0 classes), which no served version exposes; no project code constructs MultiCaseLambda.
            else -> {
                // arg1 is an index. target is updated, and then h.b is called with Unit, only when
                // b.a(node.g) on first returns false.
                val index = (arg1 as Number).toInt()
                val node = arg2 as X0.r_2
                val target = second as s0.d_2
                if (!(first as Q0.T0_2).b.a(node.g)) {
                    target.i(index, node)
                    target.h.b(Unit)
                }
                Unit
            }
            */
            else -> Unit
        }
    }

    /**
     * caseId selects the branch in invoke. Any value outside 0 to 10 runs the else branch. Arity 2
     * matches invoke.
     */
    constructor(caseId: Int, first: Any?, second: Any?) : super(2) {
        this.caseId = caseId
        this.first = first
        this.second = second
    }

    // The third argument is not used.
    constructor(first: Any?, second: Any?, ignored: Int, caseId: Int) : super(2) {
        this.caseId = caseId
        this.first = first
        this.second = second
    }
}
