/*
 * Client-side calls to a remote maps factory over a binder. Each method builds a request parcel
 * with obtainData and sends it with a fixed call number through transactAndRead. It then reads one
 * strong binder from the reply and wraps it in a typed proxy, unless the binder already holds a
 * matching local interface. A null binder in the reply gives a null result, and the reply parcel
 * is recycled before the method returns.
 */
package app.maps.remote;

import app.maps.internal.BitmapDescriptorFactoryDelegate;
import app.maps.internal.BitmapDescriptorFactoryProxy;
import app.maps.internal.BitmapDescriptorFactoryStub;
import app.maps.internal.ParcelWriter;

import app.binder.BinderProxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class MapsFactoryDelegateProxy extends BinderProxy {
    public MapsFactoryDelegateProxy(IBinder binder, String descriptor, int versionCode) {
        super(binder, descriptor, versionCode);
    }

    /**
     * Sends call 4 with an empty request and hands back the reply's binder as a
     * CameraUpdateFactoryProxy, or null.
     */
    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        Parcel src = transactAndRead(4, obtainData());
        IBinder binder = src.readStrongBinder();
        CameraUpdateFactoryProxy proxy = null;
        if (binder != null) {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            // queryLocalInterface yields an object when the binder lives in this process; that
            // object is reused only if it already is this proxy type, otherwise a new proxy is
            // built with version code 1.
            proxy = iface instanceof CameraUpdateFactoryProxy ? (CameraUpdateFactoryProxy) iface : new CameraUpdateFactoryProxy(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 1);
        }
        // The reply parcel is recycled once the binder has been read out of it; the returned proxy
        // keeps the binder, not the parcel.
        src.recycle();
        return proxy;
    }

    public final MapFragmentDelegateProxy getMapFragmentDelegate(ObjectWrapper wrapper) throws RemoteException {
        Parcel dest = obtainData();
        // The wrapper is written into the request as its only argument before call 2 is sent.
        ParcelWriter.writeStrongInterface(dest, wrapper);
        Parcel src = transactAndRead(2, dest);
        IBinder binder = src.readStrongBinder();
        MapFragmentDelegateProxy proxy = null;
        if (binder != null) {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            proxy = iface instanceof MapFragmentDelegateProxy ? (MapFragmentDelegateProxy) iface : new MapFragmentDelegateProxy(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 1);
        }
        src.recycle();
        return proxy;
    }

    /**
     * The result type here is the delegate interface, so a local object of any implementation is
     * returned as is, and only a remote binder is wrapped in a new BitmapDescriptorFactoryProxy.
     */
    public final BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException {
        Parcel src = transactAndRead(5, obtainData());
        IBinder binder = src.readStrongBinder();
        // Touches the stub class before the binder is wrapped.
        int marker = BitmapDescriptorFactoryStub.marker;
        BitmapDescriptorFactoryDelegate proxy = null;
        if (binder != null) {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            proxy = iface instanceof BitmapDescriptorFactoryDelegate ? (BitmapDescriptorFactoryDelegate) iface : new BitmapDescriptorFactoryProxy(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 1);
        }
        src.recycle();
        return proxy;
    }
}
