/*
 * Holds one FAQ entry and writes it to a Parcel by hand. Equality and hash cover all three fields,
 * so selection keys and list diffing match two entries only when id, title and url are all equal.
 */
package faq

import android.os.Parcel
import android.os.Parcelable

class FrequencyAskUiModel(
	val id: Long,
	val frequencyTitle: String,
	val url: String,
	) : Parcelable {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if(other !is FrequencyAskUiModel) return false
		return (frequencyTitle == other.frequencyTitle) && (id == other.id) && (url == other.url)
	}

	override fun hashCode(): Int {
		var result = frequencyTitle.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + url.hashCode()
		return result
	}

	override fun toString(): String {
		return "FrequencyAskUIModel(frequencyTitle=$frequencyTitle, id=$id, url=$url)"
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order of title, then id, then url must match createFromParcel, and it differs from
	 * the constructor's order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(frequencyTitle)
		dest.writeLong(id)
		dest.writeString(url)
	}

	companion object CREATOR : Parcelable.Creator<FrequencyAskUiModel> {
		override fun createFromParcel(parcel: Parcel): FrequencyAskUiModel {
			// A null string in the parcel throws here because of the not-null assertion.
			val frequencyTitle = parcel.readString()!!
			val id = parcel.readLong()
			val url = parcel.readString()!!
			return FrequencyAskUiModel(id, frequencyTitle, url)
		}

		override fun newArray(size: Int): Array<FrequencyAskUiModel?> {
			return arrayOfNulls<FrequencyAskUiModel?>(size)
		}
	}
}
