package com.garvatro.components.rememberme.model

import com.garvatro.components.interfaces.model.Phone
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.rememberme.utils.Constants

/**
 * The shopper's identifier on the Remember Me contract: the email OR phone they submit and that
 * results are keyed to. Makes the invalid combination (both identifiers, or neither)
 * structurally unrepresentable instead of relying on call-site checks.
 */
sealed interface RememberMeAccountIdentifier {
    /**
     * When built by from, value is already trimmed.
     */
    data class EmailAddress(val value: String) : RememberMeAccountIdentifier {
        override fun contactForHeader(hints: List<HintItem>): String = value

        /**
         * Compares against the submitted email exactly; the phone argument is not consulted.
         */
        override fun matchesSession(email: String?, phone: Phone?): Boolean = value == email
    }

    /**
     * When built by from, number holds only digits and countryCode is the country's dialing code.
     */
    data class PhoneNumber(val countryCode: String, val number: String) : RememberMeAccountIdentifier {
        // Shows the value of the first email hint, or an empty string when there is none.
        override fun contactForHeader(hints: List<HintItem>): String =
            hints.firstOrNull { it.type == HintType.EMAIL }?.value ?: ""

        /**
         * Both the dialing code and the number must match; a null phone never does.
         */
        override fun matchesSession(email: String?, phone: Phone?): Boolean =
            phone != null &&
                phone.countryCode.digits() == countryCode &&
                // Compare the digit-only form on both sides, as the stored number was reduced
                // to digits in fromParts.
                phone.number.digits() == number
    }

    /**
     * The contact shown in the "We sent a code to …" header. An email identifier shows its own
     * value; a phone identifier shows the value of the email hint, if any.
     */
    fun contactForHeader(hints: List<HintItem>): String

    /**
     * Whether this OTP session was opened for the identifier the shopper is currently submitting.
     * Phone input is compared by its digits only, so formatting differences do not reset a live
     * session.
     */
    fun matchesSession(email: String?, phone: Phone?): Boolean

    companion object {
        /**
         * The identifying account implied by the raw form fields, shared by both [from]
         * overloads. Email wins when it is not blank (it is trimmed); otherwise a phone is built
         * from a supported country's dialing code and the digits of the number. A number with no
         * digits yields null.
         */
        private fun fromParts(
            email: String?,
            phoneNumber: String?,
            country: Country?,
        ): RememberMeAccountIdentifier? {
            // Email takes precedence: when both fields are filled, the phone is ignored; a
            // whitespace-only email falls through to the phone.
            if (!email.isNullOrBlank()) return EmailAddress(email.trim())
            // A country outside SUPPORTED_COUNTRIES, or none at all, yields null rather than a
            // phone identifier.
            val supported = country?.takeIf { it in Constants.SUPPORTED_COUNTRIES } ?: return null
            // Formatting is stripped, e.g. "(555) 123-4567" becomes "5551234567"; input such as
            // "--" leaves no digits and yields null.
            val digits = phoneNumber?.digits()?.takeIf { it.isNotEmpty() } ?: return null
            return PhoneNumber(supported.dialingCode, digits)
        }

        /**
         * Reads the raw form fields before any `CustomerInfo` exists. The phone country is
         * resolved by the dialing code the shopper typed; an unmapped or missing country yields
         * no phone identifier.
         */
        fun from(email: String?, phone: Phone?): RememberMeAccountIdentifier? {
            // The email argument is still used when this lookup yields no country.
            val country = phone?.let { Country.fromDialingCode(it.countryCode, Constants.SUPPORTED_COUNTRIES) }
            return fromParts(email, phone?.number, country)
        }

        /** Builds the identifier from a resolved `CustomerInfo`. */
        fun from(customerInfo: CustomerInfo?): RememberMeAccountIdentifier? =
            fromParts(customerInfo?.email, customerInfo?.phoneNumber, customerInfo?.phoneCountry)
    }
}

/** Reduces a string to its ASCII digits alone. */
private fun String.digits(): String = filter { it in '0'..'9' }
