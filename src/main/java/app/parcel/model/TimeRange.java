/*
 * Writes a start time and an end time, both longs, as fields 2 and 3 of a SafeParcelable object.
 * Nothing here checks that start comes before end.
 */
package app.parcel.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creators.ModifierGroupTypeToken;
import io.streams.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRange extends AbstractSafeParcelable {
  public static final Parcelable.Creator<TimeRange> CREATOR = new ModifierGroupTypeToken(10);
  public long start;
  public long end;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = Preconditions2.beginObjectHeader(20293, dest);
    long startValue = start;
    // Each long gets a header declaring 8 bytes, then the value itself; for example, start 1000
    // becomes header (2, 8) followed by 1000.
    Preconditions2.writeHeader(dest, 2, 8);
    dest.writeLong(startValue);
    long endValue = end;
    Preconditions2.writeHeader(dest, 3, 8);
    dest.writeLong(endValue);
    Preconditions2.finishObjectHeader(header, dest);
  }
}
