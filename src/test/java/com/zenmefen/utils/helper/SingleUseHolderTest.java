/*
 * Checks that a SingleUseHolder returns its value on the first take and null on every later take.
 */
package com.zenmefen.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SingleUseHolderTest {

    @Test
    public void valueIsHandedOutOnlyOnce() {
        SingleUseHolder holder = new SingleUseHolder("campaign");
        assertEquals("campaign", holder.take());
        assertNull(holder.take());
    }
}
