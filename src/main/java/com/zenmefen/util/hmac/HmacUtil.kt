/*
 * Computes the body digest used in the request signature: an HMAC-SHA256 of the body, turned into
 * lowercase hex and then Base64. The key is a preference value if one is stored, otherwise a
 * built-in value chosen by substring tests on a fixed URL literal and passed through reveal.
 * getSharedStringRemoteConfigKey applies the same substring tests to a different set of Keychain
 * constants.
 */
package com.zenmefen.util.hmac

import android.util.Base64
import com.zenmefen.util.obfuscator.Keychain
import com.zenmefen.util.obfuscator.reveal
import com.zenmefen.utils.helper.SessionStore
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.JvmStatic

object HmacUtil {

    /**
     * Each byte becomes two lowercase hex characters; masking with 0xFF avoids sign extension, so
     * byte -1 gives "ff".
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val hexArray = "0123456789abcdef".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            val v: Int = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    @JvmStatic
    fun encrypt(body: String?): String {
        val sessionStore = SessionStore.getInstance()
        var hexString = getDefaultSharedStringConfig()
        // A Base64-encoded key stored in the preferences replaces the built-in one
        val sharedStringConfig = sessionStore.preferences
            .getString("SharedStringConfig", hexString)
        // When the preference is absent, getString returns the built-in value, which is then
        // Base64-decoded as well, so both sources are read as Base64 text.
        if (!sharedStringConfig.isNullOrEmpty()) {
            // String(ByteArray) decodes with the platform default charset; the key bytes are then
            // re-encoded as UTF-8.
            hexString = String(Base64.decode(sharedStringConfig, Base64.DEFAULT))
        }
        val sha256HMAC = Mac.getInstance("HmacSHA256")
        val secretKey = SecretKeySpec(
            hexString.toByteArray(charset("utf-8")),
            "HmacSHA256"
        )
        sha256HMAC.init(secretKey)
        // A null body and the text "null" in any case both hash as empty input, so they give the
        // same digest.
        val encryptedString: ByteArray? = if (body == null || body.equals("null", ignoreCase = true)) {
            sha256HMAC.doFinal("".toByteArray(charset("utf-8")))
        } else {
            sha256HMAC.doFinal(body.toByteArray(charset("utf-8")))
        }
        hexString = bytesToHex(encryptedString!!)
        // The 32-byte MAC becomes 64 hex characters and then 88 Base64 characters; NO_WRAP keeps
        // them on one line for the header.
        hexString = Base64.encodeToString(hexString.toByteArray(charset("utf-8")), Base64.NO_WRAP)
        return hexString
    }

    /**
     * The when checks substrings in order and takes the first match; with the literal as written,
     * none of the tested substrings occurs, so the else branch supplies the value.
     */
    private fun getDefaultSharedStringConfig(): String {
        return reveal(
            when {
                "https://api.backend.example/".lowercase().contains("dev-api") -> Keychain.SHARED_STRING_CONFIG_DEVELOP
                "https://api.backend.example/".lowercase().contains("marketing") -> Keychain.SHARED_STRING_CONFIG_MARKETING
                "https://api.backend.example/".lowercase().contains("merchant") -> Keychain.SHARED_STRING_CONFIG_MERCHANT
                "https://api.backend.example/".lowercase().contains("consumer") -> Keychain.SHARED_STRING_CONFIG_CONSUMER
                "https://api.backend.example/".lowercase().contains("kiosk") -> Keychain.SHARED_STRING_CONFIG_KIOSK
                "https://api.backend.example/".lowercase().contains("staging") -> Keychain.SHARED_STRING_CONFIG_STAGING
                "https://api.backend.example/".lowercase().contains("preprod-api") -> Keychain.SHARED_STRING_CONFIG_PREPROD
                else -> Keychain.SHARED_STRING_CONFIG
            }
        )
    }

    /**
     * Uses the same ordered substring tests as the default key, so it picks the else constant for
     * the same literal.
     */
    @JvmStatic
    fun getSharedStringRemoteConfigKey(): String {
        return reveal(
            when {
                "https://api.backend.example/".lowercase().contains("dev-api") -> Keychain.SHARED_PROJECT_REMOTE_CONFIG_DEVELOP_KEY
                "https://api.backend.example/".lowercase().contains("marketing") -> Keychain.SHARED_PROJECT_REMOTE_CONFIG_MARKETING_KEY
                "https://api.backend.example/".lowercase().contains("merchant") -> Keychain.SHARED_PROJECT_REMOTE_CONFIG_MERCHANT_KEY
                "https://api.backend.example/".lowercase().contains("consumer") -> Keychain.SHARED_PROJECT_REMOTE_CONFIG_CONSUMER_KEY
                "https://api.backend.example/".lowercase().contains("kiosk") -> Keychain.SHARED_PROJECT_REMOTE_CONFIG_KIOSK_KEY
                "https://api.backend.example/".lowercase().contains("staging") -> Keychain.SHARED_PROJECT_REMOTE_CONFIG_STAGING_KEY
                "https://api.backend.example/".lowercase().contains("preprod-api") -> Keychain.SHARED_PROJECT_REMOTE_CONFIG_PREPROD_KEY
                else -> Keychain.SHARED_PROJECT_REMOTE_CONFIG_KEY
            }
        )
    }

}
