package app.city.dialog

/* Left out of the build (README): imports of the Material end-icon delegate copies (kinds 2-4 below).
import app.dispatch4.ActionHost
import app.dispatch4.PasswordField
import app.dispatch4.SearchField
*/
import app.history.fragments.RatingBarDialogFragment
import app.auth.binding.FullNameBindingBase
import app.auth2.AddNumberDialogFragment
import app.home.loaders.PromotionDetailSheet
import android.app.DatePickerDialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.exoplayer2.ui.R
/* Left out of the build (README): import of Material's datepicker internals (kind 25 below).
import com.google.android.material.datepicker.l_2
*/
import com.zenmefen.account.account.PaymentMethodsUserFragment
import com.zenmefen.account.views.ChangePasswordActivity
import com.zenmefen.account.views.EditProfileActivity
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.browser.BrowserActivity
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.favorites.FavoritesFragment
import com.zenmefen.history.historynew.NewHistoryFragment
import com.zenmefen.loyalty.LoyaltyIFrameActivity
import com.zenmefen.loyalty.LoyaltyPointsHistory
import menu.databinding.MenuScreenBinding
import navigation.NavigationHelper
import logging.Logger2
/* Left out of the build (README): unreached cases; their names (events.QueryListenerWrapper, ProxyCallback, CountriesFragment, OrderTypeViewHolder.listener, UpsellViewModel) match no project or served class (kinds 11, 26, 28 and else below).
import com.zenmefen.country.CountriesFragment
import com.zenmefen.favorites.OrderTypeViewHolder
import com.zenmefen.upsell.UpsellFragment
import com.zenmefen.upsell.UpsellViewModel
import events.ProxyCallback
import events.QueryListenerWrapper
*/
/* Left out of the build (README): import of the ExoPlayer player copy (kinds 13 and 15 below).
import player.AudioFocusPlayer
import app.holder.AbstractHolder
*/
/* Left out of the build (README): imports of the ExoPlayer StyledPlayerControlView copy (kinds 12-16 below).
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder
import playerui.OverflowMenu
import playerui.PlayerSettings
import playerui.TrackSelectionItem
import playerui.TrackViewHolder
*/

// One click listener shared by many screens; the action selects what the target does.
class ClickDispatcher(private val target: Any, private val action: Int) : View.OnClickListener {

    /**
     * The cast on target must match the action it was built with, or the click throws
     * ClassCastException. Any action outside 0..28 falls through to the upsell branch at the end.
     */
    override fun onClick(view: View) {
        when (this.action) {
            0 -> (target as SelectAreaDialog).dismiss()
            1 -> (target as SelectCityDialog).dismiss()
/* Left out of the build (README): copies Material's TextInputLayout end-icon delegates (ClearTextEndIconDelegate, DropdownMenuEndIconDelegate, PasswordToggleEndIconDelegate; kinds 2-4) internals, which no served version exposes.
            2 -> {
                val searchField = target as SearchField
                val editText = searchField.editText
                // With no EditText attached, nothing is cleared and the field state is not
                // refreshed.
                if (editText != null) {
                    editText.text?.clear()
                    searchField.refreshState()
                }
            }
            3 -> (target as ActionHost).handleClick()
            4 -> {
                val passwordField = target as PasswordField
                if (passwordField.editText != null) {
                    // The cursor end is read before the transformation method is swapped so it can
                    // be put back afterwards.
                    val selectionEnd = passwordField.editText!!.selectionEnd
                    // Toggles visibility: masked text becomes plain, and anything else becomes
                    // masked.
                    if (passwordField.editText != null && passwordField.editText!!.transformationMethod is PasswordTransformationMethod) {
                        passwordField.editText!!.transformationMethod = null
                    } else {
                        passwordField.editText!!.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, so only a non-negative
                    // position is restored.
                    if (selectionEnd >= 0) {
                        passwordField.editText!!.setSelection(selectionEnd)
                    }
                    passwordField.refreshState()
                }
            }
*/
            5 -> NavigationHelper.onPaymentMethodsClick(target as PaymentMethodsUserFragment)
            6 -> (target as ChangePasswordActivity).onBackPressed()
            7 -> (target as DatePickerDialog).show()
            8 -> (target as EditProfileActivity).onBackPressed()
            9 -> NavigationHelper.onHistoryClick(target as NewHistoryFragment)
            10 -> (target as RatingBarDialogFragment).ratingListener?.onClosed()
/* Left out of the build (README): unreached case; its names (events.QueryListenerWrapper, events.ProxyCallback) match no project or served class.
            11 -> ((target as QueryListenerWrapper) as ProxyCallback).onResult(Unit)
*/
/* Left out of the build (README): copies ExoPlayer's StyledPlayerControlView settings/track-selection/overflow internals (kinds 12-16), which no served version exposes.
            12 -> PlayerSettings.onControlClick(target as PlayerSettings)
            13 -> {
                val owner = (target as TrackSelectionItem).owner
                // Acts only when a player is attached and reports flag 29. Otherwise the click
                // does nothing and the popup stays open.
                if (owner.player != null && (owner.player as AbstractHolder).isFlagSet(29)) {
                    val parameters = (owner.player as AudioFocusPlayer).getTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(1)
                    builder.enableType(1)
                    (owner.player as AudioFocusPlayer).setTrackParameters(TrackParameters(builder))
                    // Label slot 1 is set to the "auto" string, matching the overrides just
                    // cleared for type 1.
                    owner.nameList.labels[1] =
                        owner.resources.getString(R.string.exo_track_selection_auto)
                    owner.popup.dismiss()
                }
            }
            14 -> {
                val holder = target as TrackViewHolder
                val owner = holder.owner
                val position = holder.adapterPosition
                val anchor = owner.anchorView
                // Adapter position 0 opens the options list and 1 opens the track list. Any other
                // position, including -1 for a detached holder, closes the popup.
                if (position == 0) {
                    owner.showPopup(owner.optionsAdapter, anchor)
                } else if (position == 1) {
                    owner.showPopup(owner.trackAdapter, anchor)
                } else {
                    owner.popup.dismiss()
                }
            }
            15 -> {
                val owner = (target as TrackSelectionItem).owner
                if (owner.player != null && (owner.player as AbstractHolder).isFlagSet(29)) {
                    val parameters = (owner.player as AudioFocusPlayer).getTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(3)
                    builder.ignoredFlags = -3
                    (owner.player as AudioFocusPlayer).setTrackParameters(TrackParameters(builder))
                    owner.popup.dismiss()
                }
            }
            16 -> {
                val overflowMenu = target as OverflowMenu
                // The hide timer is reset on every click, even when the view id matches neither
                // overflow button.
                overflowMenu.resetHideTimer()
                if (view.id == R.id.exo_overflow_show) {
                    overflowMenu.showAnimator.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    overflowMenu.hideAnimator.start()
                }
            }
*/
            17 -> (target as PromotionDetailSheet).dismissAllowingStateLoss()
            18 -> (target as AuthFragment).finishAuthFlow()
            19 -> (target as LoyaltyIFrameActivity).onBackPressed()
            20 -> (target as LoyaltyPointsHistory).onBackPressedDispatcher.onBackPressed()
            21 -> {
                val dismissListener = (target as AddNumberDialogFragment).parentFragment
                if (dismissListener != null) {
                    (dismissListener as LoginFragment).dismissAddNumberDialog()
                }
            }
            22 -> (target as FullNameBindingBase).skipButton.performClick()
            23 -> (target as BrowserActivity).onBackPressed()
            24 -> (target as MenuScreenBinding).etSearch.setText("")
/* Left out of the build (README): copies Material's datepicker internals (obfuscated l_2), which no served version exposes.
            25 -> {
                (target as l_2).h3()
                throw NullPointerException()
            }
*/
/* Left out of the build (README): unreached case; its names (com.zenmefen.country.CountriesFragment.onCountryViewClick) match no project or served class.
            26 -> CountriesFragment.onCountryViewClick(target as CountriesFragment, view)
*/
            27 -> Logger2.navigateTo(NavigationHelper.findNavController(target as FavoritesFragment), "nav_cart")
/* Left out of the build (README): unreached case; its names (OrderTypeViewHolder.listener, .root) match no project or served class.
            28 -> {
                val holder = target as OrderTypeViewHolder
                holder.listener.invoke(holder.root.tag as String)
            }
*/
/* Left out of the build (README): unreached case; its names (UpsellViewModel, UpsellFragment.upsellLoaded/viewModel, ActionDispatcher.loadUpsell) match no project or served class.
            else -> {
                val fragment = target as UpsellFragment
                // Until the upsell has loaded, a click starts loading and shows a progress dialog.
                // Only a later click, after loading, opens checkout.
                if (fragment.upsellLoaded) {
                    fragment.dismissDialogs()
                    val intent = Intent(fragment.requireActivity(), CheckoutActivity::class.java)
                    // Schedule extras are added only for scheduled orders, so checkout sees them
                    // as absent otherwise.
                    if (fragment.isScheduled) {
                        intent.putExtra("isScheduled", true)
                        intent.putExtra("goodSelectedDate", fragment.goodSelectedDate)
                        intent.putExtra("goodDaySelected", fragment.goodDaySelected)
                    }
                    // The total is put as a Double, so the receiver must read it as a double
                    // extra.
                    intent.putExtra("totalPrice", (fragment.viewModel.value as UpsellViewModel).totalPrice.toDouble())
                    intent.putExtra("fromUpsellPage", true)
                    fragment.startActivity(intent)
                } else {
                    fragment.showLoadingDialog()
                    fragment.upsellPresenter.loadUpsell()
                }
            }
*/
        }
    }
}
