/*
 * Logging levels, each a fixed set of three flags for info, headers and body; every level but NONE
 * enables info. The constructor takes the flags in that order, so BODY has info and body without
 * headers.
 */
package app.logging2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LogLevel {
    ALL(true, true, true),
    HEADERS(true, true, false),
    BODY(true, false, true),
    INFO(true, false, false),
    NONE(false, false, false);
    
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final boolean body;
    
    private final boolean headers;
    
    private final boolean info;
    
    LogLevel(boolean info, boolean headers, boolean body) {
        this.info = info;
        this.headers = headers;
        this.body = body;
    }

    @NotNull
    public static EnumEntries<LogLevel> getEntries() {
        return entries;
    }

    public final boolean getBody() {
        return body;
    }

    public final boolean getHeaders() {
        return headers;
    }

    public final boolean getInfo() {
        return info;
    }
}
