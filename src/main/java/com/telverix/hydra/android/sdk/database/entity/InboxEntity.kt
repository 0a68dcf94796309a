/*
 * Describes one inbox message for a scope, account and cuid, with its payload held as
 * EncryptedData. Read, expanded and arrow flags can change and start false; campaign, sender and
 * variation ids may be null.
 */
package com.telverix.hydra.android.sdk.database.entity

import com.telverix.hydra.android.sdk.database.db.EncryptedData

data class InboxEntity(
    val scope: String,
    val accountId: String,
    val messageId: String,
    val gateway: String,
    val campaignId: String?,
    val cuid: String,
    val senderId: String?,
    val variationId: String?,
    var isRead: Boolean = false,
    var isExpanded: Boolean = false,
    var showArrow: Boolean = false,
    val payload: EncryptedData,
    val createdAt: String,
    val validity: String
)
