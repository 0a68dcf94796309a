@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import android.content.Context
import android.net.Uri
import android.view.InputEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.zenmefen.menu.views.MenuItemFragment
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.utils.helper.MoreInfoClickCollector
import com.zenmefen.utils.helper.clicks
import com.zenmefen.utils.helper.throttleFirst
import com.ixravel.solosdk.api.models.objects.MenuItem
/* Left out of the build (README): imports used only by left-out r_2 kinds (library coroutine/flow copies), which no served version exposes.
import app.dispatch6.B0_2
import app.dispatch6.L0_2
import app.dispatch6.g1_2
import app.dispatch6.i1_2
*/
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
/* Left out of the build (README): imports used only by left-out r_2 kinds (library coroutine/flow copies), which no served version exposes.
import y.s0_2
import y.v0_2
*/

// Several suspend lambdas share this class; kind selects the body that runs.
internal class MultiKindSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    var label: Int = 0
    val kind: Int
    val initialState: Any?
    var primary: Any? = null
    var secondary: Any? = null

    /* Left out of the build (README): no project code constructs r_2 with kind 15 (the app passes 7 and 8); it holds Compose animation's seekable transition state (F.M_2), which no served version exposes.
    /**
     * Kind 15 has no case of its own in create and falls to else.
     */
    constructor(state: F.M_2, continuation: Continuation<Any?>?) : super(2, continuation) {
        kind = 15
        initialState = state
    }
    */

    constructor(
        deferred: CompletableDeferred<Any?>,
        function: suspend CoroutineScope.() -> Any?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 13
        primary = deferred
        initialState = function
    }

    /**
     * Used for kinds 7 and 9. create casts the fragment to MenuItemFragment or
     * MenuItemDetailFragment, so a fragment of another type fails there.
     */
    constructor(view: View, continuation: Continuation<Any?>?, item: MenuItem, fragment: Fragment, kind: Int) : super(2, continuation) {
        this.kind = kind
        secondary = view
        primary = item
        initialState = fragment
    }

    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        secondary = first
        primary = second
        initialState = third
    }

    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        primary = first
        initialState = second
    }

    /**
     * Each call builds a fresh instance from the captured fields. Kinds 1, 3, 4, 5, 6, 11, 13 and
     * 14 also store the invoke argument in secondary; the other kinds ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda: MultiKindSuspendLambda = when (kind) {
            0 -> MultiKindSuspendLambda(primary, initialState, continuation, 0)
            1 -> MultiKindSuspendLambda(primary, initialState, continuation, 1).also { it.secondary = value }
            2 -> MultiKindSuspendLambda(secondary, primary, initialState, continuation, 2)
            3 -> MultiKindSuspendLambda(primary, initialState, continuation, 3).also { it.secondary = value }
            4 -> MultiKindSuspendLambda(primary, initialState, continuation, 4).also { it.secondary = value }
            5 -> MultiKindSuspendLambda(primary, initialState, continuation, 5).also { it.secondary = value }
            6 -> MultiKindSuspendLambda(primary, initialState, continuation, 6).also { it.secondary = value }
            7 -> MultiKindSuspendLambda(secondary as View, continuation, primary as MenuItem, initialState as MenuItemFragment, 7)
            8 -> MultiKindSuspendLambda(secondary, primary, initialState, continuation, 8)
            9 -> MultiKindSuspendLambda(secondary as View, continuation, primary as MenuItem, initialState as MenuItemDetailFragment, 9)
            10 -> MultiKindSuspendLambda(secondary, primary, initialState, continuation, 10)
            11 -> MultiKindSuspendLambda(primary, initialState, continuation, 11).also { it.secondary = value }
            12 -> MultiKindSuspendLambda(secondary, primary, initialState, continuation, 12)
            13 -> MultiKindSuspendLambda(
                primary as CompletableDeferred<Any?>,
                initialState as suspend CoroutineScope.() -> Any?,
                continuation
            ).also { it.secondary = value }
            14 -> MultiKindSuspendLambda(primary, initialState, continuation, 14).also { it.secondary = value }
            /* Left out of the build (README): no project code constructs r_2 with kind 15 (the app passes 7 and 8); it holds Compose animation's seekable transition state (F.M_2), which no served version exposes.
            else -> r_2(initialState as F.M_2, continuation)
            */
            else -> throw IllegalStateException("MultiKindSuspendLambda kind $kind")
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as MultiKindSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    // The body runs once; a later resume only hands over the body's outcome.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            return result.getOrThrow()
        }
        result.getOrThrow()
        label = 1
        // label is set to 1 before run starts. If run suspends, this returns COROUTINE_SUSPENDED
        // and the later resume re-enters invokeSuspend, which then only returns or rethrows the
        // result.
        return ::run.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun run(): Any? {
        when (kind) {
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies Room's InvalidationTracker observer-notification internals, which no served version exposes.
            0 -> {
                val tracker = initialState as v_2
                val tableNames = primary as Array<String>
                // Duplicate table names collapse into one set entry before emit and matching.
                val tables: Set<String> = setOf(*tableNames)
                tracker.h.emit(tables)
                val registry = tracker.b
                val lock = registry.e
                // The observer list is copied under the lock, so callbacks run without holding it
                // and observers added during the loop are not notified this time.
                lock.lock()
                val observers: List<A_2> = try {
                    registry.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (wrapper in observers) {
                    // Wrappers whose a is a t_2 are never notified by this loop.
                    if (wrapper.a !is t_2) {
                        val names = wrapper.c
                        // Table names are matched ignoring case. No names means no notification.
                        // With one name, wrapper.d is reported as is. With several names, the
                        // names come out as spelled in wrapper.c, e.g. tables {"USER"} and names
                        // ["user","book"] give {"user"}.
                        val invalidated: Set<String> = when (names.size) {
                            0 -> emptySet()
                            1 -> if (tables.any { it.equals(names[0], ignoreCase = true) }) wrapper.d else emptySet()
                            else -> buildSet {
                                for (table in tables) {
                                    for (name in names) {
                                        if (name.equals(table, ignoreCase = true)) {
                                            add(name)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // Observers are only called when at least one of their tables matched.
                        if (invalidated.isNotEmpty()) {
                            wrapper.a.a(invalidated)
                        }
                    }
                }
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies Room's connection-pool transaction internals, which no served version exposes.
            1 -> {
                val connection = secondary as h0_2
                // When c() is true the block is not run and false is returned.
                if (connection.c()) {
                    return false
                }
                val block = p0_2(primary as Array<y_2>, initialState as q0_2, connection, null)
                connection.a(g0_2.IMMEDIATE, block)
                return true
            }
            */
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies a kotlinx/Compose coroutine-scope helper's internals, which no served version exposes.
            2 -> {
                (secondary as suspend (Any?) -> Any?).invoke(primary)
                (initialState as CoroutineScope).cancel(c0.c_2())
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies a Compose coroutine-context element helper's internals, which no served version exposes.
            3 -> {
                val value = (initialState as Ke.c_2).n as c0.n_2
                (primary as suspend (Any?, Any?) -> Any?).invoke(value, secondary as c0.y_2)
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies a Compose coroutine-context element helper's internals, which no served version exposes.
            4 -> {
                val pair = secondary as Pair<*, *>
                val contextElement = (initialState as Ke.c_2).n as c0.n_2
                (primary as suspend (Any?, Any?, Any?) -> Any?).invoke(contextElement, pair.first as c0.y_2, pair.second)
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies a kotlinx flow-producer helper's internals, which no served version exposes.
            5 -> {
                (primary as L0_2).invoke(secondary as CoroutineScope, initialState as e0.c0_2)
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies kotlinx's flow collection-in-context internals, which no served version exposes.
            6 -> {
                val flow = initialState as Flow<Any?>
                val coroutineContext = primary as CoroutineContext
                val producer = secondary as B0_2
                // With an empty context the flow is collected directly in this coroutine, so no
                // withContext switch is needed.
                if (coroutineContext == EmptyCoroutineContext) {
                    flow.collect(g1_2(producer, 0))
                } else {
                    withContext(coroutineContext, W0.a_2(flow, producer, null, 23) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            */
            7 -> {
                val view = secondary as View
                val events = view.clicks()
                // Clicks pass through throttle with a 400 ms window before reaching the collector.
                val throttledEvents = events.throttleFirst(400L.milliseconds)
                throttledEvents.collect(MoreInfoClickCollector(view, primary as MenuItem, initialState as MenuItemFragment))
                return Unit
            }
            /* Left out of the build (README): unreached case; its names (Jh.c_2, s5.a_2, tb.b_2, i5.e_2) match no project or served class.
            8 -> {
                val tracker = secondary as Jh.c_2
                // A missing or null CUID becomes an empty string.
                val cuid: String = s5.a_2.d.getString("CUID", "").orEmpty()
                val data = Jh.c_2.K(primary as LinkedHashMap<*, *>)
                // put replaces any "cuid" key already present in the copied map.
                data.put("cuid", cuid)
                val event = Jh.c_2.a(tracker, cuid, "DLR", initialState as String, data)
                (tracker.c as tb.b_2).o(tracker.b as Context, event, i5.e_2.EVENT_DLR)
                return Unit
            }
            */
            9 -> {
                val view2 = secondary as View
                val events2 = view2.clicks()
                val throttledEvents2 = events2.throttleFirst(400L.milliseconds)
                throttledEvents2.collect(MoreInfoClickCollector(view2, primary as MenuItem, initialState as MenuItemDetailFragment))
                return Unit
            }
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies Navigation Compose's predictive-back back-stack internals, which no served version exposes.
            10 -> {
                val backStack: i1_2 = primary as e0.h0_2
                val entries = backStack.value as List<*>
                // At least two entries are required, otherwise this throws
                // IndexOutOfBoundsException. With 3 entries, index 1 is read, the one just below
                // the top.
                val previousEntry = entries[entries.size - 2] as androidx.navigation.r_2
                val state = secondary as y.Z
                val fraction = (initialState as e0.m0_2).f()
                state.X(fraction, previousEntry)
                return Unit
            }
            */
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies Compose's MutatorMutex internals, which no served version exposes.
            11 -> {
                val holder = primary as o5.c_2
                // LAZY keeps the block from starting until await; the deferred is registered in
                // holder before await starts it.
                val deferred = (secondary as CoroutineScope).async(
                    start = CoroutineStart.LAZY,
                    block = A.T_2(initialState as Function1<Any?, Any?>, null, 21) as suspend CoroutineScope.() -> Any?
                )
                // The handler is attached before the deferred can start, so it fires for every
                // outcome, including cancellation while still unstarted.
                deferred.invokeOnCompletion(J0.B_2(21, holder, deferred) as (Throwable?) -> Unit)
                // Only one job may be registered at a time; a registered one is cancelled and awaited before retrying.
                while (true) {
                    val reference = holder.a as AtomicReference<Any?>
                    do {
                        // The compareAndSet only succeeds while the slot is null. The inner loop
                        // retries while the slot still reads null, which covers losing a race to a
                        // job that has already been cleared.
                        if (reference.compareAndSet(null, deferred)) {
                            return deferred.await()
                        }
                    } while (reference.get() == null)
                    // The slot is read again and may be null if the job ended after the failed
                    // compareAndSet. yield lets other coroutines run before the next attempt.
                    val running = (holder.a as AtomicReference<*>).get() as Job?
                    if (running != null) {
                        running.cancelAndJoin()
                    }
                    yield()
                }
            }
            */
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies the privacy-sandbox measurement manager's registerSource internals, which no served version exposes.
            12 -> {
                val uri = primary as Uri
                val inputEvent = initialState as InputEvent
                (secondary as r3.a_2).a.c(uri, inputEvent)
                return Unit
            }
            */
            13 -> {
                val scope = secondary as CoroutineScope
                val holder = primary as CompletableDeferred<Any?>
                // runCatching also catches CancellationException. Every outcome of the block goes
                // to holder, and this lambda itself always returns Unit.
                val outcome = runCatching {
                    (initialState as suspend CoroutineScope.() -> Any?).invoke(scope)
                }
                val exception = outcome.exceptionOrNull()
                if (exception == null) {
                    // getOrNull is the block's own result here, which may legitimately be null.
                    holder.complete(outcome.getOrNull())
                } else {
                    holder.completeExceptionally(exception)
                }
                return Unit
            }
            /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies a kotlinx flow-producer helper's internals, which no served version exposes.
            14 -> {
                val source = primary as s0_2
                val producer = secondary as B0_2
                val changes = e0.c_2.q(x.t_2(source, 0))
                changes.collect(Xj.B_2(producer, source, initialState as e0.h0_2, 4))
                return Unit
            }
            */
            else -> {
                /* Left out of the build (README): no project code constructs r_2 with this kind (the app passes 7 and 8); it copies Compose animation's seekable transition-state internals, which no served version exposes.
                val state = initialState as F.M_2 as y.Z
                val observer = (v0_2.b as Lazy<*>).value as o0.q_2
                observer.d(state, v0_2.a, state.h)
                val mutex = state.k
                mutex.c()
                try {
                    state.e = state.c.value
                    val waiter = state.j
                    if (waiter != null) {
                        waiter.resumeWith(Result.success(state.c.value))
                    }
                    // The waiter is cleared after one resume so a later run does not resume it
                    // again.
                    state.j = null
                } finally {
                    // Runs in finally, so it also runs when resuming the waiter throws.
                    mutex.i(null)
                }
                */
                return Unit
            }
        }
    }
}
