/*
 * Checks the two ways PlaceholderArrayAdapter is built. From a list, row 0 is a placeholder that
 * the drop-down hides with GONE, a recycled hidden view is not reused for a real row, the parent's
 * vertical scroll bar is turned off, and ids are not stable. From an array with a text view id,
 * positions serve as stable ids and row 0 shows normally.
 */
package app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderArrayAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listModeHidesThePlaceholderRowInTheDropDown() {
        // The first entry plays the placeholder and the rest are choices.
        PlaceholderArrayAdapter adapter = new PlaceholderArrayAdapter(context,
                android.R.layout.simple_list_item_1, Arrays.<Object>asList("Select city", "Riyadh", "Jeddah"));
        FrameLayout parent = new FrameLayout(context);
        // Enabled here so that the later assertion shows getDropDownView turned it off.
        parent.setVerticalScrollBarEnabled(true);

        View placeholder = adapter.getDropDownView(0, null, parent);
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(0, ((TextView) placeholder).getHeight());

        // A recycled hidden row is not reused for a visible entry.
        View city = adapter.getDropDownView(1, placeholder, parent);
        assertEquals(View.VISIBLE, city.getVisibility());
        assertEquals("Riyadh", ((TextView) city).getText().toString());
        assertFalse(parent.isVerticalScrollBarEnabled());
        assertFalse(adapter.hasStableIds());
    }

    @Test
    public void arrayModeReportsPositionsAsStableIds() {
        PlaceholderArrayAdapter adapter = new PlaceholderArrayAdapter(context,
                android.R.layout.simple_list_item_1, android.R.id.text1, new Object[] {"Home", "Work", "Other"});
        assertTrue(adapter.hasStableIds());
        // getItemId returns the position itself, so item 2 has id 2.
        assertEquals(2L, adapter.getItemId(2));

        View first = adapter.getDropDownView(0, null, new FrameLayout(context));
        // In array mode row 0 is a real entry and stays visible.
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("Home", ((TextView) first).getText().toString());
    }
}
