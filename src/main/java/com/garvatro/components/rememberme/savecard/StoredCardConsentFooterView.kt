/*
 * Renders the footers shown under the stored card consent form and the stored card list. Each
 * NavHostView variant reads its inputs from the DiComponent and falls back to native
 * authentication when no config is present. It wraps its footer in a shared private navigation
 * host. That host draws nothing in discreet UI mode. Otherwise it starts on the save card
 * destination, where the footer's info click navigates to the get-to-know-us dialog destination.
 */
package com.garvatro.components.rememberme.savecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.footer.SecuredByCheckoutFooterContainer
import com.garvatro.components.rememberme.model.SaveCardScreen
import com.garvatro.components.rememberme.ui.common.ContainerDivider
import com.garvatro.components.ui.model.TextLabelViewItem

/**
 * Footer of the stored card consent form: an optional spacer, a divider and the
 * "Secured by Checkout" container.
 */
@Composable
fun StoredCardConsentFooter(
    topSpacing: Dp,
    useNativeAuthentication: Boolean,
    kmpRememberMe: CheckoutKMPRememberMe,
    designTokens: DesignTokens?,
    getToKnowUsItem: TextLabelViewItem,
    onCheckoutInfoClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The spacer is added only for a strictly positive height, so passing 0.dp leaves the
        // divider flush against the content above.
        if (topSpacing > 0.dp) {
            Spacer(Modifier.height(topSpacing))
        }
        ContainerDivider(designTokens)
        SecuredByCheckoutFooterContainer(
            useNativeAuthentication,
            kmpRememberMe,
            designTokens,
            getToKnowUsItem,
            onCheckoutInfoClick,
            Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
        )
    }
}

/**
 * Passes 0.dp as the top spacing, so this entry point never draws the spacer and starts directly
 * with the divider.
 */
@Composable
fun StoredCardConsentFooterNavHostView(di: DiComponent) {
    StoredCardConsentFooterNavHost(di) { onCheckoutInfoClick ->
        val config = di.config()
        StoredCardConsentFooter(
            0.dp,
            config?.useNativeAuthentication ?: true,
            di.kmpRememberMe(),
            di.designTokens(),
            di.styleProvider().getToKnowUsViewItem(),
            onCheckoutInfoClick,
        )
    }
}

/**
 * "Secured by Checkout" footer shown below the stored card list.
 */
@Composable
fun StoredCardListConsentFooter(
    useNativeAuthentication: Boolean,
    kmpRememberMe: CheckoutKMPRememberMe,
    designTokens: DesignTokens?,
    getToKnowUsItem: TextLabelViewItem,
    onCheckoutInfoClick: () -> Unit,
) {
    // Unlike the consent form footer, there is no spacer or divider here, and the padding is
    // symmetric: 24dp at each side and 16dp top and bottom.
    SecuredByCheckoutFooterContainer(
        useNativeAuthentication,
        kmpRememberMe,
        designTokens,
        getToKnowUsItem,
        onCheckoutInfoClick,
        Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
    )
}

/**
 * Uses the same host and defaults as the consent form variant, differing only in which footer is
 * drawn.
 */
@Composable
fun StoredCardListConsentFooterNavHostView(di: DiComponent) {
    StoredCardConsentFooterNavHost(di) { onCheckoutInfoClick ->
        val config = di.config()
        StoredCardListConsentFooter(
            config?.useNativeAuthentication ?: true,
            di.kmpRememberMe(),
            di.designTokens(),
            di.styleProvider().getToKnowUsViewItem(),
            onCheckoutInfoClick,
        )
    }
}

/**
 * Hosts the footer content in a NavHost so that the checkout info click can open the
 * "get to know us" dialog.
 */
@Composable
private fun StoredCardConsentFooterNavHost(
    di: DiComponent,
    content: @Composable (onCheckoutInfoClick: () -> Unit) -> Unit,
) {
    // Nothing is rendered in discreet UI mode
    if (di.config()?.discreetUi == true) return
    // The controller is remembered, so the back stack, and with it an open dialog, survives
    // recomposition.
    val navController = rememberNavController()
    // The direction comes from the DiComponent rather than the composition locals, and is handed
    // only to the dialog destination.
    val layoutDirection = if (di.isRTL()) {
        LayoutDirection.Rtl
    } else {
        LayoutDirection.Ltr
    }
    NavHost(navController, startDestination = SaveCardScreen.SaveCard) {
        composable<SaveCardScreen.SaveCard> {
            // Each click pushes the dialog destination onto the back stack above the footer
            // destination.
            content { navController.navigate(SaveCardScreen.GetToKnowUsDialog) }
        }
        // Registers the dialog destination on the same controller, which is what makes the
        // navigate call above resolvable.
        getToKnowUsDialog(navController, di, layoutDirection)
    }
}
