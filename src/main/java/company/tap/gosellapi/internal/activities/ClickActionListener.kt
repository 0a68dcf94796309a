package company.tap.gosellapi.internal.activities

import androidx.media3.ui.R
import android.view.View
import app.cart.CartPresenter
/* Left out of the build (README): imports of the media3 player copy used by kinds 8 and 10 below.
import app.dispatch7.AudioFocusPlayerImpl
import playerbase.CommandPlayer
*/
import sections.ExpandableSection
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartMenuItemViewHolder
import com.zenmefen.cmspage.CmsPageActivity
import com.zenmefen.digitalcoupons.views.CyteRexFragment
import com.zenmefen.mukafaa_otp.MukafaaOTPActivity
import com.zenmefen.notification.views.NotificationFragment
import com.zenmefen.subscription.subhome.views.NutritionFactsDialogFragment
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.verification.views.CodeDialogFragment
import company.tap.gosellapi.internal.viewholders.GooglePaymentViewHolder
import app.ui.dialog.DismissibleDialog
import app.pickers.CarMakerDialog as CustomInputView
import app.listeners.DialogDismissListener
import menuitem.DialogClickListener
import threading.MainThreadExecutor
import ordertype.binding.DialogAddAddressBinding as PositiveButtonHolder
/* Left out of the build (README): import of media3-ui's PlayerControlView overflow copy (kind 11 below).
import controls.OverflowMenu
*/
import navigation.NavigationHelper
/* Left out of the build (README): imports of the media3-ui track-selection copy (kinds 7-11 below).
import trackselection.PlayerSettingsItem
import trackselection.TrackSelectionDialog
import trackselection.TrackSelectionViewHolder
import trackparams.TrackSettings
import trackparams.TrackSettingsBuilder
*/

/*
* ClickActionListener: Shared click listener that runs the click handler selected by clickAction
* Params:
* pageObject: The targeted page on which the action should be performed
* clickAction: Index of the click handler to run
* */
class ClickActionListener(val pageObject: Any, val clickAction: Int): View.OnClickListener {
    /**
     * Each branch casts pageObject to the type paired with its clickAction. A mismatched pair
     * throws ClassCastException only when the click arrives. Any value outside 0 to 16 falls to
     * the last branch, which expects a PositiveButtonHolder and replays the click on its button.
     */
    override fun onClick(v: View?) {
        when(clickAction) {
            0 -> { AsynchronousPaymentActivity.handleClick(pageObject as AsynchronousPaymentActivity, v) }
            1 -> { GooglePaymentViewHolder.onViewClicked(pageObject as GooglePaymentViewHolder, v) }
            // Inside this block v is the section's content view, not the clicked view, which is
            // unused here.
            2 -> { with(pageObject as ExpandableSection) {val v = content;val vArrow = arrow;if (v.visibility == View.VISIBLE) {
                MainThreadExecutor.collapse(v)
                vArrow.rotation = 180f
            } else {
                MainThreadExecutor.expand(v)
                vArrow.rotation = 0f
            }}}
            3 -> { with(pageObject as CartMenuItemViewHolder) { (presenter as CartPresenter).removeItem(adapterPosition, false) } }
            4 -> { (pageObject as DismissibleDialog).dismiss() }
            5 -> { with(pageObject as NutritionFactsDialogFragment) { onDismiss(requireDialog()) } }
            6 -> { (pageObject as CmsPageActivity).onBackPressed() }
/* Left out of the build (README): copies media3-ui's TrackSelectionDialog / PlayerControlView settings and overflow internals (kinds 7-11), which no served version exposes.
            7 -> { TrackSelectionDialog.dismissDialog(pageObject as TrackSelectionDialog) }
            8 -> {
                val trackSelectionDialog: TrackSelectionDialog = (pageObject as PlayerSettingsItem).trackSelectionDialog

                // The parameters change only when a player exists and reports flag 29. Otherwise
                // the click does nothing and the dialog stays open.
                if (trackSelectionDialog.player != null && (trackSelectionDialog.player as CommandPlayer).isFlagSet(29)) {
                    // The builder starts from the player's current parameters, and only the
                    // overrides set below differ in the new TrackSettings.
                    val parametersBuilder = TrackSettingsBuilder((trackSelectionDialog.player as AudioFocusPlayerImpl).parameters)
                    parametersBuilder.setPrimaryOverride(1)
                    parametersBuilder.setSecondaryOverride(1)
                    (trackSelectionDialog.player as AudioFocusPlayerImpl).parameters = TrackSettings(parametersBuilder)

                    // The second entry of trackNameList is relabelled with the auto string before
                    // the dialog closes.
                    trackSelectionDialog.trackNameList.names[1] = trackSelectionDialog.resources.getString(R.string.exo_track_selection_auto)
                    trackSelectionDialog.dialog.dismiss()
                }
            }
            9 -> {
                val holder: TrackSelectionViewHolder = pageObject as TrackSelectionViewHolder
                val dialogView = holder.dialog
                val adapterPosition = holder.bindingAdapterPosition
                val currentView = dialogView.view
                // Positions 0 and 1 open their submenu in the current view. Every other position,
                // including a negative one, closes the dialog.
                when (adapterPosition) {
                    0 -> dialogView.selectItem(dialogView.trackOption, currentView)
                    1 -> dialogView.selectItem(dialogView.settingsItem, currentView)
                    else -> dialogView.dialog.dismiss()
                }
            }
            10 -> {
                val trackSelectionDialog: TrackSelectionDialog = (pageObject as PlayerSettingsItem).trackSelectionDialog

                if (trackSelectionDialog.player != null && (trackSelectionDialog.player as CommandPlayer).isFlagSet(29)) {
                    val parametersBuilder = TrackSettingsBuilder((trackSelectionDialog.player as AudioFocusPlayerImpl).parameters)
                    parametersBuilder.setPrimaryOverride(3)
                    parametersBuilder.ignoredFlags = -3

                    (trackSelectionDialog.player as AudioFocusPlayerImpl).parameters = TrackSettings(parametersBuilder)
                    trackSelectionDialog.dialog.dismiss()
                }
            }
            11 -> {
                val overflowMenu: OverflowMenu = pageObject as OverflowMenu
                // Reset runs on every click. A view whose id matches neither button only resets.
                overflowMenu.reset()
                if (v!!.id == R.id.exo_overflow_show) {
                    overflowMenu.showAnimator.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    overflowMenu.hideAnimator.start()
                }
            }
*/
            12 -> { (pageObject as MukafaaOTPActivity).onBackPressed() }
            13 -> { NavigationHelper.navigateBack(pageObject as NotificationFragment) }
            14 -> { with(pageObject as CustomInputView) {
                    // Java-style trim: strips every character up to and including the space
                    if (customEt.text.toString().trim { it <= ' ' }.isEmpty()) return
                    // The untrimmed text is forwarded; the trim above only decides whether
                    // anything is sent.
                    listener.onCarMakerSelected(null, customEt.text.toString())
            } }
            // While hasPhoneNumber is true this click is ignored.
            15 -> { with(pageObject as CodeDialogFragment) { if (!hasPhoneNumber) onDismiss(requireDialog()) } }
            16 -> { with(pageObject as CyteRexFragment) {
                try {
                    // A null activity skips everything. A failed cast or a presenter error is
                    // caught and only printed.
                    val basePaymentActivity: BaseActivity? = activity as BaseActivity?

                    if (basePaymentActivity != null) {
                        // With a coupon code already stored, the user must confirm first. Only the
                        // no-coupon path shows loading and submits directly.
                        if (SessionStore.getInstance().couponCode != null) {
                            basePaymentActivity.showPromptAlertDialog("", SessionStore.getInstance().translateOrDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"), SessionStore.getInstance().translate("yes_caps"), DialogClickListener(3, basePaymentActivity, this@with), SessionStore.getInstance().translate("no_caps"), DialogDismissListener(9))
                        } else {
                            basePaymentActivity.showLoadingDialog()
                            digitalCouponsPresenter.submitOrder()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } }
            else -> { with(pageObject as PositiveButtonHolder) { closeButton.performClick() } }
        }
    }
}
