/*
 * Holds an account's client id and client secret as plain strings.
 */
package com.telverix.hydra.android.sdk.database.entity

data class ClientSecret(
    val accountId: String,
    val clientId: String,
    val clientSecret: String
)
