/*
 * Refreshes the driver part of the order tracker screen, and mode picks the job. Mode 0 only hides
 * the overhead status banner. Any other mode reads the presenter's driver and switches between the
 * with-driver and no-driver layouts. When a driver exists, it fills in the plate and name, sets
 * the icons, may start live tracking and posts a DriverUpdateRunnable with the driver's mobile
 * number to the UI thread.
 */
package app.order.tracker

import android.view.View
import tasks.DriverUpdateRunnable
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment

class DriverInfoUpdater(private val fragment: OrderNewTrackerFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.orderTrackerBinding.overheadStatus.root.visibility = View.GONE
            }
            else -> {
                val binding = fragment.orderTrackerBinding
                val statusTracker = binding.statusTracker
                val presenter = fragment.orderTrackingPresenter
                val driver = presenter?.driver

                if (driver != null) {
                    // Tracking starts only for an order that is not cancelled and whose presenter
                    // has driver tracking enabled; the driver card is filled in either way.
                    if (!fragment.isCancelled && presenter != null && presenter.driverTrackingEnabled)
                        fragment.startTrackingDriver()

                    statusTracker.withDriverLayout.visibility = View.VISIBLE
                    statusTracker.noDriverLayout.visibility = View.GONE

                    statusTracker.licensePlate.text = driver.licensePlate
                    statusTracker.riderName.text = driver.name.toString()
                    fragment.setTrackDriverIcons(driver)

                    val mobileNumber = driver.mobile

                    // If the fragment has no activity, this post is skipped and the mobile number
                    // is never handed on.
                    fragment.activity?.runOnUiThread(DriverUpdateRunnable(3, fragment, mobileNumber))
                } else {
                    // Reached when either the presenter or its driver is null.
                    statusTracker.noDriverLayout.visibility = View.VISIBLE
                    statusTracker.withDriverLayout.visibility = View.GONE
                }
            }
        }
    }
}
