package com.garvatro.components.rememberme.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils

@Composable
internal fun ContainerDivider(designTokens: DesignTokens?) {
    // The Spacer has no content of its own: the visible line is the 1.dp border stroke drawn
    // around its 1.dp-tall rectangular bounds, so the stroke fills the whole spacer.
    Spacer(
        Modifier
            .height(1.dp)
            .fillMaxWidth()
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = Color(Utils.borderColor(designTokens)),
                ),
                RectangleShape
            )
    )
}
