package com.garvatro.components.core.utils.extension

import com.garvatro.components.core.BuildConfig
import com.garvatro.components.interfaces.Environment

/**
 * The system property that, when set, points every payment API (payment sessions, tokens) at
 * another server, e.g. the one on this machine that tests start.
 */
const val PAYMENTS_URL_PROPERTY = "payments.url"

private fun overriddenUrl(): String? =
    System.getProperty(PAYMENTS_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let { if (it.endsWith("/")) it else "$it/" }

/**
 * Base URL of the payment session API for this environment.
 */
internal fun Environment.baseUrl(): String = overriddenUrl() ?: when (this) {
    Environment.SANDBOX -> BuildConfig.API_URL_SANDBOX
    Environment.PRODUCTION -> BuildConfig.API_URL_PRODUCTION
}

/**
 * Base URL of the tokenization API (POST /tokens) for this environment.
 */
internal fun Environment.tokenizeBaseUrl(): String = baseUrl()
