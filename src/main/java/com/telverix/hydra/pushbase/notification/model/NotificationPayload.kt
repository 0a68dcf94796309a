/*
 * Holds one push notification's payload, passes it between Android components as a Parcelable, and
 * turns it into an InboxEntity for storage. writeToParcel and the Parcel constructor walk the
 * fields in the same fixed order. The nullable expanded details and custom data each start with a
 * 0/1 presence flag, and custom data also carries its entry count. mapToInboxEntity turns the
 * payload Bundle into a JSON string, wraps it in EncryptedData and keeps only the identifying and
 * timing fields.
 */
package com.telverix.hydra.pushbase.notification.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.telverix.hydra.android.sdk.database.db.EncryptedData
import com.telverix.hydra.android.sdk.database.entity.InboxEntity
import eventreport.Logger2
import org.json.JSONObject

data class NotificationPayload(
    val accountId: String,
    val messageId: String,
    val gateway: GATEWAY,
    val campaignId: String?,
    val cuid: String,
    val scope: String,
    val variationId: String?,
    val senderId: String?,
    val senderSource: String,
    val notificationBody: NotificationBody,
    val notificationExpandedDetails: NotificationExpandedDetails? = null,
    var channelId: String = "",
    val customData: Map<String,String>? = null,
    val payload: Bundle,
    val validity: String,
    val createdAt: String,
    var isFromPullRoute: Boolean = false
): Parcelable {
    /**
     * Reads must match the order in writeToParcel exactly. Non-null string fields fall back to ""
     * when absent, while gateway and payload throw through !! if nothing was written.
     */
    constructor(parcel: Parcel) : this(
        accountId = parcel.readString() ?: "",
        messageId = parcel.readString() ?: "",
        gateway = GATEWAY.valueOf(parcel.readString()!!),
        campaignId = parcel.readString(),
        cuid = parcel.readString() ?: "",
        scope = parcel.readString() ?: "",
        variationId = parcel.readString(),
        senderId = parcel.readString(),
        senderSource = parcel.readString() ?: "",
        notificationBody = NotificationBody.CREATOR.createFromParcel(parcel),
        notificationExpandedDetails = if(parcel.readInt() == 0) null else NotificationExpandedDetails(parcel),
        channelId = parcel.readString() ?: "",
        customData = if(parcel.readInt() == 0) null else {
            // This size is read only after a presence flag of 1, and a negative size becomes 0.
            // For example, flag 1 with size 2 reads two key/value string pairs.
            val size = parcel.readInt()
            val map = mutableMapOf<String,String>()
            repeat(size.takeIf{it > 0} ?: 0) {
                // A null key or value is stored as "", so two null keys collapse into one entry.
                map[parcel.readString() ?: ""] = parcel.readString() ?: ""
            }
            map
        },
        payload = parcel.readBundle(Bundle::class.java.classLoader)!!,
        validity = parcel.readString() ?: "",
        createdAt = parcel.readString() ?: "",
        isFromPullRoute = parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(messageId)
        parcel.writeString(gateway.name)
        parcel.writeString(campaignId)
        parcel.writeString(cuid)
        parcel.writeString(scope)
        parcel.writeString(variationId)
        parcel.writeString(senderId)
        parcel.writeString(senderSource)
        notificationBody.writeToParcel(parcel, flags)
        // This 0/1 flag is what the constructor checks before it reads the nested details, so the
        // details are written only after a 1.
        if(notificationExpandedDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            notificationExpandedDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(channelId)

        // For example, {"a":"b"} writes 1, 1, "a", "b", while null writes only 0.
        if(customData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(customData.size)
            customData.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeBundle(payload)
        parcel.writeString(validity)
        parcel.writeString(createdAt)
        // The constructor treats only 1 as true.
        parcel.writeInt(if(isFromPullRoute)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * not including
     * 1. expanded details
     * 2. custom data
     * 3. cta
     */
    fun mapToInboxEntity() : InboxEntity {
        // Serialize the payload bundle to JSON, skipping entries that fail
        val jsonObject = JSONObject()
        // Each key is put on its own, so one rejected value, such as a NaN Double, which
        // JSONObject.put refuses, drops only that key and not the whole payload.
        for (key in payload.keySet()) {
            try {
                jsonObject.put(key, payload.get(key))
            } catch (e: Throwable) {
                Logger2.error("convertBundleToJsonString() : $e")
            }
        }
        // Besides the fields in the doc comment, channelId, senderSource, notificationBody and
        // isFromPullRoute are not carried into the entity either.
        return InboxEntity(
            scope = scope,
            accountId = accountId,
            messageId = messageId,
            gateway = gateway.name,
            campaignId = campaignId,
            cuid = cuid,
            senderId = senderId,
            variationId = variationId,
            payload = EncryptedData(jsonObject.toString()),
            createdAt = createdAt,
            validity = validity
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPayload> = object : Parcelable.Creator<NotificationPayload> {
            // Delegates to the Parcel constructor, which reads the stream in writeToParcel order.
            override fun createFromParcel(parcel: Parcel): NotificationPayload = NotificationPayload(parcel)

            override fun newArray(size: Int): Array<NotificationPayload?> = arrayOfNulls(size)
        }
    }
}
