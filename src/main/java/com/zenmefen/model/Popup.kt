/*
 * Holds a popup's action, button text, label and image URI, filled by Gson from hyphenated JSON
 * keys and passed between Android components as a Parcel. writeToParcel writes the five strings in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so both must change together.
 */
package com.zenmefen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * مودل خاص بالـ Popup
 */
data class Popup(
    @SerializedName("action-type") val actionType: String?,
    @SerializedName("action-value") val actionValue: String?,
    @SerializedName("button-label") val buttonLabel: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("image-uri") val imageUri: String?,
) : Parcelable {
    /**
     * Any field may come back null, matching a null that writeString wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(actionValue)
        parcel.writeString(buttonLabel)
        parcel.writeString(label)
        parcel.writeString(imageUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android finds CREATOR as a static field by this exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Popup> = object : Parcelable.Creator<Popup> {
            override fun createFromParcel(parcel: Parcel): Popup {
                return Popup(parcel)
            }

            override fun newArray(size: Int): Array<Popup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
