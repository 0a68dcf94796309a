package app.headers;

import app.registry.DefaultRegistry;

import scheduling.job.JobLogging;
import scheduling.job.RegisteredKey;

/** Headers that will be attached to outgoing Firebase requests. */
public final class FirebaseHeaders {

    static {
        // Registers the three header keys with the shared registry when the class loads.
        DefaultRegistry registry = JobLogging.registry;
        RegisteredKey.of("x-firebase-client-log-type", registry);
        RegisteredKey.of("x-firebase-client", registry);
        RegisteredKey.of("x-firebase-gmpid", registry);
    }

}
