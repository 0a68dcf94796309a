package app.home.loaders

import Fi.e_2
import adapters.FunctionAdapter
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.model.TierProgress
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SingleUseHolder
import combine.PairCombiner
import eventreport.Logger2
import logging.upload.LogUploader
import ri.c_2
import vi.b_2

class HomeStartupTask(
    private val target: Any,
    private val kind: Int,
) {
    suspend fun start() {
        // target must be a HomeViewModel for kind 0 and a MenuViewModel for kind 1, or the cast
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val model = target as HomeViewModel
                val userLoyalty = SessionStore2.instance.loyalty
                if (userLoyalty != null) {
                    // Tier progress needs both loyalty and a tier; the redirect below needs only
                    // loyalty.
                    SessionStore2.instance.loyaltyTier?.let { loyaltyTierObj ->
                        val currentTierPoints: Int = SessionStore.instance.preferences.getInt("totalAccumulatedPoints", 0)
                        val pointsUntilNextTier: Int = SessionStore.instance.preferences.getInt("pointsUntilNextTier", 0)
                        val startingPointsOfNextTier: Int = SessionStore.instance.preferences.getInt("startingPointsOfNextTier", 0)
                        var isTopTier = false
                        // A stored or default 0 marks the top tier, so a missing value also counts
                        // as top tier.
                        if (SessionStore.instance.preferences.getInt("pointsUntilNextTier", 0) == 0) {
                            isTopTier = true
                        }
                        model.refreshLiveData.value = SingleUseHolder(TierProgress(loyaltyTierObj, currentTierPoints, pointsUntilNextTier, startingPointsOfNextTier, isTopTier, userLoyalty))
                    }
                    model.promoRedirectLiveData.value = SingleUseHolder(userLoyalty)
                }

                // Combines both sources, then reports the result or the error back to the view model
                val zipped = e_2.q0(
                    b_2(HomeViewModelSource(model, 1)),
                    b_2(HomeViewModelSource(model, 0)),
                    FunctionAdapter(PairCombiner(27), 11)
                )
                // The combined sources start whether or not loyalty is present.
                zipped.m0(
                    c_2(
                        FunctionAdapter(HomeViewModelResultHandler(model, 5), 12),
                        FunctionAdapter(HomeViewModelResultHandler(model, 6), 13)
                    )
                )
            }
            1 -> {
                (target as MenuViewModel).bannerState.value = SingleUseHolder(
                    SessionStore.instance.orderType
                )
            }
            else -> {
                // The message is logged only when shouldSkip returns false for it.
                if (!LogUploader.shouldSkip("Auth failed for log upload, logs will be retried later")) {
                    Logger2.verbose("Auth failed for log upload, logs will be retried later")
                }
            }
        }
    }
}
