// Stand-in for recyclerview-selection (androidx.recyclerview:recyclerview-selection, not served by the registry):
// the two ready-made rules of what may be selected.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

public final class SelectionPredicates {
    private SelectionPredicates() {
    }

    /** Any item may be selected, several at once. */
    @NonNull
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new AnyItem<>(true);
    }

    /** Any item may be selected, one at a time: selecting another replaces it. */
    @NonNull
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
        return new AnyItem<>(false);
    }

    private static final class AnyItem<K> extends SelectionTracker.SelectionPredicate<K> {
        private final boolean multiple;

        AnyItem(boolean multiple) {
            this.multiple = multiple;
        }

        @Override
        public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSetStateAtPosition(int position, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSelectMultiple() {
            return multiple;
        }
    }
}
