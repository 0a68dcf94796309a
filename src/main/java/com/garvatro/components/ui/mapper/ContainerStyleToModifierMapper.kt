package com.garvatro.components.ui.mapper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.style.base.ContainerStyle

internal class ContainerStyleToModifierMapper : Mapper<ContainerStyle, Modifier> {
    /**
     * Height and width are truncated to whole dp, so 48.7 becomes 48. A null height, width or
     * padding leaves the modifier unchanged; the width fills the parent unless one is given. Padding
     * is applied last, so it sits inside any fixed size.
     */
    override fun map(from: ContainerStyle): Modifier = Modifier
        .background(
            color = Color.Transparent,
            shape = RectangleShape,
        )
        .let { modifier -> if (from.width == null) modifier.fillMaxWidth() else modifier }
        .let { modifier -> from.height?.let { modifier.height(it.toInt().dp) } ?: modifier }
        .let { modifier -> from.width?.let { modifier.width(it.toInt().dp) } ?: modifier }
        .let { modifier ->
            from.padding?.let { padding ->
                modifier.padding(
                    start = padding.start.dp,
                    top = padding.top.dp,
                    end = padding.end.dp,
                    bottom = padding.bottom.dp,
                )
            } ?: modifier
        }
}
