/*
 * Adapts a function to a LiveData Observer, passing each value to it. Equality and hash use the
 * wrapped function, so two wrappers around one function are equal observers.
 */
package app.home.loaders

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val callback: (Any?) -> Any?, val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)

    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
