package com.garvatro.components.paymentmethods.core.savedcard.model

import com.garvatro.components.ui.model.style.base.ImageStyle

/**
 * The scheme logos of a saved card row: the primary scheme's, and a second one for a co-badged
 * card whose local scheme is shown beside it.
 */
data class SchemeImageStyle(
    val primary: ImageStyle,
    val secondary: ImageStyle? = null,
)
