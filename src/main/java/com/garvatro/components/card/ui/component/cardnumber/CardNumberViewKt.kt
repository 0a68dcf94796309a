/*
 * Shows a card number input. It gets a view model, scoped by the caller's key, from the current
 * ViewModelStoreOwner through a factory built from the injector. It then renders either the
 * dedicated card number input or the generic input container. The preview hosts it in a padded,
 * centred Surface with a no-op injector and an empty key.
 */
package com.garvatro.components.card.ui.component.cardnumber

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.card.di.base.InjectionClient
import com.garvatro.components.card.di.base.Injector
import com.garvatro.components.card.ui.component.base.InputComponentViewModel
import com.garvatro.components.card.ui.component.base.InputComponentViewModelFactory
import com.garvatro.components.card.ui.component.base.RenderCardNumberInput
import com.garvatro.components.card.ui.component.cardholdername.CardHolderNameViewModel
import com.garvatro.components.card.ui.component.cvv.CVVViewModel
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel
import com.garvatro.components.ui.view.InputComponentContainerView

@Composable
internal fun CardNumberComponent(
    injector: Injector,
    key: String,
) {
    // The factory is rebuilt on each composition, but viewModel only uses it when no instance
    // exists yet under the key.
    val factory = InputComponentViewModelFactory(injector)

    // Components with different keys get separate instances, and the same key shares one. A
    // missing owner makes checkNotNull throw IllegalStateException with the given message.
    val viewModel: InputComponentViewModel = viewModel<CardNumberViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = "CardNumberViewModel-$key",
        factory = factory
    )

    // Maps the runtime type of the view model to a test tag, and gives null for any other type.
    val testTag = when (viewModel) {
        is CardNumberViewModel -> "card_number_input"
        is CardHolderNameViewModel -> "card_holder_name_input"
        is ExpiryDateViewModel -> "expiry_date_input"
        is CVVViewModel -> "cvv_input"
        else -> null
    }

    // The dedicated path receives the whole view model and does not take the test tag.
    if (viewModel is CardNumberViewModel) {
        RenderCardNumberInput(viewModel)
    } else {
        // Keying remember on the view model keeps the same callback references across
        // recompositions and replaces them only when the instance changes.
        val onValueChange = remember(viewModel) { viewModel::onValueChange }
        val onFocusChange = remember(viewModel) { viewModel::onFocusChange }
        InputComponentContainerView(
            viewModel.style,
            viewModel.state,
            onFocusChange,
            onValueChange,
            testTag
        )
    }
}

@Composable
internal fun InputComponentPreview() {
    Surface(
        modifier = Modifier
            .padding(20.dp)
            .wrapContentSize(Alignment.Center),
        color = MaterialTheme.colorScheme.background
    ) {
        // An empty key gives the view model key "CardNumberViewModel-".
        CardNumberComponent(
            injector = object : Injector {
                override fun inject(client: InjectionClient) {
                    // Dummy implementation for preview
                }
            },
            key = ""
        )
    }
}
