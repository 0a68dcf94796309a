/*
 * Logging settings with defaults: empty interceptor lists, no debug logger, HEADERS level, and a
 * fixed Default output format that cannot be reassigned.
 */
package app.logging2;

import com.garvatro.components.kmp.rememberme.data.remote.DebugLogger;

import java.util.ArrayList;

public final class LoggerConfig {
    public DebugLogger debugLogger;
    public final ArrayList networkInterceptors = new ArrayList();
    public final ArrayList appInterceptors = new ArrayList();
    public final LoggerBackend outputFormat = LoggerBackend.Default;
    public LogLevel logLevel = LogLevel.HEADERS;
}
