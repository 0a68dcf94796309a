/*
 * Writes a username and a secret as fields 2 and 3 of a single SafeParcelable object.
 */
package app.parcel.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creators.ModifierGroupTypeToken;
import io.streams.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountEntry extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AccountEntry> CREATOR = new ModifierGroupTypeToken(11);
  public String username;
  public String secret;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The value returned here is handed to finishObjectHeader after the last field, so every field
    // write must fall between the two calls.
    int header = Preconditions2.beginObjectHeader(20293, dest);
    Preconditions2.writeString(dest, 2, username);
    Preconditions2.writeString(dest, 3, secret);
    Preconditions2.finishObjectHeader(header, dest);
  }
}
