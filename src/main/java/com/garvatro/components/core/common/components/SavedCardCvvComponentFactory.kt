/*
 * Builds saved-card CVV components on demand. savedCardCvvComponentFactory captures the
 * session-wide dependencies and returns a CardCvvComponentFactory whose lambda forwards them, with
 * the per-call scheme names and onChange, to createCardCvvComponent. That function assembles a
 * CardCvvComponent whose config carries locale, translations, appearance, layout direction and a
 * CardCvvTokenizer backed by a CardCvvTokenizeHandlerFactory. The component's change callback is
 * routed through notifyChanged, which drops the component argument and only invokes onChange.
 */
package com.garvatro.components.core.common.components

import android.content.Context
import com.garvatro.components.cardcvv.CardCvvComponent
import com.garvatro.components.core.CardCvvTokenizer
import com.garvatro.components.core.data.remote.CardCvvTokenizeApi
import com.garvatro.components.core.utils.extension.getLayoutDirection
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvComponentCallback
import com.garvatro.components.interfaces.component.CardCvvComponentFactory
import com.garvatro.components.interfaces.component.CardCvvConfiguration
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.insight.LogDetailsImpl
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.CardCvvComponentConfig
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.utils.mapToLocale
import com.garvatro.components.ui.utils.extensions.normalizeSchemeName
import com.garvatro.components.ui.utils.extensions.toCardScheme
import com.garvatro.components.core.network.adapter.ErrorResponseAdapter

/**
 * Both scheme names pass through normalizeSchemeName then toCardScheme, and a null name yields a
 * null scheme; schemeName becomes globalScheme while fallbackGeneratedCardSchemeName becomes
 * localScheme.
 */
private fun createCardCvvComponent(
    context: Context,
    locale: Locale,
    translation: Map<ComponentTranslationKey, String>?,
    appearance: DesignTokens?,
    logger: Logger,
    paymentSessionId: String,
    cardCvvTokenizeApi: CardCvvTokenizeApi,
    publicKey: String,
    errorResponseAdapter: ErrorResponseAdapter,
    schemeName: String?,
    fallbackGeneratedCardSchemeName: String?,
    onChange: () -> Unit,
): TokenizableComponent<CardCvvTokenizeResult> {
    // The same component name is used for the config and for the log details.
    val componentName = ComponentName.CardCvv(
        configuration = CardCvvConfiguration(
            callback = CardCvvComponentCallback(
                onChange = { notifyChanged(onChange, it) },
            ),
        ),
    )
    // The locale is used twice: mapped by mapToLocale for the config's locale and passed to
    // getLayoutDirection for the layout direction.
    return CardCvvComponent(
        config = CardCvvComponentConfig(
            componentName = componentName,
            context = context,
            locale = locale.mapToLocale(),
            translation = translation,
            appearance = appearance,
            tokenizer = CardCvvTokenizer(
                handlerFactory = CardCvvTokenizeHandlerFactory(
                    cardCvvTokenizeApi = cardCvvTokenizeApi,
                    publicKey = publicKey,
                    logger = logger,
                    logDetails = LogDetailsImpl(
                        mobileSessionId = logger.mobileSessionId,
                        paymentSessionId = paymentSessionId,
                        componentName = componentName.value
                    ),
                    errorResponseAdapter = errorResponseAdapter,
                )
            ),
            layoutDirection = locale.getLayoutDirection()
        ),
        globalScheme = schemeName?.normalizeSchemeName()?.toCardScheme(),
        localScheme = fallbackGeneratedCardSchemeName?.normalizeSchemeName()
            ?.toCardScheme()
    )
}

/**
 * Adapts the component callback, which receives the changed component, to the argument-free
 * onChange; the component is ignored, so the caller learns only that a change happened, not which
 * component changed.
 */
private fun notifyChanged(
    onChange: () -> Unit,
    component: TokenizableComponent<CardCvvTokenizeResult>,
) {
    onChange()
}

/**
 * Each call on the returned factory builds a new component; context, locale, translation,
 * appearance, API, public key, error adapter, logger and payment session id are fixed when the
 * factory is created, while the two scheme names and onChange vary per call.
 */
internal fun savedCardCvvComponentFactory(
    context: Context,
    locale: Locale,
    translation: Map<ComponentTranslationKey, String>?,
    appearance: DesignTokens?,
    cardCvvTokenizeApi: CardCvvTokenizeApi,
    publicKey: String,
    errorResponseAdapter: ErrorResponseAdapter,
    logger: Logger,
    paymentSessionId: String,
): CardCvvComponentFactory = CardCvvComponentFactory { schemeName,
                                                       fallbackGeneratedCardSchemeName,
                                                       onChange ->
    createCardCvvComponent(
        context = context,
        locale = locale,
        translation = translation,
        appearance = appearance,
        logger = logger,
        paymentSessionId = paymentSessionId,
        cardCvvTokenizeApi = cardCvvTokenizeApi,
        publicKey = publicKey,
        errorResponseAdapter = errorResponseAdapter,
        schemeName = schemeName,
        fallbackGeneratedCardSchemeName = fallbackGeneratedCardSchemeName,
        onChange = onChange,
    )
}
