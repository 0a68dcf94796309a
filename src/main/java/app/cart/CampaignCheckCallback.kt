package app.cart

import app.solo.ResultCallback
import io.reactivex.ObservableEmitter

/**
 * The campaign check's request callback (OrderSubmitter id 0 posts it inside Observable.create): the answer goes to
 * the emitter, which then completes; an error is reported as a failed campaign (CartPresenter.handleResponse clears
 * the campaign on screen and shows the server's detail).
 */
class CampaignCheckCallback(
    private val emitter: ObservableEmitter<Any>,
    private val presenter: CartPresenter
) : ResultCallback {

    override fun onSuccess(response: Any) {
        emitter.onNext(response)
        emitter.onComplete()
    }

    override fun onError(error: Any?) {
        CartPresenter.handleResponse(presenter, error)
    }
}
