package listeners

import app.menu.callbacks2.MenuDataCallback
import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import logging.Logger2

/**
 * The menu list's reply to removing a product from the favourites (TaskContinuation index 7 builds
 * it with kind 7, the only kind): the id leaves the stored favourites and the list's callback gets
 * "removed_from_favorites"; a failure gives it the server's message, else
 * error_remove_from_favorites. The add reply is ResponseDispatcher kind 3, with the same callback.
 */
class ItemListener(
    private val kind: Int,
    private val item: MenuItem,
    private val callback: MenuDataCallback
) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val favorites = SessionStore.getInstance().getFavorites()
        favorites.remove(item.id)
        SessionStore.getInstance().setFavorites(favorites)
        callback.invoke(SessionStore.getInstance().translate("removed_from_favorites"))
    }

    override fun onError(error: Any?) {
        Logger2.logError(error)
        callback.invoke(
            ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("error_remove_from_favorites"), null)
        )
    }
}
