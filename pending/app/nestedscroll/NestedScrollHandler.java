/*
 * Declares nested-scroll hooks whose defaults consume nothing: the scroll hooks return 0 and the
 * fling hooks return a zero Velocity, so an implementer overrides only the phases it needs.
 */
package app.nestedscroll;

import kotlin.coroutines.Continuation;

import app.unit.Velocity;

public interface NestedScrollHandler {

    default long onPostScroll(int i, long consumed, long available) {
        return 0L;
    }

    default Object onPostFling(long consumed, long available, Continuation continuation) {
        return new Velocity(0L);
    }

    default Object onPreFling(long available, Continuation continuation) {
        return new Velocity(0L);
    }

    default long onPreScroll(int i, long available) {
        return 0L;
    }
}
