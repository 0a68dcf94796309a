package app.cart.ui

import app.util.GeneralUtils

/** A translation with its fallback (getTranslatedChecked under the name the coupons dialog calls it by). */
fun GeneralUtils.translate(key: String?, fallback: String?, valueName: String?): String =
    getTranslatedChecked(key, fallback, valueName)

/** CartFragment.isEnabled under the name the checkout runner reads (when false, checkout opens as a scheduled order). */
val com.zenmefen.cart.views.CartFragment.enabled: Boolean get() = isEnabled
