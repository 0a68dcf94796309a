package com.garvatro.components.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/**
 * An error message label; accessibility services read it out when it appears ([modifier] goes
 * after the style's own).
 */
@Composable
fun ErrorLabelView(style: TextLabelViewStyle, state: TextLabelState, modifier: Modifier = Modifier) =
    TextLabelView(
        style.copy(modifier = style.modifier.then(modifier).semantics { liveRegion = LiveRegionMode.Polite }),
        state,
    )
