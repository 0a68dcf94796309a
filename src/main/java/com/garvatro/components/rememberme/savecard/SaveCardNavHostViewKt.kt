/*
 * Builds the save-card flow as a small navigation graph. A host composable owns the nav controller
 * and hands three navigation lambdas to a content slot, which by default renders the save-card
 * form through DefaultSaveCardView. The country picker dialog writes the chosen country into the
 * save-card state repository that the form also uses, then pops back to the form. A stored-card
 * variant reuses the host with its own legal text, hides the country picker and reacts to an
 * already-existing account. Every dependency is pulled from the DiComponent passed in.
 */
package com.garvatro.components.rememberme.savecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.rememberme.country.CountryViewModelFactory
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.SaveCardScreen
import com.garvatro.components.ui.country.CountryPickerBottomSheetScreen
import com.garvatro.components.ui.country.CountryPickerViewModel
import com.garvatro.components.ui.model.CountryPickerType
import com.garvatro.components.ui.model.TextLabelViewItem
import kotlinx.coroutines.flow.filter

/**
 * Wraps the generic host with content that passes stored-card legal text and forces
 * showCountryPicker to false. It also supplies onExistingAccountDetected, which makes
 * DefaultSaveCardView start the account effect and use the prefilled account check.
 */
@Composable
internal fun StoredCardExplicitConsentNavHostView(
    di: DiComponent,
    onExistingAccountDetected: () -> Unit,
    onRememberMeInputChanged: () -> Unit,
) {
    SaveCardNavHostView(
        di = di,
        onRememberMeInputChanged = onRememberMeInputChanged,
        content = { goToCountryPicker, goToLegalWebView, onCheckoutInfoClick ->
            // Stored-card-specific legal text from the style provider
            val legalTextViewItem = di.styleProvider().storedCardExplicitConsentLegalTextViewItem()

            DefaultSaveCardView(
                di = di,
                goToCountryPicker = goToCountryPicker,
                goToLegalWebView = goToLegalWebView,
                onCheckoutInfoClick = onCheckoutInfoClick,
                legalTextViewItem = legalTextViewItem,
                showCountryPicker = false,
                onExistingAccountDetected = onExistingAccountDetected,
                onRememberMeInputChanged = onRememberMeInputChanged,
            )
        }
    )
}

/**
 * Registers SaveCard as the start destination plus the country picker, web view and get-to-know-us
 * dialogs. Callers can replace the form through content and still keep this routing, because the
 * lambdas it receives navigate on this host's controller.
 */
@Composable
fun SaveCardNavHostView(
    di: DiComponent,
    onRememberMeInputChanged: () -> Unit,
    content: @Composable (
        goToCountryPicker: () -> Unit,
        goToLegalWebView: (url: String) -> Unit,
        onCheckoutInfoClick: () -> Unit,
    ) -> Unit = { goToCountryPicker, goToLegalWebView, onCheckoutInfoClick ->
        DefaultSaveCardView(
            di = di,
            goToCountryPicker = goToCountryPicker,
            goToLegalWebView = goToLegalWebView,
            onCheckoutInfoClick = onCheckoutInfoClick,
            onRememberMeInputChanged = onRememberMeInputChanged
        )
    }
) {
    val navController = rememberNavController()
    // The key comes from the DiComponent's hash code, so the same DiComponent reuses one
    // CountryPickerViewModel while one with a different hash code gets its own.
    val viewModelStoreKey = di.hashCode().toString()
    // A new factory is built on every composition, but viewModel only uses it when no view model
    // exists yet under the key.
    val countryPickerFactory = CountryViewModelFactory(di)
    val countryPickerViewModel: CountryPickerViewModel = viewModel(
        key = viewModelStoreKey,
        factory = countryPickerFactory
    )
    // Collected at host level so the country picker dialog preselects the country from the same
    // state the form edits.
    val saveCardUiState by di.saveCardViewStateRepository().state.collectAsState()

    // Recomputed only when di changes, and consumed only by the get-to-know-us dialog.
    val layoutDirection = remember(di) { if (di.isRTL()) LayoutDirection.Rtl else LayoutDirection.Ltr }

    NavHost(
        navController = navController,
        startDestination = SaveCardScreen.SaveCard,
    ) {
        composable<SaveCardScreen.SaveCard> { backStackEntry ->
            di.kmpRememberMeClickHandler()
                .setInfoTextNavigator {
                    navController.navigate(SaveCardScreen.GetToKnowUsDialog)
                }

            // Remembered per nav controller, so content receives the same lambda instances across
            // recompositions.
            val goToCountryPicker: () -> Unit = remember(navController) {
                {
                    navController.navigate(SaveCardScreen.CountryPicker)
                }
            }
            val goToLegalWebView: (String) -> Unit = remember(navController) {
                { url: String ->
                    navController.navigate(SaveCardScreen.WebViewDialog(url))
                }
            }
            // Uses the same route as the info text navigator, so both entry points open one
            // dialog.
            val onCheckoutInfoClick = remember(navController) {
                {
                    navController.navigate(SaveCardScreen.GetToKnowUsDialog)
                }
            }

            content(goToCountryPicker, goToLegalWebView, onCheckoutInfoClick)
        }
        dialog<SaveCardScreen.CountryPicker> {
            // Read from the collected state, so the picker opens with the latest selected country.
            val country = saveCardUiState.country

            // Order is repository update, then the caller's input-changed callback, then popping
            // the dialog back to SaveCard.
            val onCountryUpdated: (Country) -> Unit = { selectedCountry ->
                di.saveCardViewStateRepository().onCountryChange(selectedCountry)
                onRememberMeInputChanged()
                navController.popBackStack()
            }

            CountryPickerBottomSheetScreen(
                countryPickerViewModel,
                navController,
                CountryPickerType.Phone,
                country,
                onCountryUpdated,
            )
        }
        // Both calls add their destinations to this graph and receive the same controller used by
        // the SaveCard routes.
        webViewDialog(navController)
        getToKnowUsDialog(navController = navController, di = di, layoutDirection = layoutDirection)
    }
}

// Notifies the caller each time the repository reports that an account is available.
@Composable
fun ExistingAccountDetectedEffect(
    di: DiComponent,
    onExistingAccountDetected: () -> Unit,
) {
    val accountAvailableRepository = di.isAccountAvailableRepository()
    // Keyed on the repository instance, so collection restarts only if di returns a different
    // repository.
    LaunchedEffect(accountAvailableRepository) {
        accountAvailableRepository.state
            .filter { isAvailable -> isAvailable }
            .collect { isAvailable ->
                onExistingAccountDetected()
                // Each true value fires the callback once, after which reset is called on the
                // repository fetched again from di.
                di.isAccountAvailableRepository().reset()
            }
    }
}

/**
 * Defaults are evaluated from di at call time. For example, a config with discreetUi true gives
 * showCountryPicker false, while a null config gives true.
 */
@Composable
fun DefaultSaveCardView(
    di: DiComponent,
    goToCountryPicker: () -> Unit,
    goToLegalWebView: (url: String) -> Unit,
    onCheckoutInfoClick: () -> Unit,
    legalTextViewItem: TextLabelViewItem? = di.styleProvider().legalTextViewItem(),
    showCountryPicker: Boolean = !(di.config()?.discreetUi ?: false),
    onExistingAccountDetected: (() -> Unit)? = null,
    onRememberMeInputChanged: () -> Unit
) {
    // The account effect starts only when a callback is supplied, as the stored-card variant does.
    onExistingAccountDetected?.let { callback ->
        ExistingAccountDetectedEffect(di, callback)
    }

    SaveCardView(
        designTokens = di.designTokens(),
        checkIsAccountAvailableUseCase = if (onExistingAccountDetected != null) {
            di.checkIsAccountAvailablePrefilledUseCase()
        } else {
            di.checkIsAccountAvailableUseCase()
        },
        stateRepository = di.saveCardViewStateRepository(),
        goToCountryPicker = goToCountryPicker,
        goToLegalWebView = goToLegalWebView,
        useNativeAuthentication = di.config()?.useNativeAuthentication ?: true,
        showCountryPicker = showCountryPicker,
        kmpRememberMe = di.kmpRememberMe(),
        toKnowUsViewItem = di.styleProvider().getToKnowUsViewItem(),
        legalTextViewItem = legalTextViewItem,
        onRememberMeInputChanged = onRememberMeInputChanged,
        onCheckoutInfoClick = onCheckoutInfoClick,
    )
}
