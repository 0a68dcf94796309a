/*
 * Assembles a StoredCardComponent and its StoredCardViewModel from a context, the saved
 * instruments and optional collaborators. Localised resources and row styles are built first, and
 * a BIN validator is layered on a fresh metadata mapper. The view model then receives these
 * together with the submit handler, consent gates, new-card validator and host submission. The
 * same row styles and payment state flow objects go to both the view model and the component, and
 * the layout direction is taken from the context.
 */
package com.garvatro.components.merchantstoredcards

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import com.garvatro.components.interfaces.component.CardCvvComponentFactory
import com.garvatro.components.interfaces.component.StoredCardConfiguration
import com.garvatro.components.interfaces.component.StoredCardSubmitHandler
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.merchantstoredcards.mapper.StoredCardMetadataMapper
import com.garvatro.components.merchantstoredcards.model.StoredCardBinValidator
import com.garvatro.components.merchantstoredcards.model.StoredCardCallbacks
import com.garvatro.components.merchantstoredcards.model.StoredCardConsentGate
import com.garvatro.components.merchantstoredcards.model.StoredCardHostSubmission
import com.garvatro.components.merchantstoredcards.model.StoredCardResourceProvider
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles
import com.garvatro.components.merchantstoredcards.model.StoredCardSlots
import com.garvatro.components.paymentmethods.core.savedcard.PaymentMethodSelection
import com.garvatro.components.ui.utils.extensions.Utils


internal class StoredCardComponentFactory {

    /**
     * Defaults shouldInvokeOnReady to true, unlike the component constructor's false, so
     * components created here pass true unless the caller overrides it. Each call builds new
     * styles, a new validator and a new view model. Only what the caller passes in is shared
     * between components.
     */
    fun create(
        context: Context,
        instruments: List<StoredCardInstrument>,
        configuration: StoredCardConfiguration,
        slots: StoredCardSlots = StoredCardSlots(),
        callbacks: StoredCardCallbacks = StoredCardCallbacks(),
        submitHandler: StoredCardSubmitHandler = StoredCardSubmitHandler.noOp,
        selection: PaymentMethodSelection = PaymentMethodSelection(),
        designTokens: DesignTokens? = null,
        paymentStateFlow: StateFlow<PaymentState> = MutableStateFlow(PaymentState.Default),
        translation: Map<ComponentTranslationKey, String>? = null,
        cvvComponentFactory: CardCvvComponentFactory? = null,
        shouldInvokeOnReady: Boolean = true,
        logDetails: LogDetails? = null,
        showPayButton: Boolean = true,
        newCardValidator: (suspend () -> Boolean)? = null,
        storedCardRowConsentGate: StoredCardConsentGate? = null,
        newCardRowConsentGate: StoredCardConsentGate? = null,
        hostSubmission: StoredCardHostSubmission? = null
    ): StoredCardComponent {
        // Feeds the row styles below; translation may be null, leaving the provider without
        // overrides.
        val resourceProvider = StoredCardResourceProvider(context, translation)
        val rowStyles = StoredCardRowStyles(resourceProvider, designTokens)
        val metadataMapper = StoredCardMetadataMapper()
        // The validator wraps a mapper instance created for this component alone.
        val binValidator = StoredCardBinValidator(metadataMapper)

        val viewModel = StoredCardViewModel(
            instruments = instruments,
            configuration = configuration,
            cvvComponentFactory = cvvComponentFactory,
            styles = rowStyles,
            selection = selection,
            submitHandler = submitHandler,
            paymentStateFlow = paymentStateFlow,
            logDetails = logDetails,
            newCardValidator = newCardValidator,
            storedCardRowConsentGate = storedCardRowConsentGate,
            newCardRowConsentGate = newCardRowConsentGate,
            binValidator = binValidator,
            hostSubmission = hostSubmission
        )

        // Compose layout direction follows the context: right-to-left when Utils.isRtl reports it,
        // left-to-right otherwise.
        val layoutDirection = if (Utils.isRtl(context)) androidx.compose.ui.unit.LayoutDirection.Rtl else androidx.compose.ui.unit.LayoutDirection.Ltr

        // Callbacks were not given to the view model above. They reach it only through this
        // constructor's init block.
        return StoredCardComponent(
            viewModel = viewModel,
            slots = slots,
            callbacks = callbacks,
            styles = rowStyles,
            designTokens = designTokens,
            paymentStateFlow = paymentStateFlow,
            shouldInvokeOnReady = shouldInvokeOnReady,
            layoutDirection = layoutDirection,
            showPayButton = showPayButton
        )
    }
}
