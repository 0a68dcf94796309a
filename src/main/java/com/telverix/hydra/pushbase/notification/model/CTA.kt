package com.telverix.hydra.pushbase.notification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A call to action of a push notification: its kind and the link it opens. It travels in the
 * click intent ("HYDRA_NOTIFICATION_ACTION"), so it is Parcelable; a blank action means there is
 * nothing to open.
 */
data class CTA(
    val type: CTATYPE,
    val action: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        type = CTATYPE.valueOf(parcel.readString()!!),
        action = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(action)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTA> = object : Parcelable.Creator<CTA> {
            override fun createFromParcel(parcel: Parcel): CTA = CTA(parcel)

            override fun newArray(size: Int): Array<CTA?> = arrayOfNulls(size)
        }
    }
}
