/*
 * Builds the save-card navigation graph. StoredCardScreenNavHost starts on the SaveCard route and
 * registers the get-to-know-us dialog. It passes caller-supplied screen content a callback that
 * opens that dialog. A separate builder extension adds a bottom-sheet web view dialog, whose URL
 * comes from its typed route.
 */
package com.garvatro.components.rememberme.savecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.footer.GetToKnowUsDialogView
import com.garvatro.components.rememberme.model.SaveCardScreen
import com.garvatro.components.rememberme.utils.NativeLayoutDirectionProvider
import com.garvatro.components.rememberme.webview.BottomSheetWebView

@Composable
internal fun StoredCardScreenNavHost(
    di: DiComponent,
    layoutDirection: LayoutDirection,
    screen: @Composable (onNavigateToGetToKnowUsDialog: () -> Unit) -> Unit,
) {
    // Remembered, so the back stack survives recomposition; it is owned by this host alone.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = SaveCardScreen.SaveCard
    ) {
        composable<SaveCardScreen.SaveCard> {
            // Only the save-card content gets the caller's layout direction here; the dialog
            // receives it as an argument instead.
            NativeLayoutDirectionProvider(layoutDirection = layoutDirection) {
                // Navigating pushes the dialog above SaveCard, so dismissing it returns to the
                // save-card screen.
                val onNavigateToGetToKnowUsDialog = remember(navController) {
                    { navController.navigate(SaveCardScreen.GetToKnowUsDialog) }
                }
                screen(onNavigateToGetToKnowUsDialog)
            }
        }
        getToKnowUsDialog(navController, di, layoutDirection)
    }
}

fun NavGraphBuilder.getToKnowUsDialog(
    navController: NavHostController,
    di: DiComponent,
    layoutDirection: LayoutDirection,
) {
    dialog<SaveCardScreen.GetToKnowUsDialog> {
        // config may be null. In that case useNativeAuthentication falls back to true.
        val config = di.config()

        GetToKnowUsDialogView(
            navController = navController,
            useNativeAuthentication = config?.useNativeAuthentication ?: true,
            component = di,
            layoutDirection = layoutDirection,
        )
    }
}

fun NavGraphBuilder.webViewDialog(navController: NavController) {
    dialog<SaveCardScreen.WebViewDialog> { backStackEntry ->

        val url = backStackEntry.toRoute<SaveCardScreen.WebViewDialog>().url

        // Remembered per navController. Popping removes only this dialog entry and shows the
        // previous destination again.
        val onDismiss: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        BottomSheetWebView(
            url = url,
            onDismissRequest = onDismiss
        )
    }
}
