/*
 * Runs one startup action chosen by kind, casting the untyped target to the view model that action
 * needs. Kind 0 publishes loyalty progress built from cached points. It then zips two HomeCallback
 * sources and reports the pair or the error through result handlers tagged 5 and 6. Kind 1 pushes
 * the session's order type to a MenuViewModel. Any other kind logs an upload-auth message unless
 * LogUploader says to skip it.
 */
package app.home.loaders

import io.reactivex.Single
import functions.ActionWrapper as FunctionAdapter
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.model.TierProgress
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SingleUseHolder
import io.reactivex.functions.BiFunction
import eventreport.Logger2
import logging.upload.LogUploader
import app.home.loaders.HomeCallback as HomeViewModelSource

/**
 * target must match the kind: a HomeViewModel for 0 and a MenuViewModel for 1. Otherwise the cast
 * throws.
 */
class HomeStartupTask(
    private val target: Any,
    private val kind: Int,
) {
    suspend fun start() {
        when (kind) {
            0 -> {
                val model = target as HomeViewModel
                val userLoyalty = SessionStore2.instance.loyalty
                if (userLoyalty != null) {
                    // Tier progress is published only when a tier is also stored. The promo
                    // redirect below is still set when the tier is null.
                    SessionStore2.instance.loyaltyTier?.let { loyaltyTierObj ->
                        val currentTierPoints: Int = SessionStore.instance.preferences.getInt("totalAccumulatedPoints", 0)
                        val pointsUntilNextTier: Int = SessionStore.instance.preferences.getInt("pointsUntilNextTier", 0)
                        val startingPointsOfNextTier: Int = SessionStore.instance.preferences.getInt("startingPointsOfNextTier", 0)
                        var isTopTier = false
                        // A missing key also reads as 0, so a user with no stored value is shown
                        // as top tier.
                        if (SessionStore.instance.preferences.getInt("pointsUntilNextTier", 0) == 0) {
                            isTopTier = true
                        }
                        model.refreshLiveData.value = SingleUseHolder(TierProgress(loyaltyTierObj, currentTierPoints, pointsUntilNextTier, startingPointsOfNextTier, isTopTier, userLoyalty))
                    }
                    model.promoRedirectLiveData.value = SingleUseHolder(userLoyalty)
                }

                // Combines both sources, then reports the result or the error back to the view model
                val zipped = Single.zip(
                    Single.create(HomeViewModelSource(model, 1)),
                    Single.create(HomeViewModelSource(model, 0)),
                    BiFunction<Any, Any, Pair<Any, Any>> { loyalty, tiers -> Pair(loyalty, tiers) }
                )
                // The zipped Single emits only after both sources succeed. The pair holds source 1
                // first, then source 0. The first handler takes the success (tag 5) and the second
                // takes any error (tag 6). This runs even when no loyalty is stored.
                zipped.subscribe(
                        FunctionAdapter(HomeViewModelResultHandler(model, 5), 12),
                        FunctionAdapter(HomeViewModelResultHandler(model, 6), 13)
                )
            }
            1 -> {
                (target as MenuViewModel).bannerState.value = SingleUseHolder(
                    SessionStore.instance.orderType
                )
            }
            else -> {
                // The message is logged only when shouldSkip returns false for that same text.
                if (!LogUploader.shouldSkip("Auth failed for log upload, logs will be retried later")) {
                    Logger2.verbose("Auth failed for log upload, logs will be retried later")
                }
            }
        }
    }
}
