/*
 * Three message severity levels in rising order, with their entries exposed as a Kotlin list.
 */
package com.zenmefen.utils.helper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageSeverity {
    INFO,
    WARNING,
    ERROR;

    /**
     * Built once at class load from values(), so getEntries returns the same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MessageSeverity> getEntries() {
        return $ENTRIES;
    }
}
