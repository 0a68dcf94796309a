package j2

import eventreport.Logger2
/* Left out of the build (README): copies ExoPlayer's track-selection internals (imports), which no served version exposes.
import Ga.f0_2
*/

/* Left out of the build (README): copies ExoPlayer's internals (imports), which no served version exposes.
import Z7.L_2
*/

import android.content.Context
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

/* Left out of the build (README): copies ExoPlayer's AnalyticsListener dispatch internals (imports), which no served version exposes.
import c2.K_2
import c2.T_2
import c2.X_2
*/

import com.zenmefen.digitalcoupons.CouponsTask
import com.zenmefen.digitalcoupons.views.DigitalCouponsFragment

import io.ably.lib.types.AblyException
import io.ably.lib.types.ErrorInfo
import io.ably.lib.types.ProtocolMessage
import io.ably.lib.types.ProtocolSerializer

import java.io.IOException
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

// Shared callback holder: [a] selects which callback body runs, [b] is the captured target.
class g_2(target: Any?, kind: Int) {
    /* Left out of the build (README): copies ExoPlayer/GMS Tasks/Compose callback interfaces (obfuscated supertypes), which no served version exposes.
    q2.x_2<Any?>, r8.u_2<Any?>, Q9.e_2<Any?, Any?>, w2.k<w2.f_2>, M3.j, Lf.a_2 {
    */

    /**
     * Selects the branch in every multi-kind callback below; kinds not matched explicitly fall
     * into each method's else branch.
     */
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target
/* Left out of the build (README): copies ExoPlayer's loader/track-selection/AnalyticsListener and Compose snapshot-observer internals, which no served version exposes.

    /**
     * The source argument is dropped; only target and kind are kept.
     */
    constructor(source: k2.a_2?, target: Any?, kind: Int) : this(target, kind)

    /**
     * Only data is kept, always with kind 7, which lands in the else branch of invoke.
     */
    constructor(source: k2.a_2?, request: t2.r_2?, data: t2.w_2?, error: IOException?, flag: Boolean) : this(data, 7)

    // Scores a codec candidate: 1 when it supports the format's MIME type, else 0.
    override fun a(candidate: Any?): Int {
        // Both branches require the MIME type to match either the format's own type or the one
        // derived by the helper, and c(format, false) must also pass.
        when (a) {
            16 -> {
                val format = b as c2.p_2
                val info = candidate as q2.m_2
                val mimeType = info.b
                return if ((mimeType == format.m || mimeType == q2.y_2.b(format)) && info.c(format, false)) 1 else 0
            }
            else -> {
                val format = b as L_2
                val info = candidate as r8.k
                val mimeType = info.b
                return if ((mimeType == format.l || mimeType == r8.v_2.b(format)) && info.c(format, false)) 1 else 0
            }
        }
    }

    override fun apply(value: Any?): Any? {
        when (a) {
            12 -> {
                // The serialized JSON is logged in full before being turned into bytes.
                val json: String = mc.z_2.b.n(value as mc.y_2)
                Log.d("EventGDTLogger", "Session Event: " + json)
                return json.toByteArray(Charsets.b)
            }
            else -> {
                // Other kinds pass the value through unchanged; a value of another type throws
                // ClassCastException.
                return value as n8.n_2
            }
        }
    }

    override fun b() {
        (b as Af.d_2).m()
    }

    // Builds one track entry per track of the group.
    override fun c(rendererIndex: Int, group: T_2, supports: IntArray): f0_2<w2.f_2> {
        val selector = b as w2.i_2
        Ga.u_2.c(4, "initialCapacity")
        var elements = arrayOfNulls<Any>(4)
        var index = 0
        var size = 0
        // supports is indexed by track index, so it must hold at least group.a entries or this
        // throws ArrayIndexOutOfBoundsException.
        while (index < group.a) {
            val info = w2.f_2(rendererIndex, group, index, selector, supports[index])
            // The array grows only when the next element would not fit; the new length comes from
            // Ga.E_2.g.
            if (elements.size < size + 1) {
                elements = Arrays.copyOf(elements, Ga.E_2.g(elements.size, size + 1))
            }
            elements[size++] = info
            index++
        }
        // Only the first size slots are filled; trailing nulls from growth are not part of the
        // result.
        return Ga.L_2.u(size, elements)
    }

    // Removes the captured observer from the shared observer list.
    fun d() {
        @Suppress("UNCHECKED_CAST")
        val observer = b as Function2<Any?, Any?, Unit>
        // The list is reassigned under the shared lock so concurrent updates under the same lock
        // are not lost.
        synchronized(o0.k.c) {
            o0.k.h = o0.k.h - observer
        }
    }
*/

    fun e() {
        // Both views are hidden before the coupons task starts, so stale content is not visible
        // while it runs.
        val fragment = b as DigitalCouponsFragment
        (fragment.binding.linearLayout as LinearLayout).visibility = View.GONE
        (fragment.binding.recyclerView as RecyclerView).visibility = View.GONE
        val presenter = fragment.digitalCouponsPresenter
        Lg.a_2.D0().y0(CouponsTask(0, presenter))
    }

    /* Left out of the build (README): copies ExoPlayer's AnalyticsListener events, Ably's ConnectionManager protocol handling, GMS Tasks continuations and the Hydra push SDK's token registration internals, which no served version exposes.
    fun f(display: Display?) {
        val helper = b as S8.t_2
        if (display != null) {
            // Frame period in nanoseconds, and 80% of it.
            helper.i = (1E9 / display.refreshRate).toLong()
            // At 60 Hz: i = 16666666 and j = 16666666 * 80 / 100 = 13333332.
            helper.j = helper.i * 80L / 100L
            return
        }
        f2.a_2.B("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Without a display both fields get the same sentinel instead of a computed period.
        helper.i = -9223372036854775807L
        helper.j = -9223372036854775807L
    }

    override fun g(provider: Lb.b_2<Any?>) {
        when (a) {
            9 -> {
                val holder = b as lb.a_2
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                holder.b.set(provider.get() as lb.a_2)
            }
            else -> {
                val subscriber = b as lb.b_2
                val handler = ((provider.get() as kc.a_2) as hc.m_2).b("firebase").i
                @Suppress("UNCHECKED_CAST")
                (handler.d as MutableSet<Any?>).add(subscriber)
                val task = (handler.a as ic.c_2).b()
                task.g(handler.c as Executor, Bf.b_2(handler, task, subscriber, 10))
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    // Handles a protocol message, but only when it arrives on the connection's active transport.
    @Throws(AblyException::class)
    fun h(message: ProtocolMessage) {
        val transport = b as wh.u_2
        val manager = transport.c
        // Messages from any transport other than the manager's current one are ignored without
        // logging.
        if (manager.q === transport) {
            if (xh.l_2.a <= 2) {
                xh.l_2.j("wh.m",
                        "onMessage() (transport = " + transport + "): " + message.action + ": "
                        + String(ProtocolSerializer.writeJSON(message)))
            }
            try {
                when (message.action) {
                    ProtocolMessage.Action.heartbeat -> {
                        // Clearing under the monitor and calling notifyAll wakes every thread
                        // waiting on manager.h.
                        synchronized(manager.h) {
                            manager.h.clear()
                            (manager.h as java.lang.Object).notifyAll()
                        }
                    }
                    ProtocolMessage.Action.error -> {
                        val error: ErrorInfo? = message.error
                        if (error == null) {
                            xh.l_2.d("wh.m", "onMessage(): ERROR message received (no error detail)")
                        } else {
                            xh.l_2.d("wh.m",
                                    "onMessage(): ERROR message received; message = " + error.message + "; code = "
                                    + error.code)
                        }
                        // Channel-scoped errors go to k; only errors without a channel reach the
                        // connection-level handler m.
                        if (message.channel != null) {
                            manager.k(message)
                            return
                        }
                        manager.m(message)
                    }
                    ProtocolMessage.Action.connected -> {
                        // A connected message that arrives while closing never reaches l; if u()
                        // returns false, the state moves straight to closed.
                        if (manager.n.a == vh.t_2.closing) {
                            if (!manager.u()) {
                                manager.p(null, n2.t_2(vh.t_2.closed, null, null))
                            }
                            return
                        }
                        manager.l(message)
                    }
                    ProtocolMessage.Action.disconnect, ProtocolMessage.Action.disconnected -> {
                        synchronized(manager) {
                            val error: ErrorInfo? = message.error
                            // Auth errors are reported to the auth callback before the state
                            // changes to disconnected.
                            if (error != null && wh.m_2.i(error)) {
                                manager.b.d.onAuthError(error)
                            }
                            manager.p(null, n2.t_2(vh.t_2.disconnected, error, null))
                        }
                    }
                    ProtocolMessage.Action.closed -> {
                        synchronized(manager) {
                            // A closed message that carries an error goes to m; otherwise
                            // manager.d.e is cleared before moving to closed.
                            if (message.error != null) {
                                manager.m(message)
                            } else {
                                manager.d.e = null
                                manager.p(null, n2.t_2(vh.t_2.closed, null, null))
                            }
                        }
                    }
                    ProtocolMessage.Action.ack -> manager.j(message)
                    ProtocolMessage.Action.nack -> manager.n(message)
                    ProtocolMessage.Action.auth -> manager.a(wh.j(manager))
                    else -> manager.k(message)
                }
            } catch (e: Exception) {
                // Any exception from the handlers above, not only Ably ones, is rethrown wrapped
                // as AblyException.
                throw AblyException.fromThrowable(e)
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (a) {
            0 -> {
                val value = b as X_2
                (listener as K_2).v(value)
            }
            1 -> {
                val value = b as e2.c_2
                (listener as K_2).q(value)
            }
            2 -> {
                val holder = b as k
                (listener as K_2).F(holder.a.Y)
            }
            3 -> {
                val value = b as c2.D_2
                (listener as K_2).s(value)
            }
            5 -> {
                val value = b as c2.G_2
                (listener as k2.g_2).n = value
            }
            // Counters are added to the running totals, not assigned, so repeated calls
            // accumulate.
            6 -> {
                val counters = b as d8.d_2
                val target = listener as k2.g_2
                target.x += counters.h
                target.y += counters.f
            }
            else -> {
                val data = b as t2.w_2
                val target = listener as k2.g_2
                target.v = data.a
            }
        }
    }

    // Stores the push token, or clears it when the token request failed or returned nothing.
    override fun onComplete(task: Q9.k<Any?>) {
        val context = b as Context
        try {
            if (!task.n()) {
                Logger2.debug("Error : occurred while registering for push")
                Logger2.verbose("Error : " + task.j() + " registerForPush  : Task<InstanceIdResult> failed. ")
            }
            val successful = task.n()
            // A null or non-String result throws at the cast below; the catch also clears the
            // stored token.
            val result: Any = task.k()
            val token = result as String
            if (!successful) {
                ya.a_2.z(context)
                return
            }
            if (token.length == 0 or token.isBlank()) {
                ya.a_2.z(context)
                return
            }
            ya.a_2.v(context, token)
        } catch (e: Exception) {
            Logger2.verbose("Error : " + e.message + " registerForPush() ")
            ya.a_2.z(context)
        }
    }

    override fun then(task: Q9.k<Any?>): Any? {
        (b as CountDownLatch).countDown()
        return null
    }
    */
}
