package threading

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Runs screen updates on the main thread (results of requests arrive on background threads), and
 * the show/hide of an expandable text row.
 */
object MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs the task at once when called on the main thread, else posts it there. */
    @JvmStatic
    fun execute(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            handler.post(task)
        }
    }

    /** Queues the task on the main thread, after what is already queued. */
    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    /** Queues the task on the view's thread, once it is attached. */
    @JvmStatic
    fun post(view: View, task: Runnable) {
        view.post(task)
    }

    @JvmStatic
    fun postOnView(view: View, task: Runnable) {
        view.post(task)
    }

    @JvmStatic
    fun expand(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun collapse(view: View) {
        view.visibility = View.GONE
    }
}
