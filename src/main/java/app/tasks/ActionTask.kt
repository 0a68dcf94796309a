package app.tasks

import com.google.android.gms.maps.CameraUpdateFactory

import android.app.Activity
import android.content.Intent
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.home.HomeMenuFragment
import app.permission.MainPresenter
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.favorites.FavoritesFragment
import com.zenmefen.main.NavigationActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.payment.views.CheckoutFlowActivity
import com.zenmefen.utils.helper.AppHelper
import com.google.android.gms.maps.model.MarkerOptions
/* Left out of the build (README): unreached case; its names (requests.RequestHolder, handlers.RequestHandler/OrderHistoryCallback/ResponseWrapper; used only by kind 5 below) match no project or served class.
import requests.RequestHolder
import handlers.OrderHistoryCallback
import handlers.RequestHandler
import handlers.ResponseWrapper
*/
/* Left out of the build (README): copies Google datatransport's DefaultScheduler internals (imports), which no served version exposes.
import scheduler.EventTransport
import events.TransportContext
import callbacks.TransportCallback
import events.TransportEventData
import backends.TransportBackendImpl
import executors.SchedulerExecutorImpl
*/

/**
 * Runs one of several unrelated actions chosen by kind, with any other value running the
 * tracker-marker branch. Each branch casts the four slots to fixed types, so a mismatched argument
 * throws ClassCastException when run.
 */
class ActionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            /* Left out of the build (README): copies a tracker SDK's job-queue (updateJobFromState) internals, which no served version exposes.
            0 -> {
                val clientLock = first as JobRunner
                val state = second as CheckoutCallback
                val tag = third as JobState
                val next = fourth as MainPresenter
                synchronized(JobRunner.stateLock) {
                    val currentJob = clientLock.activeJob
                    // A started job defers the transition until it can be applied
                    if (currentJob != null && currentJob.isStarted()) {
                        // Only the latest deferred transition is kept, because a later call
                        // overwrites it.
                        clientLock.pendingTransition = Pair(state, tag)
                        return
                    }
                    // The job is updated only from the expected state. Otherwise it is logged and
                    // left unchanged.
                    if (clientLock.currentState != tag) {
                        clientLock.logger.warn("updateJobFromState failed, job not in the matching from state. current state = " + clientLock.currentState + " from state = " + tag)
                        return
                    }
                    // Setting Running under the lock makes a second task with the same from-state
                    // fail the check above.
                    clientLock.currentState = JobState.Running
                }
                // This is called outside the lock, so stateLock is not held while the job runs.
                clientLock.runJob(next, state, true)
            }
            */
            /* Left out of the build (README): copies Google datatransport's DefaultScheduler.schedule internals, which no served version exposes.
            1 -> {
                val record = first as EventTransport
                val context = second as TransportContext
                val string = context.backendName
                val callback = third as TransportCallback
                val response = fourth as TransportEventData
                // Failures from lookup, decoration or execute are all reported through the
                // callback rather than thrown.
                try {
                    val impl = record.backendRegistry.get(string)
                    if (impl == null) {
                        val message = "Transport backend '" + string + "' is not registered"
                        EventTransport.logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decorated = (impl as TransportBackendImpl).decorate(response)
                        (record.guard as SchedulerExecutorImpl).execute(SegmentPositionListener(record, context, decorated, 2))
                        // Null means the work was handed to the executor. An exception from the
                        // callback itself is caught below, so the callback can then be called
                        // again with it.
                        callback.onSchedule(null)
                    }
                } catch (exception: Exception) {
                    EventTransport.logger.warning("Error scheduling event " + exception.message)
                    callback.onSchedule(exception)
                }
            }
            */
            2 -> {
                val activity = first as CheckoutActivity
                val sessionId = second as String
                val sessionToken = third as String
                val sessionSecret = fourth as String
                val intent = Intent(activity, CheckoutFlowActivity::class.java)
                intent.putExtra("payment_session_id", sessionId)
                intent.putExtra("payment_session_token", sessionToken)
                intent.putExtra("payment_session_secret", sessionSecret)
                // A null launcher means nothing is started and nothing is reported.
                activity.checkoutFlowLauncher?.launch(intent)
            }
            3 -> {
                val baseActivity = first as BaseActivity
                val fragment = second as FavoritesFragment
                val activity = third as FragmentActivity
                val message = fourth as String
                baseActivity.dismissDialogs()
                (fragment.binding.shimmerLayout as ShimmerFrameLayout).visibility = View.GONE
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val fragment = first as HomeMenuFragment
                val activity = second as FragmentActivity
                val string = third as String
                val string2 = fourth as String
                // This is set before leaving, so the fragment sees it when it resumes.
                fragment.returningFromNavigation = true
                val intent = Intent(activity, NavigationActivity::class.java)
                // Navigation destination id
                intent.putExtra("navigation", 2131363726)
                intent.putExtra("menu_category_id", string)
                intent.putExtra("menu_item_id", string2)
                intent.putExtra("cart_menu_item_position", -1)
                activity.startActivity(intent)
            }
            /* Left out of the build (README): unreached case; its names (RequestHolder.requestIndex, RequestHandler.handle, OrderHistoryCallback, ResponseWrapper; ActionTask is built with kinds 2, 4 and 6 only) match no project or served class.
            5 -> {
                val tag = first as RequestHolder
                val component = second as RequestHandler
                val state = third as OrderHistoryCallback
                val response = fourth as ResponseWrapper
                component.handle(tag.requestIndex, state, response)
            }
            */
            else -> {
                val fragment = first as OrderNewTrackerFragment
                val marker = second as LatLng
                val activity = third as Activity
                val view = fourth as View
                // The store marker is added only while there is no location marker. This includes
                // later calls when the map was null and no location marker was created.
                if (fragment.locationMarker == null) {
                    val location = fragment.store
                    try {
                        val baseActivity = (fragment.activity as? BaseActivity)
                        if (baseActivity != null && location != null) {
                            val layoutInflater = baseActivity.getSystemService("layout_inflater") as LayoutInflater
                            val childView = layoutInflater.inflate(R.layout.views_map_location_marker, null)
                            val textView = childView.findViewById<TextView>(R.id.view_map_marker_time)
                            // The time label is hidden on the store marker.
                            textView!!.visibility = View.INVISIBLE
                            fragment.addStoreMarker(location, childView)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                // The old marker is removed first so that only one location marker is shown.
                if (fragment.locationMarker != null) {
                    fragment.locationMarker!!.remove()
                }
                val markerOptions = MarkerOptions()
                markerOptions.position(marker)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(AppHelper.viewToBitmap(activity, view)))
                // The anchor (0.5, 1) pins the bottom centre of the bitmap to the position.
                markerOptions.anchor(0.5f, markerOptions.anchorV)
                markerOptions.anchor(markerOptions.anchorU, 1f)
                fragment.locationMarker = if (fragment.map != null) fragment.map!!.addMarker(markerOptions) else null
                if (fragment.routeLine != null) {
                    fragment.routeLine!!.remove()
                }
                // The route is cleared on every update and redrawn only in the branch below.
                fragment.routeLine = null
                // With no saved camera, a route is drawn only when both the customer and store
                // coordinates are present.
                if (fragment.cameraUpdate == null && fragment.customerLocation != null) {
                    val destination = LatLng(fragment.customerLocation!!.latitude, fragment.customerLocation!!.longitude)
                    var coordinate: LatLng? = null
                    if (fragment.store != null && fragment.store!!.getAttributes() != null && fragment.store!!.getAttributes()!!.getLat() != null && fragment.store!!.getAttributes() != null && fragment.store!!.getAttributes()!!.getLng() != null) {
                        coordinate = LatLng(fragment.store!!.getAttributes()!!.getLat()!!.toDouble(), fragment.store!!.getAttributes()!!.getLng()!!.toDouble())
                    }
                    if (coordinate != null) {
                        fragment.drawRoute(coordinate, destination, marker, true)
                    }
                } else if (fragment.cameraUpdate != null) {
                    if (fragment.map != null) {
                        fragment.map!!.moveCamera(fragment.cameraUpdate!!)
                    }
                } else if (fragment.map != null) {
                    fragment.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(marker, 11f))
                }
            }
        }
    }
}
