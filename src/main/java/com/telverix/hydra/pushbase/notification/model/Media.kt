package com.telverix.hydra.pushbase.notification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A media entry of a notification's expanded details; the video template plays the first
 * entry's url.
 */
data class Media(
    val url: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(url = parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media = Media(parcel)

            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }
}
