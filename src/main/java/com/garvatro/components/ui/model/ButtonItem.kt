package com.garvatro.components.ui.model

import com.garvatro.components.ui.model.state.InternalButtonState
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle

/**
 * One button of a component: how it is drawn and its changing state.
 */
data class ButtonItem(
    val viewStyle: InternalButtonViewStyle,
    val state: InternalButtonState,
)
