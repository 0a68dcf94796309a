/*
 * Feeds bundles through MenuItemViewModel.fromBundle and checks what the product page receives:
 * item id, category id, cart, coupon, upsell and disabled flags, and list position. The bundles
 * come from two navigation actions and from an empty Bundle.
 */
package app.menu.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.cart.ui.ActionCartToMenuItem;

import com.zenmefen.favorites.ActionFavoritesToMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuItemViewModelTest {

    @Test
    public void editingACartItemOpensTheProductPageInTheCart() {
        // No item index is passed to this action, so the bundle carries -1, the same value an
        // empty bundle yields.
        ActionCartToMenuItem action = new ActionCartToMenuItem("item-7", "burgers", false, true, false);
        MenuItemViewModel args = MenuItemViewModel.fromBundle(action.getArguments());
        assertEquals("item-7", args.getItemId());
        assertEquals("burgers", args.getCategoryId());
        assertTrue(args.getInCart());
        assertFalse(args.isCoupon());
        assertEquals(-1, args.getItemIndex());
    }

    @Test
    public void aFavouriteOpensTheProductPageOutsideTheCart() {
        // The favourites action takes only an item id, so every flag checked below comes from that
        // action's defaults.
        MenuItemViewModel args = MenuItemViewModel.fromBundle(new ActionFavoritesToMenuItem("item-3").getArguments());
        assertEquals("item-3", args.getItemId());
        assertFalse(args.getInCart());
        assertFalse(args.getUpsell());
        assertFalse(args.getDisabled());
    }

    @Test
    public void missingArgumentsMeanNoItemAndNoPosition() {
        // With no keys, the item id falls back to an empty string while the category id stays
        // null, so readers of these arguments must handle both forms of "nothing".
        MenuItemViewModel args = MenuItemViewModel.fromBundle(new Bundle());
        assertEquals("", args.getItemId());
        assertNull(args.getCategoryId());
        assertEquals(-1, args.getItemIndex());
    }
}
