/*
 * Supplies fixed default border radii: every BorderRadius argument is 4 for buttons and 8 for
 * forms.
 */
package com.garvatro.components.interfaces.uicustomisation.designtoken

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.uicustomisation.BorderRadius

@CkoPublicApi
object DefaultBorderRadius {

    private val buttonRadius = BorderRadius(4, 4, 4, 4)
    private val formRadius = BorderRadius(8, 8, 8, 8)

    /**
     * Each access returns the same stored instance.
     */
    val BUTTON get() = buttonRadius

    val FORM get() = formRadius
}
