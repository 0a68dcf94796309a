package callbacks

import android.util.Log

/**
 * Lambdas handed to the app's wrappers, [kind] selecting which. Kind 13 is the RxJava error handler that
 * BaseApplication installs (through ActionWrapper): an error no stream could deliver is logged and the app goes on.
 */
class VisibilityCallback(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        Log.w("VisibilityCallback", "Undeliverable error (kind $kind)", value as? Throwable)
        return Unit
    }
}
