package com.garvatro.components.rememberme.otp

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * One digit of the one-time code. A typed digit is handed to [updateOTPCode] and, when taken,
 * moves the focus to the next field; clearing the field moves it back to the previous one. More
 * than one character at once is a paste of the whole code ([pasteOTPCode]), which moves the focus
 * to the last field when taken.
 */
@Composable
internal fun OTPTextFieldView(
    value: String,
    updateOTPCode: (index: Int, value: String) -> Boolean,
    pasteOTPCode: (value: String) -> Boolean,
    index: Int,
    enabled: Boolean,
    otpCodes: List<Int>,
    isError: Boolean,
    colors: TextFieldColors,
    textStyle: TextStyle,
    shape: Shape,
    focusRequesters: List<FocusRequester>,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { text ->
            // The field holds one digit, so a new digit arrives appended to the old one.
            val typed = if (value.isNotEmpty() && text.length == 2 && text.startsWith(value)) text.substring(1) else text
            when {
                typed.length > 1 -> if (pasteOTPCode(typed)) focusRequesters.lastOrNull()?.requestFocus()
                updateOTPCode(index, typed) -> when {
                    typed.isEmpty() -> focusRequesters.getOrNull(index - 1)?.requestFocus()
                    index < otpCodes.lastIndex -> focusRequesters.getOrNull(index + 1)?.requestFocus()
                }
            }
        },
        modifier = modifier.size(width = 48.dp, height = 56.dp).focusRequester(focusRequesters[index]),
        enabled = enabled,
        textStyle = textStyle,
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = if (index < otpCodes.lastIndex) ImeAction.Next else ImeAction.Done,
        ),
        shape = shape,
        colors = colors,
    )
}
