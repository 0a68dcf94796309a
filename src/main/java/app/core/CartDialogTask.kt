package app.core

import android.content.Context
import android.location.Location
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.util.Log
import androidx.core.text.PrecomputedTextCompat
import app.api.SoloApi
import app.solo.ResultCallback
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore2
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * tag chooses the branch in onSuccess and onError. Tags with no branch make those calls no-ops.
 */
/* Left out of the build (README): copies the roles below that are left out (ExoPlayer's EmptySampleStream, Glide's GIF/stream encoders and VideoDecoder initializer, appcompat's MenuPresenter.Callback, RxJava's missing-onError consumer, kotlin-reflect's ReceiverValue, Tink's EngineFactory, Facebook's clock) internals, which no served version exposes.
class CartDialogTask(@JvmField val tag: Int) : e9.n_2<Any?, Any?>, C8.K_2, A1.k<Any?, Any?>,
    Q4.I_2<Any?>, ResultCallback, H4.o_2<Any?>, W4.n_2<Any?>, X7.a_2, Xa.k,
    androidx.databinding.e_2, e1.F_2, ReceiverValue, n.y_2, o9.c_2, ni.a_2<Any?> {
*/
open class CartDialogTask(@JvmField val tag: Int) : CredentialManagerCallback<Any?, Any>, ResultCallback {

    /* Left out of the build (README): copies a library's obfuscated constructor slot (S8.w_2 / fragment g0_2) internals, which no served version exposes.
    /**
     * Both arguments are ignored; this always builds an instance with tag 14.
     */
    constructor(source: S8.w_2?, fragmentComponent: androidx.fragment.app.g0_2?) : this(14)
    */

    /* Left out of the build (README): copies kotlin-reflect's ReceiverValue internals, which no served version exposes.
    override fun getType(): KotlinType {
        throw IllegalStateException("This method should not be called")
    }
    */

    override fun onResult(o: Any?) {
        o as Void?
    }

    override fun onSuccess(o: Any) {
        when (tag) {
            10 -> {
                AppHelper.logObject(o.toString())
                // The token is pushed only for a logged-in session with a non-empty token; the
                // token is read again for the call.
                if (SessionStore2.getInstance().hasCustomer()) {
                    if
                    (SessionStore2.getInstance().getToken().isNotEmpty())
                        SoloApi.getInstance().updateLanguage(
                            SessionStore2.getInstance().getToken(),
                            DynamicHolder.getInstance().languageTag,
                            CartDialogTask(9)
                        )
                }
            }
        }
    }

    override fun onError(o: Any) {
        when (tag) {
            6 -> {
                o as ClearCredentialException
            }

            10 -> {
                AppHelper.logObject(o)
            }
        }
    }

    /* Left out of the build (README): copies appcompat's MenuPresenter.Callback, ExoPlayer's EmptySampleStream and RxJava's missing-onError consumer internals, which no served version exposes.
    override fun d(m: n.m_2): Boolean {
        return false
    }

    override fun h(l: Long): Int {
        return 0
    }

    override fun j(formatHolder: T3.b_2?, buffer: d8.f_2, i: Int): Int {
        // Marks the buffer as end of stream.
        buffer.b = 4
        return -4

    }

    override fun accept(o: Any?) {
        // A null throwable is replaced with a NullPointerException, so the reported error always
        // has a cause.
        val e = o as Throwable?
        io.reactivex.plugins.RxJavaPlugins.onError(
            io.reactivex.exceptions.OnErrorNotImplementedException(
                "The exception was not handled due to missing onError handler in the subscribe() method call. "
                        + "Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " + e,
                e ?: NullPointerException()
            )
        )
    }
    */

    /* Left out of the build (README): copies GMS location's FusedLocationProviderClient binder call internals, which no served version exposes.
    override fun accept(o: Any?, o1: Any?) {
        val completionSource = o1 as Q9.l_2<Any?>
        val client = o as B9.m_2
        val request = G9.c_2(Long.MAX_VALUE, 0, false, null)
        val features = client.j()
        var lastLocationFeature: d9.d_2? = null
        var index = 0
        if (features != null) {
            var i = 0
            var updatesFeature: d9.d_2?
            while (true) {
                if (i >= features.size) {
                    updatesFeature = null
                    break
                }
                updatesFeature = features[i]
                if ("location_updates_with_callback" == updatesFeature.a) {
                    break
                }
                i++
            }
            // The first match wins. The callback-based entry is used only when its h() is at least
            // 1; otherwise the next lookup is tried.
            if (updatesFeature != null && updatesFeature.h() >= 1L) {
                val service = client.r() as B9.C_2
                val callback = B9.g_2(1, completionSource)
                val update = B9.o_2(4, null, callback, null, null)
                val parcel = service.I()
                B9.d_2.b(parcel, request)
                B9.d_2.b(parcel, update)
                service.M(90, parcel)
                return
            }
        }
        val availableFeatures = client.j()
        if (availableFeatures != null) {
            while (index < availableFeatures.size) {
                val feature = availableFeatures[index]
                if ("get_last_location_with_request" == feature.a) {
                    lastLocationFeature = feature
                    break
                }
                index++
            }
            // The second choice; if this entry is also missing or its h() is below 1, the plain
            // call below runs.
            if (lastLocationFeature != null && lastLocationFeature.h() >= 1L) {
                val service = client.r() as B9.C_2
                val callback = B9.g_2(1, completionSource)
                val parcel = service.I()
                B9.d_2.b(parcel, request)
                parcel.writeStrongBinder(callback)
                service.M(82, parcel)
                return
            }
        }
        // Fallback: plain last-location call without a request.
        val service = client.r() as B9.C_2
        val reply = service.K(7, service.I())
        val location = B9.d_2.a(reply, Location.CREATOR) as Location?
        reply.recycle()
        // The location may be null. The reply parcel is recycled after reading, so only the
        // extracted object is passed on.
        completionSource.b(location)
    }
    */

    /* Left out of the build (README): copies Glide's GifDrawableEncoder, ExoPlayer's EmptySampleStream and appcompat's MenuPresenter.Callback internals, which no served version exposes.
    override fun k(options: H4.l_2?): H4.c_2 {
        return H4.c_2.SOURCE
    }

    override fun a() {

    }

    override fun isReady(): Boolean {
        return true
    }

    override fun b(m: n.m_2, z: Boolean) {
    }
    */

    private fun ignoreValue(o: Any?) {}

    private fun ignoreOther(o: Any?) {}

    companion object {
        @JvmField
        val INSTANCE: CartDialogTask = CartDialogTask(2)

        @JvmField
        var current: CartDialogTask? = null


        /* Left out of the build (README): copies Okio's AsyncTimeout queue internals, which no served version exposes.
        @JvmStatic
        fun scheduleTimeout(node: Gk.f_2, timeout: Long, hasDeadline: Boolean) {
            val lock: ReentrantLock = Gk.f_2.h
            if (Gk.f_2.l == null) {
                Gk.f_2.l = Gk.f_2()

                // Start the watchdog thread and create the head node when the first timeout is scheduled.
                val watchdog: Thread = Gk.c_2("Okio Watchdog")
                watchdog.setDaemon(true)
                watchdog.start()
            }
            val now = System.nanoTime()
            if (timeout != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline.
                node.g = now + Math.min(timeout, node.c() - now)
            } else if (timeout != 0L) {
                node.g = now + timeout
            } else if (hasDeadline) {
                node.g = node.c()
            } else {
                // A node with neither a timeout nor a deadline must not be scheduled.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos: Long = node.g - now
            var prev: Gk.f_2? = Gk.f_2.l
            while (true) {
                // Keeps the list sorted by g, comparing times relative to now. Because of the
                // strict "<", a node with an equal time goes after the ones already queued.
                if (prev!!.f == null || remainingNanos < prev.f!!.g - now) {
                    node.f = prev.f
                    prev.f = node
                    break
                }
                prev = prev.f
            }

            // Wake up the watchdog when inserting at the front.
            if (prev === Gk.f_2.l) {
                Gk.f_2.i.signal()
            }
        }
        */

        /* Left out of the build (README): copies Volley's HurlStack internals, which no served version exposes.
        @JvmStatic
        @Throws(IOException::class)
        fun writeBody(
            connection: HttpURLConnection,
            request: D4.r_2,
            bs: ByteArray
        ) {
            connection.setDoOutput(true)
            // A Content-Type already set through the request headers is kept.
            if (!connection.requestProperties.containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.bodyContentType)
            }
            val out: OutputStream = DataOutputStream(connection.outputStream)
            out.write(bs)
            // Closing the wrapper also closes the connection's output stream.
            out.close()
        }
        */

        /* Left out of the build (README): copies Okio's AsyncTimeout queue internals, which no served version exposes.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextNode(): Gk.f_2? {

            // Get the next eligible node.
            val first: Gk.f_2? = Gk.f_2.l!!.f
            if (first == null) { // The queue is empty. Wait for something to be enqueued.
                val startNanos = System.nanoTime()
                Gk.f_2.i.await(
                    Gk.f_2.j,
                    TimeUnit.MILLISECONDS
                )
                // Returning the head node means the queue stayed empty for the whole idle period.
                // Null tells the caller to look again.
                return if (Gk.f_2.l!!.f == null && System.nanoTime() - startNanos >= Gk.f_2.k) {
                    Gk.f_2.l // The idle timeout elapsed
                } else {
                    null // The situation has changed.
                }
            }

            // The queue head: how long until the first call times out.
            val waitNanos: Long = first.g - System.nanoTime()

            // The first call hasn't timed out yet! Park the thread until either the first call times
            // out, or until something is enqueued at the head.
            if (waitNanos > 0) {
                Gk.f_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                // Returns null instead of the node, so the caller re-reads the head after waking;
                // a node may have been inserted in front meanwhile.
                return null
            }

            // Remove the timed-out node and time out its call.
            Gk.f_2.l!!.f = first.f
            first.f = null
            first.e = 2

            return first
        }
        */

        /* Left out of the build (README): copies Volley's HurlStack internals, which no served version exposes.
        @JvmStatic
        @Throws(D4.a_2::class, IOException::class)
        fun applyRequestMethod(httpConnection: HttpURLConnection, request: D4.r_2) {
            when (request.method) {
                -1 -> {
                    // If we don't have a body, the method is left unset.
                    val postBody: ByteArray = request.postBody ?: return
                    httpConnection.requestMethod = "POST"
                    writeBody(httpConnection, request, postBody)
                    return
                }
                0 -> {
                    httpConnection.requestMethod = "GET"
                    return
                }
                3 -> {
                    httpConnection.requestMethod = "DELETE"
                    return
                }
                1 -> {
                    httpConnection.requestMethod = "POST"
                    // A null body still leaves the method set; only the write is skipped.
                    val body: ByteArray = request.body ?: return
                    writeBody(httpConnection, request, body)
                    return
                }
                2 -> {
                    httpConnection.requestMethod = "PUT"
                    val body: ByteArray = request.body ?: return
                    writeBody(httpConnection, request, body)
                    return
                }
                4 -> {
                    httpConnection.requestMethod = "HEAD"
                    return
                }
                5 -> {
                    httpConnection.requestMethod = "OPTIONS"
                    return
                }
                6 -> {
                    httpConnection.requestMethod = "TRACE"
                    return
                }
                7 -> {
                    httpConnection.requestMethod = "PATCH"
                    val body: ByteArray = request.body ?: return
                    writeBody(httpConnection, request, body)
                    return
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }
        */

        /* Left out of the build (README): copies Volley's HurlStack internals, which no served version exposes.
        @JvmStatic
        fun toHeaders(headers: Map<String?, List<String>>): ArrayList<D4.i_2> {
            val headerList: ArrayList<D4.i_2> = ArrayList<D4.i_2>(headers.size)
            // The null key is skipped, and a key with several values becomes one entry per value.
            // The capacity is only the key count, so the list may grow.
            for ((key, value) in headers) {
                if (key != null) {
                    for (v in value) {
                        headerList.add(D4.i_2(key, v))
                    }
                }
            }
            return headerList
        }
        */

        @JvmStatic
        fun toCharSequence(o: Any?): CharSequence {
            // Null throws a NullPointerException. Any other non-CharSequence value is converted
            // with toString.
            Objects.requireNonNull(o)
            return if (o is CharSequence) o else o.toString()
        }
    }

    /* Left out of the build (README): copies Glide's VideoDecoder initializer and GifDrawableEncoder, Tink's EngineFactory (MessageDigest) and Facebook's clock internals, which no served version exposes.
    override fun l(retriever: MediaMetadataRetriever, o: Any?) {
        val buffer: ByteBuffer = o as ByteBuffer
        retriever.setDataSource(Q4.H_2(buffer))
    }

    override fun g(resource: Any?, dest: File?, options: H4.l_2?): Boolean {
        val drawable = (resource as J4.J_2<*>).get() as U4.b_2
        return try {
            // A read-only view has its own position, so writing it out does not move the
            // drawable's buffer.
            d5.b_2.d((drawable.a.b as U4.g_2).a.d.asReadOnlyBuffer(), dest)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN. The failure is logged only when that level is enabled, and it
            // is reported through the false result instead of an exception.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun f(s: String?, provider: Provider?): Any? {
        // Without a provider, the lookup uses the default provider order.
        if (provider == null) {
            return MessageDigest.getInstance(s)
        }
        return MessageDigest.getInstance(s, provider)
    }

    override fun getTime(): Long {
        // Counts time since boot, including deep sleep, and is unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime()
    }
    */

    /* Left out of the build (README): copies GMS DynamiteModule.VersionPolicy internals, which no served version exposes.
    override fun i(context: Context?, s: String?, versions: o9.b_2): B2.c_2 {
        val result = B2.c_2()
        val localVersion = versions.q(context, s)
        result.a = localVersion
        var selection = 1
        var comparedVersion = 0
        val remoteVersion: Int
        // The boolean passed to j is true only when the local value is 0.
        if (localVersion != 0) {
            remoteVersion = versions.j(context, s, false)
            result.b = remoteVersion
        } else {
            remoteVersion = versions.j(context, s, true)
            result.b = remoteVersion
        }
        val current = result.a
        if (current == 0) {
            if (remoteVersion == 0) {
                selection = 0
                result.c = selection
                return result
            }
        } else {
            comparedVersion = current
        }
        // Result c is 0 when both values are 0, -1 when the local value is at least the remote
        // one, and 1 otherwise. For example, local 3 and remote 2 give -1, and local 0 with remote
        // 5 gives 1.
        if (comparedVersion >= remoteVersion) {
            selection = -1
        }
        result.c = selection
        return result
    }
    */

    /* Left out of the build (README): copies data binding's ViewDataBinding.CreateWeakListener internals, which no served version exposes.
    override fun o(
        binding: androidx.databinding.y_2?,
        localFieldId: Int,
        queue: ReferenceQueue<androidx.databinding.y_2>?
    ): androidx.databinding.z_2<*> {
        return g4.g_2(binding, localFieldId, queue).b
    }
    */

    /* Left out of the build (README): copies Volley's HurlStack internals, which no served version exposes.
    @Throws(D4.a_2::class, IOException::class)
    fun createSourceController(request: D4.r_2, additionalHeaders: Map<String, String>): com.android.volley.toolbox.a_2 {
        val requestUrl: String = request.url
        val headers: MutableMap<String, String> = HashMap()
        headers.putAll(additionalHeaders)
        // Added after the extra headers, so on a duplicate key the request's own value wins.
        headers.putAll(request.headers)
        val parsedUrl = URL(requestUrl)
        val connection =
            FirebasePerfUrlConnection.instrument(parsedUrl.openConnection()) as HttpURLConnection
        // Copies the process-wide default onto this connection at creation time; later changes to
        // the default do not affect it.
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs: Int = request.timeoutMs
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        connection.useCaches = false
        connection.doInput = true

        "https" == parsedUrl.protocol

        // Initialize HttpResponse with data from the HttpURLConnection.
        // When a body is returned, the connection stays open for its stream.
        var keepOpen = false
        val response: com.android.volley.toolbox.a_2
        try {
            for (key in headers.keys) {
                connection.setRequestProperty(key, headers[key])
            }

            applyRequestMethod(connection, request)
            val responseCode: Int = connection.responseCode
            if (responseCode == -1) {
                // -1 is returned by getResponseCode() if the response code could not be retrieved.
                // Signal to the caller that something was wrong with the connection.
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // HEAD requests (method 4) and 1xx, 204 and 304 responses carry no body, so they fall
            // through to a bodiless response and the connection is closed below. Every other
            // response, e.g. 200 or 404, hands over a stream that reads from the open connection.
            if (request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                // Set before building the response so that a failure from here on skips the
                // disconnect in the catch block, leaving the body stream's connection untouched.
                keepOpen = true
                return com.android.volley.toolbox.a_2(responseCode,
                    toHeaders(connection.headerFields), connection.contentLength, com.android.volley.toolbox.e_2(connection))
            }
            response = com.android.volley.toolbox.a_2(responseCode,
                toHeaders(connection.headerFields), -1, null
            )
        } catch (e: Throwable) {
            // Disconnect only when the body stream was never handed out; the failure is then
            // rethrown unchanged.
            if (!keepOpen) {
                connection.disconnect()
            }
            throw e
        }
        connection.disconnect()
        return response
    }
    */

    /* Left out of the build (README): copies two libraries' obfuscated singletons (of.c_2, Ef.a_2) internals, which no served version exposes.
    fun getShared(): of.c_2 {
        return synchronized(this) {
            of.c_2.c
        }
    }

    @Synchronized
    fun create(): Ef.a_2 {
        return Ef.a_2()
    }
    */

    fun isPrecomputed(sequence: CharSequence?): Boolean {
        return sequence is PrecomputedTextCompat
    }

}
