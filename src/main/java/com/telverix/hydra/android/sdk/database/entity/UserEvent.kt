/*
 * Records one user event by category and name, keeping its event data as EncryptedData rather than
 * plain text.
 */
package com.telverix.hydra.android.sdk.database.entity

import com.telverix.hydra.android.sdk.database.db.EncryptedData

data class UserEvent(
    val eventId: String,
    val accountId: String,
    val requestId: String,
    val cuid: String,
    val eventCategory: String,
    val eventName: String,
    val eventData: EncryptedData,
    val createdAt: String
)
