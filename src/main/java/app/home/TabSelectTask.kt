/*
 * Selects a category tab and scrolls the menu list to the same index. Type 0 only reposts itself
 * as type 1 with the same index after 250 ms on the main looper, and any other type does the work.
 */
package app.home

import android.os.Handler
import android.os.Looper
import app.util2.AppUtils

class TabSelectTask(
    private val fragment: HomeMenuFragment,
    private val index: Int,
    private val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {

            0 -> {

                val handler =
                    Handler(Looper.getMainLooper())
                handler.postDelayed(
                    TabSelectTask(
                        fragment,
                        index,
                        1
                    ),
                    250L
                )
                return
            }

            else -> {

                AppUtils.smoothScrollToPosition(
                    fragment.binding.menuRecyclerView,
                    index
                )
                // getTabAt returns null when index is outside the tab range.
                fragment.binding.categoryTabs.selectTab(
                    fragment.binding.categoryTabs.getTabAt(
                        index
                    ),
                    true
                )
                return
            }
        }
    }
}
