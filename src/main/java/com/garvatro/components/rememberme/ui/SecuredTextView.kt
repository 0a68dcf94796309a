/*
 * Shows a drawable image of a security notice, tinted with the secondary colour from the optional
 * design tokens, the same tint the info icon uses.
 */
package com.garvatro.components.rememberme.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.R
import com.garvatro.components.ui.utils.extensions.Utils

@Composable
fun SecuredTextView(designTokens: DesignTokens?, modifier: Modifier = Modifier) {
    // Unlike the info icon, this image has a content description, so screen readers announce it;
    // the caller's modifier passes straight through for sizing and placement.
    Image(
        painter = painterResource(id = R.drawable.cko_secured_text),
        contentDescription = "Secured by Checkout.com",
        modifier = modifier,
        colorFilter = ColorFilter.tint(Color(Utils.secondaryColor(designTokens)))
    )
}
