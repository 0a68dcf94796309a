/*
 * Mode 0 adds the subscription's Disposable to the controller's disposables; any other mode shows
 * a translated error message on the history screen.
 */
package app.loyalty.ui

import app.menu.util.OrderItemUtils
import com.zenmefen.loyalty.LoyaltyPointsHistory
import io.reactivex.disposables.Disposable

class ResultHandler(val presenter: LoyaltyHistoryController, private val mode : Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(mode){
            0->{
                val disposable = p1 as Disposable
                presenter.disposables.add(disposable)
            }
            else->{
                val listener = presenter.view
                val message = OrderItemUtils.lookupChecked("an_error_occurred", "getTranslations(...)")
                (listener as LoyaltyPointsHistory).showError(message)
            }
        }
    }

}
