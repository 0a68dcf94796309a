package payment.ui

import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
/* Left out of the build (README): copies Compose UI's AndroidComposeView layout-bounds refresh (kind 1) internals, which no served version exposes.
import app.coroutines3.LayoutBoundsSetting
import app.coroutines3.OrderDialogListener
*/
import app.lifecycle.LifecycleManager
import com.zenmefen.R
import com.zenmefen.main.MainActivity
import eventreport.Logger2
import flags.AppFlags

/**
 * kind selects the task: 0 and 3 refresh the cart tab, 1 refreshes dialog layers, 2 does nothing,
 * 4 marks flags ready, and any other value registers the lifecycle observer.
 */
class MainTaskRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val main = MainActivity.instance!!
                // Acts only while the cart tab is selected.
                if (main.selectedNavId == R.id.navigation_cart) {
                    main.navController.popBackStack()
                }
            }

/* Left out of the build (README): copies Compose UI's AndroidComposeView layout-bounds refresh (kind 1) internals, which no served version exposes.
            // count is read once before the walk. Holding this lock keeps items and count
            // consistent against other code that takes the same lock.
            1 -> synchronized(OrderDialogListener.instances) {
                val views = OrderDialogListener.instances
                // Below API 30, only roots whose showLayoutBounds value actually changed are
                // invalidated. From API 30 on, every root is invalidated unconditionally.
                if (Build.VERSION.SDK_INT < 30) {
                    val contents =
                        views.items
                    var i = 0
                    val count: Int =
                        views.count
                    while (i < count) {
                        val orderDialogListener = contents[i] as OrderDialogListener
                        val oldShowLayoutBounds = orderDialogListener.showLayoutBounds
                        orderDialogListener.showLayoutBounds = LayoutBoundsSetting.isEnabled()
                        if (oldShowLayoutBounds != orderDialogListener.showLayoutBounds) {
                            OrderDialogListener.invalidateLayers(orderDialogListener.root)
                        }
                        ++i
                    }
                } else {
                    val contents =
                        views.items
                    var i = 0
                    val count: Int = views.count
                    while (i < count) {
                        OrderDialogListener.invalidateLayers((contents[i] as OrderDialogListener).root)
                        ++i
                    }
                }
            }
*/

            2 -> {
                // Nothing to do.
            }

            3 -> {
                val main = MainActivity.instance!!
                if (main.selectedNavId == R.id.navigation_cart) {
                    main.navController.popBackStack()
                }
            }

            4 -> AppFlags.initialized = true
            else -> {
                // A null observer skips registration, and any failure to add it is logged and
                // dropped.
                try {
                    val lifecycleObserver = LifecycleManager.lifecycleObserver
                    if (lifecycleObserver != null) {

                        ProcessLifecycleOwner.get().lifecycle
                            .addObserver(lifecycleObserver)
                    }
                } catch (exp: Exception) {
                    Logger2.verbose("Error : addObserver()")
                }
            }
        }
    }
}
