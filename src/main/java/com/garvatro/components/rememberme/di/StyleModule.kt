/*
 * Wires the remember-me style mappers and the screen style provider, each function passing its
 * arguments into one constructor. The button and input-component view-style mappers both take a
 * container mapper and a text-label mapper. The input-component state mapper is composed from the
 * text-label and input-field state mappers. Changing one of these shared mappers therefore changes
 * every style built on top of it.
 */
package com.garvatro.components.rememberme.di

import androidx.compose.ui.Modifier
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.model.RememberMeComponentConfig
import com.garvatro.components.ui.mapper.ButtonStyleToInternalViewStyleMapper
import com.garvatro.components.ui.mapper.InputComponentStyleToStateMapper
import com.garvatro.components.ui.mapper.InputComponentStyleToViewStyleMapper
import com.garvatro.components.ui.mapper.InputFieldStyleToInputFieldStateMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.style.base.ContainerStyle
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle
import com.garvatro.components.ui.model.style.view.InputFieldViewStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/**
 * The remember-me component's style module: the mappers its StyleModule_*Factory classes ask for,
 * each built from the mappers handed in (the factories build the argument-less ones themselves).
 */
class StyleModule {

    @JvmName("buttonStyleToInternalStyleMapper")
    internal fun buttonStyleToInternalStyleMapper(
        containerStyleMapper: Mapper<ContainerStyle, Modifier>,
        textLabelStyleMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
    ): ButtonStyleToInternalViewStyleMapper = ButtonStyleToInternalViewStyleMapper(containerStyleMapper, textLabelStyleMapper)

    /**
     * This returns the base Mapper type, so callers depend only on InputComponentStyle to
     * InputComponentState and not on the concrete class.
     */
    @JvmName("inputComponentStateMapper")
    internal fun inputComponentStateMapper(
        textLabelStateMapper: TextLabelStyleToStateMapper,
        inputFieldStateMapper: InputFieldStyleToInputFieldStateMapper,
    ): Mapper<InputComponentStyle, InputComponentState> = InputComponentStyleToStateMapper(textLabelStateMapper, inputFieldStateMapper)

    fun inputComponentViewStyleMapper(
        containerStyleMapper: Mapper<ContainerStyle, Modifier>,
        textLabelStyleMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
        inputFieldStyleMapper: Mapper<InputFieldStyle, InputFieldViewStyle>,
    ): Mapper<InputComponentStyle, InputComponentViewStyle> =
        InputComponentStyleToViewStyleMapper(containerStyleMapper, textLabelStyleMapper, inputFieldStyleMapper)

    /**
     * The remember-me screens' styles. [DefaultStyleProvider] styles its inputs through the text
     * label mappers alone, so the input component mappers and [config] are not needed by it.
     */
    @JvmName("styleProvider")
    internal fun styleProvider(
        resourceProvider: ResourceProvider,
        inputComponentViewStyleMapper: Mapper<InputComponentStyle, InputComponentViewStyle>,
        inputComponentStateMapper: Mapper<InputComponentStyle, InputComponentState>,
        textLabelViewStyleMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
        textLabelStateMapper: TextLabelStyleToStateMapper,
        designTokens: DesignTokens?,
        config: RememberMeComponentConfig?,
    ): DefaultStyleProvider = DefaultStyleProvider(resourceProvider, textLabelViewStyleMapper, textLabelStateMapper, designTokens)
}
