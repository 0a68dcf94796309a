package app.ui.dialog

import androidx.lifecycle.Observer
import app.callbacks.composables.CallbackAdapter
import app.dispatch6.DispatchFunction
import kotlin.jvm.internal.FunctionAdapter
/* Left out of the build (README): copies androidx Navigation's FragmentNavigator view-lifecycle observer internals, which no served version exposes.
import navigation.observers.FragmentEntryObserver
*/

/**
 * Wraps a function as a LiveData observer. Equality and hash follow the wrapped function, so a
 * second adapter around the same function matches the first one.
 */
class LiveDataObserverAdapter(
    val function: Function1<*, *>,
    val type: Int             // type tag to know which Function cast to use
) : Observer<Any?>, FunctionAdapter {

    // Forward the call to the correct Function type
    override fun onChanged(value: Any?) {
        // The type only picks the cast before invoking. A function of another class throws
        // ClassCastException when the first value arrives.
        when (type) {
            0 -> (function as DispatchFunction).invoke(value)
            1 -> (function as DispatchFunction).invoke(value)
            2 -> (function as DispatchFunction).invoke(value)
            /* Left out of the build (README): copies androidx Navigation's FragmentNavigator view-lifecycle observer internals, which no served version exposes.
            3 -> (function as FragmentEntryObserver).invoke(value as androidx.lifecycle.LifecycleOwner?)
            */
            else -> (function as CallbackAdapter).invoke(value)
        }
    }

    // Required for FunctionAdapter
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, compared by its delegate, so the
        // type never affects equality.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return when (type) {
            0 -> function == other.getFunctionDelegate()
            1 -> function == other.getFunctionDelegate()
            2 -> function == other.getFunctionDelegate()
            3 -> function == other.getFunctionDelegate()
            else -> function == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return when (type) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
