/*
 * Holds shared constants for the payment methods core, here one locale code.
 */
package com.garvatro.components.paymentmethods.core.utils

object Constants {
    const val LOCALE_ARABIC = "ar"
}
