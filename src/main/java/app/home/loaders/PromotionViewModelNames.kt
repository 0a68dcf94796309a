package app.home.loaders

import androidx.lifecycle.MutableLiveData
import app.order2.HomeRepository
import com.zenmefen.home.views.PromotionViewModel

// PromotionViewModel's members under the names the promotion sheet and its loader use.

/** The repository the campaign is loaded from (an OrderTypeLoader in the app). */
val PromotionViewModel.orderTypeLoader: HomeRepository get() = homeRepository

/** The loaded campaign, posted by the loader's callback (DispatchLambda kind 22) into state. */
val PromotionViewModel.promotionResult: MutableLiveData<Any> get() = state
