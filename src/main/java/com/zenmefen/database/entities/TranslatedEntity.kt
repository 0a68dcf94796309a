/*
 * Holds one text in Arabic, English and French, read from JSON under the ar-sa, en-us and fr keys
 * through Gson, and passed between Android components as a Parcelable.
 */
package com.zenmefen.database.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TranslatedEntity(
    @SerializedName("ar-sa")
    var arabic: String? = "",
    @SerializedName("en-us")
    var english: String? = "",
    @SerializedName("fr")
    var french: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(arabic)
        dest.writeString(english)
        dest.writeString(french)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TranslatedEntity> {
        override fun createFromParcel(parcel: Parcel): TranslatedEntity {
            // Reads the three strings in the order writeToParcel writes them (Arabic, English,
            // French). Changing either order would mix up the languages.
            return TranslatedEntity(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TranslatedEntity?> {
            return arrayOfNulls(size)
        }
    }
}
