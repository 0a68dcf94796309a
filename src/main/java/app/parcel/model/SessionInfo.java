/*
 * Carries a code and a message and writes them as string fields 2 and 3 of a SafeParcelable
 * object.
 */
package app.parcel.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creators.ModifierGroupTypeToken;
import io.streams.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SessionInfo> CREATOR = new ModifierGroupTypeToken(5);
  public String code;
  public String message;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Both fields are strings, so the flags parameter is not passed to any write here.
    int header = Preconditions2.beginObjectHeader(20293, dest);
    Preconditions2.writeString(dest, 2, code);
    Preconditions2.writeString(dest, 3, message);
    Preconditions2.finishObjectHeader(header, dest);
  }
}
