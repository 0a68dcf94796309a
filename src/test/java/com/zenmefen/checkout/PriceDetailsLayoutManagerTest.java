/*
 * Checks that a PriceDetailsLayoutManager built with vertical orientation reports that orientation
 * and refuses scrolling on both axes, so the list it lays out cannot scroll by itself.
 */
package com.zenmefen.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceDetailsLayoutManagerTest {

    @Test
    public void chargesListIsLaidOutVerticallyAndNeverScrolls() {
        PriceDetailsLayoutManager manager = new PriceDetailsLayoutManager(RecyclerView.VERTICAL);

        assertEquals(RecyclerView.VERTICAL, manager.getOrientation());
        // Vertical scrolling is refused even though the orientation is vertical; the next line
        // checks the other axis.
        assertFalse(manager.canScrollVertically());
        assertFalse(manager.canScrollHorizontally());
    }
}
