package app.hydra;

import app.analytics2.HydraUserManager;

import com.telverix.hydra.android.sdk.HydraConfig;

import java.util.LinkedHashMap;

/**
 * Keeps one PushTokenProcessor per account ID for the whole process.
 */
public abstract class HydraControllerRegistry {

    // Map to hold controllers by accountId
    public static final LinkedHashMap<String, PushTokenProcessor> controllers = new LinkedHashMap<>();

    /**
     * Returns the PushTokenProcessor for the account ID of the manager's HydraConfig.
     * If a controller already exists for the accountId, it will return that instance; otherwise, it creates a new one.
     *
     * @param hydraUserManager The manager whose HydraConfig supplies the account ID.
     * @return The PushTokenProcessor instance.
     * @throws IllegalArgumentException if accountId is null or empty.
     */
    public static PushTokenProcessor getController(HydraUserManager hydraUserManager) {



        // A config of another type throws ClassCastException; a null config ends in the
        // IllegalArgumentException below.
        HydraConfig hydraConfig = (HydraConfig) hydraUserManager.getCoreState().config;
        String accountId=(hydraConfig!=null)?hydraConfig.getAccountId():null;


        if (accountId == null || accountId.isEmpty()) {
            throw new IllegalArgumentException("Account ID cannot be null or empty");
        }

        System.out.println("Controller Size : "+controllers.size());
        // Check if a controller already exists for the given accountId
        PushTokenProcessor controller;
        synchronized (HydraControllerRegistry.class) {
            controller = controllers.get(accountId);
        }
        if (controller == null) {
            // Checked again under the class lock, so two threads asking for a new account still
            // share one instance.
            synchronized (HydraControllerRegistry.class) {
                controller = controllers.get(accountId);
                if (controller == null) {
                    // Only the manager from the first call for an account is kept; later managers
                    // with the same account get the existing processor.
                    controller = new PushTokenProcessor(hydraUserManager);
                }
                // Also runs when the instance already existed; re-putting the same key keeps its
                // LinkedHashMap order.
                controllers.put(accountId, controller);
            }
        }

        return controller;
    }
}
