/*
 * Wraps one lazy-list item as a composable function: given a composer and a change mask, it either
 * composes the item through its provider with the stored flags and argument, or skips the whole
 * group when the composer decides no work is needed.
 */
package app.compose;

import app.http.plugins.LazyItemProvider;


import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final LazyItemProvider content;
    public final int flags;
    public final Object argument;

    public ContentLambda(int flags, LazyItemProvider content, Object argument) {
        this.content = content;
        this.flags = flags;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        // Skips the item when its inputs are unchanged.
        boolean skippable = (changed & 3) != 2;
        // Example: changed = 3 gives skippable true and changedBit 1, while changed = 2 gives
        // skippable false and changedBit 0.
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, skippable)) {
            int flags = this.flags;
            Object argument = this.argument;
            // Passes 0 as the item's own change mask.
            this.content.composeItem(flags, argument, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
