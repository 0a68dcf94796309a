package com.garvatro.components.interfaces.model.paymentsession

/**
 * apiValue is the wire string; from matches it exactly, including case.
 */
enum class StoredCardConsentType(private val apiValue: String) {
    IMPLICIT("implicit"), EXPLICIT("explicit");

    companion object {
        // Unknown or missing values fall back to EXPLICIT
        fun from(value: String?) = values().find { it.apiValue == value } ?: EXPLICIT
    }
}
