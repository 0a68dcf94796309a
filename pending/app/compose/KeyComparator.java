/*
 * Orders entries by a key taken from each entry and mapped through the notifications data's
 * selectKey, then hands the two mapped keys to c_2.j and returns its result. A mode fixed at
 * construction decides which element supplies the left key.
 */
package app.compose;

import app.http.plugins.Sortable;
import app.notifications.NotificationsData;

import java.util.Comparator;

public final class KeyComparator implements Comparator {

    public final int mode;
    public final NotificationsData selector;

    public KeyComparator(NotificationsData notificationsData, int mode) {
        this.mode = mode;
        this.selector = notificationsData;
    }

    // Modes 0 and 1 sort ascending by the selected key, the others descending.
    @Override
    public final int compare(Object first, Object second) {

        // Modes 0 and 1 run identical code; modes 2 and above swap first and second before
        // selecting keys, which flips the sign of the result for the same pair.
        switch (this.mode) {
            case 0: {
                // Each element must be a SortableEntry that is also a Sortable, or these casts
                // throw ClassCastException.
                Object leftKey = ((Sortable) ((SortableEntry) first)).key;
                NotificationsData selector = this.selector;
                return com.bumptech.glide.c_2.j(selector.selectKey(leftKey), selector.selectKey(((Sortable) ((SortableEntry) second)).key));
            }
            case 1: {
                Object leftKey = ((Sortable) ((SortableEntry) first)).key;
                NotificationsData selector = this.selector;
                return com.bumptech.glide.c_2.j(selector.selectKey(leftKey), selector.selectKey(((Sortable) ((SortableEntry) second)).key));
            }
            case 2: {
                // Here the second element supplies the left key and the first the right key.
                Object leftKey = ((Sortable) ((SortableEntry) second)).key;
                NotificationsData selector = this.selector;
                return com.bumptech.glide.c_2.j(selector.selectKey(leftKey), selector.selectKey(((Sortable) ((SortableEntry) first)).key));
            }
            default: {
                Object leftKey = ((Sortable) ((SortableEntry) second)).key;
                NotificationsData selector = this.selector;
                return com.bumptech.glide.c_2.j(selector.selectKey(leftKey), selector.selectKey(((Sortable) ((SortableEntry) first)).key));
            }
        }
    }
}
