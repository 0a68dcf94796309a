/*
 * Pairs a redirect field key with its validators, which default to none.
 */
package com.garvatro.components.paymentmethods.core.model

import com.garvatro.components.paymentmethods.core.FieldValidator

data class RedirectField(
    val key: String,
    val validators: List<FieldValidator> = emptyList(),
)
