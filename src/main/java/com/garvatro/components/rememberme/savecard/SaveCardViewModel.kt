/*
 * Connects the contact fields UI to a SaveCardViewStateRepository, whose flow is exposed as state
 * unchanged. An email or phone edit is first written to the repository and then starts an account
 * lookup through DelayedUseCaseRunner in viewModelScope. Edit clicks go straight to the repository
 * and start no lookup. Only the latest lookup job is kept, and it ends with the view model.
 */
package com.garvatro.components.rememberme.savecard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.interfaces.model.Phone
import com.garvatro.components.interfaces.usecase.SuspendUseCase
import com.garvatro.components.rememberme.DelayedUseCaseRunner
import com.garvatro.components.rememberme.EmailEditClickFunction
import com.garvatro.components.rememberme.PhoneEditClickFunction
import com.garvatro.components.rememberme.PhoneNumberChangeFunction
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.model.RememberMeContactFieldsActions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The save-card contact fields: edits go to the repository, and once the shopper pauses typing the
 * account check runs for the identifier the fields now make up.
 */
internal class SaveCardViewModel(
    internal val checkUseCase: SuspendUseCase<RememberMeAccountIdentifier, Unit>,
    private val repository: SaveCardViewStateRepository,
    private val onRememberMeInputChanged: () -> Unit,
) : ViewModel() {

    val state: StateFlow<SaveCardViewState> = repository.state

    private var checkJob: Job? = null

    fun contactFieldsActions(): RememberMeContactFieldsActions = RememberMeContactFieldsActions(
        onEmailChange = ::onEmailChange,
        onPhoneNumberChange = PhoneNumberChangeFunction(this),
        onEmailEditClick = EmailEditClickFunction(this),
        onPhoneEditClick = PhoneEditClickFunction(this),
    )

    fun onEmailChange(email: String) {
        repository.onEmailChange(email)
        // Runs after the repository write, so the lookup reads the state that already holds the
        // new email.
        onInputChanged()
    }

    fun onPhoneNumberChange(phoneNumber: String) {
        repository.onPhoneNumberChange(phoneNumber)
        onInputChanged()
    }

    fun onEmailEditClick() = repository.onEmailEditClick()

    fun onPhoneEditClick() = repository.onPhoneEditClick()

    /** A new keystroke replaces the pending check, so only the last value is looked up. */
    private fun onInputChanged() {
        onRememberMeInputChanged()
        // The pending lookup is cancelled before the identifier is checked. A keystroke that
        // leaves no valid identifier still drops the lookup for the previous value.
        checkJob?.cancel()
        val current = state.value
        // A phone is formed only when a country is set, pairing its dialing code with the typed
        // number. Without a country, the identifier can come from the email alone.
        val phone = current.country?.let { Phone(it.dialingCode, current.phoneNumber) }
        // When the fields form no identifier, the function returns here and no lookup is launched.
        val identifier = RememberMeAccountIdentifier.from(current.email, phone) ?: return
        checkJob = viewModelScope.launch { DelayedUseCaseRunner(this@SaveCardViewModel, identifier)() }
    }
}
