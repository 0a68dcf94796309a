/*
 * Handles the result of removing a favorite. On success it updates three things in turn: the
 * stored set of favorite ids, the presenter's full list and, when a filter is on, the filtered
 * list. It then redraws the full list and shows a confirmation snackbar. On error it shows the
 * server's "detail" text when the JSON error has one, and a translated fallback message otherwise.
 */
package com.zenmefen.favorites

import androidx.recyclerview.widget.RecyclerView
import app.solo.ResultCallback
import com.zenmefen.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Favorite
import logging.Logger2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FavoriteRemoveCallback(
    private val state: FavoritesPresenterImpl,
    private val favorite: Favorite
) : ResultCallback {
    override fun onSuccess(resultCallback: Any?) {
        val set = SessionStore.getInstance().getFavorites()
        set.remove(favorite.id)
        SessionStore.getInstance().setFavorites(set)

        // favoritesList and allFavorites are the same list, so the removal below is already
        // reflected in what showFavorites receives.
        val favoritesList = state.allFavorites
        val fragment = state.fragment
        val allFavorites = state.allFavorites
        favoritesList.remove(favorite)

        // With a filter active, the filtered results are cleared and the full list is shown, which
        // means the filter is effectively dropped.
        if (state.filterActive) {
            state.filteredFavorites = ArrayList()
        }
        fragment.showFavorites(allFavorites)

        val message = SessionStore.getInstance().translate("removed_from_favorites")
        val color = (fragment.binding.recyclerView as RecyclerView).getContext().getResources().getColor(R.color.colorPrimary)
        val rv = fragment.binding.recyclerView as RecyclerView
        // Throws if no translation exists for the key.
        AppHelper.showSnackbar(rv, message!!, false, R.drawable.ic_check_green, color)
    }

    override fun onError(error: Any?) {
        Logger2.log(error)
        if (error is JSONObject) {
            try {
                val errorObj = error.get("error")
                var errorMessage = SessionStore.getInstance()
                    .translate("error_remove_from_favorites")
                // An error value that is neither an object nor an array keeps the translated
                // default message.
                if (errorObj is JSONObject) {
                    errorMessage = errorObj.getString("detail")
                } else if (errorObj is JSONArray) {
                    val errorObject = errorObj.getJSONObject(0)
                    errorMessage = errorObject.getString("detail")
                }
                state.fragment.showMessage(errorMessage)
            } catch (exception: JSONException) {
                exception.printStackTrace()
                state.fragment.showMessage(
                    SessionStore.getInstance().translate("error_remove_from_favorites")
                )
            }
        } else {
            // Any error that is not a JSONObject gets the generic message.
            state.fragment.showMessage(
                SessionStore.getInstance().translate("error_remove_from_favorites")
            )
        }
    }
}
