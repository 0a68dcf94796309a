/*
 * Holds string keys that name injected dependencies, so bindings and injection points can share
 * the same qualifier text. Each constant is only a name and carries no value itself.
 */
package com.garvatro.components.rememberme.di

object DependencyName {

    const val NETWORK_SCOPE = "networkScope"

    const val PUBLIC_KEY = "publicKey"
    const val HAS_INITIAL_CHECKED_REPOSITORY = "hasInitialCheckedRepository"
    const val JWT_TOKEN_REPOSITORY = "jwtTokenRepository"
    const val IS_ACCOUNT_AVAILABLE_REPOSITORY = "isAccountAvailableRepository"
    const val CARD_METADATA_REPOSITORY = "cardMetadataRepository"
    const val CONFIG_REPOSITORY = "configRepository"
    const val CHECK_IS_ACCOUNT_AVAILABLE = "checkIsAccountAvailable"
    const val CHECK_IS_ACCOUNT_AVAILABLE_PREFILLED = "checkIsAccountAvailablePrefilled"

    const val ON_PAY_REMEMBER_ME = "onPayRememberMe"

    const val SUPPORTED_SCHEMES = "supportedSchemes"
    const val SUPPORTED_TYPES = "supportedTypes"

    const val IS_RTL = "isRTL"

    /**
     * Unlike the other keys, this value is upper case, so a matching qualifier must use exactly
     * this text.
     */
    const val ON_ERROR = "ON_ERROR"

    const val REMEMBER_ME_LOGGER_KMP = "rememberMeLoggerKMP"
}
