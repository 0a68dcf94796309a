package runnables

import android.app.Activity
import app.home.HomeMenuFragment

/**
 * A home menu step posted to the host activity's UI thread; [kind] picks it.
 * Kind 23 (TaskRunnable 24, once HomeMenuFragment's category tabs and adapter are rebuilt): the category at the
 * fragment's selectedPosition, the tab position restored when the rebuilt list kept its size, is selected again
 * (tab, card and list scroll, HomeMenuFragment.selectCategory). A negative position (none restored) selects nothing.
 */
class UiTaskRunnable(
    private val kind: Int,
    private val activity: Activity,
    private val fragment: HomeMenuFragment,
) : Runnable {
    override fun run() {
        when (kind) {
            23 -> {
                val position = fragment.selectedPosition
                if (position >= 0 && !activity.isFinishing) {
                    fragment.selectCategory(position, fragment.menuCategories.getOrNull(position))
                }
            }
        }
    }
}
