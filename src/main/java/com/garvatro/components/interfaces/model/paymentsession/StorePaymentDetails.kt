/*
 * Maps API string values to enum constants by exact, case-sensitive match.
 */
package com.garvatro.components.interfaces.model.paymentsession

enum class StorePaymentDetails(private val apiValue: String) {
    ENABLED("enabled"), DISABLED("disabled"), COLLECT_CONSENT("collect_consent");

    companion object {
        /**
         * Unknown or null input returns null, with no fallback constant.
         */
        fun from(value: String?) = values().find { it.apiValue == value }
    }
}
