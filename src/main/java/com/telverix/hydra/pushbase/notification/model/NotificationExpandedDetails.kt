/*
 * Holds the expanded content of a notification (message text, optional image, CTAs, style and
 * media) and sends it through an Android Parcel. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order, so the two must be changed
 * together.
 */
package com.telverix.hydra.pushbase.notification.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationExpandedDetails(
    val message: String,
    val image: String?,
    val ctas: List<CTA>,
    val style: STYLE,
    val media : List<Media>
) : Parcelable {
    /**
     * Each list is read as a count followed by that many elements. STYLE.valueOf throws on a null
     * or unknown name, so the style must be a name written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        message = parcel.readString() ?: "",
        image = parcel.readString(),
        ctas = List(parcel.readInt()) { CTA.CREATOR.createFromParcel(parcel) },
        style = STYLE.valueOf(parcel.readString()!!),
        media = List(parcel.readInt()) { Media.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(image)
        // Each count goes just before its elements, so an empty list writes only 0.
        parcel.writeInt(ctas.size)
        ctas.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(style.name)
        parcel.writeInt(media.size)
        media.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationExpandedDetails> =
            object : Parcelable.Creator<NotificationExpandedDetails> {
                override fun createFromParcel(parcel: Parcel): NotificationExpandedDetails =
                    NotificationExpandedDetails(parcel)

                override fun newArray(size: Int): Array<NotificationExpandedDetails?> = arrayOfNulls(size)
            }
    }
}
