/*
 * Writes six number and string fields as a SafeParcelable object, using ids 2 to 7. Each number
 * goes out as a header carrying its field id and byte size, followed by the raw value.
 */
package app.parcel.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creators.ModifierGroupTypeToken;
import io.streams.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class MeasurementRecord extends AbstractSafeParcelable {
  public static final Parcelable.Creator<MeasurementRecord> CREATOR = new ModifierGroupTypeToken(7);
  public int count;
  public String text;
  public double ratio;
  public String tag;
  public long timestamp;
  public int flags;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = Preconditions2.beginObjectHeader(20293, dest);
    int countValue = count;
    // A size of 4 matches an int, while the double and long below use 8. The header size and the
    // write call must change together.
    Preconditions2.writeHeader(dest, 2, 4);
    dest.writeInt(countValue);
    Preconditions2.writeString(dest, 3, text);
    double ratioValue = ratio;
    Preconditions2.writeHeader(dest, 4, 8);
    dest.writeDouble(ratioValue);
    Preconditions2.writeString(dest, 5, tag);
    long timestampValue = timestamp;
    Preconditions2.writeHeader(dest, 6, 8);
    dest.writeLong(timestampValue);
    // this.flags is the record's own field. The method parameter of the same name holds the Parcel
    // write flags and is not written.
    int flagsValue = this.flags;
    Preconditions2.writeHeader(dest, 7, 4);
    dest.writeInt(flagsValue);
    Preconditions2.finishObjectHeader(header, dest);
  }
}
