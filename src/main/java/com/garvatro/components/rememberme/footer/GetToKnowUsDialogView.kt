package com.garvatro.components.rememberme.footer

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.ui.dialog.InfoDialogView
import com.garvatro.components.ui.utils.extensions.Utils

/**
 * The "get to know us" dialog of the remember-me footer: what saving details means, and a button
 * that closes it (back to the screen beneath). The content is the same with native or KMP
 * authentication ([useNativeAuthentication]).
 */
@Composable
internal fun GetToKnowUsDialogView(
    navController: NavHostController,
    useNativeAuthentication: Boolean,
    component: DiComponent,
    layoutDirection: LayoutDirection,
) {
    val tokens = component.designTokens()
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        Surface(
            shape = Utils.toFormShape(tokens),
            color = Color(Utils.backgroundColor(tokens)),
        ) {
            InfoDialogView(
                styleProvider = component.styleProvider(),
                resourceProvider = component.resourceProvider(),
                tokens = tokens,
                onButtonClick = { navController.popBackStack() },
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            )
        }
    }
}
