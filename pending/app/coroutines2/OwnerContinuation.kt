/*
 * Keeps the state of a suspended DataMigrator.migrate call (the owner, two saved arguments, the
 * last result and label) and re-enters migrate with itself when invokeSuspend runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.coroutines2

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(@JvmField val outer: DataMigrator, impl: ContinuationImpl?) : ContinuationImpl(impl) {
  @JvmField
  var owner: DataMigrator? = null

  @JvmField
  var arg0: Any? = null

  @JvmField
  var arg1: Any? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Only the sign bit is set here, so the lower bits of label survive; migrate is then called
    // with both arguments null and this continuation.
    label = label or (Int.MIN_VALUE)
    return outer.migrate(null, null, this)
  }
}
