/*
 * Shows the remember-me contact fields inside a nav host. The wrapper takes a prefilled
 * account-availability use case and the save-card view-state repository from the DI component. The
 * inner view builds a SaveCardViewModel from them, collects its state and passes state and actions
 * to the shared contact-fields view.
 */
package com.garvatro.components.rememberme.savecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.usecase.SuspendUseCase
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier

/**
 * Nav-host wrapper that reports an already existing remember-me account and renders
 * [ImplicitConsentFieldsView] with the dependencies taken from [di].
 */
@Composable
fun ImplicitConsentFieldsNavHostView(
    di: DiComponent,
    onExistingAccountDetected: () -> Unit,
    onRememberMeInputChanged: () -> Unit,
) {
    ExistingAccountDetectedEffect(di, onExistingAccountDetected)

    // The content lambda gets three arguments; only the first, navigation to the country picker,
    // is used.
    SaveCardNavHostView(di, onRememberMeInputChanged) { goToCountryPicker, _, _ ->
        ImplicitConsentFieldsView(
            checkIsAccountAvailableUseCase = di.checkIsAccountAvailablePrefilledUseCase(),
            repository = di.saveCardViewStateRepository(),
            goToCountryPicker = goToCountryPicker,
            onRememberMeInputChanged = onRememberMeInputChanged,
        )
    }
}

/**
 * Renders the remember-me contact fields backed by a [SaveCardViewModel] scoped to the
 * current view-model store owner.
 */
@Composable
fun ImplicitConsentFieldsView(
    checkIsAccountAvailableUseCase: SuspendUseCase<RememberMeAccountIdentifier, Unit>,
    repository: SaveCardViewStateRepository,
    goToCountryPicker: () -> Unit,
    onRememberMeInputChanged: () -> Unit,
) {
    // The initializer runs only when the store owner has no instance yet, so later recompositions
    // keep the first use case, repository and callback.
    val viewModel: SaveCardViewModel = viewModel {
        SaveCardViewModel(
            checkIsAccountAvailableUseCase,
            repository,
            onRememberMeInputChanged = onRememberMeInputChanged,
        )
    }
    // Each new state value recomposes the column below.
    val state by viewModel.state.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        // The two strings are fixed keys for the email and phone inputs.
        RememberMeContactFieldsView(
            state,
            viewModel.contactFieldsActions(),
            goToCountryPicker,
            "rm_implicit_email_input",
            "rm_implicit_phone_input",
        )
    }
}
