package callbacks

import app.core3.CallbackDispatcher

/**
 * The sign-in presenter's follow-up once the customer record is fetched (kind 16 of
 * [CallbackDispatcher]): stores the customer, then loads orders, payment methods, the delivery
 * address, the device registration and the favourites. [presenter] is the sign-in screens'
 * app.network.DispatchingCallback, whose primary is the screen's LoginView.
 */
class PresenterCallback(presenter: Any?, kind: Int) : CallbackDispatcher(presenter, kind)
