package com.garvatro.components.ui.utils.extensions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.ui.model.style.base.ButtonShape

/** The Compose outline of a button of this shape with the given corner radii (dp). */
fun ButtonShape.toComposeShape(borderRadius: BorderRadius): Shape = when (this) {
    ButtonShape.Rectangle -> RectangleShape
    ButtonShape.Rounded -> RoundedCornerShape(
        topStart = borderRadius.topStart.dp,
        topEnd = borderRadius.topEnd.dp,
        bottomEnd = borderRadius.bottomEnd.dp,
        bottomStart = borderRadius.bottomStart.dp,
    )
}
