package app.tasks3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.util.Base64
import android.view.View
import androidx.core.os.OperationCanceledException
/* Left out of the build (README): copies GMS measurement's internals (imports), which no served version exposes.
import com.google.android.gms.internal.measurement.D2_2
*/
import com.zenmefen.branches.Holder
import app.events.AppContext
import functions.ValueMapper
import app.async.BackgroundTask
/* Left out of the build (README): copies GMS measurement's service internals (imports), which no served version exposes.
import measurement.AppDetails
import measurement.MeasurementService
import measurement.MeasurementServiceStub
import measurement.MeasurementStore
*/
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Callable whose work is chosen by mode; payload must be the type that mode casts it to, or call
 * throws ClassCastException.
 */
class MultiTask: Callable<Any?>, ValueMapper {
    val mode: Int
    var payload: Any? = null

    constructor() {
        mode = 1
    }

    constructor(payload: Any?, mode: Int) {
        this.mode = mode
        this.payload = payload
    }

    /* Left out of the build (README): copies GMS measurement's service-stub internals, which no served version exposes.
    constructor(checkoutListener: MeasurementServiceStub, plugin: AppDetails, method: String) {
        mode = 2
        payload=checkoutListener
    }
    */
    constructor(view: View) {
        mode = 3
        // Held weakly so a queued task does not keep the view alive; a collected view yields an
        // empty string.
        payload= WeakReference(view)
    }


    override fun apply(result: Any?): Any? {
        return payload
    }


    override fun call(): Any? {
            when(mode){
                /* Left out of the build (README): copies DiskLruCache's cleanup callable and GMS measurement's service internals, which no served version exposes.
                0 -> {
                    // Locking on the cache itself keeps trimming and the journal rebuild from
                    // interleaving with other code locked on it.
                    synchronized(payload as JournalCache){
                        val cache = payload as JournalCache
                        // A null writer means nothing is trimmed or rebuilt.
                        if (cache.journalWriter != null) {
                            cache.trimToSize()
                            if ((payload as JournalCache).journalRebuildRequired()) {
                                (payload as JournalCache).rebuildJournal()
                                (payload as JournalCache).redundantOpCount= 0
                            }
                        }
                    }
                    return null
                }
                1 -> {
                    return D2_2((payload as MeasurementStore).data)
                }
                2 -> {
                    // Each check below may throw first; if all pass the call still throws, so this
                    // mode never returns.
                    val service = (payload as MeasurementServiceStub).service
                    service.checkInitialized()
                    val worker = service.worker
                    MeasurementService.requireCreated(worker)
                    worker.checkOnWorkerThread()
                    throw IllegalStateException("Unexpected call on client side")
                }
                */
                3 -> {
                    val view: View?=(payload as WeakReference<View?>).get()
                    // createBitmap rejects a zero width or height, so a view that is not laid out
                    // also returns an empty string.
                    if (view != null && view.width != 0 && view.height != 0) {
                        var bitmap: Bitmap? = null
                        // RGB_565 takes 2 bytes per pixel and has no alpha, so a 1080×1920 view
                        // needs 4,147,200 bytes before compression.
                        bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                        val canvas = Canvas(bitmap)
                        view.draw(canvas)
                        val baos = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos)
                        // NO_WRAP keeps the Base64 text on one line.
                        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                    } else {
                        return ""
                    }                }
                /* Left out of the build (README): copies androidx.loader's ModernAsyncTask worker internals, which no served version exposes.
                4 -> {
                    val task = payload as BackgroundTask
                    val cancelled = task.cancelled
                    task.taskInvoked.set(true)
                    try {
                        // 10 is THREAD_PRIORITY_BACKGROUND.
                        android.os.Process.setThreadPriority(10)
                        try {
                            task.loadTask.runInBackground()
                        } catch (e: OperationCanceledException) {
                            // A cancellation exception is swallowed only if the task was already
                            // marked cancelled; otherwise it counts as a failure.
                            if (!cancelled.get()) {
                                throw e
                            }
                        }
                        Binder.flushPendingCommands()
                    } catch (e: Throwable) {
                        // On failure the task is marked cancelled and the error rethrown, but
                        // postResult still runs in finally, so waiters get exactly one result.
                        try {
                            cancelled.set(true)
                            throw e
                        } finally {
                            task.postResult(null)
                        }
                    }
                    task.postResult(null)
                    return null
                }
                */
                5 -> {
                    val countDownLatch = (payload as Holder).latch as CountDownLatch?
                    try{
                        val filesDirectory: File?= AppContext.applicationContext.cacheDir
                        (payload as Holder).result= filesDirectory
                    } finally {
                        // Counting down in finally releases the waiting thread even if reading
                        // cacheDir throws; a null latch is skipped.
                        countDownLatch?.countDown()
                    }
                    return null
                }
            }
            // Modes outside 0–5 return the payload unchanged.
            return payload
    }

}
