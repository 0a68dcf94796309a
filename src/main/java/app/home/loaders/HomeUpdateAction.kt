/*
 * Turns values pushed by the home screen's observed data into view changes on HomeFragment's
 * binding. One HomeUpdateAction is built per kind of update, and actionId picks which branch of
 * invoke handles p1. Many inputs arrive wrapped in SingleUseHolder and are read with take(), and
 * most of those branches do nothing when take() yields null. Branches also read and write fragment
 * state: adapters, pendingHandler and retryHandler, countDownTimer, loyaltyAdapter,
 * greetingSubtitle, lastOrderIdCache and loyaltyEnabled. Branch 6 relies on the greetingSubtitle
 * written by branch 5, and the sheet stored by branch 11 is the one branches 3, 15 and 16 dismiss.
 */
package app.home.loaders

import app.home.categoryDisplay
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.zenmefen.commonstyles.R
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.model.PromotionCategory
import com.zenmefen.model.TierProgress
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SingleUseHolder
import com.santalu.diagonalimageview.DiagonalImageView
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.ixravel.solosdk.api.models.objects.OrderData
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Slide
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator
import app.city.dialog.ActionClickListener
import activity.ActivityMainBinding as SectionBinding
import app.checkout.config.CheckoutConfig
import navigation.NavigationHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import json.GsonProvider
import app.ui.binding.HomeSectionBinding
import app.promotions2.OrderTypeNavigationTask
import logging.Logger2
import app.dispatch.TaskRunner as IndexedAction
import app.coroutines.MultiLambda as IndexedRunnable
import threading.MainThreadExecutor
import app.order.utils.minutesUntil
import views.hide
import views.show

/**
 * Observer callbacks for [HomeFragment]; [actionId] selects which update runs.
 */
class HomeUpdateAction(
    fragment: HomeFragment,
    actionId: Int
) : Function1<Any?, Unit> {
    /**
     * Selects the branch of invoke. Values 0 to 24 each have their own branch, and any other value
     * falls through to the bottom-slider branch at the end.
     */
    @JvmField
    val actionId: Int = actionId

    /**
     * Target of every update. Each branch reads its binding as HomeSectionBinding, and several
     * branches write back to its fields, adapters and handlers.
     */
    @JvmField
    val fragment: HomeFragment = fragment

    /**
     * p1 is the raw observed value, and its expected type depends on actionId. The casts are
     * unchecked, so pairing an actionId with the wrong kind of value throws ClassCastException
     * when the branch reads it.
     */
    override fun invoke(p1: Any?) {
        when (actionId) {
            // The top slider always hides its loading shimmer first. A non-empty list then fills
            // the pager and starts auto-scroll, and an empty list shows the placeholder and
            // shrinks the collapsing header instead.
            0 -> {
                // Top slider
                val list = p1 as ArrayList<Slide>
                val b = (fragment.binding as HomeSectionBinding).orderTypeBinding
                val shimmer = b.d as ShimmerFrameLayout
                val dotsIndicator = b.a as StrokeDotsIndicator
                val viewPager = b.f as ViewPager2
                shimmer.visibility = View.GONE
                val placeholderView = b.b as View
                // The placeholder background is set before either path decides whether the
                // placeholder is visible, so it is white whenever the empty-list path shows it.
                placeholderView.setBackgroundResource(com.zenmefen.home.R.color.white)

                if (list.size > 0) {
                    placeholderView.visibility = View.GONE
                    viewPager.visibility = View.VISIBLE

                    // The adapter gets the list as delivered, so slides with empty image URIs stay
                    // in the top slider, unlike the middle banner in branch 1.
                    fragment.sliderImageAdapter.setItems(list)
                    // Page dots only make sense with at least two pages. A single slide hides the
                    // indicator and leaves it unattached to the pager.
                    if (list.size > 1) {
                        dotsIndicator.visibility = View.VISIBLE
                        dotsIndicator.setViewPager2(viewPager)
                    } else {
                        dotsIndicator.visibility = View.GONE
                    }

                    // Drops every callback still queued on the previous handler before replacing
                    // it, so an auto-scroll from an earlier delivery cannot run against the new
                    // list. The first BannerScrollTask for this list runs 3000 ms after posting.
                    fragment.pendingHandler?.removeCallbacksAndMessages(null)
                    fragment.pendingHandler = Handler(Looper.getMainLooper())
                    fragment.pendingHandler?.postDelayed(BannerScrollTask(b, list, fragment, 12), 3000L)
                } else {
                    // With no slides the pager stays VISIBLE while the placeholder covers the
                    // slot, and the dots are hidden because there is nothing to page through.
                    placeholderView.visibility = View.VISIBLE
                    viewPager.visibility = View.VISIBLE
                    dotsIndicator.visibility = View.GONE

                    // Fix menu top section height if slides is empty
                    val b = (fragment.binding as HomeSectionBinding).orderTypeBinding
                    // Any exception thrown while resizing, including a failed cast or a missing
                    // dimension, is printed and swallowed, so the slider state set above still
                    // stands.
                    try {
                        val activity: Context? = fragment.activity
                        // fragment.activity is null when the fragment is not attached, and in that
                        // case the header keeps its current size.
                        if (activity != null) {
                            // Adjust AppBar height programmatically
                            val adjustHeight = activity.resources.getDimensionPixelSize(com.zenmefen.home.R.dimen.pixel_twenty_five)

                            // The toolbar height is only recalculated when both the preferences
                            // and the loaded application are present. Otherwise the toolbar keeps
                            // its height, but the slider views below are still shrunk.
                            val preferences = fragment.stringsHelper.value as CartPreferences?
                            if (preferences != null) {
                                val application = preferences.loadApplication()
                                if (application != null) {
                                    val categoryViewType = application.attributes.settings.categoryDisplay
                                    // The comparison ignores case. For example, if
                                    // menu_appbar_height_no_slider is 300 px, seventy_dp is 210 px
                                    // and pixel_twenty_five is 75 px, a matching setting gives 300
                                    // - 210 + 75 = 165 px, and any other setting gives 300 + 75 =
                                    // 375 px.
                                    if (categoryViewType.equals(CheckoutConfig.imageTextKey, true)) {
                                        (b.c as CollapsingToolbarLayout).layoutParams.height = activity.resources.getDimensionPixelSize(
                                            com.zenmefen.home.R.dimen.menu_appbar_height_no_slider) - activity.resources.getDimensionPixelSize(com.zenmefen.home.R.dimen.seventy_dp) + adjustHeight
                                    } else {
                                        (b.c as CollapsingToolbarLayout).layoutParams.height = activity.resources.getDimensionPixelSize(
                                            com.zenmefen.home.R.dimen.menu_appbar_height_no_slider) + adjustHeight
                                    }
                                }
                            }

                            val pager = b.f as ViewPager2
                            val shimmerLayout = b.d as ShimmerFrameLayout
                            val placeholder = b.b as View
                            val appBarLayout = b.c as CollapsingToolbarLayout
                            // The pager, the placeholder and the shimmer all take the same small
                            // height, so whichever one is visible occupies the same slot.
                            pager.layoutParams.height = adjustHeight
                            placeholder.layoutParams.height = adjustHeight
                            shimmerLayout.layoutParams.height = adjustHeight
                            appBarLayout.invalidate()
                            (b.f as ViewPager2).invalidate()
                            placeholder.invalidate()
                            shimmerLayout.invalidate()
                            // The heights were changed on the existing layoutParams objects
                            // without calling setLayoutParams. Toggling visibility requests a
                            // fresh layout so the new heights are applied.
                            appBarLayout.visibility = View.GONE
                            appBarLayout.visibility = View.VISIBLE
                        }
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
            // The middle banner requires a signed-in customer, the home iframe setting enabled and
            // at least one slide with an image. If any of these fails, the banner container and
            // its dots are hidden.
            1 -> {
                val slides = p1 as Iterable<Slide>
                // Runs before the customer and setting checks, so the middle slider is set up even
                // when the banner ends up hidden.
                fragment.setupMiddleSlider()
                val hasCustomer = SessionStore2.getInstance().hasCustomer()
                val iframeEnabled = SessionStore.getInstance().isCapillaryIframeEnabled("home")

                val imageItems = arrayListOf<Slide>()
                // Only slides with a non-empty imageUri are kept. For example, three slides where
                // one has an empty URI leave two items, so the dots are shown and attached to the
                // middle pager.
                for (msg in slides){
                    if (!msg.imageUri.isNullOrEmpty()){
                        imageItems.add(msg)
                    }
                }

                val itemsToShow = ArrayList(imageItems)
                val bannerView = (fragment.binding as HomeSectionBinding).bannerView
                if (hasCustomer && iframeEnabled && itemsToShow.isNotEmpty()) {
                    bannerView.apply {
                        val dots = dotsIndicator as StrokeDotsIndicator
                        (container as ConstraintLayout).visibility = View.VISIBLE
                        (cardView as MaterialCardView).visibility = View.VISIBLE
                        (shimmerLayout as ShimmerFrameLayout).visibility = View.GONE
                        fragment.middleSliderImageAdapter.setItems(itemsToShow)
                        if (itemsToShow.size > 1) {
                            dots.visibility = View.VISIBLE
                            dots.setViewPager2(vpBannerMiddle as ViewPager2)
                        } else {
                            dots.visibility = View.GONE
                        }
                    }
                } else {
                    // Only the container and the dots are hidden here. The card view and the
                    // shimmer keep whatever visibility they had before.
                    bannerView.apply {
                        (container as ConstraintLayout).visibility = View.GONE
                        (dotsIndicator as StrokeDotsIndicator).visibility = View.GONE
                    }
                }
            }
            // Only the first slide's image is loaded into the diagonal catering image through
            // Glide. An empty list leaves the previous image in place.
            2 -> {
                // Catering image
                val list = p1 as ArrayList<Slide>
                val binding = fragment.binding as HomeSectionBinding

                if (list.size > 0) {
                    val cateringImage = (fragment.binding as HomeSectionBinding).cateringBinding.cateringImage as DiagonalImageView
                    com.bumptech.glide.Glide.with(cateringImage).load(list[0].imageUri).into(cateringImage)
                }
            }
            // Dismisses the sheet held in loyaltyAdapter, if any, before navigating. The Boolean
            // is appended to the route as text, so true navigates to "nav_cart/true".
            3 -> {
                val checkout = (p1 as SingleUseHolder<*>).take() as Boolean?
                if (checkout != null) {
                    fragment.loyaltyAdapter?.dismissAllowingStateLoss()
                    Logger2.navigate(NavigationHelper.findNavController(fragment), "nav_cart/" + checkout)
                }
            }
            // While loading, the window ignores touches and a cancelable loading dialog is shown.
            // When loading ends, touches are restored and the dialog is dismissed.
            4 -> {
                val isLoading = p1 as Boolean
                val window = fragment.activity?.window

                // If the fragment has no activity, the touch flags are left unchanged, but the
                // loading dialog is still shown or dismissed below.
                window?.let {
                    if (isLoading) {
                        it.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) //disable touch functionality
                    } else {
                        it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) //enable touch functionality
                    }
                }

                if (isLoading) {
                    fragment.showCancelableLoading(true)
                } else {
                    fragment.dismissLoadingDialog()
                }
            }
            // Fills the order status card from one order: a title and header image by order type
            // and status sequence, the status text, and an estimate with a countdown when the
            // promised time is still ahead.
            5 -> {
                val order = (p1 as SingleUseHolder<*>).take() as OrderDetails?

                order?.let { order ->
                    fragment.greetingSubtitle = order.orderType

                    val statusBinding = (fragment.binding as HomeSectionBinding).orderTypeBinding.e as SectionBinding
                    val titleText = statusBinding.header as AppCompatTextView

                    // An order counts as delivery when its type equals the string form of
                    // OrderType.DELIVERY or the literal "deliver", both compared ignoring case.
                    if (order.orderType.equals(OrderType.convertOrderTypeToString(OrderType.DELIVERY), true) || order.orderType.equals("deliver", true)) {
                        titleText.text = SessionStore.getInstance().getTranslations("your_delivery_order", "Your delivery order from Brightbite")

                        // For delivery orders, a sequence up to DISPATCHED shows make_order, and
                        // any sequence above DISPATCHED ends on delivered_order.
                        if (order.orderStatus.sequence <= OrderStatusType.DISPATCHED.value) {
                            fragment.loadHeaderImage(R.drawable.make_order)
                        } else if (order.orderStatus.sequence >= OrderStatusType.DELIVERY_IN_PROGRESS.value && order.orderStatus.sequence <= OrderStatusType.ARRIVED_AT_CUSTOMER.value) {
                            fragment.loadHeaderImage(R.drawable.delivered_order)
                        } else {
                            fragment.loadHeaderImage(R.drawable.delivered_order)
                        }
                    } else {
                        titleText.text = SessionStore.getInstance().getTranslations("your_order", "Your order from Brightbite")

                        // For every other order type, a sequence up to IN_KITCHEN shows
                        // make_order, and any sequence above IN_KITCHEN ends on collected_order.
                        if (order.orderStatus.sequence <= OrderStatusType.IN_KITCHEN.value) {
                            fragment.loadHeaderImage(R.drawable.make_order)
                        } else if (order.orderStatus.sequence >= OrderStatusType.READY.value && order.orderStatus.sequence <= OrderStatusType.ARRIVED_AT_CUSTOMER.value) {
                            fragment.loadHeaderImage(R.drawable.collected_order)
                        } else {
                            fragment.loadHeaderImage(R.drawable.collected_order)
                        }
                    }

                    val estimatedLabel = statusBinding.caption as AppCompatTextView
                    val estimatedTimeText = statusBinding.detail as AppCompatTextView
                    (statusBinding.container as ConstraintLayout).visibility = View.VISIBLE
                    (statusBinding.body as AppCompatTextView).setText(order.orderStatus.description)

                    // A promised time that is now or already past hides both the estimate and its
                    // label, and no countdown is started.
                    val diffMinutes = minutesUntil(order.promisedTime)
                    if (diffMinutes <= 0) {
                        estimatedTimeText.hide()
                        estimatedLabel.hide()
                    } else {
                        estimatedTimeText.show()
                        estimatedLabel.show()

                        // The translated template's "(x)" is replaced with the minute count, so 12
                        // minutes with the fallback template reads "12 mins".
                        val translation = SessionStore.getInstance().getTranslations("min", "(x) mins").replace("(x)", diffMinutes.toString())
                        estimatedTimeText.text = translation
                        estimatedLabel.text = SessionStore.getInstance().getTranslations("estimated", "(Estimated)")

                        val promisedTime = order.promisedTime
                        // The previous countdown is cancelled before the new one is created, so
                        // only one timer keeps updating the estimate.
                        fragment.countDownTimer?.cancel()
                        val diff = minutesUntil(promisedTime)
                        // Minutes are turned into milliseconds for the timer. For example, 12
                        // minutes gives 60000 * 12 = 720000 ms.
                        val millis = 60000 * diff
                        // The minutes are computed again here, so the timer is only created if the
                        // promised time is still ahead at this point.
                        if (diff > 0) {
                            fragment.countDownTimer = EstimatedTimeTimer(millis, fragment, promisedTime)
                            fragment.countDownTimer?.start()
                        }
                    }

                    (statusBinding.root as ConstraintLayout).setOnClickListener(ActionClickListener(16, fragment, order))
                }
            }
            // Applies a status update to a card that branch 5 has already filled. It handles three
            // cases: statuses before FINISHED, exactly FINISHED, and statuses after FINISHED.
            6 -> {
                val item = p1 as OrderData
                val statusBinding = (fragment.binding as HomeSectionBinding).orderTypeBinding.e as SectionBinding
                val estimatedTimeText = statusBinding.detail as AppCompatTextView
                val estimatedLabel = statusBinding.caption as AppCompatTextView
                val doneIcon = statusBinding.image as ImageView

                // Before FINISHED only the status text changes. At FINISHED the estimate is
                // hidden, a thank-you text and completed title replace the status, and
                // setupLoyaltyCard runs. Any higher sequence hides the whole status container.
                if (item.orderStatus.sequence < OrderStatusType.FINISHED.value) {
                    (statusBinding.body as AppCompatTextView).text = item.orderStatus.description
                } else if (item.orderStatus.sequence == OrderStatusType.FINISHED.value) {
                    estimatedTimeText.hide()
                    estimatedLabel.hide()

                    (statusBinding.body as AppCompatTextView).setText(SessionStore.getInstance().getTranslations("thank_you_ordering", "Thank you for ordering at Brightbite mobile app."))
                    (statusBinding.header as AppCompatTextView).setText(SessionStore.getInstance().getTranslations("order_completed", "Order completed!."))

                    fragment.setupLoyaltyCard()
                } else {
                    estimatedTimeText.hide()
                    estimatedLabel.hide()

                    (statusBinding.container as ConstraintLayout).visibility = View.GONE
                }

                // Uses the order type saved by branch 5. If branch 5 has not run, the choice
                // depends on whatever value greetingSubtitle already holds.
                if (fragment.greetingSubtitle.equals(OrderType.convertOrderTypeToString(OrderType.DELIVERY), true)|| fragment.greetingSubtitle.equals("deliver", true)) {
                    // The FINISHED case is checked only after the two earlier ranges. When it is
                    // reached, it cancels the countdown, hides the time text and shows the done
                    // icon, and leaves the header image as it was.
                    if (item.orderStatus.sequence <= OrderStatusType.DISPATCHED.value) {
                        fragment.loadHeaderImage(R.drawable.make_order)
                    } else if (item.orderStatus.sequence >= OrderStatusType.DELIVERY_IN_PROGRESS.value && item.orderStatus.sequence <= OrderStatusType.ARRIVED_AT_CUSTOMER.value) {
                        fragment.loadHeaderImage(R.drawable.delivered_order)
                    } else if (item.orderStatus.sequence == OrderStatusType.FINISHED.value) {
                        fragment.countDownTimer?.cancel()
                        estimatedTimeText.visibility = View.GONE
                        doneIcon.setImageResource(com.zenmefen.home.R.drawable.ic_full_order_done)
                    } else {
                        fragment.loadHeaderImage(R.drawable.delivered_order)
                    }
                } else {
                    // For non-delivery orders, FINISHED only sets the done icon. The countdown
                    // timer and the time text are not touched in this block.
                    if (item.orderStatus.sequence <= OrderStatusType.IN_KITCHEN.value) {
                        fragment.loadHeaderImage(R.drawable.make_order)
                    } else if (item.orderStatus.sequence >= OrderStatusType.READY.value && item.orderStatus.sequence <= OrderStatusType.ARRIVED_AT_CUSTOMER.value) {
                        fragment.loadHeaderImage(R.drawable.collected_order)
                    } else if (item.orderStatus.sequence == OrderStatusType.FINISHED.value) {
                        doneIcon.setImageResource(com.zenmefen.home.R.drawable.ic_full_order_done)
                    } else {
                        fragment.loadHeaderImage(R.drawable.collected_order)
                    }
                }
            }
            // The catering order button gets a new listener that is handed the link. A null or
            // empty link leaves any earlier listener on the button.
            7 -> {
                val link = (p1 as SingleUseHolder<*>).take() as String?
                if (link != null && link.length > 0) {
                    ((fragment.binding as HomeSectionBinding).cateringBinding.orderButton as AppCompatButton).setOnClickListener(ActionClickListener(17, fragment, link))
                }
            }
            8 -> {
                val item = (p1 as SingleUseHolder<*>).take() as ErrorMsgItem?
                if (item != null) {
                    // The error item is handed to IndexedRunnable, which runs through
                    // MainThreadExecutor instead of being called directly.
                    MainThreadExecutor.execute { IndexedRunnable(21, item, fragment)() }
                }
            }
            // Fills the promotions section from a campaign list. The loading shimmer is hidden in
            // all cases, and the container and group are shown only when at least one campaign
            // exists.
            9 -> {
                val list = p1 as List<Campaign>
                val section = (fragment.binding as HomeSectionBinding).flowLayoutBinding
                val shimmerGroup = section.shimmerGroup as app.holder.SixFieldHolder
                val promoGroup = section.promoGroup as Group
                val promoContainer = section.promoContainer as ConstraintLayout

                (shimmerGroup.a as ConstraintLayout).visibility = View.GONE

                if (list.size > 0) {
                    promoContainer.visibility = View.VISIBLE
                    promoGroup.visibility = View.VISIBLE

                    // The adapter's list is cleared and refilled in place rather than replaced,
                    // and notifyDataSetChanged makes the recycler rebind every row.
                    fragment.promotionsAdapter.apply {
                        campaigns.clear()
                        campaigns.addAll(list)
                        notifyDataSetChanged()
                    }
                } else {
                    promoContainer.visibility = View.GONE
                    promoGroup.visibility = View.GONE
                }
            }
            // Shows a translated ERROR alert with the item's message. The loading dialog is
            // dismissed first so that it does not stay over the alert. A null item or an empty
            // message does nothing.
            10 -> {
                val item = (p1 as SingleUseHolder<*>).take() as ErrorMsgItem?
                if (item != null && item.message.isNotEmpty()) {
                    fragment.dismissLoadingDialog()
                    fragment.showAlertDialog(
                        SessionStore.getInstance().getTranslations("error_caps", "ERROR"),
                        item.message
                    )
                }
            }
            // Opens PromotionDetailSheet for a campaign. The campaign is passed as Gson JSON under
            // "key_promo", and the fragment's view model is handed to the sheet directly.
            11 -> {
                val campaign = (p1 as SingleUseHolder<*>).take() as Campaign?
                campaign?.let {
                    val model = fragment.getViewModel()
                    val sheet = PromotionDetailSheet()
                    sheet.orderTypeView = model
                    val bundle = Bundle()
                    bundle.putString("key_promo", GsonProvider.getGson().toJson(campaign))
                    sheet.arguments = bundle
                    // Stored on the fragment so that branches 3, 15 and 16 can dismiss this sheet
                    // before they navigate away.
                    fragment.loyaltyAdapter = sheet
                    sheet.show(fragment.childFragmentManager, PromotionDetailSheet::class.java.simpleName)
                }
            }
            // Opens the Uri with an ACTION_VIEW intent. Exceptions from startActivity, such as
            // ActivityNotFoundException when no app handles the Uri, are printed and swallowed.
            12 -> {
                val url = (p1 as SingleUseHolder<*>).take() as Uri?
                if (url != null) {
                    try {
                        fragment.activity?.let{ activity ->
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = url
                            activity.startActivity(intent)
                            // Replaces the default activity transition with the slide animations
                            // from AppHelper.
                            activity.overridePendingTransition(
                                AppHelper.getSlideInAnim(),
                                AppHelper.getSlideOutAnim()
                            )
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // The pair is handed to IndexedAction, which runs on the UI thread. If the fragment
            // has no activity, the pair is dropped.
            13 -> {
                val pair = (p1 as SingleUseHolder<*>).take() as Pair<*, *>?
                if (pair != null) {
                    fragment.activity?.also {
                        it.runOnUiThread(IndexedAction(11, fragment, pair))
                    }
                }
            }
            // The id is appended to the route, so an id of "42" navigates to "nav_menu/42".
            14 -> {
                val id = (p1 as SingleUseHolder<*>).take() as String?
                if (id != null) {
                    Logger2.navigate(NavigationHelper.findNavController(fragment), "nav_menu/" + id)
                }
            }
            // Any non-null result, true or false, dismisses the held sheet and opens "nav_menu".
            // Only a null value does nothing.
            15 -> {
                val result = (p1 as SingleUseHolder<*>).take() as Boolean?
                if (result != null) {
                    fragment.loyaltyAdapter?.dismissAllowingStateLoss()
                    Logger2.navigate(NavigationHelper.findNavController(fragment), "nav_menu")
                }
            }
            // Dismisses the held sheet, then runs OrderTypeNavigationTask on the UI thread. Like
            // branch 15, the Boolean's value itself is not checked.
            16 -> {
                val checkout = (p1 as SingleUseHolder<*>).take() as Boolean?
                if (checkout != null) {
                    fragment.loyaltyAdapter?.dismissAllowingStateLoss()
                    fragment.activity?.also { activity ->
                        activity.runOnUiThread(OrderTypeNavigationTask(activity, fragment, 1))
                    }
                }
            }
            // Opens the loyalty iframe with the cached order id and the loyaltyEnabled flag. Both
            // are then reset, so a later trigger passes a null id and forceRemote false unless
            // they are set again.
            17 -> {
                val checkout = (p1 as SingleUseHolder<*>).take() as Boolean?
                if (checkout != null) {
                    fragment.openLoyaltyIframe(fragment.lastOrderIdCache, forceRemote = fragment.loyaltyEnabled)
                    fragment.lastOrderIdCache = null
                    fragment.loyaltyEnabled = false
                }
            }
            // Shows one tile per available order type and then sizes the tile images by store
            // count. Sizing runs even when the set is empty or the preferences are missing.
            18 -> {
                val list = p1 as Set<OrderType>
                if (list.isNotEmpty()) {
                    val preferences = fragment.stringsHelper.value as CartPreferences?
                    if (preferences != null) {
                        (fragment.binding as HomeSectionBinding).layoutMiddleBanner.apply {
                            // PICKUP and ELVETRO share one tile; hasPickup makes only the first
                            // of them in set order fill the label and listener.
                            var hasPickup = false
                            // All three tiles are hidden first, so a type that was offered before
                            // but is missing from this set does not keep its tile.
                            deliveryContainer.visibility = View.GONE
                            pickupContainer.visibility = View.GONE
                            dineinContainer.visibility = View.GONE
                            layoutTypeList.visibility = View.VISIBLE
                            // For example, the set {PICKUP, ELVETRO, DINE_IN} shows the pickup
                            // tile once and the dine-in tile, and the delivery tile stays hidden.
                            for (orderType in list) {
                                if (orderType == OrderType.DELIVERY) {
                                    deliveryLabel.text = preferences.getTranslation("delivery", "Delivery")
                                    deliveryContainer.visibility = View.VISIBLE
                                    deliveryContainer.setOnClickListener(HomeClickListener(fragment, 1))
                                } else if (!hasPickup && (orderType == OrderType.PICKUP || orderType == OrderType.ELVETRO)) {
                                    pickupLabel.text = preferences.getTranslation("pickup", "Pickup")
                                    pickupContainer.visibility = View.VISIBLE
                                    pickupContainer.setOnClickListener(HomeClickListener(fragment, 2))

                                    hasPickup = true
                                } else if (orderType == OrderType.DINE_IN) {
                                    dineInLabel.text = preferences.getTranslation("dine_in", "Dine In")
                                    dineinContainer.visibility = View.VISIBLE
                                    dineinContainer.setOnClickListener(HomeClickListener(fragment, 3))
                                }
                            }
                        }
                    }
                }

                // The store count is the size of the view model's detailState set, or 0 when it is
                // null. With 0 stores the image heights are left unchanged.
                fragment.context?.let{ context ->
                    val storeCount = (fragment.getViewModel().detailState.value as Set<*>?)?.size ?: 0
                    if (storeCount > 0) {
                        // Heights use the full screen width from Resources.getSystem(). For
                        // example, at 1080 px width with 40 dp equal to 120 px, three or more
                        // stores give 1080 / 3 - 120 = 240 px, and fewer stores give (540 - 120) *
                        // 0.6341463414634146 ≈ 266 px.
                        val finalHeight = when {
                            storeCount >= 3 -> ((Resources.getSystem().displayMetrics.widthPixels / 3) - AppHelper.dpToPx(context, 40)) * 1.0
                            else -> ((Resources.getSystem().displayMetrics.widthPixels / 2) - AppHelper.dpToPx(context, 40)) * 0.6341463414634146
                        }
                        (fragment.binding as HomeSectionBinding).layoutMiddleBanner.apply {
                            deliveryImage.layoutParams.height = finalHeight.toInt()
                            pickupImage.layoutParams.height = finalHeight.toInt()
                            dineInImage.layoutParams.height = finalHeight.toInt()
                        }
                    }
                }
            }
            // Without a response, guests get no loyalty card, and customers see the card with the
            // tier, points and badge groups hidden. A response without attributes hides the card.
            // Otherwise the balance, tier badge and card image are filled in.
            19 -> {
                // Loyalty balance and tier card
                val response = (p1 as SingleUseHolder<*>).take() as LoyaltyV2?
                if (response == null) {
                    if (!SessionStore2.getInstance().hasCustomer()) {
                        (fragment.binding as HomeSectionBinding).cateringView.clCustomerLoyalty.hide()
                    } else {
                        (fragment.binding as HomeSectionBinding).cateringView.apply {
                            clCustomerLoyalty.show()
                            tierGroup.hide()
                            pointsGroup.hide()
                            badgeGroup.hide()
                        }
                    }
                } else if (response.attributes == null) {
                    (fragment.binding as HomeSectionBinding).cateringView.clCustomerLoyalty.hide()
                } else {
                    (fragment.binding as HomeSectionBinding).cateringView.clCustomerLoyalty.show()
                    (fragment.binding as HomeSectionBinding).cateringView.apply {
                        // The balance is passed through normalizeNumber, and the amount is
                        // formatted to two decimals first, so 12.5 becomes "12.50" before
                        // normalizing.
                        balanceText.text = AppHelper.normalizeNumber(response.attributes?.currentBalance.toString())
                        balanceAmountText.text = AppHelper.normalizeNumber("%.2f".format(response.attributes?.currentBalanceAmount))

                        // Missing tier data gives empty strings, which skip the badge update and
                        // lead to the default card background below.
                        val tierLabel = response.attributes?.loyaltyTier?.label?.english ?: ""
                        val tierImage = response.attributes?.loyaltyTier?.imageUrl ?: ""

                        var tierName2 = tierLabel
                        // In English the label is title-cased, so "GOLD" becomes "Gold". In other
                        // languages the label is used as given.
                        if (DynamicHolder.getInstance().isEnglish()) {
                            tierName2 = tierName2.lowercase()
                            if (tierName2.length > 0)
                                tierName2 = tierName2[0].titlecase() + tierName2.substring(1)
                        }

                        if (tierName2.isNotEmpty()) {
                            // The badge background comes from the name, compared ignoring case or
                            // matched exactly against the listed literal. Any other name, for
                            // example "Platinum", gets the bronze background.
                            val drawable = if (tierName2.equals("Silver", true) || tierName2 == "فضي") {
                                R.drawable.background_silver_tier
                            } else if (tierName2.equals("Gold", true) || tierName2 == "ذهبي") {
                                R.drawable.background_gold_tier
                            } else if (tierName2.equals("Diamond", true) || tierName2 == "البلاتين") {
                                R.drawable.background_diamond_tier
                            } else {
                                R.drawable.background_bronze_tier
                            }

                            tierBadge.setBackgroundResource(drawable)
                            tierBadge.text = tierName2
                            tierName.text = tierName2
                        }

                        // A tier image URL is loaded through Glide into ImageLoadCallback, with
                        // disk caching of all data. Without a URL, the default card background is
                        // used and only the points group is shown.
                        if (tierImage.isNotEmpty()) {
                            val cardImage = (fragment.binding as HomeSectionBinding).cateringView.cardBackground
                            fragment.context?.let { context ->
                                Glide.with(context).load(tierImage).skipMemoryCache(false)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ImageLoadCallback(cardImage, fragment))
                            }
                        } else {
                            val card = (fragment.binding as HomeSectionBinding).cateringView
                            card.cardBackground.setImageResource(R.drawable.background_loyalty_card)
                            card.badgeGroup.hide()
                            card.tierGroup.hide()
                            card.pointsGroup.show()
                        }
                    }
                }
            }
            // Stores the next tier and three point totals in preferences, then updates the
            // progress bar. A reached max tier shows a full bar with a congratulation message. A
            // reached tier that is not the max tier leaves the card unchanged.
            20 -> {
                // Tier progress (points towards the next tier)
                val tierProgress = (p1 as SingleUseHolder<*>).take() as TierProgress?
                if (tierProgress != null) {
                    SessionStore2.getInstance().setLoyaltyTier(tierProgress.nextTier)
                    // Each value is written with its own editor and apply call, so the three
                    // writes are committed separately and asynchronously.
                    val totalEditor = SessionStore.getInstance().preferences.edit()
                    totalEditor.putInt("totalAccumulatedPoints", tierProgress.totalPointsAccumulated)
                    totalEditor.apply()
                    val untilEditor = SessionStore.getInstance().preferences.edit()
                    untilEditor.putInt("pointsUntilNextTier", tierProgress.pointsToNextTier)
                    untilEditor.apply()
                    val startEditor = SessionStore.getInstance().preferences.edit()
                    startEditor.putInt("startingPointsOfNextTier", tierProgress.startPoints)
                    startEditor.apply()
                    val loyaltyCard = (fragment.binding as HomeSectionBinding).cateringView
                    if (tierProgress.pointsToNextTier <= 0) {
                        //User has reached a new tier
                        val name = tierProgress.loyalty?.attributes?.loyaltyTier?.label?.english ?: ""
                        if (tierProgress.isMaxTier == true) {
                            loyaltyCard.apply {
                                // At the max tier the bar is pinned full at 100 of 100, whatever
                                // the actual point totals are.
                                progressBar.max = 100;
                                progressBar.progress = 100;
                                pointsText.text = SessionStore.getInstance().getTranslations("congrats_youve_reached_x", "Congrats! You’ve reached (x)").replace("(x)", name)
                            }
                        }
                    } else {
                        // The next tier name falls back to an empty string and is title-cased only
                        // in English, so "GOLD" becomes "Gold".
                        var nextTier =  tierProgress.nextTier?.label?.english ?: ""
                        if (nextTier.isNotEmpty() && DynamicHolder.getInstance().isEnglish()) {
                            nextTier = nextTier.lowercase()
                            if (nextTier.length > 0)
                                nextTier = nextTier[0].titlecase() + nextTier.substring(1)
                        }

                        // The bar's max is startPoints and its progress is totalPointsAccumulated.
                        // For example, 650 of 1000 gives "650/1000". ProgressBar clamps progress
                        // to max, so a total of 1200 would read "1000/1000".
                        val totalProgress = tierProgress.startPoints
                        val currentProgress = tierProgress.totalPointsAccumulated
                        loyaltyCard.progressBar.max = totalProgress
                        loyaltyCard.progressBar.progress = currentProgress

                        val preferences = fragment.stringsHelper.value as CartPreferences?
                        if (preferences != null) loyaltyCard.pointsText.text = preferences.getTranslation("points_until_next_tier", "(x) points until (y)")
                            .replace("(x)", tierProgress.pointsToNextTier.toString())
                            .replace("(y)", nextTier)

                        loyaltyCard.progressText.text = loyaltyCard.progressBar.progress.toString() + "/" + loyaltyCard.progressBar.max.toString()
                    }
                }
            }
            21 -> {
                // Fetch tier badge images to cache
                val tiers = (p1 as SingleUseHolder<*>).take() as List<*>?
                if (tiers != null) {
                    // Each tier image is preloaded only to warm the cache. An
                    // element that is not a LoyaltyTierV2 throws ClassCastException.
                    for (tier in tiers) {
                        Glide.with(fragment).load((tier as LoyaltyTierV2).imageUrl).preload()
                    }
                }
            }
            // A non-empty list replaces the category adapter's data and rebinds it. An empty list
            // leaves the previous categories shown.
            22 -> {
                //Set promotion Categories
                val promotionCategories = p1 as List<PromotionCategory>
                val binding = fragment.binding as HomeSectionBinding
                if (promotionCategories.size > 0) {
                    fragment.promotionCategoryAdapter.apply {
                        this.data = promotionCategories
                        notifyDataSetChanged()
                    }
                }
            }
            23 -> {
                // Select promo category and show the loading shimmer
                val category = (p1 as SingleUseHolder<*>).take() as PromotionCategory?
                if (category != null) {
                    // The adapter marks the chosen category. The promotion list is then hidden,
                    // and a shimmer is shown, until branch 24 delivers the category's campaigns.
                    fragment.promotionCategoryAdapter.apply {
                        selectCategory(category)
                    }
                    val section = (fragment.binding as HomeSectionBinding).flowLayoutBinding
                    (section.promoRecycler as RecyclerView).visibility = View.GONE
                    val shimmerGroup = section.shimmerGroup as app.holder.SixFieldHolder
                    (shimmerGroup.d as ShimmerFrameLayout).visibility = View.INVISIBLE
                    (shimmerGroup.b as ShimmerFrameLayout).visibility = View.INVISIBLE
                    (shimmerGroup.c as ShimmerFrameLayout).visibility = View.VISIBLE
                    (shimmerGroup.a as ConstraintLayout).visibility = View.VISIBLE
                }
            }
            // The loading shimmer is hidden in every case. A null or empty list leaves the
            // promotion list hidden, and otherwise the list is shown with its contents replaced.
            24 -> {
                // Promotions list
                val promotions = p1 as List<Campaign>?
                val section = (fragment.binding as HomeSectionBinding).flowLayoutBinding
                val shimmerGroup = section.shimmerGroup as app.holder.SixFieldHolder
                val promoRecycler = section.promoRecycler as RecyclerView

                (shimmerGroup.a as ConstraintLayout).visibility = View.GONE
                if (promotions != null) {
                    if (promotions.isEmpty()) {
                        promoRecycler.visibility = View.GONE
                    } else {
                        promoRecycler.visibility = View.VISIBLE
                        fragment.promotionsAdapter.apply {
                            campaigns.clear()
                            campaigns.addAll(promotions)
                            notifyDataSetChanged()
                        }
                    }
                } else {
                    promoRecycler.visibility = View.GONE
                }
            }
            else -> {
                // Bottom slider
                val list = p1 as ArrayList<Slide>
                // The bottom slider follows the same steps as the top slider, but it uses
                // retryHandler and the bottom adapter. An empty list hides the whole container
                // instead of resizing anything.
                val b = (fragment.binding as HomeSectionBinding).bottomBannerBinding
                val bottomBannerContainer = b.container as ConstraintLayout
                val bottomDotsIndicator = b.detail as StrokeDotsIndicator

                (b.header as ShimmerFrameLayout).visibility = View.GONE

                if (list.size > 0) {
                    bottomBannerContainer.visibility = View.VISIBLE
                    (b.caption as Group).visibility = View.VISIBLE

                    fragment.bottomSliderImageAdapter.setItems(list)
                    if (list.size > 1) {
                        bottomDotsIndicator.visibility = View.VISIBLE
                        bottomDotsIndicator.setViewPager2(b.body as ViewPager2)
                    } else {
                        bottomDotsIndicator.visibility = View.GONE
                    }

                    // Clears the callbacks still queued on the previous retryHandler before
                    // posting a new scroll task, which runs 3000 ms later, so an earlier
                    // bottom-slider list cannot scroll the new one.
                    fragment.retryHandler?.removeCallbacksAndMessages(null)
                    fragment.retryHandler = Handler(Looper.getMainLooper())
                    fragment.retryHandler?.postDelayed(
                        BannerScrollTask(b, list, fragment, 13),
                        3000L
                    )
                } else {
                    bottomBannerContainer.visibility = View.GONE
                }
            }
        }
    }
}
