package app.adapters

import io.reactivex.SingleEmitter
import tiers.CategoryCallback

/**
 * Hands a request's answer on to whoever waits for it, chosen by [kind]:
 * 6 = the loyalty tiers (app.callback2.MultiCallback kind 20) to the home screen's Single (LoadLambda, HomeCallback kind 0):
 * the tiers become its value, a failure its error.
 */
class CallbackAdapter(private val target: Any?, private val kind: Int) : CategoryCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: List<*>) {
        when (kind) {
            6 -> (target as SingleEmitter<Any>).onSuccess(result)
            else -> throw IllegalArgumentException("Unknown CallbackAdapter kind: $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(error: Throwable) {
        when (kind) {
            6 -> (target as SingleEmitter<Any>).onError(error)
            else -> throw IllegalArgumentException("Unknown CallbackAdapter kind: $kind")
        }
    }
}
