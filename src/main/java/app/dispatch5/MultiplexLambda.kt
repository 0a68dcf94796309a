package app.dispatch5

import kotlin.Unit
import kotlin.jvm.internal.Lambda
import java.util.concurrent.atomic.AtomicReference
import app.media2.MediaCodecWrapper
import kotlinx.coroutines.Job

/**
 * One-argument function whose behaviour is chosen by [kind]; [capturedFirst] and
 * [capturedSecond] hold the values that each kind works on.
 */
class MultiplexLambda(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        // Each kind casts its arguments to fixed types, and a mismatch throws ClassCastException.
        // Any kind not listed does nothing.
        when (kind) {
            22 -> {
                val reference = (capturedFirst as MediaCodecWrapper).holder as AtomicReference<Any?>
                val expected = capturedSecond as Job
                // The job is cleared from the owner's holder only while it is still the one held:
                // a job stored by someone else in the meantime stays in place.
                while (!reference.compareAndSet(expected, null) && reference.get() === expected) {
                }
            }
        }
        return Unit
    }
}
