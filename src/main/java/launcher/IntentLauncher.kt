package launcher

import android.content.Intent

/** Starts an activity for the given intent on behalf of a screen (e.g. the SMS consent prompt). */
interface IntentLauncher {
    fun launch(intent: Intent)
}
