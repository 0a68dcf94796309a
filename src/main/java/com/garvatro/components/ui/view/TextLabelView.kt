package com.garvatro.components.ui.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/**
 * Draws a text label while its state says it is visible.
 */
@Composable
fun TextLabelView(style: TextLabelViewStyle, state: TextLabelState) {
    if (state.isVisible.value) {
        Text(
            text = state.text.value,
            modifier = style.modifier,
            style = style.textStyle,
            softWrap = style.softWrap,
            overflow = style.overflow,
            maxLines = style.maxLines,
            onTextLayout = style.onTextLayout,
        )
    }
}

/** The label for callers that name its look `viewStyle` and its state `viewState`; [modifier] goes after the style's own. */
@Composable
fun TextLabelView(viewStyle: TextLabelViewStyle, viewState: TextLabelState, modifier: Modifier = Modifier) =
    TextLabelView(viewStyle.copy(modifier = viewStyle.modifier.then(modifier)), viewState)

/** The label for callers that name its look `viewStyle` and its state `state`, tagged [testTag] when given. */
@Composable
fun TextLabelView(viewStyle: TextLabelViewStyle, state: TextLabelState, testTag: String? = null) =
    TextLabelView(if (testTag == null) viewStyle else viewStyle.copy(modifier = viewStyle.modifier.testTag(testTag)), state)
