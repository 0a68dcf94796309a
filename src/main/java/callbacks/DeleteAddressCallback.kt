package callbacks

import app.solo.ResultCallback
import com.zenmefen.account.AccountPresenter
import com.zenmefen.account.LocationView
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import logging.Logger2

/**
 * The answer to deleting a saved address from the account screens (payment.ui.ConfirmDialogClickListener kind 4, the
 * delete confirmation of a LocationViewHolder row). [isActiveAddress] tells which of the presenter's lists held the
 * address (addresses, else countries) and [position] its index there; on success that entry leaves the list and the
 * screen shows the list again, which also closes the loading dialog the confirmation opened.
 */
class DeleteAddressCallback(
    private val presenter: AccountPresenter,
    private val isActiveAddress: Boolean,
    private val position: Int,
) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val list = if (isActiveAddress) presenter.addresses else presenter.countries
        if (position in 0 until list.size) {
            list.removeAt(position)
        }
        (presenter.view as LocationView).showLocations(presenter.addresses)
    }

    override fun onError(error: Any?) {
        Logger2.log(error)
        (presenter.view as LocationView).showTitle(
            ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("deleting_address_error"), null)
        )
    }
}
