/*
 * Builds the DefaultStyleProvider through StyleModule from a resource provider, four style
 * mappers, design tokens and the RememberMe config. get() fetches every input from its provider,
 * casts it and hands all seven to the static method. That method calls the module and turns a null
 * result into a NullPointerException. The inputs line up with other factories here. The input
 * view-style and input state mappers have the types that those two factories produce. The
 * text-label mappers match the TextLabelStyleToViewStyle and TextLabelStyleToState factories. The
 * result is the style provider that the save-card repository factory takes.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper;
import com.garvatro.components.ui.model.state.InputComponentState;
import com.garvatro.components.ui.model.style.base.InputComponentStyle;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;

import dagger.internal.Provider;

public final class StyleModule_StyleProviderFactory implements dagger.internal.Factory {
    /**
     * Supplies the RememberMeComponentConfig, the last argument. The save-card repository factory
     * also takes this type.
     */
    private final Provider configProvider;
    private final Provider inputStateMapperProvider;
    /**
     * Supplies the InputComponentStyle-to-InputComponentViewStyle mapper. It is the third
     * constructor argument, right before the state mapper.
     */
    private final Provider inputViewStyleMapperProvider;
    private final StyleModule module;
    private final Provider resourceProviderProvider;
    /**
     * Supplies the concrete TextLabelStyleToStateMapper, the only mapper input that get() casts to
     * a concrete class.
     */
    private final Provider textLabelStateMapperProvider;
    private final Provider textLabelViewStyleMapperProvider;
    private final Provider tokensProvider;

    /**
     * Seven inputs of the one type Provider cannot be told apart by the compiler. The order here, in
     * create and in every caller must agree.
     */
    public StyleModule_StyleProviderFactory(StyleModule module, Provider resourceProviderProvider, Provider inputViewStyleMapperProvider, Provider inputStateMapperProvider, Provider textLabelViewStyleMapperProvider, Provider textLabelStateMapperProvider, Provider tokensProvider, Provider configProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
        this.inputViewStyleMapperProvider = inputViewStyleMapperProvider;
        this.inputStateMapperProvider = inputStateMapperProvider;
        this.textLabelViewStyleMapperProvider = textLabelViewStyleMapperProvider;
        this.textLabelStateMapperProvider = textLabelStateMapperProvider;
        this.tokensProvider = tokensProvider;
        this.configProvider = configProvider;
    }

    /**
     * Only forwards to the constructor, in the same order.
     */
    public static StyleModule_StyleProviderFactory create(StyleModule module, Provider resourceProviderProvider, Provider inputViewStyleMapperProvider, Provider inputStateMapperProvider, Provider textLabelViewStyleMapperProvider, Provider textLabelStateMapperProvider, Provider tokensProvider, Provider configProvider) {
        return new StyleModule_StyleProviderFactory(module, resourceProviderProvider, inputViewStyleMapperProvider, inputStateMapperProvider, textLabelViewStyleMapperProvider, textLabelStateMapperProvider, tokensProvider, configProvider);
    }

    public static DefaultStyleProvider styleProvider(StyleModule instance, ResourceProvider resourceProvider, Mapper<InputComponentStyle, InputComponentViewStyle> inputViewStyleMapper, Mapper<InputComponentStyle, InputComponentState> inputStateMapper, Mapper<TextLabelStyle, TextLabelViewStyle> textLabelViewStyleMapper, TextLabelStyleToStateMapper textLabelStateMapper, DesignTokens tokens, RememberMeComponentConfig config) {
        // The module receives the values in the same order as this method's parameters. Any null
        // it returns is rejected on the next line.
        DefaultStyleProvider defaultStyleProviderStyleProvider = instance.styleProvider(resourceProvider, inputViewStyleMapper, inputStateMapper, textLabelViewStyleMapper, textLabelStateMapper, tokens, config);
        dagger.internal.Preconditions.checkNotNullFromProvides(defaultStyleProviderStyleProvider);
        return defaultStyleProviderStyleProvider;
    }

    @Override
    public final DefaultStyleProvider get() {
        // Three of these casts are to raw Mapper and cannot check type arguments, so swapping the
        // input view and state mappers would fail only when they are used. This delegates to the
        // static method, so the null check runs on this path.
        return styleProvider(this.module, (ResourceProvider) this.resourceProviderProvider.get(), (Mapper) this.inputViewStyleMapperProvider.get(), (Mapper) this.inputStateMapperProvider.get(), (Mapper) this.textLabelViewStyleMapperProvider.get(), (TextLabelStyleToStateMapper) this.textLabelStateMapperProvider.get(), (DesignTokens) this.tokensProvider.get(), (RememberMeComponentConfig) this.configProvider.get());
    }
}
