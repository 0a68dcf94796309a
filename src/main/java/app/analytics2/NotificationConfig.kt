package app.analytics2

import android.os.Parcel
import android.os.Parcelable

/**
 * Notification customisation of the Hydra SDK. The app builds it with no settings, so it carries
 * none; it is parcelled with HydraConfig.
 */
class NotificationConfig() : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationConfig> = object : Parcelable.Creator<NotificationConfig> {
            override fun createFromParcel(parcel: Parcel): NotificationConfig = NotificationConfig()

            override fun newArray(size: Int): Array<NotificationConfig?> = arrayOfNulls(size)
        }
    }
}
