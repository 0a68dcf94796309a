/*
 * A SafeParcelable that holds a title, a subtitle and a raw list, all set in the constructor and
 * written in that order as fields 2, 3 and 4. The constructor keeps the caller's list without
 * copying it, so changes the caller makes to that list later show up in the next write.
 */
package app.parcel.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creators.ModifierGroupTypeToken;
import io.streams.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListPayload extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ListPayload> CREATOR = new ModifierGroupTypeToken(6);
  public final String title;
  public final String subtitle;
  public final ArrayList items;

  public ListPayload(String title, String subtitle, ArrayList items) {
    this.title = title;
    this.subtitle = subtitle;
    this.items = items;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = Preconditions2.beginObjectHeader(20293, dest);
    Preconditions2.writeString(dest, 2, title);
    Preconditions2.writeString(dest, 3, subtitle);
    // The elements go out through writeList, so each element must be a type that the write
    // supports.
    Preconditions2.writeList(dest, 4, items);
    Preconditions2.finishObjectHeader(header, dest);
  }
}
