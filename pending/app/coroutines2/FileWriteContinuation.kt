/*
 * Holds the state of a suspended DataMigrator.writeFile call (the owner, a file, two output
 * streams, the last result and label) and hands itself back to writeFile when invokeSuspend runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.coroutines2

import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileWriteContinuation(@JvmField val outer: DataMigrator, impl:
    ContinuationImpl?) : ContinuationImpl(impl) {
  @JvmField
  var owner: DataMigrator? = null

  @JvmField
  var targetFile: File? = null

  @JvmField
  var tempStream: FileOutputStream? = null

  @JvmField
  var outStream: FileOutputStream? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // ORing in Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label as they
    // were; then writeFile is entered again with a null first argument and this continuation.
    label = label or (Int.MIN_VALUE)
    return outer.writeFile(null, this)
  }
}
