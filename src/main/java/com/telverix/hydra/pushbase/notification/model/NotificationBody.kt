package com.telverix.hydra.pushbase.notification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The collapsed part of a push notification as the payload carries it: the call to action a tap
 * on the notification (or a carousel image) triggers, if any.
 */
data class NotificationBody(
    val cta: CTA?
) : Parcelable {

    /** A leading int flag tells whether a CTA follows: 0 means none. */
    constructor(parcel: Parcel) : this(
        cta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationBody> = object : Parcelable.Creator<NotificationBody> {
            override fun createFromParcel(parcel: Parcel): NotificationBody = NotificationBody(parcel)

            override fun newArray(size: Int): Array<NotificationBody?> = arrayOfNulls(size)
        }
    }
}
