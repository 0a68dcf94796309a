package com.garvatro.components.interfaces.utils

import com.garvatro.components.interfaces.localisation.Locale

/** The platform locale of the components' language, from its language tag ("en-GB" -> en_GB). */
fun Locale.mapToLocale(): java.util.Locale = java.util.Locale.forLanguageTag(value)
