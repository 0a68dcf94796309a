package com.garvatro.components.ui.model.style.base

import androidx.annotation.DrawableRes

/**
 * An icon: a drawable, an optional tint (ARGB) and an optional size in dp.
 */
data class ImageStyle(
    @DrawableRes val resId: Int? = null,
    val tintColor: Long? = null,
    val size: Int? = null,
) {
    /** The drawable to show; null means no icon. */
    val image: Int? get() = resId
}
