/*
 * Backs the home screen: it holds the LiveData fields the screen observes and turns taps from its
 * banner, promotion, campaign and category lists into posts on those fields or into background
 * work. Banner taps are logged as analytics JSON, then routed by link type to a URL, a category or
 * an item load. Campaign taps record the campaign in SessionStore, then either start a selection
 * task or ask the user for an order type first. Category taps filter the cached campaigns list by
 * the order types named in each promotion's rules. Most fields come in pairs whose second name is
 * the same object as the first.
 */
package com.zenmefen.home.views

import app.analytics.AnalyticsEvent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zenmefen.model.PromotionCategory
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.utils.base.mvvm.BaseViewModel
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import com.zenmefen.utils.helper.DataState
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.OrderData
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Slide
import app.config2.AppConfig
import app.home.loaders.CategoryFetchLambda
import app.promotions.adapter.CampaignListener as HomeActionListener
import app.home.loaders.MenuItemLoader
import org.json.JSONObject
import app.home.loaders.CampaignListener
import app.promotions.adapter.CategoryClickHandler
import app.promotions.adapter.SlideListener
import app.order2.BannerRepository
import app.order2.HomeRepository
import R.TaskContinuation as CampaignSelectTask
import json.GsonProvider

/**
 * Implements four listener interfaces, so any adapter given this view model calls back into the
 * overrides below.
 */
class HomeViewModel(
    val homeRepository: HomeRepository,
    val cmsRepository: BannerRepository,
    dispatchers: AppConfig
) : BaseViewModel(),
    CampaignListener,
    SlideListener,
    CategoryClickHandler,
    HomeActionListener {
    val homeStateLiveData = MutableLiveData<Any>()
    val promoState = MutableLiveData<Any>()
    /**
     * Each "...LiveData" or "...Data" val is assigned the reference of the field just above it, so
     * a post through either name reaches the same observers.
     */
    val promoStateLiveData: MutableLiveData<Any> = promoState
    val bannerState = MutableLiveData<Any>()
    val bannerStateLiveData: MutableLiveData<Any> = bannerState
    val menuState = MutableLiveData<Any>()
    val menuStateLiveData: MutableLiveData<Any> = menuState
    val cartState = MutableLiveData<Any>()
    val cartStateData: MutableLiveData<Any> = cartState
    val url = MutableLiveData<Any>()
    val urlData: MutableLiveData<Any> = url
    val categoryLink = MutableLiveData<Any>()
    val categoryLinkData: MutableLiveData<Any> = categoryLink
    val itemLink = MutableLiveData<Any>()
    val itemLinkLiveData: MutableLiveData<Any> = itemLink
    val promoSelected = MutableLiveData<Any>()
    val promoSelectedData: MutableLiveData<Any> = promoSelected
    val bannerList = ArrayList<com.ixravel.solosdk.api.models.objects.MenuCategory>()
    val categoryList = ArrayList<Any>()
    val campaignsByKey = HashMap<String, HashSet<com.ixravel.solosdk.api.models.objects.MenuCategory>>()
    val promoRedirect = MutableLiveData<Any>()
    val promoRedirectLiveData: MutableLiveData<Any> = promoRedirect
    /**
     * The source list for onCategorySelected. It stays null until something assigns it, and while
     * it is null, choosing any category other than NONE posts nothing.
     */
    var campaigns: ArrayList<Campaign>? = null
    val categorySelected = MutableLiveData<Any>()
    val categorySelectedData: MutableLiveData<Any> = categorySelected
    val detailState = MutableLiveData<Any>()
    val detailStateLiveData: MutableLiveData<Any> = detailState
    val sectionState = MutableLiveData<Any>()
    val sectionStateLiveData: MutableLiveData<Any> = sectionState

    init {
        // Created but never kept
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Receives all of campaigns for a NONE category, a filtered copy for any other order type, or
     * null when campaigns is empty.
     */
    val filteredCampaigns = MutableLiveData<ArrayList<Campaign>?>()
    val filteredCampaignsData: MutableLiveData<ArrayList<Campaign>?> = filteredCampaigns
    val extraState = MutableLiveData<Any>()
    val extraStateLiveData: MutableLiveData<Any> = extraState
    val extraTwo = MutableLiveData<Any>()
    val extraTwoLiveData: MutableLiveData<Any> = extraTwo

    /**
     * The inherited loading flag under a second name; onRefresh clears it.
     */
    val loadingData: MutableLiveData<Boolean> = loading
    val error = MutableLiveData<SingleUseHolder<Any>>()
    val errorLiveData: MutableLiveData<SingleUseHolder<Any>> = error
    val empty = MutableLiveData<SingleUseHolder<Boolean>>()
    val emptyData: MutableLiveData<SingleUseHolder<Boolean>> = empty
    val refresh = MutableLiveData<SingleUseHolder<*>>()
    val refreshLiveData: MutableLiveData<SingleUseHolder<*>> = refresh
    val retry = MutableLiveData<SingleUseHolder<Any>>()
    val retryLiveData: MutableLiveData<SingleUseHolder<Any>> = retry
    val dismissLiveData = MutableLiveData<Boolean>()
    val promoSelection = MutableLiveData<SingleUseHolder<Boolean>>()
    val promoSelectionLiveData: MutableLiveData<SingleUseHolder<Boolean>> = promoSelection
    val scroll = MutableLiveData<Boolean>()
    val scrollData: MutableLiveData<Boolean> = scroll
    val navigate = MutableLiveData<String>()
    val navigateData: MutableLiveData<String> = navigate
    // Outcome of claiming a promotion, posted by DispatchHandler.
    val claimPromotionError = MutableLiveData<SingleUseHolder<ErrorMsgItem>>()
    val claimPromotionSuccess = MutableLiveData<SingleUseHolder<Boolean>>()
    /** The claim's error as the home screen observes it (HomeUpdateAction case 10, the error alert). */
    val promoError: MutableLiveData<SingleUseHolder<ErrorMsgItem>> get() = claimPromotionError

    /** The tracked order's realtime status (SwitchCallback kind 11 posts it; HomeUpdateAction case 6). */
    val emptyLiveData = MutableLiveData<OrderData>()
    /** The same status stream under the name the home screen observes it by. */
    val lastOrder: MutableLiveData<OrderData> get() = emptyLiveData

    /**
     * Opens the cart ("nav_cart/<flag>", HomeUpdateAction case 3): a claimed promotion (claimPromotionSuccess, posted
     * with true by the claim's answer) dismisses the promotion sheet and goes to the cart.
     */
    val cartLink: MutableLiveData<SingleUseHolder<Boolean>> get() = claimPromotionSuccess

    /** The loyalty record of the home loader's answer (DispatchLambda 20): the cached record, or an empty state. */
    val loyaltyLiveData = MutableLiveData<DataState>()

    /** Opens the loyalty page (HomeUpdateAction case 17) for the cached last order. */
    val loyaltyUrl = MutableLiveData<SingleUseHolder<Boolean>>()

    /**
     * Sessions without a customer do nothing here. Otherwise the work runs through the inherited
     * launchWithLoading, and the flag is handed on to CategoryFetchLambda.
     */
    fun loadHome(boolean: Boolean) {
        if (SessionStore2.getInstance().hasCustomer()) {
            launchWithLoading(CategoryFetchLambda(this, boolean))
        }
    }

    override fun onSlideClicked(slide: Slide) {
        // A null linkValue gives null, not false, so both null and empty links are ignored without
        // logging.
        if (slide.linkValue?.isEmpty() == false) {
            val key = AnalyticsEvent.HOME_PAGE_BANNER.eventName
            val map =
                JSONObject().apply {
                    put("id", slide.id)
                    put("link_type", slide.linkType)
                    put("link_label", slide.label)
                    put("title", slide.title)
                    put("link_value", slide.linkValue)
                }
            // Logging happens before routing, so a non-empty link is tracked even when its
            // linkType matches none of the three branches below.
            GsonProvider.logEvent(map, key)
            // The link types are compared with exact case, so "URL" or "Item" fall through and
            // only the analytics event is sent.
            if (slide.linkType == "url") {
                url.value = SingleUseHolder(Uri.parse(slide.linkValue))
            } else if (slide.linkType == "category") {
                categoryLink.value = SingleUseHolder(slide.linkValue)
            } else if (slide.linkType == "item") {
                // An item link is not posted straight to the screen; the value goes to
                // MenuItemLoader, run through launchSilently.
                launchSilently(MenuItemLoader(this, slide.linkValue, 1))
            }
        }
    }

    override fun onRefresh() {
        // Only clears the loading flag; no reload starts here.
        loading.value = false
    }

    override fun onPromotionClicked(promotion: Campaign) {
        promoSelected.value = SingleUseHolder(promotion)
    }

    override fun onCampaignSelected(promo: Campaign) {
        // The campaign is stored before the branch, so SessionStore holds it whether the task
        // starts now or the order type is asked for first.
        SessionStore.getInstance().initialCampaign = promo
        if (SessionStore.hasOrderType()) {
            // With an order type known, CampaignSelectTask runs under launchWithLoading, given
            // this view model, the campaign, null and 2.
            launchWithLoading(
                CampaignSelectTask(
                    this@HomeViewModel, promo, null, 2
                )::invoke
            )
        } else {
            // No order type yet: the screen is told to ask for one instead of starting the task.
            promoSelection.value = SingleUseHolder(true)
        }
    }

    override fun onCategorySelected(category: PromotionCategory) {
        // The passed category object is marked before it is posted, so observers see it selected.
        // Categories selected earlier are not cleared here.
        category.isSelected = true
        categorySelected.value = SingleUseHolder(category)
        val type = category.orderType
        // PICKUP and DRIVE_THRU share one predicate; the empty predicate for NONE is never used,
        // because NONE returns just below.
        val predicate =
            when (type) {
                OrderType.PICKUP, OrderType.DRIVE_THRU -> "pickup"
                OrderType.DELIVERY -> "deliver"
                OrderType.DINE_IN -> "eat-in"
                OrderType.ELVETRO -> "elvetro"
                OrderType.NONE -> ""
            }
        // NONE shows every campaign unfiltered, and posts null as it stands when campaigns is
        // null.
        if (category.orderType == OrderType.NONE) {
            this.filteredCampaigns.setValue(campaigns)
            return
        }
        campaigns?.let { list ->
            filteredCampaigns.setValue(
                if (list.isNotEmpty() && predicate.isNotEmpty()) {
                    // filter returns a List, so its result is copied into an ArrayList to match
                    // the LiveData's type.
                    val arrayList = ArrayList<Campaign>()
                    val filteredCampaigns =
                        list.filter { it.promotion.attributes.rules.any { rule -> rule.ruleKey.equals("order-type", ignoreCase = true) && rule.ruleValue?.replace("in:", "")?.split(",")?.any { value ->
                            val value = value.trim()
                            // The pickup group accepts three spellings, compared with exact case.
                            // Every other predicate is compared ignoring case.
                            if (predicate.equals("pickup", ignoreCase = true)) {
                                value == "pickup" || value == "to-go" || value == "drive-thru"
                            } else {
                                value.equals(predicate, ignoreCase = true)
                            }
                        } == true } }
                    arrayList.addAll(filteredCampaigns)
                    arrayList
                } else {
                    null
                },
            )
        }
    }

    /**
     * The loyalty banner's tap without a cached token: the home screen's loyalty-token request (loadHome), which opens
     * the loyalty page through [loyaltyUrl] when [open] is set and the token came back. A guest sends no request.
     */
    fun requestLoyaltyToken(open: Boolean) = loadHome(open)
}
