package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import java.util.Locale

/**
 * Address component configuration
 */
data class AddressComponentConfig(
    val name: ComponentName.Address,
    override val locale: Locale,
    override val translation: Map<ComponentTranslationKey, String>? = null,
    override val appearance: DesignTokens? = null,
    val isStandalone: Boolean,
) : ComponentConfig
