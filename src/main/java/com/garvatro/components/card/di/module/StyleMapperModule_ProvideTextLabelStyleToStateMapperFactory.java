/*
 * Hands out the style mapper module's mapper from text label styles to label state through one
 * static call, so no instance of this class is needed.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;
import com.garvatro.components.ui.model.state.TextLabelState;

import dagger.internal.Preconditions;

/** Provides the text label style to TextLabelState mapper of StyleMapperModule. */
public final class StyleMapperModule_ProvideTextLabelStyleToStateMapperFactory {
  /**
   * Private, because the class offers only its static method.
   */
  private StyleMapperModule_ProvideTextLabelStyleToStateMapperFactory() {
  }

  public static Mapper<TextLabelStyle, TextLabelState> provideTextLabelStyleToStateMapper(StyleMapperModule instance) {
    // A null mapper from the module fails here with a NullPointerException instead of reaching
    // whoever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideTextLabelStyleToStateMapper());
  }
}
