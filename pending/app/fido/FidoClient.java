/*
 * Defines a client whose constructor passes its activity, API descriptor, options and settings
 * straight to its superclass. It also holds one static FIDO2 API descriptor.
 */
package app.fido;

import clients.ClientFactory;

import app.network.DispatchingCallback;

import android.app.Activity;

import com.google.android.gms.common.api.g_2;

import app.hydra.PushStub;

import gmsapi.ClientSettings;

public final class FidoClient extends g_2 {
    public static final DispatchingCallback FIDO2_API;

    static {
        // The descriptor is built once, when the class loads, from the name "Fido.FIDO2_API", a
        // ClientFactory and this stub.
        PushStub pushStub = new PushStub(19);
        FIDO2_API = new DispatchingCallback("Fido.FIDO2_API", new ClientFactory(0), pushStub);
    }

    public FidoClient(Activity activity, DispatchingCallback dispatchingCallback, com.google.android.gms.common.api.b_2 options, ClientSettings settings) {
        super(activity, dispatchingCallback, options, settings);
    }
}
