/*
 * Handles the result of a stores-page request for StoresPresenter. Both paths clear the
 * presenter's loading flag first; success passes the raw response, database, page and application
 * id to handleStoresResponse, and failure shows a translated error.
 */
package app.stores

import app.solo.ResultCallback
import com.zenmefen.database.AppDatabase
import com.zenmefen.order.StoresPresenter
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore

/**
 * Answer of the first stores page (StoresPresenter.loadStores(1)). The fields are set by the
 * presenter before the request is sent.
 */
class StoresCallback : ResultCallback {
    @JvmField var presenter: StoresPresenter? = null
    @JvmField var database: AppDatabase? = null
    @JvmField var page: Int = 1
    @JvmField var applicationId: String? = null

    override fun onSuccess(response: Any?) {
        // With no presenter set, the result is dropped.
        val presenter = presenter ?: return
        presenter.isLoadingStores = false
        StoresPresenter.handleStoresResponse(presenter, response, database, page, applicationId)
    }

    override fun onError(error: Any?) {
        val presenter = presenter ?: return
        presenter.isLoadingStores = false
        presenter.view.showErrorMessage(
            ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred"))
        )
    }
}
