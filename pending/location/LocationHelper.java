package location;

import fusedlocation.FusedClient;
import fusedlocation.ImmediateExecutor;

import locationapi.ClientProvider;
import locationapi.RequestConfig;

import tasks.ProfileInstallCallback;

import app.campaign.ListenerCall;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import registration.RegistrationBuilder;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.location.LocationRequest;
import com.zenmefen.utils.helper.ConceptsState;

import app.util.callbacks.ResponseHandler2;
import ui.navigation.outline.CartCallback;

import apiclient.ApiManager;
import apiclient.ListenerId;
import apiclient.QueuedRequest;
import apiclient.RegisterTask;
import apiclient.RegistrationPair;

import checks.Checks;

import listeners.ListenerWrapper;

/**
 * Set listener before calling a(). a() starts location updates and b() stops them.
 */
public final class LocationHelper implements LocationListener {
    public LocationUpdateCallback listener;
    public LocationResultCallback locationCallback;
    public final Context context;
    public final FusedClient client;
    public LocationRequest request;

    public LocationHelper(Context context) {
        this.context = context;
        this.client = ClientProvider.getClient(context);
    }

    public final void a() {
        // Without fine-location permission (0 is PERMISSION_GRANTED) nothing is requested and no
        // error is reported.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            LocationRequest locationRequest = new LocationRequest();
            this.request = locationRequest;
            locationRequest.r();
            LocationRequest locationRequest2 = this.request;
            locationRequest2.c = 60000L;
            locationRequest2.g = 0.0f;
            locationRequest2.u();
            // Each call makes a new callback. After a second a(), b() can remove only the latest
            // one.
            this.locationCallback = new LocationResultCallback(this);
            FusedClient fusedClient = this.client;
            LocationRequest locationRequest3 = this.request;
            LocationResultCallback locationResultCallback = this.locationCallback;
            // This is the calling thread's looper, not necessarily the main one. On a thread
            // without a looper it is null and the check below throws, so a() must run on a looper
            // thread.
            Looper mainLooper = Looper.myLooper();
            Checks.checkNotNull(mainLooper, "invalid null looper");
            // b() builds its ListenerId from this same type name and callback, so both must stay
            // in step for removal to match.
            String simpleName = RequestConfig.class.getSimpleName();
            ListenerWrapper listenerWrapper = new ListenerWrapper(mainLooper, locationResultCallback, simpleName);
            ListenerCall listenerCall = new ListenerCall(fusedClient, listenerWrapper);
            N1_2 registerFunction = new N1_2(3, listenerCall, locationRequest3);
            RegistrationBuilder builder = new RegistrationBuilder();
            builder.register = registerFunction;
            builder.unregister = listenerCall;
            builder.holder = listenerWrapper;
            builder.methodKey = 2436;
            ListenerId key = (ListenerId) listenerWrapper.key;
            Checks.checkNotNull(key, "Key must not be null");
            ListenerWrapper holder = (ListenerWrapper) builder.holder;
            int methodKey = builder.methodKey;
            ConceptsState conceptsState = new ConceptsState(builder, holder, methodKey);
            ResponseHandler2 responseHandler2 = new ResponseHandler2(builder, key);
            Checks.checkNotNull((ListenerId) holder.key, "Listener has already been released.");
            ApiManager apiManager = fusedClient.j_2;
            ProfileInstallCallback profileInstallCallback = new ProfileInstallCallback();
            apiManager.prepareTask(profileInstallCallback, methodKey, fusedClient);
            RegisterTask registerTask = new RegisterTask(new RegistrationPair(conceptsState, responseHandler2), profileInstallCallback);
            Handler handler = apiManager.handler;
            // Registration is posted to the API manager's handler and runs later, so a() returns
            // before updates are registered.
            handler.sendMessage(handler.obtainMessage(8, new QueuedRequest(registerTask, apiManager.requestCounter.get(), fusedClient)));
        }
    }

    public final void b() {
        g_2 api = this.client;
        if (api != null) {
            LocationResultCallback locationResultCallback = this.locationCallback;
            String simpleName = RequestConfig.class.getSimpleName();
            // Calling b() before any a() leaves locationCallback null, and this check throws.
            Checks.checkNotNull(locationResultCallback, "Listener must not be null");
            Checks.checkNotEmpty(simpleName, "Listener type must not be empty");
            api.c(new ListenerId(locationResultCallback, simpleName), 2418).h(ImmediateExecutor.INSTANCE, CartCallback.INSTANCE);
        }
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        // Unlike LocationResultCallback, this path tolerates a null listener.
        LocationUpdateCallback locationUpdateCallback = this.listener;
        if (locationUpdateCallback != null) {
            locationUpdateCallback.onLocationUpdated(location);
        }
    }

    /**
     * Provider and status events are ignored; only location changes are forwarded.
     */
    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
