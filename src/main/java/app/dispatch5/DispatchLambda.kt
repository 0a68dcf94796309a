package app.dispatch5

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver

import androidx.lifecycle.Lifecycle

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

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
     * Each kind removes a listener or observer it was given; any kind not listed does nothing.
     */
    override fun invoke(): Any? = when (kind) {
        4 -> {
            val textView = capture0 as TextView
            textView.removeTextChangedListener(capture1 as TextWatcher)
        }

        8 -> {
            (capture0 as View).removeOnAttachStateChangeListener(capture1 as View.OnAttachStateChangeListener)
        }

        9 -> {
            val lifecycle = capture0 as Lifecycle
            lifecycle.removeObserver(capture1 as LifecycleObserver)
        }

        else -> Unit
    }
}
