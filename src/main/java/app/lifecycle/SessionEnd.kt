package app.lifecycle

import android.content.Context
import eventreport.Logger2

/**
 * Ends the SDK session when the process goes to the background (ProcessLifecycleTracker.onStop, off the main
 * thread): the logs gathered while the app was in front are uploaded now, as LifecycleManager.initialise uploads
 * the pending ones when the app comes back. With no remote log sink installed there is nothing to end.
 * A reading: the code names only the call.
 */
internal suspend fun endSession(appContext: Context) {
    Logger2.remoteSink?.upload()
}
