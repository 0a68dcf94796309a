/*
 * Keeps the suspended state of AnimationCallbacks.fling; each resume stores the result, marks the
 * label and calls fling again with this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.checkout

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation frame of [AnimationCallbacks.fling]. */
class DragContinuation(val owner: AnimationCallbacks, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var offsetRef: Ref.LongRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        return owner.fling(0L, this)
    }
}
