/*
 * Checks Preconditions2's two guards: checkArgument throws IllegalArgumentException with the
 * caller's own message when the condition is false, and checkNotNull rejects null with a
 * NullPointerException carrying a fixed message.
 */
package io.streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class Preconditions2Test {

    @Test
    public void failedArgumentCheckCarriesTheMessage() {
        // A true condition must return without throwing, whatever message is passed.
        Preconditions2.checkArgument("unused", true);
        try {
            Preconditions2.checkArgument("width must be positive", false);
            fail("a false condition must throw");
        } catch (IllegalArgumentException e) {
            assertEquals("width must be positive", e.getMessage());
        }
    }

    @Test
    public void nullReferenceFailsWithTheGenericMessage() {
        try {
            Preconditions2.checkNotNull(null);
            fail("null must be rejected");
        } catch (NullPointerException e) {
            assertEquals("Argument must not be null", e.getMessage());
        }
    }
}
