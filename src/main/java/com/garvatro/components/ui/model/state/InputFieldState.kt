package com.garvatro.components.ui.model.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * An input field's live state: its text, whether it shows an error, its length limit, icons, label and hint.
 */
data class InputFieldState(
    val text: MutableState<String> = mutableStateOf(""),
    val isError: MutableState<Boolean> = mutableStateOf(false),
    val maxLength: MutableIntState = mutableIntStateOf(Int.MAX_VALUE),
    val leadingIcon: (@Composable () -> Unit)? = null,
    val trailingIcon: (@Composable () -> Unit)? = null,
    val label: String? = null,
    val hint: String? = null,
)
