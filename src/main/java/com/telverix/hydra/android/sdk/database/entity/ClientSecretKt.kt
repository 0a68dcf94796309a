/*
 * Turns a stored ClientSecret into a ClientCredentialsResponse by encrypting its client id and
 * secret. Both values are encrypted with the same key, which ReportUtils.deriveKey supplies once
 * per call. The accountId is not carried into the response. Any of the declared cryptographic
 * exceptions passes straight to the caller.
 */
@file:JvmName("ClientSecretKt")

package com.telverix.hydra.android.sdk.database.entity

import encryption.EncryptionUtils
import eventreport.ReportUtils
import hydra.net.ClientCredentialsResponse
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun ClientSecret.toClientCredentialsResponse(): ClientCredentialsResponse? {
    val key = ReportUtils.deriveKey()
    val encryptedClientId = EncryptionUtils.encryptValue(this.clientId, key)
    val encryptedClientSecret = EncryptionUtils.encryptValue(this.clientSecret, key)

    // If either encrypted value is judged blank, no partial response is built and the caller gets
    // null; the non-null assertions below then rely on this check.
    if (EncryptionUtils.isBlankValue(encryptedClientId) || EncryptionUtils.isBlankValue(encryptedClientSecret)) {
        return null
    }

    return ClientCredentialsResponse(
        encryptedClientId!!,
        encryptedClientSecret!!
    )
}
