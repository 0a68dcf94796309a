package app.headers;

import app.registry.DefaultRegistry;

import scheduling.job.JobLogging;
import scheduling.job.RegisteredKey;

/** Helper class to manage headers that will be attached to outgoing requests. */
public abstract class GoogleApiHeaders {

  /**
   * Reading ZERO forces class initialization, which registers the three header keys with the
   * shared registry.
   */
  public static final int ZERO;

  static {
    ZERO = 0;
    DefaultRegistry registry = JobLogging.registry;
    RegisteredKey.of("x-goog-api-client", registry);
    RegisteredKey.of("google-cloud-resource-prefix", registry);
    RegisteredKey.of("x-goog-request-params", registry);
  }
}
