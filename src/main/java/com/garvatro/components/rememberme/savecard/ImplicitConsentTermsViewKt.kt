/*
 * Builds the save-card consent screen as its own navigation graph. The start destination shows
 * legal text and, when requested, a stored-card consent footer, while taps on terms, privacy or
 * checkout info push dialog destinations onto the same controller. ImplicitConsentTermsNavHostView
 * creates the controller and layout direction. addSaveCardNavGraph pulls style, config and tokens
 * from the DiComponent and registers every destination. ImplicitConsentTermsView only lays out the
 * plain values and callbacks it is given. The opt-out callback passes straight through to the
 * caller untouched.
 */
package com.garvatro.components.rememberme.savecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.footer.LegalTextView
import com.garvatro.components.rememberme.model.SaveCardScreen
import com.garvatro.components.ui.model.TextLabelViewItem

@Composable
internal fun ImplicitConsentTermsNavHostView(
    di: DiComponent,
    isStoredCardList: Boolean,
    onOptOutClick: () -> Unit,
    discreetUi: Boolean,
) {
    // The controller is remembered, so the back stack survives recomposition; the click lambdas
    // below capture this same instance.
    val navController = rememberNavController()
    // Of the destinations shown here, only the get-to-know-us dialog receives this direction.
    val layoutDirection = if (di.isRTL()) LayoutDirection.Rtl else LayoutDirection.Ltr
    NavHost(
        navController = navController,
        startDestination = SaveCardScreen.SaveCard,
    ) {
        addSaveCardNavGraph(
            navController = navController,
            component = di,
            layoutDirection = layoutDirection,
            isStoredCardList = isStoredCardList,
            onOptOutClick = onOptOutClick,
            discreetUi = discreetUi,
        )
    }
}

private fun NavGraphBuilder.addSaveCardNavGraph(
    navController: NavHostController,
    component: DiComponent,
    layoutDirection: LayoutDirection,
    isStoredCardList: Boolean,
    onOptOutClick: () -> Unit,
    discreetUi: Boolean,
) {
    // The route is the SaveCard type itself, matching the startDestination above, so this is the
    // first screen shown.
    composable<SaveCardScreen.SaveCard> {
        // The item's content depends on isStoredCardList, so the stored-card and new-card flows
        // can show different legal text.
        val saveCardItem = component.styleProvider().implicitConsentTermsViewItem(isStoredCardList)
        // The footer appears only when isStoredCardList is true and the config's discreetUi is not
        // true. A null config counts as not discreet, so true with a null config still shows the
        // footer. useAppAuthentication also falls back to true when config is null.
        ImplicitConsentTermsView(
            combinedTermsViewItem = saveCardItem,
            onTermsClick = { navController.navigateToTermsOfService() },
            onPrivacyNoticeClick = { navController.navigateToPrivacyNotice() },
            onOptOutClick = onOptOutClick,
            isStoredCardList = isStoredCardList && component.config()?.discreetUi != true,
            useAppAuthentication = component.config()?.useNativeAuthentication ?: true,
            kmpRememberMe = component.kmpRememberMe(),
            designTokens = component.designTokens(),
            getToKnowUsItem = component.styleProvider().getToKnowUsViewItem(),
            onCheckoutInfoClick = { navController.navigateToGetToKnowUs() },
        )
    }
    // These destinations must be in the same graph, because navigating to a route the graph does
    // not contain throws IllegalArgumentException.
    webViewDialog(navController)
    getToKnowUsDialog(navController, component, layoutDirection)
}

/**
 * Opens the terms of service in the web-view dialog destination registered by webViewDialog.
 */
private fun NavHostController.navigateToTermsOfService() {
    navigate(
        SaveCardScreen.WebViewDialog("https://www.provider.example/for-consumers/legal?tab=terms-of-service", ""),
    )
}

/**
 * Same dialog route as the terms link, with a different page.
 */
private fun NavHostController.navigateToPrivacyNotice() {
    navigate(
        SaveCardScreen.WebViewDialog("https://www.provider.example/for-consumers/legal?tab=privacy-policy", ""),
    )
}

private fun NavHostController.navigateToGetToKnowUs() {
    navigate(SaveCardScreen.GetToKnowUsDialog)
}

@Composable
internal fun ImplicitConsentTermsView(
    combinedTermsViewItem: TextLabelViewItem,
    onTermsClick: () -> Unit,
    onPrivacyNoticeClick: () -> Unit,
    onOptOutClick: () -> Unit,
    isStoredCardList: Boolean,
    useAppAuthentication: Boolean,
    kmpRememberMe: CheckoutKMPRememberMe,
    designTokens: DesignTokens?,
    getToKnowUsItem: TextLabelViewItem,
    onCheckoutInfoClick: () -> Unit,
) {
    // The legal text always comes first, and the footer or spacer below it closes the column.
    Column(modifier = Modifier.fillMaxWidth()) {
        LegalTextView(
            Modifier.padding(horizontal = 24.dp),
            combinedTermsViewItem,
            onTermsClick,
            onPrivacyNoticeClick,
            onOptOutClick,
            onCheckoutInfoClick,
        )
        if (isStoredCardList) {
            StoredCardConsentFooter(
                24.dp,
                useAppAuthentication,
                kmpRememberMe,
                designTokens,
                getToKnowUsItem,
                onCheckoutInfoClick,
            )
        } else {
            // Without the consent footer, keep the same bottom spacing
            Spacer(Modifier.height(24.dp))
        }
    }
}
