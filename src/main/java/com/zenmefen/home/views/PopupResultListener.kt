package com.zenmefen.home.views

import android.net.Uri
import android.os.Bundle
import app.home.loaders.MenuItemLoader
import app.util3.AppUtils
import com.zenmefen.model.Popup
import com.zenmefen.utils.helper.SingleUseHolder

/**
 * The home screen's answer to the popup dialog (PopupFragment's "fragmentResult" with the shown popup's
 * action_type / action_value; HomeFragment.onResume registers it as kind 8 before opening "nav_dialog_popup").
 * The result listener is cleared first, so each result is handled once; the action is then routed as a tapped
 * home slide is (HomeViewModel.onSlideClicked): "url" opens the link, "category" the category, "product" and
 * "item" load the item. A value missing from the result falls back to the popup's own; an unknown type does nothing.
 */
class PopupResultListener(
    private val kind: Int,
    private val fragment: HomeFragment,
    private val popup: Popup
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        AppUtils.clearFragmentResult(fragment)
        val model = fragment.getViewModel()
        val value = bundle.getString("action_value") ?: popup.actionValue
        when (bundle.getString("action_type") ?: popup.actionType) {
            "url" -> model.url.value = SingleUseHolder(Uri.parse(value))
            "category" -> model.categoryLink.value = SingleUseHolder(value ?: "")
            "product", "item" -> model.launchSilently(MenuItemLoader(model, value ?: "", 1))
        }
    }
}
