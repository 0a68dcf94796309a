/*
 * Keeps the suspended state of `OrderHistoryCallback.execute`, then on resume stores the result
 * and calls `execute` again with itself as continuation.
 */
package app.http.plugins

import app.coroutines.ViewportKey
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendInvokeContinuation (
    val _owner: OrderHistoryCallback,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    var state: ViewportKey? = null
    var lambdaBlock: SuspendLambda? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        result = p1
        // Only the sign bit is set, so the lower step bits survive; label 2 becomes `Int.MIN_VALUE
        // or 2`.
        label = label or Int.MIN_VALUE
        return _owner.execute(null, null, this)
    }
}
