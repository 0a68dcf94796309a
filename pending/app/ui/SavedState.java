/*
 * Saves one Bundle alongside the parent view state in a parcel, and restores it in the same order.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import savedstate.StateCreator;
import viewstate.ParcelableViewState;

public final class SavedState extends ParcelableViewState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(15);
    public Bundle bundle;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The bundle is written after the superclass state. The parcel constructor reads in that
        // same order, so the two must change together.
        out.writeBundle(this.bundle);
    }

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.bundle = in.readBundle(loader);
    }
}
