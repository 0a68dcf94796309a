package com.garvatro.components.core.di.module

import com.garvatro.components.core.mapper.DesignTokensToCoreComposeStyleMapper
import com.garvatro.components.core.ui.model.ComposeStyle
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens

/**
 * StyleMapperModule provides the mapper required to convert
 * DesignTokens to ComposeStyle for use in Compose UI components.
 */
public class StyleMapperModule {
    /**
     * Provides a Mapper that converts DesignTokens objects to ComposeStyle.
     *
     * @return Mapper instance for DesignTokens to ComposeStyle conversion
     */
    public fun provideDesignTokensToCoreComposeStyleMapper(): Mapper<DesignTokens, ComposeStyle> {
        // A new mapper is created on every call. The module keeps no state between calls.
        return DesignTokensToCoreComposeStyleMapper()
    }
}
