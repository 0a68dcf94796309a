/*
 * Two output formats for logging; getEntries returns a list built once from values() in
 * declaration order.
 */
package app.logging2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoggerBackend {
    Default,
    OkHttp;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<LoggerBackend> getEntries() {
        return entries;
    }
}
