package app.client.plugin

import io.reactivex.ObservableEmitter

/*
 * The emitter of the cart's coupon calculation request (CouponApplyCallback's Observable.create):
 * ActionDispatcher kind 19 hands the server's reply to it and completes it.
 */

/** Emits the reply; a null reply reaches the subscriber as an error, as Rx does for onNext(null). */
fun ObservableEmitter<Any>.setResult(response: Any?) {
    if (response != null) {
        onNext(response)
    } else {
        onError(NullPointerException("The coupon calculation reply is null"))
    }
}

/** Ends the request's stream after its one reply. */
fun ObservableEmitter<Any>.complete() {
    onComplete()
}
