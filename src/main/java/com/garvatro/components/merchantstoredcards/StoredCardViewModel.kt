package com.garvatro.components.merchantstoredcards

import com.garvatro.components.interfaces.component.CardCvvComponentFactory
import com.garvatro.components.interfaces.component.StoredCardConfiguration
import com.garvatro.components.interfaces.component.StoredCardSubmitHandler
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.toMethodNotSupportedError
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.StoredCardDisplayMode
import com.garvatro.components.interfaces.model.extensions.isInProgressOrCompleted
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.merchantstoredcards.mapper.StoredCardInstrumentMapper
import com.garvatro.components.merchantstoredcards.model.OpeningCardBinValidation
import com.garvatro.components.merchantstoredcards.model.StoredCardAvailability
import com.garvatro.components.merchantstoredcards.model.StoredCardAvailabilityResolver
import com.garvatro.components.merchantstoredcards.model.StoredCardBinValidator
import com.garvatro.components.merchantstoredcards.model.StoredCardConsentGate
import com.garvatro.components.merchantstoredcards.model.StoredCardHostSubmission
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles
import com.garvatro.components.merchantstoredcards.model.StoredCardUnavailableReason
import com.garvatro.components.paymentmethods.core.savedcard.PaymentMethodSelection
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents
import com.garvatro.components.paymentmethods.core.savedcard.SelectedPaymentMethod
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletEntry
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletDecline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns the row list, phase, selection and submission for the stored-card panel.
 *
 * Submissions are guarded by [submissionInProgress] and record their row in [pendingSelectionId].
 */
class StoredCardViewModel internal constructor(
    instruments: List<StoredCardInstrument>,
    configuration: StoredCardConfiguration,
    cvvComponentFactory: CardCvvComponentFactory? = null,
    private val styles: StoredCardRowStyles,
    private val selection: PaymentMethodSelection,
    internal val submitHandler: StoredCardSubmitHandler = StoredCardSubmitHandler.NoOp,
    private val paymentStateFlow: StateFlow<PaymentState> = MutableStateFlow(PaymentState.Default),
    private val paymentScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
    private val availability: StoredCardAvailabilityResolver = StoredCardAvailabilityResolver(configuration),
    private val logDetails: LogDetails? = null,
    private val newCardValidator: (suspend () -> Boolean)? = null,
    internal val storedCardRowConsentGate: StoredCardConsentGate? = null,
    internal val newCardRowConsentGate: StoredCardConsentGate? = null,
    private val binValidator: StoredCardBinValidator,
    private val hostSubmission: StoredCardHostSubmission? = null,
) {
    // Resolve availability once per instrument so rows and calls don't recompute it.
    private val availabilityByInstrument: Map<StoredCardInstrument, StoredCardAvailability> =
        instruments.associateWith(availability::resolve)

    // Single source of truth for panel state; each change is one atomic update.
    private val viewState = MutableStateFlow(
        StoredCardViewState(
            phase = if (defaultOrNull(instruments) { baseAvailability(it) } == null) {
                // baseAvailability is used because viewState is still being initialised here, so
                // nothing that reads viewState.value may run yet. It relies on
                // availabilityByInstrument being declared above. With no payable default, there is
                // no row to show alone, so the panel opens on the full list.
                StoredCardPhase.ALL_CARDS
            } else if (configuration.displayMode == StoredCardDisplayMode.DEFAULT_ONLY) {
                StoredCardPhase.DEFAULT
            } else {
                StoredCardPhase.ALL_CARDS
            },
            instruments = instruments,
        ),
    )

    internal val state = viewState.asStateFlow()

    /** Wallet entries for the current state, shared in [paymentScope]. */
    internal val merchantStoredCardWalletEntries: Lazy<StateFlow<List<MerchantStoredCardWalletEntry>>> = lazy {
        // Built lazily, so collection in paymentScope starts only on first request and then runs
        // for the life of that scope. The seed value is computed from the current state, so
        // readers never see an empty placeholder.
        state.map { walletEntries(it) }
            .stateIn(paymentScope, SharingStarted.Eagerly, walletEntries(state.value))
    }
    /** Id of the in-flight/most-recent submission, or `null` when idle. */
    internal val pendingSelectionId = MutableStateFlow<String?>(null)

    /**
     * Guards against double-tap: set true before launching a submission, so a rapid second
     * confirm is rejected while it is set.
     */
    internal val submissionInProgress = AtomicBoolean(false)
    /** Id of the submitted row while no payment is in progress or completed. */
    internal val errorRowId: Flow<String?> = paymentStateFlow.map { paymentState ->
        if (paymentState.isInProgressOrCompleted()) null else pendingSelectionId.value
    }
    /** The submitted row once its payment stops, after surfacing its CVV error. */
    private val walletPaymentDecline: Flow<String> = paymentStateFlow.mapNotNull { paymentState ->
        val reference = pendingSelectionId.value
        // pendingSelectionId is read when each payment state arrives, not when the flow is built.
        if (paymentState.isInProgressOrCompleted() || reference == null) {
            null
        } else {
            // This runs for every non-progress state each time a collector receives one, so the
            // CVV error can be surfaced repeatedly.
            showSavedCardCvvError(reference)
            reference
        }
    }
    private val openingCardBinValidation = OpeningCardBinValidation()
    private val instrumentMapper = StoredCardInstrumentMapper(
        styles,
        this::instrumentAvailability,
        { instrument: StoredCardInstrument -> selectInstrumentOnModel(instrument) },
        { instrument: StoredCardInstrument -> requiresCvv(instrument) },
    )
    internal val cvvComponents = SavedCardCvvComponents(cvvComponentFactory, configuration.captureCardCvv)
    internal var onReady: (() -> Unit)? = null
    internal var onChange: (() -> Unit)? = null
    internal var onError: ((CheckoutError) -> Unit)? = null

    /**
     * Selection-time BIN callback. Assigning it may apply BIN validation to the saved row that is
     * already selected.
     */
    internal var onCardBinChanged: ((CardMetadata) -> CallbackResult)? = null
        set(value) {
            // Assigned before the check because applyBinValidation returns early while
            // onCardBinChanged is null.
            field = value
            if (openingCardBinValidation.onGateAssigned(value == null)) {
                // This return leaves only the setter; the callback stays assigned.
                val reference = (selection.selected as? SelectedPaymentMethod.SavedCard)?.instrumentReference ?: return
                applyBinValidation(fromSelectionChange = true, reference)
            }
        }
    private var hostTakesOverOnDecline = false

    init {
        // Falls back to the new-card row when no selectable instrument is payable.
        val initialReference = defaultOrNull(instruments) { instrumentAvailability(it) }?.instrumentReference
        // This does not go through selectMethod, so onChange and BIN validation do not run at
        // construction. BIN checks for the initial row happen later through
        // validateSelectedCardBin or the onCardBinChanged setter.
        selection.selectInitial(
            initialReference?.let { SelectedPaymentMethod.SavedCard(it) } ?: SelectedPaymentMethod.NewCard,
        )
    }

    /**
     * Ignores rejected BINs. It resolves again for instruments missing from the map.
     */
    private fun baseAvailability(instrument: StoredCardInstrument): StoredCardAvailability =
        availabilityByInstrument[instrument] ?: availability.resolve(instrument)

    internal fun instrumentAvailability(instrument: StoredCardInstrument): StoredCardAvailability = availabilityWithRejectedBins(instrument, viewState.value.rejectedBins)

    /** Surfaces the CVV field's own error on [instrumentReference]'s row if its CVV is invalid. */
    internal suspend fun showSavedCardCvvError(instrumentReference: String) {
        val component = cvvComponentFor(instrumentReference) ?: return
        if (!component.isValid()) component.tokenize()
    }

    /** Whether Continue would succeed — mirrors [submit]'s dispatch (saved-card id vs new card). */
    suspend fun isSelectedValid(): Boolean {
        // An active host submission decides validity alone, matching submit.
        hostSubmission?.takeIf { it.isActive }
            ?.let { return it.isValid() }
        // With no saved id, only a new-card selection can be valid. A missing newCardValidator
        // makes it invalid, while a missing consent gate counts as passed.
        val reference = getSelectedId() ?: return selection.selected is SelectedPaymentMethod.NewCard &&
            (newCardValidator?.invoke() ?: return false) &&
            (newCardRowConsentGate?.isValid?.invoke() ?: true)
        // Rows without a CVV component are treated as having a valid CVV.
        val cvvValid = cvvComponentFor(reference)?.isValid() ?: true
        if (!cvvValid) return false
        return storedCardRowConsentGate?.isValid?.invoke() ?: true
    }

    /**
     * Returns null for an unknown reference or an instrument without a bin.
     */
    fun binFor(instrumentReference: String): String? = viewState.value.instruments.firstOrNull { it.instrumentReference == instrumentReference }?.bin

    /**
     * Continue to the full-list phase with saved cards hidden, then select the new-card row unless
     * the host takes over on decline.
     */
    fun continueWithoutSavedCards() {
        viewState.update {
            it.copy(
                phase = StoredCardPhase.ALL_CARDS,
                savedCardsHidden = true,
            )
        }
        // When the host takes over on decline, the previous selection is kept.
        if (!hostTakesOverOnDecline) selectNewCard()
    }

    /** The default row, or `null` if none selectable. */
    fun defaultRow(): SavedCardRowItem? = getDefaultInstrument()?.let(instrumentMapper::map)

    /** Un-accepted entries projected as the disabled (non-selectable) rows. */
    fun disabledRows(): List<SavedCardRowItem> = if (viewState.value.savedCardsHidden) {
        emptyList()
    } else {
        // Rows that are not expired come first, since false sorts before true; the stable sort
        // keeps list order within each group.
        viewState.value.instruments
            .filter { isSelectable(it) }
            .filterNot { instrumentAvailability(it).isPayable }
            .sortedWith(compareBy { instrumentAvailability(it).isExpired })
            .map(instrumentMapper::map)
    }

    /** Reveal the rest of the list, keeping the selection. */
    fun expand() {
        viewState.update { it.copy(phase = StoredCardPhase.ALL_CARDS) }
    }

    // The selected payable row, else the default one; none while saved cards are hidden.
    fun getDefaultInstrument(): StoredCardInstrument? {
        if (viewState.value.savedCardsHidden) return null
        val payable = viewState.value.instruments.filter { isSelectable(it) }.filter {
            instrumentAvailability(it).isPayable
        }
        val remembered = (selection.selected as? SelectedPaymentMethod.SavedCard)?.instrumentReference
        // A remembered row that has since become unpayable, for example after a BIN rejection,
        // falls back to the first payable one.
        return payable.firstOrNull { it.instrumentReference == remembered }
            ?: defaultOrNull(viewState.value.instruments) { instrumentAvailability(it) }
    }

    /** Id of the row to show the payment error on. */
    fun getErrorRowId(): Flow<String?> = errorRowId

    fun getHostTakesOverOnDecline(): Boolean = hostTakesOverOnDecline

    fun getMerchantStoredCardWalletEntries(): StateFlow<List<MerchantStoredCardWalletEntry>> = merchantStoredCardWalletEntries.value

    fun getMerchantStoredCardWalletPaymentDecline(): Flow<String> = walletPaymentDecline

    /** Default phase resolves selection to the default row; full-list honours the panel selection. */
    fun getSelectedId(): String? = if (viewState.value.phase == StoredCardPhase.DEFAULT) {
        // In the default phase, the id follows getDefaultInstrument, which prefers the remembered
        // selection while it is payable.
        getDefaultInstrument()?.instrumentReference
    } else {
        (selection.selected as? SelectedPaymentMethod.SavedCard)?.instrumentReference
    }

    fun getState(): StateFlow<StoredCardViewState> = state

    fun isNewCardSelected() = selection.selected is SelectedPaymentMethod.NewCard

    fun rows(): List<SavedCardRowItem> = if (viewState.value.savedCardsHidden) {
        emptyList()
    } else {
        viewState.value.instruments
            .filter { isSelectable(it) }
            .filter { instrumentAvailability(it).isPayable }
            .map(instrumentMapper::map)
    }

    /** Select a saved-card row and, if the selection changed, validate its BIN. */
    fun select(id: String) {
        // BIN validation runs only when the selection actually changed.
        if (selectMethod(SelectedPaymentMethod.SavedCard(id))) {
            applyBinValidation(fromSelectionChange = true, id)
        }
    }

    fun selectNewCard() {
        selectMethod(SelectedPaymentMethod.NewCard)
    }

    fun setHostTakesOverOnDecline(value: Boolean) {
        hostTakesOverOnDecline = value
    }

    fun showAllCards() {
        viewState.update { it.copy(phase = StoredCardPhase.ALL_CARDS, savedCardsHidden = false) }
    }

    /** Re-display saved cards, keeping the phase. */
    fun showSavedCards() {
        viewState.update { it.copy(savedCardsHidden = false) }
    }

    suspend fun submit() {
        // An active host submission replaces the whole dispatch below.
        hostSubmission?.takeIf { it.isActive }
            ?.let {
                it.submit()
                return
            }
        val selectedId = getSelectedId()
        val job = if (selectedId != null) {
            launchGuardedSubmission(selectedId) { submitHandler.submit(selectedId) }
        } else if (selection.selected is SelectedPaymentMethod.NewCard) {
            submitNewCard()
        } else {
            null
        }
        // job is null when the guard rejected the submission; otherwise this waits for the
        // launched block.
        job?.join()
    }

    /**
     * NEW_CARD_ID becomes the pending id, so error and decline flows point at the new-card row.
     */
    fun submitNewCard(): Job? = launchGuardedSubmission(NEW_CARD_ID) {
        submitHandler.submitNewCard()
    }

    fun submitSavedCard(instrumentReference: String): Job? = launchGuardedSubmission(instrumentReference) {
        submitHandler.submit(instrumentReference)
    }

    suspend fun tokenize() {
        if (selection.selected is SelectedPaymentMethod.NewCard) {
            // Tokenizing shares the submission guard, so it is refused while a submission is
            // flagged.
            launchGuardedSubmission(NEW_CARD_ID) {
                submitHandler.tokenize()
            }?.join()
        } else {
            // Only the new-card entry can be tokenized.
            logDetails?.let { onError?.invoke(it.toMethodNotSupportedError()) }
        }
    }

    /**
     * Validate the already-selected card's BIN once, without notifying a selection change.
     */
    fun validateSelectedCardBin() {
        // onCompose gates this so the opening check runs once.
        if (!openingCardBinValidation.onCompose()) return
        val reference = (selection.selected as? SelectedPaymentMethod.SavedCard)?.instrumentReference ?: return
        applyBinValidation(fromSelectionChange = false, reference)
    }

    /**
     * Uses the rejected BINs of the passed state rather than viewState.value, so each emission is
     * consistent with its own state.
     */
    internal fun walletEntries(state: StoredCardViewState): List<MerchantStoredCardWalletEntry> = state.instruments.filter { isSelectable(it) }.map { instrument ->
        val availability = availabilityWithRejectedBins(instrument, state.rejectedBins)
        MerchantStoredCardWalletEntry(
            instrument,
            availability.isPayable,
            availability.isExpired,
            availability.reason?.let { styles.unavailableLabelItem(it).state.text.value },
            requiresCvv(instrument),
        )
    }

    private fun launchGuardedSubmission(selectionId: String, block: suspend () -> Unit): Job? {
        // Rejected while a submission is flagged or the payment is in progress or completed. The
        // row id is recorded before launching, so payment-state emissions during the submission
        // resolve to this row.
        if (submissionInProgress.get() || paymentStateFlow.value.isInProgressOrCompleted()) return null
        pendingSelectionId.value = selectionId
        submissionInProgress.set(true)
        return paymentScope.launch { block() }
    }

    /**
     * Fire [onCardBinChanged] for [instrumentReference], record newly rejected BINs and apply the
     * validator's selection move if that row is still selected.
     */
    // region BIN validation
    private fun applyBinValidation(fromSelectionChange: Boolean, instrumentReference: String) {
        // With no callback there is no validation and no state change.
        val callback = onCardBinChanged ?: return
        // Snapshot the state once so validation sees a single consistent view.
        val current = viewState.value
        val result = binValidator.execute(
            StoredCardBinValidator.Request(
                instrumentReference,
                current.instruments,
                current.rejectedBins,
                callback,
                { rejected ->
                    defaultOrNull(current.instruments) { availabilityWithRejectedBins(it, rejected) }
                        ?.instrumentReference
                },
            ),
        )
        // Merge only the BINs that were not already rejected.
        val addedBins = result.rejectedBins - current.rejectedBins.keys
        // Skipping the update when nothing is new avoids a redundant state emission.
        if (addedBins.isNotEmpty()) {
            // Filtered again against the live state, which may have changed since the snapshot.
            // Because Map plus lets the right side win, this filter keeps the first message stored
            // for a reference.
            viewState.update { state ->
                state.copy(rejectedBins = state.rejectedBins + addedBins.filterKeys { it !in state.rejectedBins })
            }
        }
        // Apply the returned move only if the validated row is still the selected one.
        val stillSelected = (selection.selected as? SelectedPaymentMethod.SavedCard)?.instrumentReference ==
            instrumentReference
        // onChange fires only on the selection-change path; the compose-time check moves the
        // selection silently.
        if (result.moved && stillSelected) {
            selection.select(result.selection)
            // Moving to the new card leaves the default phase.
            if (result.selection is SelectedPaymentMethod.NewCard) {
                viewState.update { it.copy(phase = StoredCardPhase.ALL_CARDS) }
            }
            if (fromSelectionChange) onChange?.invoke()
        }
    }
    // endregion BIN validation

    /** Select the row of [instrument] if it has a reference. */
    private fun selectInstrumentOnModel(instrument: StoredCardInstrument) {
        instrument.instrumentReference?.let { select(it) }
    }

    /** Select [method]; returns `false` if it was already selected. */
    private fun selectMethod(method: SelectedPaymentMethod): Boolean {
        // Re-selecting the current method does nothing: no onChange and no BIN validation.
        if (selection.selected == method) return false
        selection.select(method)
        onChange?.invoke()
        return true
    }

    private fun availabilityWithRejectedBins(
        instrument: StoredCardInstrument,
        rejectedBins: Map<String, String>,
    ): StoredCardAvailability {
        val availability = availabilityByInstrument[instrument] ?: this.availability.resolve(instrument)
        // Rows without a reference cannot carry a BIN rejection.
        val reference = instrument.instrumentReference ?: return availability
        val binRejectionMessage = rejectedBins[reference] ?: return availability
        // An existing reason or expiry outranks a BIN rejection. Keys are instrument references,
        // not BIN digits. For example, with rejectedBins {"ref1" to "m"} and no reason on ref1,
        // the reason becomes BinRejected("m").
        return if (availability.reason != null || availability.isExpired) {
            availability
        } else {
            availability.copy(
                reason = StoredCardUnavailableReason.BinRejected(binRejectionMessage),
            )
        }
    }

    /** The row selected now (see [getSelectedId]). */
    internal val selectedId: String?
        @JvmName("selectedIdValue") get() = getSelectedId()

    /** The card paid with by default (see [getDefaultInstrument]). */
    internal val defaultInstrument: StoredCardInstrument?
        @JvmName("defaultInstrumentValue") get() = getDefaultInstrument()

    /** The wallet cards whose payment stopped without completing, with the decline reason when there is one. */
    internal val merchantStoredCardWalletPaymentDecline: Flow<MerchantStoredCardWalletDecline>
        @JvmName("merchantStoredCardWalletPaymentDeclineValue") get() = walletPaymentDecline.map { reference ->
            MerchantStoredCardWalletDecline(reference, (paymentStateFlow.value as? PaymentState.Declined)?.reason.orEmpty())
        }

    /** Called once the view composes: the opening BIN check of the pre-selected card. */
    fun initialise() = validateSelectedCardBin()

    /** Pays with the saved card [instrumentReference] after its consent check. */
    private suspend fun StoredCardSubmitHandler.submit(instrumentReference: String) =
        SubmitPaymentLambda(this@StoredCardViewModel, instrumentReference).invoke()

    /** Tokenizes the new card form. */
    private suspend fun StoredCardSubmitHandler.tokenize() = tokenizeNewCard()

    companion object {
        /**
         * Must never equal a real instrument reference, or errors would land on that saved row.
         */
        const val NEW_CARD_ID = "stored_card_new_card"

        // Only rows with a reference can be selected and submitted.
        private fun isSelectable(instrument: StoredCardInstrument): Boolean = instrument.instrumentReference != null

        // The first selectable instrument that is payable under [availabilityOf].
        private fun defaultOrNull(
            instruments: List<StoredCardInstrument>,
            availabilityOf: (StoredCardInstrument) -> StoredCardAvailability,
        ): StoredCardInstrument? = instruments.firstOrNull { isSelectable(it) && availabilityOf(it).isPayable }
    }
}
