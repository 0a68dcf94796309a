package com.garvatro.components.paymentmethods.core

import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.interfaces.component.ApmSubmitHandler
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.PhoneNetworkEntity
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.paymentmethods.core.model.RedirectField
import com.garvatro.components.ui.R
import com.garvatro.components.ui.mapper.ButtonStyleToInternalStateMapper
import com.garvatro.components.ui.mapper.ButtonStyleToInternalViewStyleMapper
import com.garvatro.components.ui.mapper.ContainerStyleToModifierMapper
import com.garvatro.components.ui.mapper.ImageStyleToComposableImageMapper
import com.garvatro.components.ui.mapper.InputComponentStyleToStateMapper
import com.garvatro.components.ui.mapper.InputComponentStyleToViewStyleMapper
import com.garvatro.components.ui.mapper.InputFieldStyleToInputFieldStateMapper
import com.garvatro.components.ui.mapper.InputFieldStyleToViewStyleMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToViewStyleMapper
import com.garvatro.components.ui.model.ButtonItem
import com.garvatro.components.ui.model.InputComponentViewItem
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.state.InternalButtonState
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Generic ViewModel that backs a single redirect-based APM.
 *
 * All behaviour is driven by the abstract properties declared below.
 * New PMs are wired in simply by subclassing this and supplying their styles / fields.
 */
abstract class BaseRedirectViewModel(
    internal val apmSubmitHandler: ApmSubmitHandler,
    val paymentState: StateFlow<PaymentState>,
    private val resourceProvider: ResourceProvider,
    internal val onFieldChange: (() -> Unit)? = null,
    private val viewStyleMapper: Mapper<InputComponentStyle, InputComponentViewStyle> = DEFAULT_VIEW_STYLE_MAPPER,
    private val stateMapper: Mapper<InputComponentStyle, InputComponentState> = DEFAULT_STATE_MAPPER,
    private val buttonViewStyleMapper: Mapper<ButtonStyle, InternalButtonViewStyle> = DEFAULT_BUTTON_VIEW_STYLE_MAPPER,
    private val buttonStateMapper: Mapper<ButtonStyle, InternalButtonState> = DEFAULT_BUTTON_STATE_MAPPER,
) : ViewModel() {

    // ── Contract that each concrete PM must fulfil ────────────────────────────

    /** The back-end ApmType key. */
    abstract val apmType: String

    /** Ordered list of fields to render as text inputs. */
    abstract val fields: List<RedirectField>

    /** Style for every field, keyed by the same [RedirectField.key]. */
    abstract val fieldStyles: Map<String, InputComponentStyle>

    /** Text-label styles keyed by semantic name: "info_label", "error_label", etc. */
    abstract val labelStyles: Map<String, TextLabelStyle>

    /** Image styles keyed by semantic name. */
    abstract val iconStyles: Map<String, ImageStyle>

    /** Button styles keyed by semantic name: "pay_button" is required. */
    abstract val buttonStyles: Map<String, ButtonStyle>

    /** Build the public APM-specific request payload from form values. */
    abstract fun buildPayload(values: Map<String, String>): Map<String, Any>

    // ── Hidden (auto-filled) fields ───────────────────────────────────────────

    /**
     * Keys of fields that should NOT be shown in the UI but must be included in the payload.
     * Defaults to empty set; override in subclasses that have hidden fields.
     */
    open val hiddenFieldKeys: Set<String> = emptySet()

    // ── Derived / cached state ────────────────────────────────────────────────

    /** Visible fields: [fields] minus [hiddenFieldKeys]. Computed lazily and cached. */
    val visibleFields: List<RedirectField> by lazy {
        // Evaluated on first access, after the subclass has initialized, so an overridden
        // hiddenFieldKeys is already set. The subclass's field order is kept.
        fields.filter { it.key !in hiddenFieldKeys }
    }

    // ── Pre-built UI item maps (computed lazily once) ─────────────────────────

    val fieldUiItems: Map<String, InputComponentViewItem> by lazy {
        // Built for every field, hidden ones included, so fieldStyles needs an entry for each key.
        // A missing key makes getValue throw NoSuchElementException on first access.
        fields.associate { field ->
            val style = fieldStyles.getValue(field.key)
            field.key to InputComponentViewItem(
                state = stateMapper.map(style),
                style = viewStyleMapper.map(style)
            )
        }
    }

    /**
     * Every entry uses the same shared companion mappers, so labels add no per-instance mapper
     * cost.
     */
    val labelUiItems: Map<String, TextLabelViewItem> by lazy {
        labelStyles.mapValues { (_, style) ->
            TextLabelViewItem(
                style = textLabelViewStyleMapper.map(style),
                state = textLabelStateMapper.map(style)
            )
        }
    }

    val buttonUiItems: Map<String, ButtonItem> by lazy {
        buttonStyles.mapValues { (_, style) ->
            val state = buttonStateMapper.map(style)
            // Every button is forced enabled whatever its style says. Pay gating goes through
            // _payEnabled instead.
            state.isEnabled.value = true
            ButtonItem(
                viewStyle = buttonViewStyleMapper.map(style),
                state = state
            )
        }
    }

    // ── Pay button enable/disable ─────────────────────────────────────────────

    private val _payEnabled = MutableStateFlow(true)

    // ── Pay button action ─────────────────────────────────────────────────────

    /** The component's submit: the same as a tap on the pay button. */
    fun onPayClick() = onPayClicked()

    /** Called when the user taps "Pay" — validates the form and submits the session. */
    fun onPayClicked() {
        // Ignores taps while a payment is in progress or completed.
        if (!_payEnabled.value) return
        // On failure validateAndCollect has already shown each field error, so nothing is
        // submitted.
        val values = validateAndCollect() ?: return
        viewModelScope.launch {
            // The payload is built from visible and hidden values, in the order of fields.
            apmSubmitHandler.submit(apmType, buildPayload(values))
        }
    }

    // ── Payment state callback ────────────────────────────────────────────────

    fun onPaymentStateChanged(state: PaymentState) {
        // Requires "pay_button" in buttonStyles and "error_label" in labelStyles. A missing key
        // throws here, before any state is changed.
        val payButton = buttonUiItems.getValue(KEY_PAY_BUTTON)
        val errorLabel = labelUiItems.getValue(KEY_ERROR_LABEL).state

        fun clearError() {
            errorLabel.text.value = ""
            errorLabel.isVisible.value = false
        }

        when (state) {
            PaymentState.Completed -> {
                payButton.state.textState.text.value =
                    resourceProvider.getString(R.string.cko_pay_button_payment_complete)
                // Disabling stops onPayClicked from submitting a finished payment again.
                _payEnabled.value = false
                clearError()
            }

            PaymentState.InProgress -> {
                payButton.state.textState.text.value =
                    resourceProvider.getString(R.string.cko_pay_button_payment_processing)
                // Blocks a second submit while the first is still being processed.
                _payEnabled.value = false
                clearError()
            }

            is PaymentState.Declined -> {
                payButton.state.textState.text.value =
                    resourceProvider.getString(R.string.cko_pay_button)
                // A decline re-enables Pay so the user can retry, and the reason stays visible
                // until the next state change.
                _payEnabled.value = true
                errorLabel.text.value = state.reason
                errorLabel.isVisible.value = true
            }

            PaymentState.Default -> {
                payButton.state.textState.text.value =
                    resourceProvider.getString(R.string.cko_pay_button)
                _payEnabled.value = true
                clearError()
            }

        }
    }

    // ── Field value ───────────────────────────────────────────────────────────

    fun onValueChanged(key: String, newText: String) {
        // An unknown key throws NoSuchElementException. Editing clears the field's error at once;
        // it is only shown again by validateField or Pay.
        val uiItem = fieldUiItems.getValue(key)
        uiItem.state.inputFieldState.text.value = newText
        uiItem.state.inputFieldState.isError.value = false
        uiItem.state.errorState.isVisible.value = false
        // Dispatchers.Main is not immediate, so the callback is queued rather than run inside this
        // call, even on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            onFieldChange?.invoke()
        }
    }

    /**
     * Pre-fills the phone field from [prefillPhone] when it has a non-blank number.
     * The phone field key is added to the receiver set when a supported country was
     * resolved from the dialing code and the number passes validation.
     */
    fun MutableSet<String>.seedPhoneField(
        prefillPhone: PhoneNetworkEntity?,
        phoneFieldKey: String,
        supportedCountries: List<Country>,
        onCountryResolved: (Country) -> Unit = {},
    ) {
        // A null entity or a blank number leaves the field untouched and the set unchanged.
        val phone = prefillPhone?.takeIf { !it.number.isBlank() } ?: return
        val country = Country.fromDialingCode(phone.countryCode, supportedCountries)
        if (country != null) onCountryResolved(country)
        // The number is written even when no supported country matched the dialing code.
        onValueChanged(phoneFieldKey, phone.number)
        // Validation always runs here, so an invalid prefilled number shows its error straight
        // away.
        val isValid = validateField(phoneFieldKey)
        // The key is recorded only when the country resolved and the number is valid. Failing
        // either leaves the set unchanged.
        if (country != null && isValid) add(phoneFieldKey)
    }

    /**
     * Validates every visible field against its declared [RedirectField.validators].
     * Updates each field's error state and returns the collected values only on full success.
     */
    internal fun validateAndCollect(): Map<String, String>? {
        // Insertion-ordered, so the values reach buildPayload in the declared field order.
        val results = linkedMapOf<String, String>()
        var allValid = true
        // Every field is checked without stopping at the first failure, so all invalid fields show
        // their errors together.
        for (field in fields) {
            val uiItem = fieldUiItems.getValue(field.key)
            val value = uiItem.state.inputFieldState.text.value

            // Hidden values go in as they are, even empty, since they have no UI to correct them.
            if (field.key in hiddenFieldKeys) {
                // Hidden fields bypass validation
                results[field.key] = value; continue
            }

            val isValid = validateField(field.key)
            if (isValid) results[field.key] = value else allValid = false
        }
        return if (allValid) results else null
    }

    /** true when every visible, non-hidden field passes its validators. */
    val isFormValidSilent: Boolean
        get() = visibleFields.all { field ->
            val uiItem = fieldUiItems.getValue(field.key)
            // Reads values only and never changes error state, so it can be polled, for example to
            // enable a button.
            val value = uiItem.state.inputFieldState.text.value
            field.validators.isEmpty() || field.validators.none { validator ->
                validator.validate(value) != null
            }
        }

    /** Runs validators for [key] and updates its UI error state. */
    fun validateField(key: String): Boolean {
        val uiItem = fieldUiItems.getValue(key)
        val value = uiItem.state.inputFieldState.text.value
        // A key that is not in fields throws NoSuchElementException.
        val field = fields.first { it.key == key }
        // Only the first failing validator's message is shown, so the order of validators decides
        // which error wins.
        val errorMessage = field.validators.firstNotNullOfOrNull { it.validate(value) }
        return if (errorMessage != null) {
            uiItem.state.inputFieldState.isError.value = true
            uiItem.state.errorState.text.value = errorMessage
            uiItem.state.errorState.isVisible.value = true
            false
        } else {
            uiItem.state.inputFieldState.isError.value = false
            uiItem.state.errorState.isVisible.value = false
            true
        }
    }

    companion object {
        /** The key that maps to the "Pay" button in [buttonStyles]. Required in every PM. */
        const val KEY_PAY_BUTTON = "pay_button"

        /** The key that maps to the information label in [labelStyles] */
        const val KEY_INFO_LABEL = "info_label"

        /** The key that maps to the information icon in [iconStyles] */
        const val KEY_INFO_ICON = "info_icon"

        /** The key that maps to the error label in [labelStyles] */
        const val KEY_ERROR_LABEL = "error_label"

        /**
         * These two mappers are shared by the default field mappers and by every instance's label
         * items.
         */
        private val textLabelViewStyleMapper = TextLabelStyleToViewStyleMapper()
        private val textLabelStateMapper = TextLabelStyleToStateMapper()
        val DEFAULT_VIEW_STYLE_MAPPER: Mapper<InputComponentStyle, InputComponentViewStyle> =
            InputComponentStyleToViewStyleMapper(
                ContainerStyleToModifierMapper(),
                textLabelViewStyleMapper,
                InputFieldStyleToViewStyleMapper(
                    textLabelViewStyleMapper
                )
            )
        val DEFAULT_STATE_MAPPER: Mapper<InputComponentStyle, InputComponentState> =
            InputComponentStyleToStateMapper(
                textLabelStateMapper,
                InputFieldStyleToInputFieldStateMapper(
                    ImageStyleToComposableImageMapper()
                )
            )

        val DEFAULT_BUTTON_STATE_MAPPER: Mapper<ButtonStyle, InternalButtonState> =
            ButtonStyleToInternalStateMapper(TextLabelStyleToStateMapper())

        val DEFAULT_BUTTON_VIEW_STYLE_MAPPER: Mapper<ButtonStyle, InternalButtonViewStyle> =
            ButtonStyleToInternalViewStyleMapper.DEFAULT
    }
}
