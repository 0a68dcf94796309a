// Stand-in for recyclerview-selection (androidx.recyclerview:recyclerview-selection, not served by the registry):
// the key type of a tracker's selection (only Parcelable keys here).
package androidx.recyclerview.selection;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public class StorageStrategy<K> {
    StorageStrategy() {
    }

    /** Storage for keys of a Parcelable type; any other type is refused. */
    @NonNull
    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(@NonNull Class<K> type) {
        if (!Parcelable.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is not Parcelable");
        }
        return new StorageStrategy<>();
    }
}
