/*
 * Renders a full-width solid pay button styled from optional design tokens. The text and tokens
 * produce a button style. That style is mapped into a view style and into a button state whose
 * enabled flag follows the parameter. A click clears focus before calling the caller's handler.
 */
package com.garvatro.components.paymentmethods.core.savedcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.mapper.ButtonStyleToInternalStateMapper
import com.garvatro.components.ui.mapper.ButtonStyleToInternalViewStyleMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.style.DefaultButtonStyle
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.view.InternalButtonView

@Composable
internal fun ComponentPayButtonView(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    tokens: DesignTokens? = null,
    state: PaymentState? = null,
    testTag: String? = null,
) {
    val focusManager = LocalFocusManager.current

    // Rebuilt only when the text or tokens change; each color, font and radius comes from Utils
    // given the tokens, which may be null.
    val buttonStyle: ButtonStyle = remember(text, tokens) {
        DefaultButtonStyle.solid(
            text = text,
            textColor = Utils.inverseColor(tokens),
            backgroundColor = Utils.actionColor(tokens),
            font = Utils.buttonFont(tokens),
            borderRadius = Utils.borderButtonRadius(tokens),
            successBackgroundColor = Utils.successColor(tokens),
        )
    }

    val viewStyle = remember(buttonStyle) {
        ButtonStyleToInternalViewStyleMapper.DEFAULT.map(buttonStyle)
    }

    // Keyed on enabled too, so toggling it maps a fresh state object with isEnabled set, rather
    // than changing the old one.
    val buttonState = remember(buttonStyle, enabled) {
        ButtonStyleToInternalStateMapper(TextLabelStyleToStateMapper())
            .map(buttonStyle)
            .also {
                it.isEnabled.value = enabled
            }
    }

    InternalButtonView(
        viewStyle.copy(modifier = Modifier.fillMaxWidth()),
        buttonState,
        state,
        {
            // Clear focus before handling the click
            focusManager.clearFocus()
            // Focus is cleared first, so a focused input field has lost focus by the time the
            // handler runs.
            onClick()
        },
        testTag,
    )
}
