package com.garvatro.components.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle

/**
 * An input field with its error label under it. Each edit goes to [onValueChanged], focus changes
 * to [onFocusChanged], the keyboard's action to [onFormSubmit]; [testTag] (or [inputName]) tags
 * the field for UI tests.
 */
@Composable
fun InputComponentContainerView(
    style: InputComponentViewStyle,
    state: InputComponentState,
    onValueChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    testTag: String? = null,
    onFormSubmit: () -> Unit = {},
    inputName: String? = null,
) {
    val fieldStyle = style.inputFieldStyle
    val fieldState = state.inputFieldState
    val tag = testTag ?: inputName
    Column(modifier = style.modifier) {
        OutlinedTextField(
            value = fieldState.text.value,
            onValueChange = { text -> if (text.length <= fieldState.maxLength.intValue) onValueChanged(text) },
            modifier = fieldStyle.modifier
                .onFocusChanged { onFocusChanged(it.isFocused) }
                .let { if (tag != null) it.testTag(tag) else it },
            textStyle = fieldStyle.textStyle,
            isError = fieldState.isError.value,
            leadingIcon = fieldState.leadingIcon,
            trailingIcon = fieldState.trailingIcon,
            label = fieldState.label?.let { label -> { Text(label) } },
            placeholder = fieldState.hint?.let { hint -> { Text(hint) } },
            singleLine = true,
            keyboardOptions = fieldStyle.keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { onFormSubmit() }),
            visualTransformation = fieldStyle.visualTransformation,
        )
        TextLabelView(style.errorMessageStyle, state.errorState)
    }
}

/** The same field for callers that pass the focus callback before the value callback. */
@Composable
fun InputComponentContainerView(
    style: InputComponentViewStyle,
    inputComponentState: InputComponentState,
    onFocusChange: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
    testTag: String? = null,
) = InputComponentContainerView(style, inputComponentState, onValueChange, onFocusChange, testTag)

/** The same field for callers without a focus callback. */
@Composable
fun InputComponentContainerView(
    style: InputComponentViewStyle,
    componentState: InputComponentState,
    onValueChanged: (String) -> Unit,
    testTag: String? = null,
) = InputComponentContainerView(style, componentState, onValueChanged, {}, testTag)
