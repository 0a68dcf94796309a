/*
 * Renders a card-entry input whose view model is built through a factory wrapping the given
 * injector and stored under a per-instance key. The view model's runtime type decides two things:
 * the input name passed to the generic container, and whether the dedicated card-number renderer
 * is used instead. The container gets the model's style and state plus its change and submit
 * handlers. The preview composes the component with an injector that does nothing.
 */
package com.garvatro.components.card.ui.component.cvv

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.garvatro.components.card.di.base.InjectionClient
import com.garvatro.components.card.di.base.Injector
import com.garvatro.components.card.ui.component.base.InputComponentViewModel
import com.garvatro.components.card.ui.component.base.InputComponentViewModelFactory
import com.garvatro.components.card.ui.component.base.RenderCardNumberInput
import com.garvatro.components.card.ui.component.cardholdername.CardHolderNameViewModel
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel
import com.garvatro.components.ui.view.InputComponentContainerView

@Composable
fun CVVComponent(injector: Injector, key: String) {
    val factory = InputComponentViewModelFactory(injector = injector)
    // The fixed prefix plus the caller's key, e.g. "CVVViewModel-a", lets several components under
    // one ViewModelStoreOwner keep separate instances. The factory is only used the first time a
    // key is requested; later compositions get the cached model.
    val viewModel: InputComponentViewModel = viewModel<CVVViewModel>(
        key = "CVVViewModel-$key",
        factory = factory,
    )
    val isCardNumber = viewModel is CardNumberViewModel
    // Any view model type not listed here yields a null input name.
    val inputName = when (viewModel) {
        is CardNumberViewModel -> "card_number_input"
        is CardHolderNameViewModel -> "card_holder_name_input"
        is ExpiryDateViewModel -> "expiry_date_input"
        is CVVViewModel -> "cvv_input"
        else -> null
    }

    if (isCardNumber) {
        RenderCardNumberInput(viewModel as CardNumberViewModel)
    } else {
        InputComponentContainerView(
            style = viewModel.style,
            state = viewModel.state,
            onValueChanged = remember(viewModel) { viewModel::onValueChanged },
            onFormSubmit = remember(viewModel) { viewModel::onFormSubmit },
            inputName = inputName,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun InputComponentPreview() {
    Surface(
        modifier = Modifier.padding(20.dp).fillMaxWidth(),
        color = MaterialTheme.colorScheme.background,
    ) {
        CVVComponent(
            injector = object : Injector {
                // inject does no work for any client it receives, so the preview needs no real
                // dependency setup.
                override fun inject(client: InjectionClient) {}
            },
            key = "",
        )
    }
}
