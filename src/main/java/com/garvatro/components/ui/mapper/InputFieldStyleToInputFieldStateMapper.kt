/*
 * Builds the runtime state of an input field from its style. The max length starts as a mutable
 * Compose int state, the icons become composables through the image mapper, and the label and hint
 * text are passed through unchanged.
 */
package com.garvatro.components.ui.mapper

import androidx.compose.runtime.mutableIntStateOf
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.state.InputFieldState
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import androidx.compose.runtime.Composable

internal class InputFieldStyleToInputFieldStateMapper(
    private val imageMapper: Mapper<ImageStyle?, (@Composable (() -> Unit))?>,
) : Mapper<InputFieldStyle, InputFieldState> {

    /**
     * Each call makes new state, so separate fields never share the mutable length.
     */
    override fun map(from: InputFieldStyle): InputFieldState = InputFieldState(
        maxLength = mutableIntStateOf(from.textStyle.maxLength),
        leadingIcon = imageMapper.map(from.leadingIcon),
        trailingIcon = imageMapper.map(from.trailingIcon),
        label = from.labelText,
        hint = from.hintText,
    )
}
