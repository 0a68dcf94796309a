/*
 * Handles uncaught exceptions. It reports a crash once when any stack frame of the throwable or
 * its causes comes from a com.facebook class, then hands off to the previous handler.
 */
package crash.report

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import views.ViewUtils

internal class CrashHandler(
  private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
  override fun uncaughtException(
    t: Thread,
    e: Throwable
  ) {
    // Walk the cause chain and report once if any frame belongs to com.facebook
    var cause: Throwable? = e
    // parent holds the previous link, so a throwable that is its own cause ends the walk.
    var parent: Throwable? = null
    main_loop@ while (cause != null && cause !== parent) {
      val elements = cause.stackTrace
      for (entry in elements) {
        if (entry.className.startsWith("com.facebook")) {
          ExceptionAnalyzer.execute(e)
          ViewUtils.create(e, InstrumentData.Type.CrashReport).save()
          // The labelled break leaves both loops, so several matching frames still give one
          // report.
          break@main_loop
        }
      }
      parent = cause
      cause = cause.cause
    }

    // The prior handler runs whether or not a report was made.
    if (defaultHandler != null) {
      defaultHandler.uncaughtException(t, e)
    }
  }

  companion object {
    private var installed: CrashHandler? = null
  }
}
