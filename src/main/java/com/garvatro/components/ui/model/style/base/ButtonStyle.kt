package com.garvatro.components.ui.model.style.base

import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultBorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors

/**
 * A button as configured: its label, colours (ARGB) for the enabled, disabled and success
 * states, its box and its corners.
 */
data class ButtonStyle(
    val textStyle: TextLabelStyle = TextLabelStyle(),
    val containerColor: Long = DefaultColors.ACTION,
    val disabledContainerColor: Long = DefaultColors.DISABLED,
    val successContainerColor: Long = DefaultColors.SUCCESS,
    val contentColor: Long = DefaultColors.INVERSE,
    val disabledContentColor: Long = DefaultColors.INVERSE,
    val containerStyle: ContainerStyle = ContainerStyle(),
    val shape: ButtonShape = ButtonShape.Rounded,
    val borderRadius: BorderRadius = DefaultBorderRadius.BUTTON,
)

/** The outline of a button: square corners, or corners rounded by the style's border radius. */
enum class ButtonShape {
    Rectangle,
    Rounded,
}
