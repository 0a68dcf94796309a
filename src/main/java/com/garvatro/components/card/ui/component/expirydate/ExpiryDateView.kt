/*
 * Renders the expiry date input in Compose. It gets a view model from a factory built on the given
 * injector, scoped by the caller's key, and picks a test tag from the view model's runtime type.
 * It then draws either the card number renderer or the generic input container, which is wired to
 * the view model's style, state and focus and value callbacks. A preview shows the component with
 * a no-op injector.
 */
package com.garvatro.components.card.ui.component.expirydate

import androidx.compose.foundation.layout.fillMaxSize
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
import com.garvatro.components.card.ui.component.cvv.CVVViewModel
import com.garvatro.components.ui.view.InputComponentContainerView

@Composable
internal fun ExpiryDateComponent(injector: Injector, key: String) {
    val viewModelFactory = InputComponentViewModelFactory(injector)

    // The store key is the fixed prefix plus the caller's key, so each distinct key gets its own
    // view model and the same key reuses the existing one.
    val inputViewModel: InputComponentViewModel =
        viewModel<ExpiryDateViewModel>(key = "ExpiryDateViewModel-$key", factory = viewModelFactory)

    // Test tag depends on the concrete input type
    val testTag = when (inputViewModel) {
        is CardNumberViewModel -> "card_number_input"
        is CardHolderNameViewModel -> "card_holder_name_input"
        is ExpiryDateViewModel -> "expiry_date_input"
        is CVVViewModel -> "cvv_input"
        else -> null
    }

    // Card number view models go to their own renderer, and every other type goes to the generic
    // container.
    if (inputViewModel is CardNumberViewModel) {
        RenderCardNumberInput(viewModel = inputViewModel)
    } else {
        InputComponentContainerView(
            style = inputViewModel.style,
            inputComponentState = inputViewModel.state,
            onFocusChange = remember(inputViewModel) { inputViewModel::onFocusChange },
            onValueChange = remember(inputViewModel) { inputViewModel::onValueChange },
            testTag = testTag
        )
    }
}

@Preview(showBackground = true)
@Composable
fun InputComponentPreview() {
    Surface(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
    ) {
        ExpiryDateComponent(
                injector = object : Injector {
                    // This injector's inject does nothing, so the preview's factory gets no
                    // injected dependencies.
                    override fun inject(client: InjectionClient): Unit = Unit
                },
                key = ""
        )
    }
}
