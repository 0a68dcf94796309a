/*
 * Calls a remote install-referrer service over Binder. It writes the interface token and a request
 * Bundle, sends transaction 1, then reads back an optional Bundle.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReferrerServiceProxy implements ReferrerService {

  public IBinder binder;

  @Override
  public IBinder asBinder() {
    return binder;
  }

  public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    Parcel reply = Parcel.obtain();

    try {
      parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      // The 1 marks the Bundle as present. bundle must be non-null, or the writeToParcel call
      // throws NullPointerException.
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      binder.transact(1, parcel, reply, 0);
      // Rethrows any exception the remote side wrote, before the reply body is read.
      reply.readException();

      Bundle result = null;
      // A 0 here means the service sent back no Bundle, and the method returns null.
      if (reply.readInt() != 0) {
        result = Bundle.CREATOR.createFromParcel(reply);
      }
      return result;
    } finally {
      // Both parcels are recycled even when transact or a read throws.
      reply.recycle();
      parcel.recycle();
    }
  }
}
