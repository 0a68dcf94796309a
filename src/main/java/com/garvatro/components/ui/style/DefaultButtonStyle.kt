package com.garvatro.components.ui.style

import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultBorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.ui.model.Padding
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.model.style.base.ContainerStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle

/** The SDK's button styles. */
object DefaultButtonStyle {

    /**
     * A filled button. Callers name the colours either way: [backgroundColor] or [background] for
     * the fill, [textColor] or [iconColor] for the label, [successBackgroundColor] or [border] for
     * the fill after a successful payment; a missing colour takes the default.
     */
    fun solid(
        text: String,
        textColor: Long? = null,
        backgroundColor: Long? = null,
        font: Font? = null,
        borderRadius: BorderRadius? = null,
        successBackgroundColor: Long? = null,
        background: Long? = null,
        iconColor: Long? = null,
        border: Long? = null,
        padding: Padding? = null,
    ): ButtonStyle {
        val contentColor = textColor ?: iconColor ?: DefaultColors.INVERSE
        return ButtonStyle(
            textStyle = TextLabelStyle(text = text, fontColor = contentColor, font = font ?: DefaultFonts.BUTTON),
            containerColor = backgroundColor ?: background ?: DefaultColors.ACTION,
            successContainerColor = successBackgroundColor ?: border ?: DefaultColors.SUCCESS,
            contentColor = contentColor,
            containerStyle = ContainerStyle(padding = padding),
            borderRadius = borderRadius ?: DefaultBorderRadius.BUTTON,
        )
    }
}
