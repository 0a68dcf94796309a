/*
 * Holds one PerfLogger, taken from PerfLogger.getInstance when the class initializes.
 */
package app.perf.inject;

import perfbase.PerfComponent;
import perflog.PerfLogger;

public final class LoggerModule implements PerfComponent {
  public static final PerfLogger logger = PerfLogger.getInstance();
}
