/*
 * Checks that the cart and favourites argument classes read their boolean flags from a Bundle by
 * key and treat an absent key as false, using Robolectric for the Bundle.
 */
package app.cart.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zenmefen.favorites.FavoritesFragmentArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentArgsTest {

    @Test
    public void cartArgumentsReadTheirFlagsAndDefaultToFalse() {
        Bundle bundle = new Bundle();
        // Only isFromPromotions is set, so isBranchPreselected comes out false because its key is
        // absent.
        bundle.putBoolean("isFromPromotions", true);
        CartFragmentArgs args = CartFragmentArgs.fromBundle(bundle);
        assertTrue(args.isFromPromotions());
        assertFalse(args.isBranchPreselected());
    }

    @Test
    public void favouritesOpenedWithoutArgumentsAreNotFromOrderType() {
        // A fresh empty bundle first shows the default, then the same key set to true flips it.
        assertFalse(FavoritesFragmentArgs.fromBundle(new Bundle()).isFromOrderType());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromOrderType", true);
        assertTrue(FavoritesFragmentArgs.fromBundle(bundle).isFromOrderType());
    }
}
