package com.garvatro.components.interfaces.localisation

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The language the components show their texts in; value is its language tag.
 */
@CkoPublicApi
enum class Locale(val value: String) {
    En("en-GB"),
    Ar("ar"),
}
