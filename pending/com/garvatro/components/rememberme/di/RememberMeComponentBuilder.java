/*
 * Gathers the inputs for a remember-me DiComponent through chained setters, then build() checks
 * the required ones and passes every value, plus new module instances, to the b_2 constructor.
 * Setters for required values reject null at once with Objects.requireNonNull. Setters for config,
 * designTokens, translation, onError and cardCvvComponentFactory store whatever they get, null
 * included. Each setter returns this, so calls chain in any order, but build() must come after
 * every required setter. The fields are public, so a direct assignment skips the setter's null
 * check; build() still catches a required field left null.
 */
package com.garvatro.components.rememberme.di;

public final class RememberMeComponentBuilder implements com.garvatro.components.rememberme.di.DiComponent.Builder {
    /**
     * Required fields start null and must be set before build(): publicKey, environment, context,
     * supportedSchemes, supportedTypes, onPayRememberMe, paymentStateFlow, logger, callback,
     * locale, logDetails and networkScope. The other five fields may stay null and are passed on
     * as null.
     */
    public java.lang.String publicKey;
    public com.garvatro.components.interfaces.Environment environment;
    public android.content.Context context;
    public com.garvatro.components.rememberme.model.RememberMeComponentConfig config;
    /**
     * Raw List, like supportedTypes below, so the compiler cannot tell the two lists apart.
     * Swapping them at a call site or in the build() argument list still compiles.
     */
    public java.util.List supportedSchemes;
    public java.util.List supportedTypes;
    public com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens designTokens;
    public kotlin.jvm.functions.Function1 onPayRememberMe;
    /**
     * The builder keeps the caller's MutableStateFlow reference without copying it, so whatever
     * instance is passed here is the one handed to b_2.
     */
    public kotlinx.coroutines.flow.MutableStateFlow paymentStateFlow;
    public java.util.Map translation;
    public com.garvatro.components.interfaces.insight.Logger logger;
    public com.garvatro.components.rememberme.model.RememberMeCallback callback;
    public com.garvatro.components.interfaces.localisation.Locale locale;
    public kotlin.jvm.functions.Function1 onError;
    public com.garvatro.components.interfaces.insight.LogDetails logDetails;
    public kotlinx.coroutines.CoroutineScope networkScope;
    public com.garvatro.components.interfaces.component.CardCvvComponentFactory cardCvvComponentFactory;
    
    /**
     * All fields are null after construction, so a build() call made before any setter fails on
     * the first required check, publicKey.
     */
    public RememberMeComponentBuilder() {
        super();
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent build() {
        // Every required value must have been set before the component is created
        dagger.internal.Preconditions.checkBuilderRequirement(publicKey, java.lang.String.class);
        // Dagger's checkBuilderRequirement throws IllegalStateException naming the class when the
        // value is null. The checks run in field order, so only the first missing value is
        // reported. config, designTokens, translation, onError and cardCvvComponentFactory are not
        // checked.
        dagger.internal.Preconditions.checkBuilderRequirement(environment, com.garvatro.components.interfaces.Environment.class);
        dagger.internal.Preconditions.checkBuilderRequirement(context, android.content.Context.class);
        dagger.internal.Preconditions.checkBuilderRequirement(supportedSchemes, java.util.List.class);
        dagger.internal.Preconditions.checkBuilderRequirement(supportedTypes, java.util.List.class);
        dagger.internal.Preconditions.checkBuilderRequirement(onPayRememberMe, kotlin.jvm.functions.Function1.class);
        dagger.internal.Preconditions.checkBuilderRequirement(paymentStateFlow, kotlinx.coroutines.flow.MutableStateFlow.class);
        dagger.internal.Preconditions.checkBuilderRequirement(logger, com.garvatro.components.interfaces.insight.Logger.class);
        dagger.internal.Preconditions.checkBuilderRequirement(callback, com.garvatro.components.rememberme.model.RememberMeCallback.class);
        dagger.internal.Preconditions.checkBuilderRequirement(locale, com.garvatro.components.interfaces.localisation.Locale.class);
        dagger.internal.Preconditions.checkBuilderRequirement(logDetails, com.garvatro.components.interfaces.insight.LogDetails.class);
        dagger.internal.Preconditions.checkBuilderRequirement(networkScope, kotlinx.coroutines.CoroutineScope.class);
        // Each build() call creates new module instances, so two builds give two components with
        // separate modules that share the same input objects. Arguments are positional. The two
        // raw Lists (supportedSchemes, supportedTypes) and the two Function1 values
        // (onPayRememberMe, onError) would compile if swapped and silently mix up roles.
        return new b_2(new RTLModule(), new StyleModule(), new NetworkModule(), new RepositoryModule(),
                new UseCaseModule(), new RememberMeModule(), new RMStateManagerModule(), new AuthenticationModule(),
                publicKey, environment, context, config, supportedSchemes, supportedTypes, designTokens,
                onPayRememberMe, paymentStateFlow, translation, logger, callback, locale, onError, logDetails,
                networkScope, cardCvvComponentFactory);
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder publicKey(@org.jetbrains.annotations.NotNull
    java.lang.String publicKey) {
        // Fails fast with NullPointerException at set time rather than at build(). The same
        // pattern guards each required setter below.
        java.util.Objects.requireNonNull(publicKey);
        this.publicKey = publicKey;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder environment(@org.jetbrains.annotations.NotNull
    com.garvatro.components.interfaces.Environment environment) {
        java.util.Objects.requireNonNull(environment);
        this.environment = environment;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder context(@org.jetbrains.annotations.NotNull
    android.content.Context context) {
        java.util.Objects.requireNonNull(context);
        this.context = context;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder config(@org.jetbrains.annotations.Nullable
    com.garvatro.components.rememberme.model.RememberMeComponentConfig config) {
        // Accepts null, and build() does not check this field, so an unset config reaches b_2 as
        // null.
        this.config = config;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder supportedSchemes(@org.jetbrains.annotations.NotNull
    java.util.List supportedSchemes) {
        java.util.Objects.requireNonNull(supportedSchemes);
        this.supportedSchemes = supportedSchemes;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder supportedTypes(@org.jetbrains.annotations.NotNull
    java.util.List supportedTypes) {
        java.util.Objects.requireNonNull(supportedTypes);
        this.supportedTypes = supportedTypes;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder designTokens(@org.jetbrains.annotations.Nullable
    com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens designTokens) {
        // Optional like config. Null is stored as is and passed on unchanged.
        this.designTokens = designTokens;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder onPayRememberMe(@org.jetbrains.annotations.NotNull
    kotlin.jvm.functions.Function1 onPayRememberMe) {
        // Function1 is raw here, so the argument and result types of the callback are not checked
        // at compile time.
        java.util.Objects.requireNonNull(onPayRememberMe);
        this.onPayRememberMe = onPayRememberMe;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder paymentStateFlow(@org.jetbrains.annotations.NotNull
    kotlinx.coroutines.flow.MutableStateFlow paymentStateFlow) {
        java.util.Objects.requireNonNull(paymentStateFlow);
        this.paymentStateFlow = paymentStateFlow;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder translation(@org.jetbrains.annotations.Nullable
    java.util.Map translation) {
        // Optional map. No copy is taken, so later changes to the caller's map are visible through
        // this field.
        this.translation = translation;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder logger(@org.jetbrains.annotations.NotNull
    com.garvatro.components.interfaces.insight.Logger logger) {
        java.util.Objects.requireNonNull(logger);
        this.logger = logger;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder callback(@org.jetbrains.annotations.NotNull
    com.garvatro.components.rememberme.model.RememberMeCallback callback) {
        java.util.Objects.requireNonNull(callback);
        this.callback = callback;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder locale(@org.jetbrains.annotations.NotNull
    com.garvatro.components.interfaces.localisation.Locale locale) {
        java.util.Objects.requireNonNull(locale);
        this.locale = locale;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder onError(@org.jetbrains.annotations.Nullable
    kotlin.jvm.functions.Function1 onError) {
        // Optional. Unlike onPayRememberMe, a null callback is accepted and reaches b_2 as null.
        this.onError = onError;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder logDetails(@org.jetbrains.annotations.NotNull
    com.garvatro.components.interfaces.insight.LogDetails logDetails) {
        java.util.Objects.requireNonNull(logDetails);
        this.logDetails = logDetails;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder networkScope(@org.jetbrains.annotations.NotNull
    kotlinx.coroutines.CoroutineScope scope) {
        // The parameter is named scope but lands in networkScope, the field build() checks and
        // passes on.
        java.util.Objects.requireNonNull(scope);
        this.networkScope = scope;
        return this;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.garvatro.components.rememberme.di.DiComponent.Builder cardCvvComponentFactory(@org.jetbrains.annotations.Nullable
    com.garvatro.components.interfaces.component.CardCvvComponentFactory cardCvvFactory) {
        // Optional. The parameter cardCvvFactory is stored in cardCvvComponentFactory, which is
        // passed last to b_2.
        this.cardCvvComponentFactory = cardCvvFactory;
        return this;
    }
}
