/*
 * Request bodies for creating a challenge, with one serializable subclass per channel, each
 * carrying the merchant, its channel's fields and a fixed type string.
 */
package com.garvatro.components.kmp.rememberme.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The parent is not itself serializable, so each subclass is encoded with its own serializer and
 * no polymorphic class discriminator is added.
 */
internal sealed class CreateChallengeRequest {
    abstract val challengeType: String
    abstract val merchant: String

    @Serializable
    data class Email(
        override val merchant: String,
        val email: String
    ) : CreateChallengeRequest() {
        /**
         * kotlinx.serialization skips properties left at their default unless encodeDefaults is
         * enabled, so this "type" key appears only under such a configuration.
         */
        @SerialName("type")
        override val challengeType: String = "email"
    }

    @Serializable
    data class Phone(
        override val merchant: String,
        val phone: String,
        @SerialName("country_code") val countryCode: String
    ) : CreateChallengeRequest() {
        @SerialName("type")
        override val challengeType: String = "phone"
    }

    /**
     * Same fields as Phone; only the type value "whatsapp" tells them apart.
     */
    @Serializable
    data class WhatsApp(
        override val merchant: String,
        val phone: String,
        @SerialName("country_code") val countryCode: String
    ) : CreateChallengeRequest() {
        @SerialName("type")
        override val challengeType: String = "whatsapp"
    }

    @Serializable
    data class Hint(
        override val merchant: String,
        val hint: String,
        val ordinal: Int
    ) : CreateChallengeRequest() {
        @SerialName("type")
        override val challengeType: String = "hint"
    }
}
