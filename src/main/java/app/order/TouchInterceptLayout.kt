/*
 * Wraps a map fragment's view in a FrameLayout that sees every touch before the map does. On
 * ACTION_DOWN and ACTION_UP it asks the enclosing scroll container to stop intercepting. Kind 0
 * reaches that container through the order map's callback fragment binding; any other kind goes
 * through the common map's touch listener binding. Other actions make no request, and every event
 * then goes on to normal dispatch.
 */
package app.order

import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.SupportMapFragment
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.history.views.OrderSupportMapFragment

// Keeps the surrounding scroll view from stealing touches meant for the map.
class TouchInterceptLayout(
    val mapFragment: SupportMapFragment,
    activity: FragmentActivity,
    val kind: Int
) : FrameLayout(activity) {

    /**
     * The cast for kind must match mapFragment's actual class, or it throws ClassCastException.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val order = mapFragment as OrderSupportMapFragment
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // With no callback attached, nothing is requested, and the touch still
                        // reaches the map.
                        order.mapCallback?.let { callback ->
                            callback.fragment.binding.scrollView.requestDisallowInterceptTouchEvent(
                                true
                            )
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        order.mapCallback?.let { callback ->
                            callback.fragment.binding.scrollView.requestDisallowInterceptTouchEvent(
                                true
                            )
                        }
                    }
                }
            }
            else -> {
                val order = mapFragment as com.zenmefen.common.base.OrderSupportMapFragment
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Both the listener and its binding may be null; either one skips the
                        // request.
                        order.touchListener?.let { activity ->
                            activity.binding?.let { binding ->
                                binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        order.touchListener?.let { activity ->
                            activity.binding?.let { binding ->
                                binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                }
            }
        }
        // Returning the default dispatch result lets the map itself handle the gesture.
        return super.dispatchTouchEvent(ev)
    }
}
