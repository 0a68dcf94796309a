/*
 * Composes one list item by its global index. It looks up the interval that holds the index,
 * converts the index to a position inside that interval, and calls that interval's item lambda
 * with the provider's item scope. When the changed flags say nothing needs to run, it skips the
 * group instead.
 */
package app.http.plugins;

import app.compose.IntervalEntry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.dispatch7.ActionHandler;

import app.intervals.ClientSocketBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyListItemContent implements Function2 {
    public final LazyListItemProvider $content;
    public final int $index;

    public LazyListItemContent(LazyListItemProvider itemProvider, int i) {
        this.$content = itemProvider;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Passes bit 0 and whether the low two bits differ from 2; when shouldExecute returns
        // false, the group is skipped to its end instead of being recomposed.
        if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            LazyListItemProvider itemProvider = this.$content;
            ClientSocketBuilder intervals = itemProvider.intervalContent.intervals;
            int i = this.$index;
            // Example: with intervals starting at 0 and 5 and i = 7, the entry starting at 5 is
            // returned and the local index becomes 2.
            IntervalEntry interval = intervals.itemFor(i);
            // Index of the item relative to the start of its interval.
            int localIndex = i - interval.startIndex;
            ((ActionHandler) interval.value.item).invoke(itemProvider.itemScope, Integer.valueOf(localIndex), composer, Integer.valueOf(0));
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
