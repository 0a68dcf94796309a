package com.garvatro.components.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garvatro.components.ui.model.style.base.ImageStyle

/** An icon as its style gives it: the drawable, tinted and sized when the style says so; no drawable draws nothing. */
@Composable
fun StyledImageView(style: ImageStyle, modifier: Modifier = Modifier) {
    val resId = style.image ?: return
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = style.size?.let { modifier.size(it.dp) } ?: modifier,
        colorFilter = style.tintColor?.let { ColorFilter.tint(Color(it)) },
    )
}
