package app.hydra;

import app.analytics2.HydraUserManager;

/**
 * HydraControllerRegistry keeps one instance per account ID.
 */
public class PushTokenProcessor {



    public PushTokenProcessor(HydraUserManager hydraUserManager) {

    }

}
