/*
 * Checks that FunctionObserver passes each onChanged value to its wrapped callback and that equals
 * and hashCode depend only on that callback. The second constructor argument, 0 or 7, makes no
 * difference, while a different lambda does.
 */
package app.home.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class FunctionObserverTest {

    @Test
    public void deliversValuesAndEqualsAnotherWrapperOfTheSameCallback() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> callback = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        FunctionObserver first = new FunctionObserver(callback, 0);
        // onChanged calls the callback once with the value unchanged.
        first.onChanged("banner");
        assertEquals(List.of("banner"), seen);
        assertEquals(first, new FunctionObserver(callback, 7));
        assertEquals(first.hashCode(), new FunctionObserver(callback, 7).hashCode());
        assertNotEquals(first, new FunctionObserver(value -> Unit.INSTANCE, 0));
    }
}
