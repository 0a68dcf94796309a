package com.zenmefen.utils.helper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.client.plugin.ActionDispatcher
import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.mukafaa_otp.MukafaaOTPActivity
import com.zenmefen.utils.handler.ErrorHandler
import app.analytics.AnalyticsEvent
import json.GsonProvider
import logging.Logger2
import mapping.AnalyticsItemMapper
import org.json.JSONObject

/**
 * One class for several small jobs, chosen by how it is made:
 * - ConceptsState(row): a modifier row's text helper. bindItem/trackItem/render hand the row its
 *   item's name in the app language and its formatted price (empty when the item is free).
 * - the brand (concept) picker's state: the picker screen (activity, also read as host) and the
 *   concepts it lists.
 * - ConceptsState(16, item, viewModel, flag): the reply to adding a product to the favourites.
 * - ConceptsState(19, presenter, amount): the reply to a Mukafaa points redemption.
 * - ConceptsState(20, root, image, flag): the views of the loading overlay include (root, ivLoader).
 * - As the analytics SDK's OAuth reply (HydraApiClient.requestOAuthToken): onSuccess(), onFailure.
 */
class ConceptsState : ResultCallback {

    val kind: Int
    private val first: Any?
    private val second: Any?

    /** The concept picker screen (a ConceptsActivity) of the picker state. */
    var activity: Any? = null

    /** The concepts the picker lists, in list order. */
    var concepts: ArrayList<Concept> = ArrayList()

    /** Run when the SDK's OAuth token request fails. */
    var onFailure: (() -> Unit)? = null

    constructor(row: TwoStringCallback) {
        kind = 0
        first = row
        second = null
    }

    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, presenter: ActionDispatcher, amount: String) {
        this.kind = kind
        first = presenter
        second = amount
    }

    /** The same picker screen, by the name the concept rows use. */
    val host: Any? get() = activity

    /** The loading overlay's root view (also read as rootLayout) and its animated image. */
    val root: View get() = first as View
    val rootLayout: View get() = root
    val ivLoader: ImageView get() = second as ImageView

    fun bindItem(item: ModifierItem) {
        val name = item.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag) ?: ""
        val price = item.attributes.price
        val formatted = if (price > 0.0) AppHelper.lock.formatCurrencyDefault(price).toString() else ""
        (first as TwoStringCallback).accept(name, formatted)
    }

    fun trackItem(item: ModifierItem) = bindItem(item)

    fun render(item: ModifierItem) = bindItem(item)

    /** The SDK's token was stored: nothing more to do for this reply. */
    fun onSuccess() {
    }

    override fun onSuccess(response: Any?) {
        when (kind) {
            16 -> {
                val item = first as MenuItem
                val favorites = SessionStore.getInstance().getFavorites() as MutableSet<Any?>
                favorites.add(item.id)
                SessionStore.getInstance().setFavorites(favorites)
                GsonProvider.trackEvent(
                    AnalyticsItemMapper.toEventParams(item),
                    AnalyticsEvent.ADD_TO_WISH_LIST.eventName
                )
            }
            19 -> {
                val activity = (first as ActionDispatcher).first as MukafaaOTPActivity
                activity.dismissLoadingDialog()
                val data = JSONObject(response.toString()).optJSONObject("data")
                val transactionId = data?.optString("id", "") ?: ""
                val editor = SessionStore.getInstance().preferences.edit()
                editor.putString("MukafaaTransactionId", transactionId)
                editor.putFloat("MukafaaTransactionAmount", (second as String).toFloat())
                editor.apply()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    override fun onError(error: Any?) {
        Logger2.logError(error)
        when (kind) {
            16 -> {
                val viewModel = second as MenuItemDetailViewModel
                viewModel.errorMessageState.postValue(
                    ErrorHandler.getErrorMessage(
                        error,
                        SessionStore.getInstance().translate("error_add_to_favorites")
                    )
                )
            }
            19 -> {
                val activity = (first as ActionDispatcher).first as MukafaaOTPActivity
                activity.dismissLoadingDialog()
                activity.showMessageDialog(
                    ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred")),
                    false
                )
            }
        }
    }
}
