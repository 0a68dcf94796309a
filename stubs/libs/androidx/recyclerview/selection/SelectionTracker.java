// Stand-in for recyclerview-selection (androidx.recyclerview:recyclerview-selection, not served by the registry):
// keeps the set of selected keys of a RecyclerView, changes it on touch (long press selects an item; while
// something is selected a tap toggles an item) and tells the adapter which rows to rebind.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionTracker<K> {
    /** The payload of the adapter's notifyItemChanged for a row whose selected state changed. */
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    public abstract void addObserver(@NonNull SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    @NonNull
    public abstract Selection<K> getSelection();

    public abstract boolean isSelected(@Nullable K key);

    /** Selects key; false when it was selected already or the predicate refuses it. */
    public abstract boolean select(@NonNull K key);

    /** Deselects key; false when it was not selected or the predicate refuses it. */
    public abstract boolean deselect(@NonNull K key);

    /** Deselects everything; false when nothing was selected. */
    public abstract boolean clearSelection();

    /** Decides which keys may change state and whether several may be selected at once. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public boolean canSelectMultiple() {
            return true;
        }
    }

    /** Told of every key whose state changes and of every change of the selection as a whole. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final RecyclerView.Adapter<?> adapter;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /** The RecyclerView's adapter must be set before this. */
        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                       @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                       @NonNull StorageStrategy<K> storage) {
            if (selectionId.trim().isEmpty()) {
                throw new IllegalArgumentException("selectionId must not be empty");
            }
            if (recyclerView.getAdapter() == null) {
                throw new IllegalArgumentException("The RecyclerView's adapter must be set before the tracker is built");
            }
            this.recyclerView = recyclerView;
            this.adapter = recyclerView.getAdapter();
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        /** The tracker, wired to the list's touches and to the adapter's rows and data changes. */
        @NonNull
        public SelectionTracker<K> build() {
            final KeySetTracker<K> tracker = new KeySetTracker<>(keyProvider, predicate);
            tracker.addObserver(new SelectionObserver<K>() {
                @Override
                public void onItemStateChanged(@NonNull K key, boolean selected) {
                    final int position = keyProvider.getPosition(key);
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (recyclerView.isComputingLayout()) {
                        recyclerView.post(() -> adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER));
                    } else {
                        adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
                    }
                }
            });
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    tracker.dropMissingKeys();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    tracker.dropMissingKeys();
                }
            });
            TouchSelector<K> touch = new TouchSelector<>(tracker, detailsLookup, predicate, recyclerView);
            recyclerView.addOnItemTouchListener(touch);
            return tracker;
        }
    }

    /** Turns taps and long presses over the list's items into selection changes. */
    private static final class TouchSelector<K> extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {
        private final SelectionTracker<K> tracker;
        private final ItemDetailsLookup<K> detailsLookup;
        private final SelectionPredicate<K> predicate;
        private final RecyclerView recyclerView;
        private final GestureDetector detector;

        TouchSelector(SelectionTracker<K> tracker, ItemDetailsLookup<K> detailsLookup,
                      SelectionPredicate<K> predicate, RecyclerView recyclerView) {
            this.tracker = tracker;
            this.detailsLookup = detailsLookup;
            this.predicate = predicate;
            this.recyclerView = recyclerView;
            this.detector = new GestureDetector(recyclerView.getContext(), this);
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only watches: the rows' own click listeners still get their touches.
            detector.onTouchEvent(e);
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            if (details == null || details.getSelectionKey() == null) {
                return false;
            }
            if (!tracker.hasSelection() && !details.inSelectionHotspot(e)) {
                return false;
            }
            K key = details.getSelectionKey();
            boolean select = !tracker.isSelected(key);
            if (!predicate.canSetStateAtPosition(details.getPosition(), select)) {
                return false;
            }
            return select ? tracker.select(key) : tracker.deselect(key);
        }

        @Override
        public void onLongPress(@NonNull MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            if (details == null || details.getSelectionKey() == null) {
                return;
            }
            if (predicate.canSetStateAtPosition(details.getPosition(), true)
                    && tracker.select(details.getSelectionKey())) {
                recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
    }
}
