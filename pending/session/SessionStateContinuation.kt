@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package session

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * This is a continuation class that helps in continuing the operation from the exact
 * place it pauses.
 *
 *
 * The term continuation is analogous to saving the state of a video game so you can
 * return to the same place at a later time.
 */
@Suppress("UNCHECKED_CAST")
internal class SessionStateContinuation(
  val manager: SessionCoordinator,
  impl: ContinuationImpl
) : ContinuationImpl(impl) {
  var state: Result<Any?>? = null
  var flags: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Keeps the resume value for the re-entered call to read.
    state = result
    // The sign bit is set on each resume; fetchSessionState gets this continuation to carry on
    // where it paused.
    flags = flags or Integer.MIN_VALUE
    return SessionCoordinator.fetchSessionState(manager, this)
  }
}
