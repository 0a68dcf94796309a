/*
 * When invoked with an optional cause, kinds 0 and 1 always cancel the signal; other kinds cancel
 * only when a cause is given.
 */
package app.credentials

import android.os.CancellationSignal

class CancellationHandler(
    val signal: CancellationSignal,
    val kind: Int
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0, 1 -> signal.cancel()
            else -> if (cause != null) signal.cancel()
        }
    }
}
