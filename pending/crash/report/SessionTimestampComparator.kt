package crash.report

/* Left out of the build (README): copies Facebook SDK's instrument report comparator internals (imports), which no served version exposes.
import analysis.AnalysisLogRecord
*/

internal class SessionTimestampComparator {
  /* Left out of the build (README): copies Facebook SDK's instrument report comparator internals, which no served version exposes.
  override fun compare(
    lhs: AnalysisLogRecord,
    rhs: AnalysisLogRecord
  ): Int {
    // A record without a timestamp is placed ahead.
    val lTs = lhs.timestamp ?: return -1
    val rTs = rhs.timestamp ?: return 1

    // Descending order: a record at 200 sorts before one at 100.
    return when {
      rTs < lTs -> -1
      rTs == lTs -> 0
      else -> 1
    }
  }
  */

  companion object {
    val instance = SessionTimestampComparator()
  }
}
