/*
 * Checks how the UI utils take colours, fonts and shapes from the merchant's DesignTokens, falling
 * back to defaults for tokens that aren't given or when the tokens are null.
 */
package com.garvatro.components.ui.utils.extensions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.ColorTokens
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.ui.utils.extensions.Utils.primaryColor
import com.garvatro.components.ui.utils.extensions.Utils.toFormShape
import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest {

    @Test
    fun merchantColourWinsAndMissingTokensFallBackToDefaults() {
        val tokens = DesignTokens(colorTokens = ColorTokens(colorAction = 0xFF112233))

        // The given action colour comes back as is, while the error colour, which isn't set, falls
        // back to its default.
        assertEquals(0xFF112233, Utils.actionColor(tokens))
        assertEquals(DefaultColors.ERROR, Utils.errorColor(tokens))
        // primaryColor is called on a null receiver and still returns the default.
        assertEquals(DefaultColors.PRIMARY, (null as DesignTokens?).primaryColor())
    }

    @Test
    fun fontOfARoleFallsBackToItsDefaultWhenOnlyAnotherRoleIsGiven() {
        val button = Font(fontSize = 20)
        val tokens = DesignTokens(fonts = mapOf(FontName.Button to button))

        assertEquals(button, Utils.buttonFont(tokens))
        assertEquals(DefaultFonts.FOOTNOTE, Utils.footnoteFont(tokens))
    }

    @Test
    fun formShapeUsesTheFormRadiusElseTheDefaultEightDp() {
        val tokens = DesignTokens(borderFormRadius = BorderRadius(16), borderButtonRadius = BorderRadius(2))

        // The form shape takes borderFormRadius 16 and ignores the button radius of 2 in the same
        // tokens.
        assertEquals(RoundedCornerShape(16.dp), tokens.toFormShape())
        assertEquals(RoundedCornerShape(8.dp), Utils.toFormShape(null))
        // With no tokens the defaults differ by shape: 8 dp for forms and 4 dp for buttons.
        assertEquals(RoundedCornerShape(4.dp), Utils.toButtonShape(null))
    }
}
