/*
 * Wires a CVV text field into the tokenizable component contract. A validator is built from the
 * configured lengths or from card schemes, and the input controller, which validates and shows
 * errors, shares it. The resource provider, input controller and view renderer are each created
 * lazily on first use, so reading the controller first builds the resource provider for its
 * placeholder text. Rendering goes through Compose directly or through a ComposeView. Tokenizing
 * validates the field through the controller and only then passes the digits to the configured
 * handler.
 */
package com.garvatro.components.cardcvv

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.garvatro.components.cardcvv.di.CardCvvResourceProviderImpl
import com.garvatro.components.cardcvv.validator.CardCvvValidator
import com.garvatro.components.cardcvv.validator.cardCvvLengthsFor
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.localisation.toConfigContext
import com.garvatro.components.interfaces.model.CardCvvComponentConfig
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.ui.R
import com.garvatro.components.ui.model.CardScheme
import android.view.View

/**
 * [TokenizableComponent] implementation for card CVV input.
 */
public class CardCvvComponent internal constructor(
    private val config: CardCvvComponentConfig,
    private val validator: CardCvvValidator,
) : TokenizableComponent<CardCvvTokenizeResult> {

    /**
     * Lengths come from the component configuration, and a null value becomes an empty set, for
     * which the input controller sets no maximum length.
     */
    public constructor(
        config: CardCvvComponentConfig
    ) : this(
        config = config,
        validator = CardCvvValidator(
            supportedLengths = config.name.configuration.cardCvvLength ?: emptySet()
        )
    )

    /**
     * Lengths are derived from the global and local card schemes, either of which may be null,
     * instead of from the configuration.
     */
    public constructor(
        config: CardCvvComponentConfig,
        globalScheme: CardScheme?,
        localScheme: CardScheme?,
    ) : this(
        config = config,
        validator = CardCvvValidator(
            supportedLengths = cardCvvLengthsFor(globalScheme = globalScheme, localScheme = localScheme),
        )
    )

    /**
     * Kept as the narrow CardCvv type because tokenize failures put it in their error details,
     * while name exposes it as the general type.
     */
    private val componentName: ComponentName.CardCvv = config.name
    override val name: ComponentName
        get() = componentName

    /**
     * Passes this component to the optional onChange callback and does nothing if it is null; the
     * input controller calls it after each text change.
     */
    private fun fireChangeCallback() {
        config.name.configuration.callback.onChange?.invoke(this)
    }

    /**
     * Given to the view renderer, which calls it from a launched effect once the view is composed.
     */
    private fun fireReadyCallback() {
        config.name.configuration.callback.onReady?.invoke(this)
    }

    /**
     * The config context is converted with the configured locale so strings resolve in that locale
     * and with the config's translations.
     */
    private val resourceProvider: ResourceProvider by lazy { createResourceProvider() }

    /**
     * Input controller holding the state of the CVV field.
     */
    internal val inputController: CardCvvInputController by lazy {
        createInputController()
    }

    /**
     * Creates the view renderer to render this component's view.
     */
    private val viewRenderer: CardCvvComponentViewRenderer by lazy {
        createViewRenderer()
    }

    private fun createViewRenderer() = CardCvvComponentViewRenderer(
        inputController = inputController,
        layoutDirection = config.layoutDirection,
        onReady = ::fireReadyCallback
    )

    private fun createResourceProvider() = CardCvvResourceProviderImpl(
        context = config.context.toConfigContext(config.locale),
        translation = config.translation
    )

    /**
     * The controller gets the same validator instance as isValid, so both checks accept exactly
     * the same lengths.
     */
    private fun createInputController(): CardCvvInputController {
        val componentViewItem = CardCvvInputStyleFactory.create(
            appearance = config.appearance,
            hintText = resourceProvider.getString(R.string.cko_card_security_code_placeholder)
        )
        return CardCvvInputController(
            inputComponentViewItem = componentViewItem,
            resourceProvider = resourceProvider,
            validator = validator,
            onChange = ::fireChangeCallback
        )
    }

    @Composable
    override fun Render() {
        viewRenderer.Render()
    }

    override suspend fun isAvailable(): Boolean = true

    /**
     * Checks the current text without changing error state, unlike tokenize, which shows the error
     * on the field.
     */
    override suspend fun isValid(): Boolean {
        return validator.isValid(cvv = inputController.getCurrentInput())
    }

    /**
     * Each call creates a new ComposeView that renders the same shared controller state.
     */
    override fun provideView(container: View): View = ComposeView(container.context).apply {
        setContent { Render() }
    }

    override suspend fun tokenize(): CardCvvTokenizeResult {
        // On failure this also sets the field's error text and makes it visible.
        val isValid = inputController.validateCvv()
        if (!isValid) {
            // The failure message is always the invalid-code text, even when the field shows the
            // required-field message for blank input.
            return CardCvvTokenizeResult.Failure(
                error = CheckoutError.Submit(
                    message = resourceProvider.getString(R.string.cko_card_security_code_invalid),
                    errorCode = CheckoutErrorCode.COMPONENT_INVALID,
                    errorDetails = CheckoutErrorDetails.Submit(
                        submitId = "",
                        clientSecret = "",
                        componentName = componentName
                    )
                )
            )
        }
        // The handler receives the controller's digits-only text, so its result is returned only
        // for input the validator accepted.
        return config.cardCvvTokenizeHandler.invoke(inputController.getCurrentInput())
    }
}
