package com.garvatro.components.interfaces.uicustomisation.font

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The text roles a merchant can give its own font in the design tokens' typography.
 */
@CkoPublicApi
enum class FontName {
    Subheading,
    Input,
    Button,
    Label,
    Footnote,
}
