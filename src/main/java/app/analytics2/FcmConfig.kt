package app.analytics2

import android.os.Parcel
import android.os.Parcelable

/**
 * Firebase settings of the Hydra SDK: when [enabled] is false the SDK's own messaging service
 * leaves push-token registration to the app.
 */
class FcmConfig(val enabled: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FcmConfig> = object : Parcelable.Creator<FcmConfig> {
            override fun createFromParcel(parcel: Parcel): FcmConfig = FcmConfig(parcel.readInt() == 1)

            override fun newArray(size: Int): Array<FcmConfig?> = arrayOfNulls(size)
        }
    }
}
