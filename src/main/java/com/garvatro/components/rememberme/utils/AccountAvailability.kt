package com.garvatro.components.rememberme.utils

import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier

/**
 * Runs [check] for this identifier; with no identifier there is no account to find, so the answer
 * is false without a lookup.
 */
internal suspend fun RememberMeAccountIdentifier?.checkAccountAvailability(
    check: suspend (RememberMeAccountIdentifier) -> Boolean,
): Boolean = this != null && check(this)
