/*
 * Enum singleton holding one flag that records whether the in-app rating prompt has been shown,
 * readable and writable from anywhere through INSTANCE.
 */
package com.zenmefen.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InAppRatingState {
    INSTANCE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Held only in memory, so it is false again in each new process.
     */
    private boolean hasShownRating = false;

    @NotNull
    public static EnumEntries<InAppRatingState> getEntries() {
        return $ENTRIES;
    }

    public final boolean getHasShownRating() {
        return hasShownRating;
    }

    public final void setHasShownRating(boolean newValue) {
        this.hasShownRating = newValue;
    }
}
