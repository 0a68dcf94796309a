/*
 * Hands out the style mapper module's mapper from text label styles to label view styles through
 * one static call, so no instance of this class is needed.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;

import dagger.internal.Preconditions;

/** Provides the text label style to TextLabelViewStyle mapper of StyleMapperModule. */
public final class StyleMapperModule_ProvideTextLabelStyleToViewStyleMapperFactory {
  /**
   * Private, because the class offers only its static method.
   */
  private StyleMapperModule_ProvideTextLabelStyleToViewStyleMapperFactory() {
  }

  public static Mapper<TextLabelStyle, TextLabelViewStyle> provideTextLabelStyleToViewStyleMapper(StyleMapperModule instance) {
    // A null mapper from the module fails here with a NullPointerException instead of reaching
    // whoever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideTextLabelStyleToViewStyleMapper());
  }
}
