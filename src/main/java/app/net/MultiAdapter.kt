package app.net

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.zenmefen.order.views.OrderTrackMapReadyListener
/* Left out of the build (README): imports of the library copies left out below.
import action.LoadErrorAction
*/
import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
/* Left out of the build (README): imports of the library copies left out below.
import app.events.ApiException
import binder.ServiceClient
import binder.ServiceProxy
import breadcrumb.BreadcrumbReceiver
*/
/* Left out of the build (README): no class of this name exists; the default kinds' target is a plain sized list (its contents are never read).
import buffer.SizedBuffer
*/
/* Left out of the build (README): imports of the library copies left out below.
import callback.ResultBinder
import camera.EventListener
import checks.ObjectChecks
import com.zenmefen.account.AccountActionListener
import com.zenmefen.branches.BranchesTask
*/
import com.zenmefen.order.OrderView
/* Left out of the build (README): imports of the library copies left out below.
import combine.ZipCoordinator
import crash.AnalyticsListener
import crash.LogWriteTask
import crash.ResourceUtils
import dash.DashSourceHandler
import delegate.ContextHolder
import dialog.DialogCompleteListener
import dialog.DialogHostFragment
import dialog.ResultIntents
import dynamic.ObjectWrapperStub
import http.HttpBody
import http.HttpResponse
*/
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.ConcurrentModificationException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
/* Left out of the build (README): imports of the library copies left out below.
import loader.LoadErrorHandler
import loader.LoadTask
import loader.LoaderActions
import logging.Logs
import logsink.LogSink
import mapping.ResultMapper
import maps.MapDelegateProxy
import media.MediaEntry
import menu.MenuHolder
import menu.MenuPresenter
*/
import org.json.JSONException
import org.json.JSONObject
/* Left out of the build (README): imports of the library copies left out below.
import parcels.ParcelWriter
import preconditions.Preconditions
import progress.ProgressListener
import remote.RemoteProxy
import remotecall.CrashCallback
import request.ParcelRequest
import runtime.RemoteCallException
import sources.MediaSourceInfo
import sources.SourceFactory
import tasks.TaskCompletion
import timesync.TimeSync
import zip.ArrayFunction
*/

/**
 * Each callback casts target to the one type it needs, so an instance only serves the methods
 * matching what it was built with; any other call throws ClassCastException.
 */
class MultiAdapter(var target: Any?) : GoogleMap.OnCameraIdleListener {
/* Left out of the build (README): supertypes of the library copies left out below. MenuPresenter, DialogCompleteListener, LogSink, BreadcrumbReceiver,
    CrashCallback, ResultMapper,
    EventListener, LoadErrorHandler
*/

    companion object {
        /**
         * Produces {"name": name, "parameters": {...}}. For example, "login" with method="email"
         * gives {"name":"login","parameters":{"method":"email"}}.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(parameters: Bundle, name: String): String {
            val eventJ = JSONObject()
            val params = JSONObject()
            for (key in parameters.keySet()) {
                params.put(key, parameters[key])
            }
            eventJ.put("name", name)
            eventJ.put("parameters", params)
            return eventJ.toString()
        }

        /**
         * A length of -1 reads until end of stream in 4096-byte chunks. Otherwise the result is
         * exactly length bytes, and a shorter stream leaves the trailing bytes zero. A null stream
         * throws NullPointerException, which fetchResponse relies on.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(inputStream: InputStream?, length: Int): ByteArray {
            if (inputStream == null) {
                throw NullPointerException("inputStream == null")
            }
            var readIn = 0
            var totalRead = 0
            if (length == -1) {
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                while (inputStream.read(buffer).also { readIn = it } > -1) {
                    out.write(buffer, 0, readIn)
                }
                return out.toByteArray()
            }
            val result = ByteArray(length)
            while (totalRead < length && inputStream.read(
                    result,
                    totalRead,
                    length - totalRead
                ).also { readIn = it } > -1
            ) {
                totalRead += readIn
            }
            return result
        }

/* Left out of the build (README): copies Google's media3 session/source-factory internals, which no served version exposes.
        @JvmStatic
        fun createSourceFactory(session: android.support.v4.media.session.b_2): SourceFactory {
            BranchesTask(17)
            HashMap<Any, Any>()
            throw NullPointerException()
        }
*/
    }

    /**
     * Kind 12 gives a LinkedHashMap target, 15 a CopyOnWriteArrayList, 6 a plain object, and
     * anything else an empty list of capacity 10 (never read by any callback).
     */
    constructor(kind: Int) : this(
        when (kind) {
            12 -> LinkedHashMap<Any, Any>()
            15 -> CopyOnWriteArrayList<Any>()
            6 -> Any()
            else -> ArrayList<Any>(10)
        }
    )

    constructor() : this(null)


/* Left out of the build (README): copies Firebase Crashlytics' breadcrumb/settings, GMS binder calls, RxJava zip, AppCompat menu presenter and ExoPlayer DASH time-sync loader internals, which no served version exposes.
    /**
     * Stored as target so recordEvent can forward breadcrumbs to it.
     */
    override fun setAnalyticsListener(listener: AnalyticsListener) {
        target = listener
        if (Log.isLoggable(
                "FirebaseCrashlytics",
                Log.DEBUG
            )
        ) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }


    /**
     * Parcel layout is the interface token, then the callback binder, then 1 marking a present
     * request followed by its fields. readException rethrows an error raised on the remote side.
     * Both parcels are recycled even when the transaction fails.
     */
    override fun accept(clientObject: Any?, taskObject: Any?) {
        val call = clientObject as ServiceClient
        val observer = taskObject as TaskCompletion
        val cancelClient = ResultBinder(0, observer)
        val client = call.getService() as ServiceProxy
        val request = target as ParcelRequest
        val data = Parcel.obtain().apply {
            writeInterfaceToken(client.descriptor)
            writeStrongBinder(cancelClient)
            writeInt(1)
            request.writeToParcel(this, 0)
        }
        val reply = Parcel.obtain()
        try {
            client.remote.transact(1, data, reply, 0)
            reply.readException()
        }
        finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * The single value is wrapped in a one-element array for the zipper; a null result is
     * rejected.
     */
    override fun apply(t: Any?): Any? {
        val result = ((target as ZipCoordinator).zipper as ArrayFunction).apply(
            arrayOf<Any?>(t)
        )
        ObjectChecks.requireNonNull( result, "The zipper returned a null value")
        return result
    }

    override fun onMenuClosed(menu: MenuHolder, closingAll: Boolean) {
        val contextHolder = target as ContextHolder
        contextHolder.closeActionMenu(menu)
    }

    /**
     * The result is RESULT_OK only when there is no error. Nothing happens when the fragment is no
     * longer attached to an activity.
     */
    override fun finishWithResult(response: Bundle?, error: ApiException?) {
        val fragment = target as DialogHostFragment
        fragment.activity?.let { activity ->
            val callingIntent = activity.intent

            activity.setResult(if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                ResultIntents.createResultIntent(callingIntent, response, error))
            activity.finish()
        }
    }

    override fun onMenuOpened(menu: MenuHolder): Boolean {
        val contextHolder = target as ContextHolder

        // 108 is the support action bar window feature id.
        contextHolder.window.callback?.onMenuOpened(108, menu)
        return true
    }


    /**
     * The "$A$:" prefix marks the breadcrumb as an analytics event. The timestamp is relative to
     * the reporter's start: a start of 1000 ms and a current time of 4500 ms give 3500. The write
     * runs on the controller's worker; an event that cannot be serialized is logged and dropped.
     */
    override fun recordEvent(parameters: Bundle, name: String) {
        val listener = target as AnalyticsListener?
        if (listener != null) {
            try {
                val serializedEvent = "\$A\$:" + eventToJson(parameters, name)
                val reporter = listener.reporter
                val timestamp = System.currentTimeMillis() - reporter.startTime
                val controller = reporter.controller
                controller.worker.submit(LogWriteTask(controller, timestamp, serializedEvent))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    fun createMediaInfo(item: MediaEntry): MediaSourceInfo {
        Objects.requireNonNull(item.localConfiguration)
        Objects.requireNonNull(item.localConfiguration)
        return MediaSourceInfo.DEFAULT
    }

    override fun onCompleted(loadTask: LoadTask, elapsed: Long, duration: Long) {
        val playerTimer =
            target as AccountActionListener

        // If time sync has not been initialized, this is reported as a failure and the source is
        // refreshed, as in onLoadError.
        val isPolling:Boolean = synchronized(TimeSync.lock) {
            TimeSync.initialized
        }
        if (!isPolling) {
            val ex = IOException(
                ConcurrentModificationException()
            )
            val handler = playerTimer.handler as DashSourceHandler
            Logs.logError("DashMediaSource", ex, "Failed to resolve time offset.")
            handler.refresh(true)
            return
        }
        playerTimer.onTimeResolved()
    }


    override fun onLoadError(loadTask: LoadTask, e: IOException, errorCount: Int): LoadErrorAction {
        val playerTimer = target as AccountActionListener
        val handler = playerTimer.handler as DashSourceHandler
        Logs.logError("DashMediaSource", e, "Failed to resolve time offset.")
        handler.refresh(true)
        return LoaderActions.defaultAction
    }

    override fun onLoadCanceled(loadTask: LoadTask, elapsed: Long, duration: Long, released: Boolean) {

    }
*/

    override fun onCameraIdle() {
        val activity = (target as OrderTrackMapReadyListener).activity
        if (activity.boundsFitted) {
            // The flag is cleared before the camera moves, so a failed zoom is not retried on a
            // later call.
            activity.boundsFitted = false
            val cameraPosition = activity.map.cameraPosition
            if (cameraPosition.zoom > 12f) {
                activity.map.moveCamera(CameraUpdateFactory.zoomTo(12f))
            }
        }
    }

/* Left out of the build (README): copies Firebase Crashlytics' HttpURLConnection request/settings-cache internals, which no served version exposes.
    fun hideView(view: View) {
        // Detached views are left as they are; progress is reset to 0 either way.
        if(view.parent != null) view.visibility = View.GONE
        (target as ProgressListener).onProgress(0)
    }

    /**
     * With a fixed streaming length, exactly payload.size bytes must be written later through
     * writeOutput. This has to be set before the connection connects.
     */
    fun writeRequestBody(request: HttpBody): ByteArray {
        val connection = target as HttpURLConnection
        connection.doOutput = true
        val payload = request.data
        connection.setFixedLengthStreamingMode(payload.size)
        return payload
    }

    /**
     * Header names are lowercased with Locale.ROOT so lookups ignore case and do not depend on the
     * device locale. The null key, which HttpURLConnection uses for the status line, is dropped.
     */
    @Throws(IOException::class)
    fun fetchResponse(): HttpResponse {
        val connection = target as HttpURLConnection
        val status = connection.responseCode
        val statusMessage = connection.responseMessage
        val unmodifiableHeaderMap = connection.headerFields
        val headers = HashMap<String, List<String>>(unmodifiableHeaderMap.size, 1.0f)
        for ((key, value) in unmodifiableHeaderMap) {
            if (key != null) {
                headers[key.lowercase(Locale.ROOT)] = value
            }
        }

        // Standard HTTP logic: 204 signifies no text was returned, but headers are valid.
        // Also, Content-Length doesn't always tell us if we have text/something in response, so
        // we also have to read any input / error stream.
        if (status == HttpURLConnection.HTTP_NO_CONTENT) {
            return HttpResponse(status, statusMessage, null, headers)
        } else {
            val contentType = connection.contentType
            // This is -1 when the length is unknown, which makes readFully read to end of stream.
            val contentLength = connection.contentLength
            var inputStream: InputStream? = null
            try {
                // getInputStream throws for error statuses, so the error stream is read instead.
                inputStream = connection.inputStream
            } catch (e: Throwable) {
                // The input stream may be null. Ignore/suppress the exception.
            }
            if (inputStream == null) {
                inputStream = connection.errorStream
            }
            var payload: HttpBody? = null
            try {
                // If both streams are null, readFully throws NullPointerException and the response
                // is returned without a body.
                val body = readFully(inputStream, contentLength)
                payload = HttpBody(contentType, body)
            } catch (npe: NullPointerException) {
                // Without a readable stream the response has no body.
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (ignore: IOException) {
                    }
                }
            }

            return HttpResponse(status, statusMessage, payload, headers)
        }
    }


    @Throws(IOException::class)
    fun writeOutput(output: ByteArray) {
        val connection = target as HttpURLConnection
        val out = connection.outputStream
        out.write(output)
    }


    /**
     * Returns null when the file is missing or cannot be read or parsed; the stream is closed in
     * every case.
     */
    fun loadCachedSettings(): JSONObject? {
        if (Log.isLoggable(
                "FirebaseCrashlytics",
                Log.DEBUG
            )
        ) {
            Log.d(
                "FirebaseCrashlytics",
                "Checking for cached settings...",
                null
            )
        }

        var fis: FileInputStream? = null
        return try {
            val settingsFile = target as File
            return if (settingsFile.exists()) {
                fis = FileInputStream(settingsFile)
                val settingsJson = JSONObject(ResourceUtils.streamToString(fis))
                settingsJson
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            ResourceUtils.closeQuietly(
                fis,
                "Error while closing settings cache file."
            )
        }
    }
*/
}
