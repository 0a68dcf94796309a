/*
 * Parcelable metadata entry pairing an AIT application control code with its URL; both fields are
 * final, so an instance never changes after construction.
 */
package app.synovia;

import android.os.Parcel;
import android.os.Parcelable;

import app.metadata.MetadataItem;
import app.parcel.LoaderCollector;

/**
 * Application Information Table (AIT) descriptor.
 */
public final class AitDescriptor implements MetadataItem {

    /**
     * Built by LoaderCollector with code 20; it must read a string then an int, mirroring
     * writeToParcel.
     */
    public static final Parcelable.Creator<AitDescriptor> CREATOR =
            new LoaderCollector(20);

    public final int controlCode;

    public final String url;

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is url, then controlCode; changing it alone breaks reading back.
        dest.writeString(url);
        dest.writeInt(controlCode);
    }

}
