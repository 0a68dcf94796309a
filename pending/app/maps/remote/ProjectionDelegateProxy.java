/*
 * BinderProxy subtype that adds no calls; its constructor hands binder, descriptor and version
 * code to the superclass.
 */
package app.maps.remote;

import app.binder.BinderProxy;

import android.os.IBinder;

public final class ProjectionDelegateProxy extends BinderProxy {
    public ProjectionDelegateProxy(IBinder binder, String descriptor, int versionCode) {
        super(binder, descriptor, versionCode);
    }
}
