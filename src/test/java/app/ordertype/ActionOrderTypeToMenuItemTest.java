/*
 * Checks the argument bundle that ActionOrderTypeToMenuItem builds from an item id alone. It also
 * checks that two actions for the same item id are equal and hash alike, while a different id
 * makes them unequal.
 */
package app.ordertype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionOrderTypeToMenuItemTest {

    @Test
    public void opensTheFavouriteItemFromOrderTypeAsANewCartEntry() {
        // Only the item id is supplied; the category id, position and every flag are the action's
        // own defaults.
        Bundle args = new ActionOrderTypeToMenuItem("item-42").getArguments();

        assertEquals("item-42", args.getString("menu_item_id"));
        assertEquals("", args.getString("menu_category_id"));
        assertEquals(-1, args.getInt("cart_menu_item_position"));
        assertTrue(args.getBoolean("is_favorite"));
        assertTrue(args.getBoolean("isFromOrderType"));
        assertFalse(args.getBoolean("is_edit"));
        // Reading with a default of true proves these keys are stored as false, not merely absent.
        assertFalse(args.getBoolean("is_promo", true));
        assertFalse(args.getBoolean("is_sold_out", true));
    }

    @Test
    public void directionsToTheSameItemAreEqual() {
        assertEquals(new ActionOrderTypeToMenuItem("7"), new ActionOrderTypeToMenuItem("7"));
        assertEquals(new ActionOrderTypeToMenuItem("7").hashCode(), new ActionOrderTypeToMenuItem("7").hashCode());
        assertFalse(new ActionOrderTypeToMenuItem("7").equals(new ActionOrderTypeToMenuItem("8")));
    }
}
