package com.garvatro.components.interfaces.model

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import com.garvatro.components.interfaces.component.CardCvvTokenizeHandler
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import java.util.Locale

/**
 * What a CVV component is built from: its name (with the merchant's CVV configuration), the
 * context and locale its texts resolve in, the merchant's translations and design tokens, the
 * handler that tokenizes the CVV, and the layout direction of the locale.
 */
data class CardCvvComponentConfig(
    val componentName: ComponentName.CardCvv,
    val context: Context,
    val locale: Locale,
    val translation: Map<ComponentTranslationKey, String>?,
    val appearance: DesignTokens?,
    val tokenizer: CardCvvTokenizeHandler,
    val layoutDirection: LayoutDirection,
) {
    val name: ComponentName.CardCvv get() = componentName

    val cardCvvTokenizeHandler: CardCvvTokenizeHandler get() = tokenizer
}
