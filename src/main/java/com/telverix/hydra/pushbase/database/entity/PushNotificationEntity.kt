package com.telverix.hydra.pushbase.database.entity

/**
 * A push notification the SDK has shown, keyed by scope. Field order follows the columns of
 * PushNotificationRoomDB_Impl's table.
 */
data class PushNotificationEntity(
    val scope: String,
    val messageId: String,
    val gateway: String,
    val campaignId: String?,
    val cuid: String?,
    val senderId: String?,
    val variationId: String?,
    val createdAt: String
)
