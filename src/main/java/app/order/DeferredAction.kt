package app.order

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.cart.CartPresenter
import app.dispatch6.StringFormatter
/* Left out of the build (README): imports of the ExoPlayer AudioFocusManager copy (kinds 2 and 6 below).
import app.dispatch7.AudioFocusHolderImpl
import app.media.AudioFocusController
import app.media.AudioFocusHolder
import app.media.AudioFocusRef
*/
import app.menu.util.OrderItemUtils
import com.google.android.material.sidesheet.SideSheetBehavior
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.history.views.OrdersFragment
import com.zenmefen.menu.view.MenuFragment
import menu.databinding.MenuScreenBinding
import java.util.function.IntConsumer

// Runnable shared by several callers; kind selects the action applied to target.
class DeferredAction(
    val argument: Int,
    val kind: Int,
    val target: Any
) : Runnable {

    /**
     * The cast depends on kind, so a target of the wrong type throws ClassCastException. argument
     * means something different for each kind.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as OrdersFragment
                // argument is an adapter position. The !! throws if the adapter is not set.
                fragment.ordersAdapter!!.notifyItemChanged(argument)
            }

            1 -> {
                val consumer = target as IntConsumer
                consumer.accept(argument)
            }

/* Left out of the build (README): copies ExoPlayer's AudioFocusManager internals, which no served version exposes.
            2 -> {
                val aOrder = target as AudioFocusRef
                val order = aOrder.controller as AudioFocusController
                // These are AudioManager focus-change codes: 1 is gain, -1 is loss, -2 is
                // transient loss, and -3 is transient loss that may duck. -2 and -3 are handled
                // below.
                if (argument != -3 && argument != -2) {
                    // On permanent loss, playback is updated first and focus is abandoned
                    // afterwards.
                    if (argument == -1) {
                        (order.listener as AudioFocusHolder?)?.let { holder ->
                            val isPlaying = holder.player.isPlaying()
                            holder.player.updatePlayback(
                                -1,
                                if (isPlaying) 2 else 1,
                                isPlaying
                            )
                        }
                        order.abandonFocus()
                    } else if (argument == 1) {
                        // On gain, the focus state is set before playback is updated.
                        order.setFocusState(1)
                        (order.listener as AudioFocusHolder?)?.let { holder ->
                            holder.player.updatePlayback(
                                1, 1,
                                holder.player.isPlaying()
                            )
                        }
                    } else {
                        // Any other code is only logged, and focus state is left unchanged.
                        OrderItemUtils.logNumbered(
                            argument, "Unknown focus change type: ",
                            "AudioFocusManager"
                        )
                    }
                } else if (argument == -2) {
                    (order.listener as AudioFocusHolder?)?.let { holder ->
                        val isPlaying = holder.player.isPlaying()
                        holder.player.updatePlayback(
                            0,
                            if (isPlaying) 2 else 1,
                            isPlaying
                        )
                    }
                    order.setFocusState(2)
                } else {
                    // For -3, only the focus state changes, and the player is left alone.
                    order.setFocusState(3)
                }
            }
*/

/* Left out of the build (README): copies AndroidX core's ResourcesCompat.FontCallback internals, which no served version exposes.
            3 -> {
                ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback, argument)
            }
*/

            4 -> {
                val fragment = target as MenuFragment
                val binding = fragment.binding as MenuScreenBinding
                binding.rvMenuCategories.smoothScrollToPosition(argument)
            }

            5 -> {
                val fragment = target as CartFragment
                // The !! throws if the fragment has no presenter.
                val presenter = fragment.presenter!!
                (presenter as CartPresenter).applyCampaign(argument)
            }

            // This is the same handling as kind 2, but the listener is cast to
            // AudioFocusHolderImpl and the log goes through StringFormatter.
/* Left out of the build (README): copies ExoPlayer's AudioFocusManager internals, which no served version exposes.
            6 -> {
                val aOrder = target as AudioFocusRef
                val order = aOrder.controller as AudioFocusController
                if (argument != -3 && argument != -2) {
                    if (argument == -1) {
                        (order.listener as AudioFocusHolderImpl?)?.let { holder ->
                            val isPlaying = holder.player.isPlaying()
                            holder.player.updatePlayback(
                                -1,
                                if (isPlaying) 2 else 1,
                                isPlaying
                            )
                        }
                        order.abandonFocus()
                    } else if (argument == 1) {
                        order.setFocusState(1)
                        (order.listener as AudioFocusHolderImpl?)?.let { holder ->
                            holder.player.updatePlayback(
                                1, 1,
                                holder.player.isPlaying()
                            )
                        }
                    } else {
                        StringFormatter.logNumbered(
                            argument, "Unknown focus change type: ",
                            "AudioFocusManager"
                        )
                    }
                } else if (argument == -2) {
                    (order.listener as AudioFocusHolderImpl?)?.let { holder ->
                        val isPlaying = holder.player.isPlaying()
                        holder.player.updatePlayback(
                            0,
                            if (isPlaying) 2 else 1,
                            isPlaying
                        )
                    }
                    order.setFocusState(2)
                } else {
                    order.setFocusState(3)
                }
            }
*/

            else -> {
/* Left out of the build (README): copies Material's SideSheetBehavior internals, which no served version exposes.
                val order = target as SideSheetBehavior<*>
                // If p yields no view, nothing is done.
                val child = order.p.get() as View?
                if (child != null) {
                    order.B(child, this.argument, false)
                }
*/
            }
        }
    }
}
