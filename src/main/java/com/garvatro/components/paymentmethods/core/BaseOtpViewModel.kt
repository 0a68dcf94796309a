package com.garvatro.components.paymentmethods.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garvatro.components.interfaces.component.ApmPaymentContextHandler
import com.garvatro.components.interfaces.component.ApmPaymentContextResult
import com.garvatro.components.interfaces.component.ApmSubmitHandler
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.extensions.isInProgressOrCompleted
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.paymentmethods.OtpViewModelCallbackBetaCoroutine
import com.garvatro.components.paymentmethods.OtpCountdownCoroutine
import com.garvatro.components.paymentmethods.OtpViewModelCallbackCoroutine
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
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Base [ViewModel] for OTP-based APM flows.
 *
 * - Two-phase flow (Phone → OTP).
 * - Resend countdown.
 * - Inline validation before context creation.
 * - Field values are passed to [buildContextPayload].
 *
 * Subclasses supply fields, styles and payloads.
 *
 * Override [onContextCreated] to react to a created context (default is no-op).
 */
abstract class BaseOtpViewModel(
  internal val apmPaymentContextHandler: ApmPaymentContextHandler,
  internal val apmSubmitHandler: ApmSubmitHandler,
  val paymentState: StateFlow<PaymentState>,
  private val resourceProvider: ResourceProvider,
  val onFieldChange: (() -> Unit)? = null,
  private val declineMessageMapper: DeclineMessageMapper = DeclineMessageMapper.noOp,
  private val viewStyleMapper: Mapper<InputComponentStyle, InputComponentViewStyle> =
    DEFAULT_VIEW_STYLE_MAPPER,
  private val stateMapper: Mapper<InputComponentStyle, InputComponentState> =
    DEFAULT_STATE_MAPPER,
  private val buttonViewStyleMapper: Mapper<ButtonStyle, InternalButtonViewStyle> =
    DEFAULT_BUTTON_VIEW_STYLE_MAPPER,
  private val buttonStateMapper: Mapper<ButtonStyle, InternalButtonState> =
    DEFAULT_BUTTON_STATE_MAPPER,
) : ViewModel() {

  // ── Abstract — override in every concrete OTP ViewModel ──────────────────

  abstract val apmType: String
  abstract val fields: List<RedirectField>
  abstract val otpField: RedirectField
  abstract fun buildContextPayload(values: Map<String, String>): Map<String, Any?>
  abstract fun buildPayPayload(): Map<String, Any?>
  abstract val fieldStyles: Map<String, InputComponentStyle>
  abstract val otpFieldStyle: InputComponentStyle
  abstract val labelStyles: Map<String, TextLabelStyle>
  abstract val buttonStyles: Map<String, ButtonStyle>

  /**
   * Called after a context is successfully created.
   *
   * The default implementation is a no-op.
   */
  open fun onContextCreated(contextId: String) {}

  companion object {

    /**
     * These keys must be present in buttonStyles or labelStyles, because they are looked up with
     * getValue, which throws when one is missing.
     */
    const val KEY_SEND_CODE_BUTTON  = "send_code_button"
    const val KEY_PAY_BUTTON        = "pay_button"
    const val KEY_ERROR_LABEL       = "error_label"

    /**
     * With one tick per TICK_DELAY_MS, the countdown lasts 60 × 1_000 ms = 60 s.
     */
    const val RESEND_COUNTDOWN_SECONDS = 60
    const val TICK_DELAY_MS            = 1_000L

    /**
     * Shared by the default input mappers and by the label items built below.
     */
    private val textLabelViewStyleMapper = TextLabelStyleToViewStyleMapper()
    private val textLabelStateMapper     = TextLabelStyleToStateMapper()

    val DEFAULT_VIEW_STYLE_MAPPER: Mapper<InputComponentStyle, InputComponentViewStyle> =
      InputComponentStyleToViewStyleMapper(
        ContainerStyleToModifierMapper(),
        textLabelViewStyleMapper,
        InputFieldStyleToViewStyleMapper(
          textLabelViewStyleMapper,
        ),
      )

    val DEFAULT_STATE_MAPPER: Mapper<InputComponentStyle, InputComponentState> =
      InputComponentStyleToStateMapper(
        textLabelStateMapper,
        InputFieldStyleToInputFieldStateMapper(
          ImageStyleToComposableImageMapper(),
        ),
      )

    val DEFAULT_BUTTON_VIEW_STYLE_MAPPER: Mapper<ButtonStyle, InternalButtonViewStyle> =
      ButtonStyleToInternalViewStyleMapper.DEFAULT

    val DEFAULT_BUTTON_STATE_MAPPER: Mapper<ButtonStyle, InternalButtonState> =
      ButtonStyleToInternalStateMapper(TextLabelStyleToStateMapper())

    /**
     * Built only through the lazy properties below, because subclass overrides such as
     * otpFieldStyle are not initialized yet while this base class's constructor runs.
     */
    private fun createOtpFieldItem(owner: BaseOtpViewModel): InputComponentViewItem =
      InputComponentViewItem(
        owner.stateMapper.map(owner.otpFieldStyle),
        owner.viewStyleMapper.map(owner.otpFieldStyle),
      )

    /**
     * Every field key needs an entry in fieldStyles, or getValue throws. If two fields share a
     * key, associate keeps only the last one.
     */
    private fun createFieldItems(
      owner: BaseOtpViewModel,
    ): Map<String, InputComponentViewItem> =
      owner.fields.associate { field ->
        val style = owner.fieldStyles.getValue(field.key)
        field.key to InputComponentViewItem(
          owner.stateMapper.map(style),
          owner.viewStyleMapper.map(style),
        )
      }

    private fun createLabelItems(
      owner: BaseOtpViewModel,
    ): Map<String, TextLabelViewItem> =
      owner.labelStyles.mapValues { (_, style) ->
        TextLabelViewItem(
          textLabelViewStyleMapper.map(style),
          textLabelStateMapper.map(style),
        )
      }

    private fun createButtonItems(
      owner: BaseOtpViewModel,
    ): Map<String, ButtonItem> =
      owner.buttonStyles.mapValues { (_, style) ->
        val state = owner.buttonStateMapper.map(style).apply {
          // Every button starts enabled, whatever the mapped style says.
          isEnabled.value = true
        }
        ButtonItem(
          owner.buttonViewStyleMapper.map(style),
          state,
        )
      }
  }

  // ── Grouped UI items — one field per type ─────────────────────────────────

  /** Single text input field for the OTP phase. One per ViewModel. */
  val otpFieldUiItem: InputComponentViewItem by lazy { createOtpFieldItem(this) }

  /** All phone-phase input fields. One item per [RedirectField]. */
  val fieldUiItems: Map<String, InputComponentViewItem> by lazy { createFieldItems(this) }

  /** All text labels ([KEY_ERROR_LABEL]). One item per label. */
  val labelUiItems: Map<String, TextLabelViewItem> by lazy { createLabelItems(this) }

  /** All buttons ([KEY_SEND_CODE_BUTTON], [KEY_PAY_BUTTON]). One item per button. */
  val buttonUiItems: Map<String, ButtonItem> by lazy { createButtonItems(this) }

  // ── Two-phase state machine ───────────────────────────────────────────────

  internal val phaseFlow = MutableStateFlow<OtpPhase>(OtpPhase.Phone)
  /**
   * Read-only view, so phase changes happen only inside this class.
   */
  val phase: StateFlow<OtpPhase> = phaseFlow

  // ── Resend countdown ─────────────────────────────────────────────────────────

  internal val resendCountdownFlow = MutableStateFlow(0)
  val resendCountdown: StateFlow<Int> = resendCountdownFlow
  private var resendJob: Job? = null


  // ── Send-code button state ───────────────────────────────────────────────

  private val sendCodeButtonEnabledFlow = MutableStateFlow(true)
  private val sendCodeButtonRequestStateFlow =
    MutableStateFlow<RequestState>(RequestState.Idle)

  val sendCodeButtonRequestState: StateFlow<RequestState> = sendCodeButtonRequestStateFlow

  // ── Public actions ────────────────────────────────────────────────────────

  /**
   * User tapped the "Send Code" button.
   *
   * Validates the phone-phase fields and, when they are valid, requests a payment
   * context with their values. Otherwise shows the validation errors.
   */
  fun onSendCodeClicked() {
    // This flag is cleared before the request is launched, so a second tap during a pending
    // request returns here.
    if (!sendCodeButtonEnabledFlow.value) return

    // The label is hidden first, so a stale decline message never shows next to fresh validation
    // errors.
    labelUiItems.getValue(KEY_ERROR_LABEL).state.isVisible.value = false
    // The silent check runs first. On failure, every field is validated so that all errors show at
    // once, not just the first.
    if (!isFormValidSilent()) {
      fields.forEach { field ->
        validateField(field.key)
      }
      return
    }
    // Values are read at tap time, before the coroutine starts. Each text value must be a String,
    // or the cast throws.
    val fieldValues: Map<String, String> = fields.associate { field ->
      val item = fieldUiItems.getValue(field.key)
      field.key to (item.state.inputFieldState.text.value as String)
    }

    // Both flows change before the launch, so the UI shows progress at once.
    sendCodeButtonEnabledFlow.value = false
    sendCodeButtonRequestStateFlow.value = RequestState.InProgress

    viewModelScope.launch {
      // runCatching absorbs failures from the handler, buildContextPayload and onContextCreated,
      // so the request state below always returns to Idle.
      runCatching {
        val result = apmPaymentContextHandler.getApmPaymentContext(
          apmType = apmType,
          contextPayload = buildContextPayload(fieldValues),
        )
        // The created context's apmContext value is what subclasses receive as contextId.
        onContextCreated(result.apmContext)
      }
      setSendCodeButtonEnabled(true)
    }
  }

  /** The component's submit: the same as a tap on the pay button. */
  fun onPayClick() = onPayClicked()

  /**
   * User tapped the "Pay" button.
   */
  fun onPayClicked() {
    // The cheap guards come first, so an ignored tap never changes the OTP error UI that
    // validateOtpField updates.
    if (phase.value !is OtpPhase.Otp) return
    if (paymentState.value.isInProgressOrCompleted()) return
    if (!validateOtpField()) return
    viewModelScope.launch { apmSubmitHandler.submitAPM(apmType, buildPayPayload()) }
  }

  /**
   * User asked to resend the code. Ignored while a payment is in progress or completed,
   * or while the countdown is running; otherwise restarts the countdown and requests a
   * new context with the current field values.
   */
  fun onResendClicked() {
    if (paymentState.value.isInProgressOrCompleted()) return
    // A positive value means a countdown is still running. The flow starts at 0, so the first
    // resend is allowed at once.
    if (resendCountdownFlow.value > 0) return
    labelUiItems.getValue(KEY_ERROR_LABEL).state.isVisible.value = false
    // The previous countdown is cancelled so that only one job ticks the shared countdown flow.
    resendJob?.cancel()
    resendJob = viewModelScope.launch(
      block   = OtpCountdownCoroutine(this@BaseOtpViewModel),
    )
    // Unlike onSendCodeClicked, this sends the current values without validating them.
    val fieldValues: Map<String, String> = fields.associate { field ->
      val item = fieldUiItems.getValue(field.key)
      field.key to (item.state.inputFieldState.text.value as String)
    }
    viewModelScope.launch(
      block   = { CreateApmContextCoroutine(fieldValues) },
    )
  }

  /**
   * Called by the view whenever the OTP text changes.
   *
   * Keeps only the digits and clears the error state.
   */
  fun onOtpValueChanged(value: String) {
    val item = otpFieldUiItem
    // Keeps every Unicode decimal digit, not only ASCII, so "12 3-4" becomes "1234".
    val digits = value.filter { it.isDigit() }
    item.state.inputFieldState.text.value = digits
    item.state.inputFieldState.isError.value = false
    item.state.errorState.isVisible.value = false

    // The callback runs on the main dispatcher after the field state has been updated.
    viewModelScope.launch(
      context = Dispatchers.Main,
      block   = OtpViewModelCallbackCoroutine(this@BaseOtpViewModel),
    )
  }

  /**
   * Called by the view whenever a non-OTP input field value changes.
   */
  fun onValueChanged(key: String, newText: String) {
    val item = fieldUiItems.getValue(key)
    item.state.inputFieldState.text.value = newText
    item.state.inputFieldState.isError.value = false
    item.state.errorState.isVisible.value = false
    // The field's text and error state are already updated when this callback runs.
    viewModelScope.launch(
      context = Dispatchers.Main,
      block   = OtpViewModelCallbackBetaCoroutine(this@BaseOtpViewModel),
    )
  }

  /**
   * Updates the error label and the pay button text for the given payment state.
   */
  fun onPaymentStateChanged(state: PaymentState) {
    val errorLabelState = labelUiItems.getValue(KEY_ERROR_LABEL).state
    val payButtonText   = buttonUiItems.getValue(KEY_PAY_BUTTON).state.textState.text

    // Resetting for every state clears any earlier decline text once the state moves on.
    errorLabelState.text.value = ""
    errorLabelState.isVisible.value = false

    when (state) {
      is PaymentState.Declined -> {
        // The mapped message is preferred, and state.reason is used only when the mapper returns
        // null.
        errorLabelState.text.value = declineMessageMapper.map(state.rawReason)
          ?: state.reason
        errorLabelState.isVisible.value = true
        // After a decline the label goes back to the plain pay text, so the user can retry.
        payButtonText.value = resourceProvider.getString(R.string.cko_pay_button)
      }

      PaymentState.Completed -> {
        payButtonText.value = resourceProvider.getString(
          R.string.cko_pay_button_payment_complete,
        )
      }

      PaymentState.InProgress -> {
        payButtonText.value = resourceProvider.getString(
          R.string.cko_pay_button_payment_processing,
        )
      }

      PaymentState.Default -> {
        payButtonText.value = resourceProvider.getString(R.string.cko_pay_button)
      }
    }
  }

  // ── isFormValid ───────────────────────────────────────────────────────────

  /** Returns true when the fields of the current phase are valid. Does NOT update error UI. */
  fun isFormValidSilent(): Boolean {
    val fieldsValid = when (phase.value) {
      is OtpPhase.Otp -> {
        val item = otpFieldUiItem
        // The first non-null validator result is the error. With no validators, the field is
        // valid.
        val error = otpField.validators.firstNotNullOfOrNull {
          it.validate(item.state.inputFieldState.text.value as String)
        }
        error == null
      }
      else -> fields.all { field ->
        val item = fieldUiItems.getValue(field.key)
        val error = field.validators.firstNotNullOfOrNull {
          it.validate(item.state.inputFieldState.text.value as String)
        }
        error == null
      }
    }
    return fieldsValid
  }

  /**
   * Returns true in the OTP phase, where the pay button is shown.
   */
  fun isPayButtonRequired(): Boolean {
    return phase.value is OtpPhase.Otp
  }

  fun validateOtpField(): Boolean {
    val item = otpFieldUiItem
    val error = otpField.validators.firstNotNullOfOrNull {
      it.validate(item.state.inputFieldState.text.value as String)
    }
    // Sets the error flag, the message and its visibility together, so they stay in step.
    if (error != null) {
      item.state.inputFieldState.isError.value = true
      item.state.errorState.text.value = error
      item.state.errorState.isVisible.value = true
      return false
    }
    // On success the error is cleared, so an earlier message disappears.
    item.state.inputFieldState.isError.value = false
    item.state.errorState.isVisible.value = false
    return true
  }

  internal fun validateField(key: String): Boolean {
    val item = fieldUiItems.getValue(key)
    val currentValue = item.state.inputFieldState.text.value as String
    // first throws NoSuchElementException when the key is not in fields.
    val field = fields.first { it.key == key }
    var error: String? = null
    // Stops at the first message, the same as firstNotNullOfOrNull in isFormValidSilent.
    for (v in field.validators) {
      error = v.validate(currentValue)
      if (error != null) break
    }
    if (error != null) {
      item.state.inputFieldState.isError.value = true
      item.state.errorState.text.value = error
      item.state.errorState.isVisible.value = true
      return false
    }
    item.state.inputFieldState.isError.value = false
    item.state.errorState.isVisible.value = false
    return true
  }

  /** Empties the OTP field and hides its error. */
  internal fun clearOtpField() {
    // Writes the state directly, so unlike onOtpValueChanged it launches no callback coroutine.
    val state = otpFieldUiItem.state
    state.inputFieldState.text.value = ""
    state.inputFieldState.isError.value = false
    state.errorState.isVisible.value = false
  }

  /** Enables or disables the send-code button together with its request state. */
  internal fun setSendCodeButtonEnabled(enabled: Boolean) {
    // Keeps both flows in step: enabled goes with Idle, disabled with InProgress.
    sendCodeButtonEnabledFlow.value = enabled
    sendCodeButtonRequestStateFlow.value =
      if (enabled) RequestState.Idle else RequestState.InProgress
  }

  /** Shows the decline message of a failed context request in the error label. */
  internal fun showDeclineError(failure: ApmPaymentContextResult.Failure) {
    val state = labelUiItems.getValue(KEY_ERROR_LABEL).state
    // Uses the same fallback as onPaymentStateChanged: the mapped reason first, then the raw
    // decline message.
    state.text.value = declineMessageMapper.map(failure.declineReason) ?: failure.declineMessage
    state.isVisible.value = true
  }

}
