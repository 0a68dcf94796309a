/*
 * Routes the untyped result of an asynchronous home-screen call into HomeViewModel state. The
 * branch is chosen by the caseIndex fixed at construction. Most branches cast the result to
 * HomeResponse and publish its list payload to one LiveData, falling back to an empty list when
 * the call failed or returned null data. The order branches read session preferences and start
 * further work through the view model and the realtime client. The loyalty branches build a
 * TierProgress and store the profile in SessionStore2. Each branch returns at once, so an instance
 * only ever touches its own branch's state.
 */
package app.home.loaders

import com.zenmefen.utils.helper.AppHelper
import functions.ActionWrapper
import app.handlers.SwitchCallback
import app.http.plugins.PointsTierLambda
import io.reactivex.Observable
import realtime.AblyClientProvider
import com.zenmefen.home.views.HomeViewModel
import com.ixravel.solosdk.api.models.objects.Campaign
import com.zenmefen.model.HomeResponse
import com.zenmefen.model.TierProgress
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SingleUseHolder
import com.ixravel.solosdk.api.models.objects.LoyaltyV2Attributes
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.TranslatedV2
import app.home.loaders.MenuItemLoader as GetOrder

class HomeViewModelResultHandler(
    private val viewModel: HomeViewModel,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    /**
     * Assigning LiveData.value must happen on the main thread, so this is expected to run there; a
     * result whose runtime type does not match the chosen branch throws ClassCastException at the
     * first cast.
     */
    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> {
                val bannerResponse = result as HomeResponse
                if (bannerResponse.success) {
                    if (bannerResponse.data != null) {
                        // A non-null payload that is not an ArrayList is ignored silently and the
                        // previous value stays, unlike the null and failure paths, which reset to
                        // an empty list.
                        val list = bannerResponse.data as? ArrayList<*>
                        if (list != null) {
                            viewModel.extraStateLiveData.value = list
                        }
                    } else {
                        viewModel.extraStateLiveData.value = arrayListOf<Any>()
                    }
                } else {
                    viewModel.extraStateLiveData.value = arrayListOf<Any>()
                }
                return
            }
            1 -> {
                val bannerResponse = result as HomeResponse
                if (bannerResponse.success) {
                    if (bannerResponse.data != null) {
                        val list = bannerResponse.data as? ArrayList<*>
                        if (list != null) {
                            viewModel.bannerStateLiveData.value = list
                        }
                    } else {
                        viewModel.bannerStateLiveData.value = arrayListOf<Any>()
                    }
                } else {
                    viewModel.bannerStateLiveData.value = arrayListOf<Any>()
                }
                return
            }
            2 -> {
                // The result here is a plain String rather than a HomeResponse.
                viewModel.retryLiveData.value = SingleUseHolder<Any>(result as String)
                return
            }
            3 -> {
                val bannerResponse = result as HomeResponse
                if (bannerResponse.success && bannerResponse.data != null) {
                    val orderId = bannerResponse.data as? String
                    // The response value only gates the lookup: it must be a non-empty String and
                    // SessionStore2 must hold a customer. The id actually passed on is the
                    // "lastOrderId" preference, read with an empty default.
                    if (orderId != null && orderId.isNotEmpty() && SessionStore2.getInstance().hasCustomer()) {
                        val lastOrderId = SessionStore.getInstance().preferences.getString("lastOrderId", "")
                        viewModel.launchWithLoading(GetOrder(viewModel, lastOrderId, null, 0))
                    }
                }
                return
            }
            4 -> {
                val orderResponse = result as HomeResponse
                if (orderResponse.success && orderResponse.data != null) {
                    val orderDetails = orderResponse.data as? OrderDetails
                    if (orderDetails != null) {
                        // Orders whose status sequence is below FINISHED's value are tracked in
                        // real time with SwitchCallback case 11 and published; all other orders
                        // instead clear the stored "promised_time" preference.
                        if (orderDetails.orderStatus.sequence < OrderStatusType.FINISHED.value) {
                            AblyClientProvider.getInstance().trackOrder(
                                orderDetails.id,
                                SwitchCallback(viewModel, 11),
                            )
                            viewModel.errorLiveData.value = SingleUseHolder<Any>(orderDetails)
                        } else {
                            AppHelper.putPreference(SessionStore.getInstance().preferences, "promised_time", "")
                        }
                    }
                }
                return
            }
            5 -> {
                // Only the Pair type is checked at runtime; the element types are erased, so a
                // wrong element type fails later, at first use.
                val loyaltyAndTiers = result as Pair<LoyaltyV2, List<LoyaltyTierV2>>
                val allTiers = loyaltyAndTiers.second
                val loyalty = loyaltyAndTiers.first
                // toInt truncates the balance, so 149.9 points count as 149 in every comparison
                // below.
                val mPoints = loyalty.attributes.currentBalance.toInt()
                // Runs synchronously: fromIterable has no scheduler, so blockingGet returns the
                // filtered tiers on the calling thread, in allTiers order.
                val startsFrom = Observable.fromIterable(allTiers)
                    .filter(ActionWrapper(PointsTierLambda(mPoints, 1)::invoke, 14))
                    .toList().blockingGet() as List<LoyaltyTierV2>
                // A profile without a tier gets a copy of the first tier's labels, id and image;
                // allTiers must be non-empty here, or indexing throws.
                if (loyalty.attributes.loyaltyTier == null) {
                    val tier1 = allTiers[0]
                    val currentTier = LoyaltyTierV2()
                    val currentTierLabels = TranslatedV2()
                    currentTierLabels.english = tier1.label.english
                    currentTierLabels.arabic = tier1.label.arabic
                    currentTierLabels.french = tier1.label.french
                    currentTier.label = currentTierLabels
                    currentTier.id = tier1.id
                    currentTier.imageUrl = tier1.imageUrl
                    loyalty.attributes.loyaltyTier = currentTier
                }
                // These publishes and the SessionStore2 write happen before progress is computed,
                // and they carry the filled-in tier.
                viewModel.promoRedirectLiveData.value = SingleUseHolder<Any>(loyalty)
                viewModel.sectionStateLiveData.value = SingleUseHolder<Any?>(allTiers)
                SessionStore2.getInstance().loyalty = loyalty
                // Falls back to the last tier when the filter matched nothing, and to the empty
                // filtered list only when there are no tiers at all.
                val startingLoyaltyTier = if (startsFrom.size > 0) {
                    startsFrom
                } else if (allTiers.size > 0) {
                    arrayListOf(allTiers.get(allTiers.size - 1))
                } else {
                    startsFrom
                }
                var currentTier = startingLoyaltyTier.getOrNull(0)
                var distance: Int = 0
                var nextTier: LoyaltyTierV2? = null
                // With two or more matches, the second one becomes the target. For example,
                // matches starting at 500 and 1000 with 620 points give distance 1000 - 620 = 380
                // and target the 1000 tier.
                if (startingLoyaltyTier.size > 1) {
                    nextTier = startingLoyaltyTier.get(1)
                    distance = nextTier.startingPoints - mPoints
                    currentTier = nextTier
                }
                var status: Boolean = false
                var percentage: Int = 0
                if (currentTier != null) {
                    // startPoints carries the target tier's starting points, not a ratio.
                    percentage = currentTier.startingPoints
                    if (loyalty.attributes.loyaltyTier != null) {
                        // Tiers are compared by English label only. When the target equals the
                        // profile's tier, isMaxTier is set and distance is forced to 0.
                        status = currentTier.label.english == loyalty.attributes.loyaltyTier.label.english
                    }
                    if (status) {
                        distance = 0
                    }
                }
                // TierProgress.nextTier receives currentTier: the second match when there are two
                // or more, otherwise the single match or fallback tier, otherwise null.
                viewModel.refreshLiveData.value = SingleUseHolder<Any>(
                    TierProgress(
                        nextTier = currentTier,
                        totalPointsAccumulated = mPoints,
                        pointsToNextTier = distance,
                        startPoints = percentage,
                        isMaxTier = status,
                        loyalty = loyalty,
                    ),
                )
                return
            }
            6 -> {
                // Builds a fixed zero-balance profile whose tiers all read "Classic" in every
                // language, with one tier-list entry starting at 0 and a target tier at 100
                // points. Unlike case 5, nothing is written to SessionStore2 or
                // promoRedirectLiveData.
                val labels = TranslatedV2().apply {
                    this.english = "Classic"
                    this.arabic = "Classic"
                    this.french = "Classic"
                }
                val currentTier = LoyaltyTierV2().apply {
                    this.label = labels
                }
                val profile = LoyaltyV2Attributes().apply {
                    this.loyaltyTier = currentTier
                    this.currentBalance = 0.0
                }
                val firstTier = LoyaltyTierV2().apply {
                    this.startingPoints = 0
                    this.label = labels
                }
                val tier = LoyaltyTierV2().apply {
                    this.label = labels
                    this.startingPoints = 100
                }
                profile.loyaltyTier = currentTier
                profile.currentBalance = 0.0
                viewModel.sectionStateLiveData.value = SingleUseHolder(ArrayList(listOf(firstTier)))
                viewModel.refreshLiveData.value = SingleUseHolder<Any>(
                    TierProgress(
                        nextTier = tier,
                        totalPointsAccumulated = 0,
                        pointsToNextTier = 100,
                        startPoints = 100,
                        isMaxTier = false,
                        loyalty = LoyaltyV2().apply {
                            this.attributes = profile
                        },
                    ),
                )
                return
            }
            7 -> {
                val bannerResponse = result as HomeResponse
                if (bannerResponse.success) {
                    if (bannerResponse.data != null) {
                        val list = bannerResponse.data as? ArrayList<*>
                        if (list != null) {
                            viewModel.extraTwoLiveData.value = list
                        }
                    } else {
                        viewModel.extraTwoLiveData.value = arrayListOf<Any>()
                    }
                } else {
                    viewModel.extraTwoLiveData.value = arrayListOf<Any>()
                }
                return
            }
            8 -> {
                val bannerResponse = result as HomeResponse
                if (bannerResponse.success) {
                    if (bannerResponse.data != null) {
                        val list = bannerResponse.data as? ArrayList<*>
                        if (list != null) {
                            viewModel.menuStateLiveData.value = list
                            // The list is also kept on viewModel.campaigns through an unchecked
                            // cast, so element types are not checked until the campaigns are read.
                            viewModel.campaigns = list as ArrayList<Campaign>
                        }
                    } else {
                        viewModel.menuStateLiveData.value = arrayListOf<Any>()
                    }
                } else {
                    viewModel.menuStateLiveData.value = arrayListOf<Any>()
                }
                return
            }
            else -> {
                // Any caseIndex other than 0 through 8 lands here and publishes to
                // promoStateLiveData.
                val bannerResponse = result as HomeResponse
                if (bannerResponse.success) {
                    if (bannerResponse.data != null) {
                        val list = bannerResponse.data as? ArrayList<*>
                        if (list != null) {
                            viewModel.promoStateLiveData.value = list
                        }
                    } else {
                        viewModel.promoStateLiveData.value = arrayListOf<Any>()
                    }
                } else {
                    viewModel.promoStateLiveData.value = arrayListOf<Any>()
                }
                return
            }
        }
    }
}
