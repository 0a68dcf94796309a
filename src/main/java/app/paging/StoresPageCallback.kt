/*
 * Reports a later stores page back to StoresPresenter, clearing its loading flag on both outcomes
 * before anything else.
 */
package app.paging

import app.solo.ResultCallback
import com.zenmefen.database.AppDatabase
import com.zenmefen.order.StoresPresenter
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore

/**
 * Answer of a later stores page, requested by row offset (StoresPresenter.loadStores with page > 1).
 */
class StoresPageCallback(
    private val presenter: StoresPresenter,
    private val database: AppDatabase,
    private val page: Int,
    private val applicationId: String,
) : ResultCallback {

    override fun onSuccess(response: Any?) {
        // Cleared first in both paths, so a throw in the handler below still leaves the next page
        // requestable.
        presenter.isLoadingStores = false
        StoresPresenter.handleStoresResponse(presenter, response, database, page, applicationId)
    }

    override fun onError(error: Any?) {
        presenter.isLoadingStores = false
        // The error text comes from ErrorHandler, with the translated an_error_occurred entry as
        // fallback.
        presenter.view.showErrorMessage(
            ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred"))
        )
    }
}
