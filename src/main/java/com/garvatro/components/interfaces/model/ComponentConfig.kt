package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import java.util.Locale

/**
 * What every component is configured with: its locale, its own texts and its appearance.
 */
interface ComponentConfig {
    val locale: Locale
    val translation: Map<ComponentTranslationKey, String>?
    val appearance: DesignTokens?
}
