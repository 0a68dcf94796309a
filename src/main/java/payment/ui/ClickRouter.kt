package payment.ui

/* Left out of the build (README): import of the media3-ui TrackSelectionView copy left out below (kind 13).
import Ga.L_2
*/
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.TrackSelectionView
/* Left out of the build (README): import of the media3-ui TrackSelectionView copy left out below (kind 13).
import c2.U_2
*/
import callbacks.CallbackHandler
import com.google.android.material.internal.NavigationMenuItemView
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.auth.views.ForgotPasswordActivity
import com.zenmefen.auth.views.RegisterFragment
import com.zenmefen.branches.BranchViewHolder
import com.zenmefen.branches.BranchesView
/* Left out of the build (README): unreached case; its names (com.zenmefen.concepts.views.ConceptViewHolder, ConceptsActivity; kind 20 below) match no project or served class.
import com.zenmefen.concepts.views.ConceptViewHolder
import com.zenmefen.concepts.views.ConceptsActivity
*/
import com.zenmefen.loyalty.EarnablePointsDialog
import com.zenmefen.loyalty.LoyaltyPointsHistory
import com.zenmefen.main.MainActivity
import com.zenmefen.menu.MenuCouponsAdapter
import com.zenmefen.menu.MenuView
import com.zenmefen.mukafaa_otp.MukafaaOTPActivity
import com.zenmefen.newmenu.viewholder.MenuCouponViewHolder
import com.zenmefen.newmenu.views.SliderFragment
import com.zenmefen.order.StoresPresenter
import com.zenmefen.order.viewholders.StoreViewHolder
import com.zenmefen.order.views.OrderCompleteActivity
import com.zenmefen.payment.views.PaymentActivity
import com.zenmefen.payment.views.PaymentDialogFragment
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.verification.views.CodeActivity
import com.zenmefen.verification.views.PhoneNumberActivity
import com.zenmefen.verification.views.VerifiedActivity
import com.zenmefen.verification.views.VerifyCodeDialogFragment
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Store
import kotlin.jvm.functions.Function0
import app.loyalty.ui.SortingCategoryAdapter
import slider.SlideLinkListener
/* Left out of the build (README): unreached case; its names (sortingitems.SortingCategoryHolder; kind 6 below) match no project or served class.
import sortingitems.SortingCategoryHolder
*/

// Shared click listener; kind selects what is done with target.
class ClickRouter(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * A handler on its own is routed as kind 2, which forwards clicks with id 1.
     */
    constructor(handler: CallbackHandler) : this(handler, 2)

    /**
     * Each branch casts target to the type its kind expects, so a mismatched target throws
     * ClassCastException. Any kind other than 0 to 28 falls to the last branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as PaymentActivity
                activity.onBackPressed()
            }
            1 -> {
                val dialog = target as PaymentDialogFragment
                dialog.dismiss()
            }
            2 -> {
                val handler = target as CallbackHandler
                handler._internalCallbackOnClick(1, view)
            }
            3 -> {
                val activity = target as ForgotPasswordActivity
                activity.onBackPressed()
                activity.finish()
            }
            4 -> {
                val fragment = target as RegisterFragment
                (fragment.parentFragment as AuthFragment).startRegister()
            }
            5 -> {
                val dialog = target as EarnablePointsDialog
                dialog.dialog?.dismiss()
            }
/* Left out of the build (README): unreached case; its names (sortingitems.SortingCategoryHolder, its listener.history/onCategorySelected) match no project or served class.
            6 -> {
                val holder = target as SortingCategoryHolder
                val category = holder.category
                val listener = holder.listener
                if (listener != null) {
                    // A click on an already selected category does nothing. Otherwise every
                    // category in the adapter is re-marked so only the one matching this sortType
                    // stays selected.
                    if (!category.isSelected) {
                        category.isSelected = true
                        val history = listener.history as LoyaltyPointsHistory
                        val adapter = history.categoryAdapter
                        for (item in adapter.categories) {
                            item.isSelected = item.sortType == category.sortType
                        }
                        adapter.notifyDataSetChanged()
                        listener.onCategorySelected(category)
                    }
                }
            }
*/
/* Left out of the build (README): copies Material's BottomSheetDialog touch-outside (kind 7) and MaterialCalendar year/day toggle (kind 8) internals, which no served version exposes.
            7 -> {
                val dialog = target as ba.i_2
                // The close-on-touch-outside theme attribute is read only once, defaulting to true
                // when absent, and cached in k. l marks it as read, so later clicks skip the
                // attribute lookup. The TypedArray is recycled as soon as the value is taken.
                if (dialog.j && dialog.isShowing) {
                    if (!dialog.l) {
                        val array = dialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        dialog.k = array.getBoolean(0, true)
                        array.recycle()
                        dialog.l = true
                    }
                    if (dialog.k) {
                        dialog.cancel()
                    }
                }
            }
            8 -> {
                val calendar = target as com.google.android.material.datepicker.j<*>
                val selector = calendar.e
                val year = com.google.android.material.datepicker.j.a_2.YEAR
                // Toggles between YEAR and DAY. Any other selector value is left as it is.
                if (selector == year) {
                    calendar.h3(com.google.android.material.datepicker.j.a_2.DAY)
                } else if (selector == com.google.android.material.datepicker.j.a_2.DAY) {
                    calendar.h3(year)
                }
            }
*/
            9 -> {
                val holder = target as BranchViewHolder
                val presenter = holder.presenter
                val position = holder.adapterPosition
                if (position >= 0) (presenter.view as BranchesView).selectBranch(position, false)
            }
/* Left out of the build (README): copies material-calendarview's MaterialCalendarView (kind 10), AppCompat's AlertController.ButtonHandler (kind 11), the Facebook SDK's CrashShieldHandler-wrapped cancel listener (kind 12) and media3-ui's TrackSelectionView (kind 13) internals, which no served version exposes.
            10 -> {
                val calendarView = target as MaterialCalendarView
                // A click on d moves the pager forward one page and a click on c moves it back
                // one, with smooth scrolling.
                if (view === calendarView.d) {
                    val pager = calendarView.e
                    pager.setCurrentItem(pager.currentItem + 1, true)
                } else if (view === calendarView.c) {
                    val pager = calendarView.e
                    pager.setCurrentItem(pager.currentItem - 1, true)
                }
            }
            11 -> {
                val controller = target as i.f_2
                // Views are matched by identity, and a message is sent only if the matching view's
                // stored message is non-null. Message.obtain sends a copy, so the stored template
                // stays usable for later clicks.
                val message: Message? = if (view === controller.i && controller.k != null) {
                    Message.obtain(controller.k)
                } else if (view === controller.l && controller.n != null) {
                    Message.obtain(controller.n)
                } else if (view === controller.o && controller.q != null) {
                    Message.obtain(controller.q)
                } else {
                    null
                }
                message?.sendToTarget()
                // This message goes out on every click, whether or not a button message was sent.
                controller.E.obtainMessage(1, controller.b).sendToTarget()
            }
            12 -> {
                // Kinds 12, 21 and 23 act only when n7.a_2.b(this) is false. Any Throwable is
                // passed to n7.a_2.a instead of escaping onClick.
                if (!n7.a_2.b(this)) {
                    try {
                        (target as app.core3.X_2).cancel()
                    } catch (e: Throwable) {
                        n7.a_2.a(e, this)
                    }
                }
            }
            13 -> {
                val trackView = target as TrackSelectionView
                val overrides = trackView.g
                val defaultView = trackView.c
                // A click on c clears all overrides and sets l. A click on d clears them and
                // unsets l. Any other view carries its track in its tag.
                if (view === defaultView) {
                    trackView.l = true
                    overrides.clear()
                } else if (view === trackView.d) {
                    trackView.l = false
                    overrides.clear()
                } else {
                    trackView.l = false
                    val trackInfo = view.tag as j3.C_2
                    val group = trackInfo.a
                    val mediaTrackGroup = group.b
                    val trackIndex = trackInfo.b
                    val override = overrides[mediaTrackGroup] as U_2?
                    if (override == null) {
                        // When i is false, adding an override to a new group first drops every
                        // other group's override, so at most one group holds one.
                        if (!trackView.i && overrides.size > 0) {
                            overrides.clear()
                        }
                        overrides[mediaTrackGroup] = U_2(mediaTrackGroup, L_2.D(trackIndex))
                    } else {
                        // The index list is copied, so the U_2 already stored in overrides is
                        // never changed in place.
                        val trackIndices = ArrayList(override.b)
                        val checked = (view as CheckedTextView).isChecked
                        val adaptive = trackView.h && group.c
                        // A checked track may only be unchecked when more than one can be selected
                        val removable = adaptive || (trackView.i && trackView.f.size > 1)
                        // An override whose last index is removed is deleted outright, so no group
                        // keeps an empty list. A checked track that is not removable is left
                        // unchanged.
                        if (checked && removable) {
                            trackIndices.remove(trackIndex)
                            if (trackIndices.isEmpty()) {
                                overrides.remove(mediaTrackGroup)
                            } else {
                                overrides[mediaTrackGroup] = U_2(mediaTrackGroup, trackIndices)
                            }
                        } else if (!checked) {
                            // Outside adaptive mode, checking a track replaces the group's
                            // selection with that one index.
                            if (adaptive) {
                                trackIndices.add(trackIndex)
                                overrides[mediaTrackGroup] = U_2(mediaTrackGroup, trackIndices)
                            } else {
                                overrides[mediaTrackGroup] = U_2(mediaTrackGroup, L_2.D(trackIndex))
                            }
                        }
                    }
                }
                // Runs after every branch, including the ones that only clear overrides.
                trackView.a()
            }
*/
            14 -> {
                val activity = target as MukafaaOTPActivity
                activity.presenter.onButtonClicked()
            }
            15 -> {
                val holder = target as MenuCouponViewHolder
                val listener = holder.listener
                val position = holder.adapterPosition
                val adapter = listener as MenuCouponsAdapter
                // A negative position or one past the end of coupons is ignored, so a stale holder
                // position cannot index out of range here.
                if (position >= 0 && position < adapter.coupons.size) {
                    (adapter.menuView as MenuView<*, *, *, *, *, *>).onCouponSelected(adapter.coupons[position] as Campaign)
                }
            }
            16 -> {
                val fragment = target as SliderFragment
                val holder = fragment.holder
                val slide = fragment.slide
                val linkTarget = holder.second as SlideLinkListener
                // A slide link is followed only when linkValue is non-empty. linkType is compared
                // case-sensitively, and any type other than url, category or item is ignored.
                if (slide != null && slide.linkValue != null && !slide.linkValue.isEmpty()) {
                    if (slide.linkType.equals("url")) {
                        (linkTarget as SlideLinkListener).openUrl(Uri.parse(slide.linkValue))
                    } else if (slide.linkType.equals("category")) {
                        (linkTarget as SlideLinkListener).openCategory(slide.linkValue)
                    } else if (slide.linkType.equals("item")) {
                        (linkTarget as SlideLinkListener).openItem(slide.linkValue)
                    }
                }
            }
/* Left out of the build (README): unreached case; its names (m.b_2) match no project or served class.
            17 -> {
                (target as m.b_2).a()
            }
*/
/* Left out of the build (README): copies AppCompat's Toolbar collapse-button (kind 18) and Material's NavigationMenuPresenter (kind 19) internals, which no served version exposes.
            18 -> {
                val presenter = (target as Toolbar).W
                // W may be null, in which case nothing is collapsed.
                val item = if (presenter == null) null else presenter.b
                item?.collapseActionView()
            }
            19 -> {
                val itemView = view as NavigationMenuItemView
                val presenter = target as oa.q_2
                val adapter = presenter.e
                var checkChanged = true
                if (adapter != null) {
                    // c is true only while q runs and is reset on both paths. e() is called only
                    // when the item is checkable and q returned true.
                    adapter.c = true
                }
                val itemData = itemView.itemData
                val result = presenter.c.q(itemData, presenter, 0)
                if (itemData != null && itemData.isCheckable && result) {
                    presenter.e.b(itemData)
                } else {
                    checkChanged = false
                }
                val adapterAfter = presenter.e
                if (adapterAfter != null) {
                    adapterAfter.c = false
                }
                if (checkChanged) {
                    presenter.e()
                }
            }
*/
/* Left out of the build (README): unreached case; its names (com.zenmefen.concepts.views.ConceptViewHolder, ConceptsActivity) match no project or served class.
            20 -> {
                val holder = target as ConceptViewHolder
                val state = holder.state
                val position = holder.adapterPosition
                (state.host as ConceptsActivity).onConceptSelected(
                    position,
                    !((state.concepts as ArrayList<*>)[position] as Concept).key
                        .equals(SessionStore.getInstance().conceptKey)
                )
            }
*/
/* Left out of the build (README): copies the Facebook SDK's internal dialog click listener (CrashShieldHandler-wrapped; kind 21), which no served version exposes.
            21 -> {
                if (!n7.a_2.b(this)) {
                    try {
                        (target as r7.h_2).onCancel()
                    } catch (e: Throwable) {
                        n7.a_2.a(e, this)
                    }
                }
            }
*/
            22 -> {
                (target as Function0<*>).invoke()
            }
/* Left out of the build (README): copies the Facebook SDK's internal dialog click listener (CrashShieldHandler-wrapped; kind 23), which no served version exposes.
            23 -> {
                if (!n7.a_2.b(this)) {
                    try {
                        (target as u7.b_2).c.dismiss()
                    } catch (e: Throwable) {
                        n7.a_2.a(e, this)
                    }
                }
            }
*/
            24 -> {
                val activity = target as CodeActivity
                activity.onBackPressed()
            }
            25 -> {
                val activity = target as PhoneNumberActivity
                activity.onBackPressed()
            }
            26 -> {
                val activity = target as VerifiedActivity
                activity.onBackPressed()
            }
            27 -> {
                val dialog = target as VerifyCodeDialogFragment
                dialog.onDismiss(dialog.dialog!!)
            }
            28 -> {
                val holder = target as StoreViewHolder
                val listener = holder.listener
                val inFirstList = holder.inFirstList
                val position = holder.adapterPosition
                val adapter = listener as StoresPresenter
                val storesView = adapter.storesView
                // A negative adapter position is skipped. inFirstList picks which store list the
                // position indexes into.
                if (position >= 0) {
                    if (inFirstList) {
                        if (position < adapter.firstStores.size) {
                            storesView.onStoreSelected(position, adapter.firstStores[position] as Store, false)
                        }
                    } else if (position < adapter.secondStores.size) {
                        storesView.onStoreSelected(position, adapter.secondStores[position] as Store, false)
                    }
                }
            }
            else -> {
                val activity = target as OrderCompleteActivity
                // MainActivity is started before this activity finishes.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }
    }
}
