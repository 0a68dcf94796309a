/*
 * Writes two strings and three nested parcelables, a TimeRange and two AccountEntry objects, as
 * fields 2 to 6 of a SafeParcelable object. Nested values go through writeParcelable with the
 * caller's flags.
 */
package app.parcel.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creators.ModifierGroupTypeToken;
import io.streams.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileRecord extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ProfileRecord> CREATOR = new ModifierGroupTypeToken(12);
  public String name;
  public String subject;
  public TimeRange range;
  public AccountEntry primary;
  public AccountEntry secondary;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = Preconditions2.beginObjectHeader(20293, dest);
    Preconditions2.writeString(dest, 2, name);
    Preconditions2.writeString(dest, 3, subject);
    Preconditions2.writeParcelable(dest, 4, range, flags);
    Preconditions2.writeParcelable(dest, 5, primary, flags);
    // primary and secondary share a type, so only field ids 5 and 6 tell them apart in the parcel.
    Preconditions2.writeParcelable(dest, 6, secondary, flags);
    Preconditions2.finishObjectHeader(header, dest);
  }
}
