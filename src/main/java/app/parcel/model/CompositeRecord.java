/*
 * Serializes a label and two nested parcelables, a MeasurementRecord and a TimeRange, as one
 * SafeParcelable object whose fields carry ids 2, 3 and 5.
 */
package app.parcel.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creators.ModifierGroupTypeToken;
import io.streams.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class CompositeRecord extends AbstractSafeParcelable {
  public static final Parcelable.Creator<CompositeRecord> CREATOR = new ModifierGroupTypeToken(8);
  public String label;
  public MeasurementRecord detail;
  public TimeRange extra;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = Preconditions2.beginObjectHeader(20293, dest);
    Preconditions2.writeString(dest, 2, label);
    // Nested records are written with the caller's flags, and each nested record writes its own
    // object inside this one.
    Preconditions2.writeParcelable(dest, 3, detail, flags);
    // The ids jump from 3 to 5, so no field is written under id 4.
    Preconditions2.writeParcelable(dest, 5, extra, flags);
    Preconditions2.finishObjectHeader(header, dest);
  }
}
