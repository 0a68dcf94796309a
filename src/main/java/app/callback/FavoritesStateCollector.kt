package app.callback

/* Left out of the build (README): copies ExoPlayer's DashMediaSource.ManifestCallback (Loader.Callback) internals, which no served version exposes.
import Q8.I_2
*/

import android.app.Activity
import android.graphics.Typeface
import android.location.Address
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import app.solo.ResultCallback
import homescreen.HomeScreenCallbacks
import address.GeocodeCallback
import com.zenmefen.utils.helper.AppHelper
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import com.zenmefen.elvetro.curbsidenew.ElvetroNewActivity
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.Slide

/* Left out of the build (README): copies appcompat's ToolbarActionBar.MenuBuilderCallback internals, which no served version exposes.
import i.F_2
*/

/* Left out of the build (README): copies ExoPlayer's DashMediaSource.ManifestCallback internals, which no served version exposes.
import io.ktor.utils.io.P_2
*/

import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import kotlin.properties.ReadWriteProperty
import kotlin.text.Charsets

/* Left out of the build (README): copies the no-op page/scroll listeners' (o.Q_2, ua.a_2, ze.b_2) internals, which no served version exposes.
import o.Q_2
*/

import org.json.JSONException
import org.json.JSONObject

open class FavoritesStateCollector :
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ResultCallback, GeocodeCallback {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /* Left out of the build (README): copies a library listener's no-op callbacks (o.Q_2 / ua.a_2 / ze.b_2) internals, which no served version exposes.
    override fun a(value: Int) {
    }
    */

    override fun onClosed() {
        val activity = target as AddNewAddressActivity
        activity.dismissDialogs()
    }

    /* Left out of the build (README): copies a library listener's no-op callbacks (o.Q_2 / ua.a_2 / ze.b_2) internals, which no served version exposes.
    override fun c(position: Int, offset: Float) {
    }
    */

    /* Left out of the build (README): copies appcompat's AppCompatTextHelper font callback internals, which no served version exposes.
    override fun d(typeface: Typeface?) {
        val textHelper = target as oa.b_2
        // i(false) is called only when o accepted the typeface.
        if (textHelper.o(typeface)) {
            textHelper.i(false)
        }
    }
    */

    /* Left out of the build (README): copies appcompat's ToolbarActionBar.MenuBuilderCallback internals, which no served version exposes.
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }
    */

    override fun error(message: String?) {
        (target as AddNewAddressActivity).showAlertDialog("", message)
    }

    override fun onAddressResolved(labelValue: String, address: Address?, flatNumber: String, mobile: String, note: String) {
        val activity = target as AddNewAddressActivity
        activity.presenter?.address = address
        activity.showLoadingDialog()
        // onAddressAdded hides the dialog shown here.
        activity.presenter?.saveDeliveryAddress(mobile, labelValue, note, flatNumber)
    }

    /* Left out of the build (README): copies appcompat's ToolbarActionBar.MenuBuilderCallback internals, which no served version exposes.
    override fun onMenuModeChange(menu: MenuBuilder) {
        val actionBar = target as F_2
        val callback: Window.Callback = actionBar.b
        if (actionBar.a.a.o()) {
            callback.onPanelClosed(108, menu)
            return
        }
        // The panel is reported open only if the callback agrees to prepare it.
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }
    */

    /* Left out of the build (README): copies a library listener's no-op callbacks (o.Q_2 / ua.a_2 / ze.b_2) internals, which no served version exposes.
    override fun h(value: Int) {
    }
    */

    fun finishElvetro() {
        val activity = target as ElvetroNewActivity
        activity.hideLoading()
        // Opened from the profile, the list stays: the form closes and the customer's cars load again.
        if (activity.intent.getBooleanExtra("fromProfile", false)) {
            activity.elvetroPresenter.onElvetroSaved()
            return
        }
        // The result is not set when the screen was opened with fromProfile.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /* Left out of the build (README): copies Firebase Crashlytics' SettingsJsonParser internals, which no served version exposes.
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): vb.a_2 {
        val version = json.getInt("settings_version")
        val transform: vb.c_2
        // Only version 3 gets sb.a_2. Any other version is logged and falls back to rh.o_2.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                        ". Using default settings values.",
                null)
            transform = rh.o_2()
        } else {
            transform = sb.a_2()
        }
        return transform.a(target as t5.d_2, json)
    }
    */

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onError(error: Any?) {
        AppHelper.logObject(error)
        // A failed slider request hides the slider while no slides are held (the home's hideSliders).
        ((target as DynamicHolder).view as HomeScreenCallbacks).hideSliders()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        when (this.kind) {
            // Kind 2 only signals completion to whoever waits on the latch and ignores the result.
            2 -> (this.target as CountDownLatch).countDown()
            else -> {
                val holder = this.target as DynamicHolder
                // The list is replaced before parsing. A JSONException keeps the slides parsed so
                // far, and the view is still updated with them.
                holder.slides = ArrayList<Slide>()
                try {
                    val jsonArray = JSONObject(result.toString()).getJSONArray("data")
                    for (index in 0 until jsonArray.length()) {
                        val slide = Slide.parse(jsonArray.getJSONObject(index))
                        (holder.slides as ArrayList<Slide>).add(slide)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                (holder.view as HomeScreenCallbacks).showSliders2(holder.slides as ArrayList<Slide>)
            }
        }
    }

    /* Left out of the build (README): copies ExoPlayer's DashMediaSource.ManifestCallback (Loader.Callback) internals, which no served version exposes.
    override fun onLoadCompleted(item: x2.h_2, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val loadable = item as x2.n_2
        val source = target as m2.f_2
        val idSource = t2.r_2.a
        val loadId = loadable.a
        val uri = loadable.d.c
        val loadEvent = t2.r_2()
        // The two -9223372036854775807L values are the "time unset" marker used for both the media
        // start and end times of this event.
        source.q.e(loadEvent, loadable.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
        val manifest = loadable.f as n2.c_2
        val oldManifest = source.H
        val oldPeriodCount: Int = if (oldManifest == null) 0 else oldManifest.m.size
        val firstPeriodStart = manifest.a(0).b
        // Count the old periods that start before the first period of the new manifest.
        var removedPeriodCount = 0
        // This runs only while oldPeriodCount is above zero, so source.H is the previous manifest
        // here and the !! cannot fail.
        while (removedPeriodCount < oldPeriodCount && source.H!!.a(removedPeriodCount).b < firstPeriodStart) {
            removedPeriodCount++
        }
        if (manifest.d) {
            // If the old manifest still has more periods left than the new one holds, the new
            // manifest is behind the one already in use.
            if (oldPeriodCount - removedPeriodCount > manifest.m.size) {
                f2.a_2.B("DashMediaSource", "Loaded out of sync manifest")
                // Reload the manifest until the retry limit is reached, then give up.
                if (source.M++ >= source.m.a(loadable.c)) {
                    source.C = P_2()
                } else {
                    val retryDelayMs = Math.min((source.M - 1) * 1000, 5000).toLong()
                    source.D.postDelayed(source.v, retryDelayMs)
                }
                return
            }
            val staleLimit: Long = source.N
            // -9223372036854775807L in N means no staleness limit, so the check is skipped.
            if (staleLimit != -9223372036854775807L && manifest.h * 1000 <= staleLimit) {
                f2.a_2.B(
                    "DashMediaSource",
                    "Loaded stale dynamic manifest: " +
                            manifest.h +
                            ", " +
                            source.N)
                if (source.M++ >= source.m.a(loadable.c)) {
                    source.C = P_2()
                } else {
                    val retryDelayMs = Math.min((source.M - 1) * 1000, 5000).toLong()
                    source.D.postDelayed(source.v, retryDelayMs)
                }
                return
            }
            // The retry counter is reset only after a dynamic manifest passes both checks.
            source.M = 0
        }
        source.H = manifest
        source.I = source.I and manifest.d
        // J is the time the load started: completion time minus its duration.
        source.J = elapsedRealtimeMs - loadDurationMs
        source.K = elapsedRealtimeMs
        synchronized(source.t) {
            // The timing URL is replaced only if this load came from the current F. The manifest's
            // own URL is used first, with the load's URI as fallback.
            if (loadable.b.a == source.F) {
                val newUtcTimingElementUrl: Uri? = source.H!!.k
                source.F = newUtcTimingElementUrl ?: loadable.d.c
            }
        }
        if (oldPeriodCount == 0) {
            if (source.H!!.d) {
                val utcTiming = source.H!!.i
                if (utcTiming == null) {
                    source.t()
                } else {
                    if (f2.s_2.a(utcTiming.b, "urn:mpeg:dash:utc:direct:2014") || f2.s_2.a(
                            utcTiming.b, "urn:mpeg:dash:utc:direct:2012")) {
                        try {
                            // The offset is the server time from the direct scheme minus K, the
                            // local time this load completed.
                            source.L =
                                f2.s_2.J(utcTiming.c as String) -
                                        source.K
                            source.v(true)
                        } catch (e: c2.F_2) {
                            f2.a_2.p(
                                "DashMediaSource", e, "Failed to resolve time offset.")
                            source.v(true)
                        }
                    } else if (f2.s_2.a(utcTiming.b, "urn:mpeg:dash:utc:http-iso:2014") || f2.s_2.a(
                            utcTiming.b, "urn:mpeg:dash:utc:http-iso:2012")) {
                        source.w(
                            x2.n_2(
                                source.z,
                                Uri.parse(utcTiming.c as String),
                                5,
                                m2.e_2()),
                            cf.b_2(source, 11),
                            1)
                    } else if (f2.s_2.a(utcTiming.b, "urn:mpeg:dash:utc:http-xsdate:2014") || f2.s_2.a(
                            utcTiming.b, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                        source.w(
                            x2.n_2(
                                source.z,
                                Uri.parse(utcTiming.c as String),
                                5,
                                w5.a_2(25)),
                            cf.b_2(source, 11),
                            1)
                    } else if (f2.s_2.a(utcTiming.b, "urn:mpeg:dash:utc:ntp:2014") || f2.s_2.a(
                            utcTiming.b, "urn:mpeg:dash:utc:ntp:2012")) {
                        source.t()
                    } else {
                        f2.a_2.p("DashMediaSource",
                            IOException("Unsupported UTC timing scheme"),
                            "Failed to resolve time offset.")
                        source.v(true)
                    }
                }
            } else {
                source.v(true)
            }
        } else {
            // O accumulates the periods dropped from the front across manifest refreshes.
            source.O += removedPeriodCount
            source.v(true)
        }
    }

    override fun onLoadCanceled(item: x2.h_2, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val loadable = item as x2.n_2
        (target as m2.f_2).u(loadable)
    }

    override fun x(item: x2.h_2, error: IOException, errorCount: Int): I_2 {
        val loadable = item as x2.n_2
        val source = target as m2.f_2
        val idSource = t2.r_2.a
        val loadId = loadable.a
        val uri = loadable.d.c
        val loadEvent = t2.r_2()
        val dataType = loadable.c
        // Parser, missing-file and unexpected errors, or causes with code 2008, are not retried.
        var retryDelayMs = -9223372036854775807L
        if (error !is c2.F_2 && error !is FileNotFoundException && error !is h2.p_2 && error !is x2.j) {
            var cause: Throwable? = error
            // The whole cause chain is walked. Only when no cause is h2.i_2 with code 2008 does
            // cause end as null and a delay get set.
            while (cause != null) {
                if (cause is h2.i_2 && cause.a == 2008) {
                    break
                }
                cause = cause.cause
            }
            if (cause == null) {
                // errorCount 1 gives 0 ms, 2 gives 1000 ms, and 6 or more hits the 5000 ms cap.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
            }
        }
        val action = if (retryDelayMs == -9223372036854775807L) x2.k.e else I_2(retryDelayMs, 0, false)
        val actionType = action.a
        // Action types 0 and 1 count as retrying. Any other type is reported as final.
        val notRetrying = !(actionType == 0 || actionType == 1)
        source.q.g(loadEvent, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, notRetrying)
        return action
    }
    */
    /* Left out of the build (README): copies ConstraintLayout's ArcCurveFit internals, which no served version exposes.

    // Builds one arc per pair of coordinates for every segment between two time points.
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) {
        kind = 13
        // timePoints holds one more entry than segments. arcModes and values need an entry per
        // segment, and values one more for the end.
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<y.q_2?>>(segmentCount)
        // lastMode starts at 1, so the first mode-3 segment uses 2, and later mode-3 segments
        // alternate between 1 and 2. Modes 0, 4 and 5 leave that alternation untouched.
        var lastMode = 1
        var mode = 1
        for (segment in 0 until segmentCount) {
            when (arcModes[segment]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = values[segment]
            val end = values[segment + 1]
            val startTime = timePoints[segment]
            val endTime = timePoints[segment + 1]
            // Each arc takes a coordinate pair, so 4 values per point give 2 arcs per segment.
            val dimensions = start.size % 2 + start.size / 2
            val segmentArcs = arrayOfNulls<y.q_2>(dimensions)
            for (index in 0 until dimensions) {
                val offset = index * 2
                segmentArcs[index] =
                    y.q_2(mode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1])
            }
            arcs[segment] = segmentArcs
        }
        target = arcs
    }
    */

    // Kind 10 holds a connection pool, 14 a stack of rope prefixes, 5 nothing and any other kind a latch.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
            }
            else -> target = CountDownLatch(1)
        }
    }

    /* Left out of the build (README): copies OkHttp's ResponseBody.BomAwareReader internals, which no served version exposes.
    constructor(source: Gk.h_2) {
        kind = 8
        target = qk.g_2(source, Charsets.b)
    }
    */
}
