/*
 * Writes a key and a value as strings under field ids 2 and 3 of one SafeParcelable object.
 */
package app.parcel.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creators.ModifierGroupTypeToken;
import io.streams.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedValue extends AbstractSafeParcelable {
  public static final Parcelable.Creator<NamedValue> CREATOR = new ModifierGroupTypeToken(9);
  public String key;
  public String value;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Both string writes must come before finishObjectHeader receives this returned value.
    int header = Preconditions2.beginObjectHeader(20293, dest);
    Preconditions2.writeString(dest, 2, key);
    Preconditions2.writeString(dest, 3, value);
    Preconditions2.finishObjectHeader(header, dest);
  }
}
