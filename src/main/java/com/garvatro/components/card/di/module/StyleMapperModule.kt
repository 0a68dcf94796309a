package com.garvatro.components.card.di.module

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToViewStyleMapper
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/** The mappers from the card component's label styles to what its views draw and hold. */
class StyleMapperModule {
    fun provideTextLabelStyleToViewStyleMapper(): Mapper<TextLabelStyle, TextLabelViewStyle> = TextLabelStyleToViewStyleMapper()

    fun provideTextLabelStyleToStateMapper(): Mapper<TextLabelStyle, TextLabelState> = TextLabelStyleToStateMapper()
}
