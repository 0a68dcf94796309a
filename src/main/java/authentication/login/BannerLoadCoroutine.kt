package authentication.login

import android.content.Context
/* Left out of the build (README): unreached case; its names (app.concurrent.WorkerContexts; used only by the else case below) match no project or served class.
import app.concurrent.WorkerContexts
*/
import hydra.net.HydraApiClient
import app.media2.MediaCodecWrapper
import app.menu.callbacks2.MenuDataCallback
/* Left out of the build (README): unreached case; its names (app.payment.PaymentTypeToken; used only by the else case below) match no project or served class.
import app.payment.PaymentTypeToken
*/
import R.TaskContinuation
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder

/**
 * Kind 0 loads the login banner, kind 1 the category page banner, and any other kind treats target
 * as a Context.
 */
suspend fun bannerLoadCoroutine(kind: Int, target: Any) {
    when (kind) {
        0 -> {
            val vm = target as LoginViewModel
            val cached = SessionStore.getInstance().preferences.getString("Login Banner", "")
            // A null or empty cached entry means no request is made, and an empty list is
            // published instead.
            if (cached != null && cached.isNotEmpty()) {
                vm.homeRepository.observeEvent(
                    cached, ResponseHandler2(vm, 2)
                )
            } else {
                vm.mutableResult.value = ArrayList<Any?>()
            }
        }
        1 -> {
            val vm = target as MenuViewModel
            val cached = SessionStore.getInstance().preferences.getString("Category Page Top Banner", "")
            if (cached != null && cached.isNotEmpty()) {
                vm.homeRepository.observeEvent(
                    cached, MenuDataCallback(vm, 2) as (Any?) -> Unit
                )
            } else {
                // Same empty result as kind 0, delivered through postValue.
                vm.slideEvents.postValue(ArrayList())
            }
        }
        /* Left out of the build (README): unreached case; its names (app.concurrent.WorkerContexts.background, app.payment.PaymentTypeToken.from(...).coreState; bannerLoadCoroutine is called with kinds 0 and 1 only) match no project or served class.
        else -> {
            val ctx = target as Context
            val pair = PaymentTypeToken.from(ctx)
            // Nothing runs when there is no token pair or its client is null.
            if (pair != null) {
                val engine = pair.coreState.client as HydraApiClient?
                if (engine != null) {
                    // 30000L is passed along with the background context and the continuation.
                    MediaCodecWrapper.runWithTimeout(
                        WorkerContexts.background, 30000L,
                        TaskContinuation(engine, ctx, null, 11)
                    )
                }
            }
        }
        */
    }
}
