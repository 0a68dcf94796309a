/*
 * Shows the customer's loyalty screen: a card with a tier badge, point balance and money value, a
 * progress bar toward the next tier, a list of reward tiers, and a card that fetches a till
 * redemption code. onCreate builds the binding objects by hand from the inflated layout and runs
 * the setup methods. It then redraws the screen from session and preference caches and posts a
 * delayed runnable. showTier, showLoyaltyCard and showLoyalty are the LoyaltyView callbacks that
 * write into that binding, and showTier also stores the tier numbers so the next onCreate can
 * restore them. openLoyaltyQr calls the customer service and passes the reply to LoyaltyQrActivity
 * through the result launcher.
 */
package com.zenmefen.loyalty

import app.coroutines.RecyclerScrollAction
import app.dispatch3.RefreshListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.loyalty.ui.LoyaltyActionRunnable
import app.loyalty.ui.LoyaltyClickListener
import app.loyalty.ui.BackPressCallback
import app.loyalty.ui.LoyaltyTierAdapter
import app.loyalty.ui.LoyaltyView
import loyalty.CouponBinding
import loyalty.RewardTierPlaceholderBinding
import app.ui.components.ScreenContract
import app.home.loaders.ImageLoadCallback
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import callbacks.ResultDispatcher
import app.network.DispatchingCallback
import threading.MainThreadExecutor
import activity.ActivityMainBinding
import app.permission.MainPresenter
import io.streams.Preconditions2
import views.ViewUtils
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import loyalty.RewardTierBinding
import com.zenmefen.R
import com.zenmefen.loyalty.R as LoyaltyR
import com.zenmefen.common.toolbar.CustomButtonsToolbar
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import android.content.Intent
import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption
import com.zenmefen.utils.handler.ErrorHandler
import json.GsonProvider
import org.json.JSONObject
import java.time.Duration
import java.time.Instant
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyActivity : Hilt_LoyaltyActivity(), LoyaltyView {
    /**
     * Presenter whose tiers list feeds the reward-tier adapter and whose view object receives the
     * setup calls in onCreate.
     */
    @Inject
    lateinit var loyaltyPresenter: MainPresenter
    /**
     * Source of translated strings; each getTranslation call passes a key and an English fallback.
     */
    @Inject
    lateinit var cacheUtilHelper: CartPreferences
    /**
     * Built by hand in onCreate before setContentView. Every other method reads its views through
     * it, so calling them before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Created on first access, which is in setupViews; showLoyalty replaces its itemList contents.
     */
    val adapter: LoyaltyTierAdapter by lazy { LoyaltyTierAdapter() }
    /**
     * Registering in a property initializer happens at construction, before the activity reaches
     * STARTED, as the Activity Result API requires; openLoyaltyQr launches the QR screen through
     * it.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultDispatcher(this, 3))
    /**
     * Added to onBackPressedDispatcher in onCreate with this activity as lifecycle owner.
     */
    val backPressCallback = BackPressCallback(this, 0)


    /**
     * Attaches the adapter to the reward-tier RecyclerView and makes the progress SeekBar
     * display-only by disabling it, so the user cannot drag it. It also wires the toolbar buttons
     * and pull-to-refresh to listeners.
     */
    override fun setupViews() {
        ((binding.rewardTier as RewardTierBinding).c as RecyclerView).apply {
            adapter = this@LoyaltyActivity.adapter
            // Tells the RecyclerView that its own size does not depend on its contents.
            setHasFixedSize(true)
        }
        ((binding.couponBinding as CouponBinding).progressBar as SeekBar).isEnabled = false

        (binding.toolbar as CustomButtonsToolbar).apply {
            // Listener index 0 goes to the navigation button and 1 to the right button; index 2 is
            // used for the scan-points card in onCreate.
            setNavButtonAction(LoyaltyClickListener(this@LoyaltyActivity, 0))
            setRightButtonAction(LoyaltyClickListener(this@LoyaltyActivity, 1))
        }

        (binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(this@LoyaltyActivity, 20))
    }

    override fun setupFonts() {
        // no-op
    }

    /**
     * Each text comes from cacheUtilHelper with an English fallback. This must run after onCreate
     * has assigned binding.
     */
    override fun setupTranslations() {
        (binding.toolbar as CustomButtonsToolbar).title = cacheUtilHelper.getTranslation("rewards_title", "Rewards")
        val card = binding.couponBinding as CouponBinding
        (card.tvAshabZenmefen as AppCompatTextView).text =
            cacheUtilHelper.getTranslation("ashab_zenmefen", "Member Club")
        (card.tvTotalPointsLabel as TextView).text =
            cacheUtilHelper.getTranslation("total_points", "Total Points")
        (card.tvSarValueLabel as TextView).text =
            cacheUtilHelper.getTranslation("sar_value_label", "SR VALUE")
        ((binding.rewardTier as RewardTierBinding).d as TextView).text =
            cacheUtilHelper.getTranslation("reward_tiers", "Reward Tier")
        // The scan-points texts are reached through the DispatchingCallback built in onCreate
        // around that card's two text views.
        val scanPoints = binding.scanPoints as DispatchingCallback
        (scanPoints.primary as TextView).text = cacheUtilHelper.getTranslation(
            "scan_points_label",
            "Scan to earn points"
        )
        (scanPoints.secondary as TextView).text = cacheUtilHelper.getTranslation(
            "scan_points_description",
            "Scan your card to earn points on order in the restaurant."
        )
    }


    /**
     * Any result carrying code 1024 makes this screen go back as well, through onBackPressed and
     * so through the registered back callbacks.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1024) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the root becomes the content view only after every required
        // child has been found.
        val root = layoutInflater.inflate(2131558453, null, false)

        // Fails like a generated view binding when a required view is absent
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // A lookup whose result is dropped only checks that the view exists. A missing view throws
        // through missingView, which names the resource.
        ViewUtils.findChildViewById(2131363003, root) as FrameLayout? ?: missingView(root, 2131363003)
        val container = ViewUtils.findChildViewById(2131363009, root) as FrameLayout?
            ?: missingView(root, 2131363009)
        ViewUtils.findChildViewById(2131363011, root) as FrameLayout? ?: missingView(root, 2131363011)

        // cardView is looked up untyped so that its children can be checked first; the later cast
        // to MaterialCardView throws ClassCastException if the type is wrong.
        val cardView = ViewUtils.findChildViewById(2131363396, root) ?: missingView(root, 2131363396)
        ViewUtils.findChildViewById(LoyaltyR.id.cl_card_contents, cardView) as ConstraintLayout?
            ?: missingView(cardView, LoyaltyR.id.cl_card_contents)
        val cardMain = ViewUtils.findChildViewById(LoyaltyR.id.cl_card_main, cardView) as ConstraintLayout?
            ?: missingView(cardView, LoyaltyR.id.cl_card_main)
        ViewUtils.findChildViewById(LoyaltyR.id.constraintLayout, cardView) as ConstraintLayout?
            ?: missingView(cardView, LoyaltyR.id.constraintLayout)
        cardView as MaterialCardView
        val shimmerLoyalty = ViewUtils.findChildViewById(LoyaltyR.id.fm_shimmer_loyalty, cardView) as ShimmerFrameLayout?
            ?: missingView(cardView, LoyaltyR.id.fm_shimmer_loyalty)
        val ivLoyaltyCard = ViewUtils.findChildViewById(LoyaltyR.id.iv_loyalty_card, cardView) as ImageView?
            ?: missingView(cardView, LoyaltyR.id.iv_loyalty_card)
        ViewUtils.findChildViewById(LoyaltyR.id.iv_points_equivalent, cardView) as ImageView?
            ?: missingView(cardView, LoyaltyR.id.iv_points_equivalent)
        val progressBar = ViewUtils.findChildViewById(LoyaltyR.id.progress, cardView) as SeekBar?
            ?: missingView(cardView, LoyaltyR.id.progress)
        ViewUtils.findChildViewById(LoyaltyR.id.progress_text_indicator, cardView) as AppCompatTextView?
            ?: missingView(cardView, LoyaltyR.id.progress_text_indicator)
        val tvAshabZenmefen = ViewUtils.findChildViewById(LoyaltyR.id.tv_ashab_zenmefen, cardView) as AppCompatTextView?
            ?: missingView(cardView, LoyaltyR.id.tv_ashab_zenmefen)
        val tvProgressTier = ViewUtils.findChildViewById(LoyaltyR.id.tv_progress_tier, cardView) as AppCompatTextView?
            ?: missingView(cardView, LoyaltyR.id.tv_progress_tier)
        val tvSarValue = ViewUtils.findChildViewById(LoyaltyR.id.tv_sar_value, cardView) as TextView?
            ?: missingView(cardView, LoyaltyR.id.tv_sar_value)
        val tvSarValueLabel = ViewUtils.findChildViewById(LoyaltyR.id.tv_sar_value_label, cardView) as TextView?
            ?: missingView(cardView, LoyaltyR.id.tv_sar_value_label)
        val tvTier = ViewUtils.findChildViewById(LoyaltyR.id.tv_tier, cardView) as AppCompatTextView?
            ?: missingView(cardView, LoyaltyR.id.tv_tier)
        val tvTierProgressDesc =
            ViewUtils.findChildViewById(LoyaltyR.id.tv_tier_progress_desc, cardView) as AppCompatTextView?
                ?: missingView(cardView, LoyaltyR.id.tv_tier_progress_desc)
        val tvTotalPoints = ViewUtils.findChildViewById(LoyaltyR.id.tv_total_points, cardView) as TextView?
            ?: missingView(cardView, LoyaltyR.id.tv_total_points)
        val tvTotalPointsLabel = ViewUtils.findChildViewById(LoyaltyR.id.tv_total_points_label, cardView) as TextView?
            ?: missingView(cardView, LoyaltyR.id.tv_total_points_label)
        // CouponBinding is filled field by field; views that are only checked above are not stored
        // in it.
        val couponBinding = CouponBinding(0)
        couponBinding.cardMain = cardMain
        couponBinding.shimmerLoyalty = shimmerLoyalty
        couponBinding.ivLoyaltyCard = ivLoyaltyCard
        couponBinding.progressBar = progressBar
        couponBinding.tvAshabZenmefen = tvAshabZenmefen
        couponBinding.tvProgressTier = tvProgressTier
        couponBinding.tvSarValue = tvSarValue
        couponBinding.tvSarValueLabel = tvSarValueLabel
        couponBinding.tvTier = tvTier
        couponBinding.tvTierProgressDesc = tvTierProgressDesc
        couponBinding.tvTotalPoints = tvTotalPoints
        couponBinding.tvTotalPointsLabel = tvTotalPointsLabel

        // The reward-tier card follows the same pattern. RewardTierBinding takes its four parts in
        // constructor order, and the placeholder must be a ShimmerFrameLayout or the cast throws.
        val rewardTierView = ViewUtils.findChildViewById(2131363410, root) ?: missingView(root, 2131363410)
        val clRewardTier = ViewUtils.findChildViewById(LoyaltyR.id.cl_reward_tier, rewardTierView) as ConstraintLayout?
            ?: missingView(rewardTierView, LoyaltyR.id.cl_reward_tier)
        val placeholderView = ViewUtils.findChildViewById(LoyaltyR.id.placeholder_reward_tier, rewardTierView)
            ?: missingView(rewardTierView, LoyaltyR.id.placeholder_reward_tier)
        val placeholderBinding = RewardTierPlaceholderBinding(placeholderView as ShimmerFrameLayout)
        val rvRewardTier = ViewUtils.findChildViewById(LoyaltyR.id.rv_reward_tier, rewardTierView) as RecyclerView?
            ?: missingView(rewardTierView, LoyaltyR.id.rv_reward_tier)
        ViewUtils.findChildViewById(LoyaltyR.id.tv_reward_conversion, rewardTierView) as TextView?
            ?: missingView(rewardTierView, LoyaltyR.id.tv_reward_conversion)
        val tvRewardTierLabel = ViewUtils.findChildViewById(LoyaltyR.id.tv_reward_tier_label, rewardTierView) as TextView?
            ?: missingView(rewardTierView, LoyaltyR.id.tv_reward_tier_label)
        rewardTierView as MaterialCardView
        val rewardTier = RewardTierBinding(clRewardTier, placeholderBinding, rvRewardTier, tvRewardTierLabel)

        val scanPointsView = ViewUtils.findChildViewById(2131363413, root) ?: missingView(root, 2131363413)
        ViewUtils.findChildViewById(LoyaltyR.id.iv_arrow_right, scanPointsView) as ImageView?
            ?: missingView(scanPointsView, LoyaltyR.id.iv_arrow_right)
        ViewUtils.findChildViewById(LoyaltyR.id.iv_scan_points, scanPointsView) as ImageView?
            ?: missingView(scanPointsView, LoyaltyR.id.iv_scan_points)
        val tvScanPoints = ViewUtils.findChildViewById(LoyaltyR.id.tv_scan_points, scanPointsView) as TextView?
            ?: missingView(scanPointsView, LoyaltyR.id.tv_scan_points)
        val tvScanPointsDescription =
            ViewUtils.findChildViewById(LoyaltyR.id.tv_scan_points_description, scanPointsView) as TextView?
                ?: missingView(scanPointsView, LoyaltyR.id.tv_scan_points_description)
        scanPointsView as MaterialCardView
        // The scan-points card opens the customer's code for the till (openLoyaltyQr).
        scanPointsView.setOnClickListener(LoyaltyClickListener(this, 2))
        // Built around the scan title view, with the description view set as secondary;
        // setupTranslations writes through this object.
        val scanPoints = DispatchingCallback(tvScanPoints).apply { secondary = tvScanPointsDescription }

        // Checked only; the scroll view is not kept.
        ViewUtils.findChildViewById(2131363812, root) as NestedScrollView? ?: missingView(root, 2131363812)
        val refreshLayout = ViewUtils.findChildViewById(2131364571, root) as SwipeRefreshLayout?
            ?: missingView(root, 2131364571)
        val toolbar = ViewUtils.findChildViewById(2131364671, root) as CustomButtonsToolbar?
            ?: missingView(root, 2131364671)
        val extraView = ViewUtils.findChildViewById(2131365030, root) ?: missingView(root, 2131365030)
        // The cast throws if the layout root is not a ConstraintLayout.
        val rootLayout = root as ConstraintLayout

        val activityBinding = ActivityMainBinding()
        activityBinding.container = container
        activityBinding.couponBinding = couponBinding
        activityBinding.rewardTier = rewardTier
        activityBinding.scanPoints = scanPoints
        activityBinding.refreshLayout = refreshLayout
        activityBinding.toolbar = toolbar
        activityBinding.extraView = extraView
        // binding must be assigned before the setup calls and the cache redraw below, because all
        // of them read it.
        binding = activityBinding
        setContentView(rootLayout)

        // Passing this activity as owner ties the callback to its lifecycle, so the dispatcher
        // drops it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@LoyaltyActivity, backPressCallback)

        // loyalty card height is the device width divided by 2.3
        val card = binding.couponBinding as CouponBinding
        (card.shimmerLoyalty as ShimmerFrameLayout).layoutParams.height =
            (Resources.getSystem().displayMetrics.widthPixels / 2.3).toInt()
        (card.cardMain as ConstraintLayout).layoutParams.height =
            (Resources.getSystem().displayMetrics.widthPixels / 2.3).toInt()

        // The setup calls go to whatever view the presenter holds, cast to LoyaltyView; the cast
        // throws if it holds some other type.
        val screen: ScreenContract = loyaltyPresenter.view as LoyaltyView
        screen.setupViews()
        screen.setupFonts()
        screen.setupTranslations()

        // Cached loyalty data is drawn at once, so the screen is filled before any refresh. When
        // the session holds no loyalty, nothing is drawn here.
        if (SessionStore2.getInstance().getLoyalty() != null) {
            val loyalty = SessionStore2.getInstance().getLoyalty()
            if (SessionStore2.getInstance().loyaltyTier != null) {
                val tier = SessionStore2.getInstance().loyaltyTier
                // Restores the numbers that showTier saved earlier. isMaxTier is rebuilt as
                // pointsUntilNextTier == 0, and missing keys read as 0. So with no saved data the
                // tier shows as reached, with a full bar and the congratulation text.
                showTier(
                    tier!!,
                    SessionStore.getInstance().preferences.getInt("totalAccumulatedPoints", 0),
                    SessionStore.getInstance().preferences.getInt("pointsUntilNextTier", 0),
                    SessionStore.getInstance().preferences.getInt("startingPointsOfNextTier", 0),
                    SessionStore.getInstance().preferences.getInt("pointsUntilNextTier", 0) == 0,
                    loyalty!!
                )
            }
            // The name passed in is the customer's first and last name joined by a single space.
            showLoyaltyCard(
                loyalty!!, SessionStore2.getInstance().customer.attributes.firstName + " "
                        + SessionStore2.getInstance().customer.attributes.lastName
            )

            // The cached tier list must be set on the presenter before showLoyalty, which reads it
            // from there; a null list hides the reward-tier container.
            loyaltyPresenter.tiers = SessionStore.getInstance().getLoyaltyTiers() as List<LoyaltyTierV2>?
            showLoyalty(loyalty)
        }

        // Posts runnable index 0 on the main looper 350 ms later, after the cached redraw above.
        Handler(Looper.getMainLooper()).postDelayed(LoyaltyActionRunnable(this, 0), 350)
    }

    override fun setPresenter(presenter: Any?) {
        // no-op
    }


    /**
     * Saves the tier to the session and the three point counts to preferences, then sets the
     * progress bar and its caption. Example: a total of 750, with the next tier starting at 1000
     * and 250 points to go, gives a bar of max 1000 at 750 and the caption "250 points until
     * Gold". With 0 or fewer points to go, only isMaxTier true changes the views; otherwise the
     * bar and caption stay as they were. Open dialogs are dismissed at the end.
     */
    override fun showTier(
        tier: LoyaltyTierV2,
        totalAccumulatedPoints: Int,
        pointsUntilNextTier: Int,
        startingPointsOfNextTier: Int,
        isMaxTier: Boolean,
        loyalty: LoyaltyV2
    ) {
        val card = binding.couponBinding as CouponBinding
        val progressBar = card.progressBar as SeekBar
        val tvTierProgressDesc =
            card.tvTierProgressDesc as AppCompatTextView

        // Kept in the session so that onCreate can redraw this tier on the next visit.
        SessionStore2.getInstance().loyaltyTier = tier

        // Three separate apply() calls each commit one key asynchronously; onCreate reads the same
        // keys back with 0 as the default.
        SessionStore.getInstance().preferences.edit().putInt(
            "totalAccumulatedPoints",
            totalAccumulatedPoints
        ).apply()
        SessionStore.getInstance().preferences.edit().putInt(
            "pointsUntilNextTier",
            pointsUntilNextTier
        ).apply()
        SessionStore.getInstance().preferences.edit().putInt(
            "startingPointsOfNextTier",
            startingPointsOfNextTier
        ).apply()

        //region Display tier text
        if (pointsUntilNextTier <= 0) {
            // The congratulation text uses the loyalty's own tier label in the current language
            // tag, not the tier argument. It is an empty string when any part of that chain is
            // missing.
            val tierLabel =
                loyalty.attributes?.loyaltyTier?.label?.getValue(
                    DynamicHolder.getInstance().languageTag
                ) ?: ""
            if (isMaxTier) {
                progressBar.max = 100
                progressBar.progress = 100
                tvTierProgressDesc.text =
                    SessionStore.getInstance().translateOrDefault(
                        "congrats_youve_reached_x",
                        "Congrats! You’ve reached (x)"
                    )
                        .replace("(x)", tierLabel)
            }
        } else {
            var tierLabel = ""
            // Title-cases the English label only for English display: "GOLD" becomes "gold" and
            // then "Gold". Other languages get the English label unchanged, and a null or empty
            // label leaves the (y) slot empty.
            if (!tier.label?.english.isNullOrEmpty()) {
                tierLabel =
                    if (DynamicHolder.getInstance().isEnglish())
                        tier.label?.english!!.lowercase()
                            .replaceFirstChar { it.titlecase() }
                    else
                        tier.label?.english ?: ""
            }
            // The bar runs from 0 to the starting points of the next tier. The fill therefore
            // shows the total against that threshold, not progress within the current tier.
            progressBar.max = startingPointsOfNextTier
            progressBar.progress = totalAccumulatedPoints
            tvTierProgressDesc.text = cacheUtilHelper.getTranslation(
                "points_until_next_tier",
                "(x) points until (y)"
            )
                .replace("(x)", pointsUntilNextTier.toString())
                .replace("(y)", tierLabel)
        }
        //endregion
        dismissDialogs()
    }

    override fun showMessage(data: String) {
        /* empty */
    }

    /**
     * Fills the reward-tier list from the presenter's tiers. With a non-empty list, the adapter
     * contents are replaced in full and a scroll action is posted on the RecyclerView; a null or
     * empty list hides the container frame instead.
     */
    override fun showLoyalty(loyalty: LoyaltyV2?) {
        if (loyaltyPresenter.tiers != null && loyaltyPresenter.tiers!!.isNotEmpty()
        ) {
            adapter.itemList.apply {
                clear()
                addAll(loyaltyPresenter.tiers!!)
            }
            // A full refresh is needed because the list was replaced in place, with no per-item
            // change events.
            adapter.notifyDataSetChanged()

            val rewardTier = binding.rewardTier as RewardTierBinding
            MainThreadExecutor.post(rewardTier.c as RecyclerView, RecyclerScrollAction(rewardTier, 25))
        } else {
            ViewUtils.hide(binding.container as FrameLayout)
        }
    }

    /**
     * Draws the card from the loyalty's tier, balance and image, and always stops the refresh
     * spinner first. When the loyalty carries no tier, nothing is drawn and runnable index 1 is
     * posted after 350 ms instead. Dialogs are dismissed in both cases.
     */
    override fun showLoyaltyCard(loyalty: LoyaltyV2, name: String) {
        (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
        if (loyalty.attributes.loyaltyTier != null) {
            val card = binding.couponBinding as CouponBinding
            val tvTier = card.tvTier as AppCompatTextView

            var tierName =
                if (loyalty.attributes.loyaltyTier == null && loyaltyPresenter.tiers != null && loyaltyPresenter.tiers!!.isNotEmpty()) {
                    loyaltyPresenter.tiers?.get(0)?.label?.english ?: ""
                } else {
                    // Takes the English tier label, or an empty string when it is missing.
                    loyalty.attributes?.loyaltyTier?.label?.english ?: ""
                }

            // Only English display title-cases the name, so the badge match below sees "Gold" for
            // "GOLD". Other languages keep the label as given.
            if (DynamicHolder.getInstance().isEnglish()) {
                tierName = tierName.lowercase()
                    .replaceFirstChar { it.titlecase() }
            }
            tvTier.text = tierName

            // Silver matches as a substring, ignoring case, so "Silver Plus" gets the silver
            // stamp. Gold and Diamond must match the whole name, so "Gold Plus" falls to the
            // default stamp. Each case also matches one exact Arabic label.
            val tierBadge: Int = when {
                tierName.contains("Silver", ignoreCase = true) || tierName == "فضي" -> {
                    R.drawable.silvercouponstamp
                }

                tierName.equals("Gold", ignoreCase = true) || tierName == "ذهبي" -> {
                    R.drawable.goldcouponstamp
                }

                tierName.equals("Diamond", ignoreCase = true) || tierName == "البلاتين" -> {
                    R.drawable.diamondcouponstamp
                }

                else -> {
                    R.drawable.defaultcouponstamp
                }
            }

            // After the badge is set, the money value is formatted to two decimals (12.5 gives
            // "12.50"), and the points are cut to a whole number (120.9 gives "120") before
            // normalizeNumber.
            tvTier.setBackgroundResource(tierBadge)

            (card.tvSarValue as TextView).text =
                AppHelper.normalizeNumber(String.format("%.2f", loyalty.attributes.currentBalanceAmount))
            (card.tvTotalPoints as TextView).text = AppHelper.normalizeNumber(
                loyalty.attributes.currentBalance.toLong().toString()
            )

            (card.tvProgressTier as AppCompatTextView).text = tierName

            // An empty or missing URL takes the placeholder path, which hides the shimmer and
            // shows the card. With a URL, their visibility is not changed here.
            val url: String =
                loyalty.attributes?.loyaltyTier?.imageUrl ?: ""
            if (url.isNotEmpty()) {
                // Glide.with refuses to start a load for a destroyed activity, so the load is
                // skipped once the activity is finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    // Keeps the image in both the memory and disk caches and fades it in.
                    val request = Glide
                        .with(this)
                        .load(url)
                        .skipMemoryCache(false)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    val ivLoyaltyCard = (binding.couponBinding as CouponBinding).ivLoyaltyCard as ImageView
                    request.into(ImageLoadCallback(this, ivLoyaltyCard))
                }
            } else {
                (card.ivLoyaltyCard as ImageView).setImageResource(R.drawable.placeholder_product_warped)

                ViewUtils.hide(card.shimmerLoyalty as ShimmerFrameLayout)
                ViewUtils.show(card.cardMain as ConstraintLayout)
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed(LoyaltyActionRunnable(this, 1), 350)
        }
        dismissDialogs()
    }

    /**
     * Fetches the customer's point-redemption code for the till (GET customers/{id}/pos/loyalty) and
     * shows it on the QR screen, with its validity as the milliseconds left until the reply's expiry.
     */
    fun openLoyaltyQr() {
        // Both callbacks dismiss this loading dialog first.
        showLoadingDialog()
        val api = SoloApi.getInstance()
        // The request carries JSON headers and the session customer's id.
        val call = (api.service as CustomerService).getPosLoyalty(RequestHeaders.instance.buildJsonHeaders(), SessionStore2.getInstance().customer.id)
        api.enqueue(call, object : ResultCallback {
            override fun onSuccess(response: Any?) {
                dismissDialogs()
                // The reply's string form must be a JSON object holding a "data" object; otherwise
                // JSONObject throws inside the callback.
                val data = JSONObject(response.toString()).getJSONObject("data").toString()
                val pos = GsonProvider.getGson().fromJson(data, LoyaltyPointsPosRedemption::class.java)
                // Validity is the time from now until expiresAt, which must be an ISO-8601 instant
                // for Instant.parse. Example: an expiry 90 s ahead gives 90000, and a past expiry
                // gives a negative value that coerceAtLeast turns into "0".
                val left = Duration.between(Instant.now(), Instant.parse(pos.expiresAt)).toMillis()
                // Points, value and code are passed as given, the millisecond count as a string,
                // and qrData is serialised again to JSON.
                activityResultLauncher.launch(
                    Intent(this@LoyaltyActivity, LoyaltyQrActivity::class.java)
                        .putExtra("points", pos.points).putExtra("value", pos.value).putExtra("code", pos.code)
                        .putExtra("expires-at", left.coerceAtLeast(0).toString())
                        .putExtra("qr-data", GsonProvider.getGson().toJson(pos.qrData))
                )
            }

            override fun onError(error: Any?) {
                dismissDialogs()
                // The alert has an empty title; its message comes from ErrorHandler, with the
                // translated generic error text as fallback.
                showAlertDialog("", ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred")))
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
