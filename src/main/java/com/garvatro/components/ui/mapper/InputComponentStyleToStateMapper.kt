/*
 * Builds the mutable state for an input component from its style. The field state comes from the
 * injected field mapper, and the error label comes from the text-label mapper.
 */
package com.garvatro.components.ui.mapper

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.state.InputFieldState
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle

internal class InputComponentStyleToStateMapper(
    private val textLabelMapper: Mapper<TextLabelStyle, TextLabelState>,
    private val inputFieldStateMapper: Mapper<InputFieldStyle, InputFieldState>,
) : Mapper<InputComponentStyle, InputComponentState> {

    override fun map(from: InputComponentStyle): InputComponentState {
        // A missing error message style falls back to a default label state rather than null.
        val state = InputComponentState(
            inputFieldState = inputFieldStateMapper.map(from.inputFieldStyle),
            errorState = from.errorMessageStyle?.let { textLabelMapper.map(it) } ?: TextLabelState(),
        )

        // Runs after the field state is built, so a given default max length replaces the limit
        // the field mapper took from the text style, writing into its mutable state.
        from.defaultTextMaxLength?.let { defaultTextMaxLength ->
            state.inputFieldState.maxLength.value = defaultTextMaxLength.toInt()
        }
        return state
    }
}
