package launcher;

import backendstub.BackendServer;
import hydrastub.HydraServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the backend replacement and the Hydra SDK's server on this machine, points the app at
 * them (system property backend.url, the remote config's remoteconfig.* settings), boots the app under Robolectric
 * and prints what its launcher activity shows.
 */
public final class StartApp {
    public static void main(String[] args) {
        // The device's Android Keystore that the app's encrypted preferences use: a stand-in (stubs/keystore).
        java.security.Security.addProvider(new keystorestub.AndroidKeyStoreProvider());
        BackendServer backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        System.out.println("backend: " + backend.baseUrl());
        // The Hydra SDK's server (stubs/hydra), which the remote config's settings point the app at.
        HydraServer hydra = AppStart.startHydra(backend.baseUrl());
        Result result = JUnitCore.runClasses(AppScreen.class);
        AppStart.stopHydra(hydra);
        backend.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println("start failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
