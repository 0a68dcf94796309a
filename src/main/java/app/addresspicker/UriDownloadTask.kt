/*
 * Runs one of two background jobs, chosen by the constructor. Type 0 fetches Places autocomplete
 * predictions on the worker thread and fills the presenter's pendingAddresses list, then has the
 * view show that list on the main thread. Type 1 downloads the content at a URL into a file and,
 * when that returns true, hands the file to the DownloadCallback. The fields delegate, data and
 * extra hold different objects for each type, so each branch casts them back to what its
 * constructor stored.
 */
package app.addresspicker

import android.os.AsyncTask
import app.crash.CrashGuard
import app.download.DownloadCallback
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixravel.solosdk.api.models.objects.Address
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class UriDownloadTask : AsyncTask<Any?, Any?, Any?> {

    /**
     * The constructors set 0 for the autocomplete job and 1 for the download; any value other than
     * 0 takes the download branches.
     */
    @JvmField
    val type: Int
    @JvmField
    val delegate: Any?
    @JvmField
    val data: Any?
    @JvmField
    val extra: Any?

    constructor(presenter: AddressPickerPresenter, placesClient: PlacesClient, request: FindAutocompletePredictionsRequest) {
        type = 0
        delegate = presenter
        data = placesClient
        extra = request
    }

    constructor(uri: String, file: File, listener: DownloadCallback) {
        type = 1
        data = uri
        extra = file
        delegate = listener
    }

    override fun doInBackground(vararg strings: Any?): Any? {
        when (type) {
            0 -> {
                val presenter = delegate as AddressPickerPresenter
                // The list is emptied before the request, so a failed or timed-out lookup leaves
                // it empty rather than holding earlier results.
                presenter.pendingAddresses.clear()
                val response = (data as PlacesClient).findAutocompletePredictions(extra as FindAutocompletePredictionsRequest)

                try {
                    // Waits up to 60 seconds. An execution failure, interruption or timeout is
                    // only printed, and the isSuccessful check below decides whether any results
                    // are used.
                    Tasks.await(response, 60L, TimeUnit.SECONDS)
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: TimeoutException) {
                    e.printStackTrace()
                }

                // isSuccessful is false for a task that failed or has not finished, so after a
                // timeout nothing is added.
                if (response.isSuccessful) {
                    val result = response.result as FindAutocompletePredictionsResponse?
                    if (result != null) {
                        presenter.pendingAddresses.addAll(result.autocompletePredictions)
                    }
                }
                return null
            }
            else -> {
                // When CrashGuard.isTracked reports this task, the download is skipped and the
                // result is null.
                if (!CrashGuard.isTracked(this)) {
                    try {
                        // Any throwable that escapes downloadToFile is reported to CrashGuard and
                        // gives a null result.
                        return downloadToFile(*strings.map { it.toString() }.toTypedArray())
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(t, this)
                    }
                }
                return null
            }
        }
    }

    override fun onPostExecute(result: Any?) {
        when (type) {
            0 -> {
                super.onPostExecute(result)
                val presenter = delegate as AddressPickerPresenter
                val view = presenter.view as AddressPickerView
                view.showSavedAddresses(presenter.pendingAddresses as ArrayList<Address>)
            }
            else -> {
                if (CrashGuard.isTracked(this)) return
                try {
                    // A null result, from a skipped or crashed download, makes this cast throw,
                    // and the outer catch reports it.
                    val status = result as Boolean
                    if (CrashGuard.isTracked(this)) return
                    // The callback runs only for true; a false result means the download failed,
                    // and the listener is not called.
                    if (status) {
                        try {
                            val handler = delegate as DownloadCallback
                            handler.onFileReady(extra as File)
                        } catch (t: Throwable) {
                            CrashGuard.reportCrash(t, this)
                        }
                    }
                } catch (t: Throwable) {
                    CrashGuard.reportCrash(t, this)
                }
            }
        }
    }

    fun downloadToFile(vararg strings: String): Boolean? {
        if (CrashGuard.isTracked(this)) return null
        try {
            return try {
                val size: Int
                val url = URL(data as String)
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                // contentLength is -1 when the server sends no length, so ByteArray(-1) throws and
                // the method returns false. The whole body must fit in memory.
                size = connection.contentLength
                val buffer = ByteArray(size)
                // A second stream is opened on the URL for the body. readFully fills exactly size
                // bytes and throws EOFException if the body is shorter, which also yields false.
                DataInputStream(FirebasePerfUrlConnection.openStream(url)).use { dataIn ->
                    dataIn.readFully(buffer)
                }
                // The target file is overwritten, not appended to, and use closes the stream even
                // when a write fails.
                DataOutputStream(FileOutputStream(extra as File)).use { dataOut ->
                    dataOut.write(buffer)
                    dataOut.flush()
                }
                true
            } catch (e: Exception) {
                // Any Exception, such as a malformed URL or a failed read or write, becomes false;
                // only throwables that are not Exceptions reach the outer catch and give null.
                false
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, this)
            return null
        }
    }
}
