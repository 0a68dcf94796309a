/*
 * Checks that MenuFragmentArgs.fromBundle reads the "menu_category_id" string and falls back to an
 * empty string when the key is absent. A key that is present but holds null is refused with
 * IllegalArgumentException.
 */
package app.menu.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentArgsTest {

    @Test
    public void menuOpensOnTheCategoryItWasGiven() {
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", "drinks");
        assertEquals("drinks", MenuFragmentArgs.fromBundle(bundle).getMenuCategoryId());
        // An empty Bundle lacks the key entirely, which is the default-to-empty case, unlike the
        // explicit null in the next test.
        assertEquals("", MenuFragmentArgs.fromBundle(new Bundle()).getMenuCategoryId());
    }

    @Test
    public void aNullCategoryIdIsRefused() {
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", null);
        assertThrows(IllegalArgumentException.class, () -> MenuFragmentArgs.fromBundle(bundle));
    }
}
