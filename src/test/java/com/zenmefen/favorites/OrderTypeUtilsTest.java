/*
 * Checks OrderTypeUtils' two matchers on sample types and free-text queries. matchesOrderType
 * compares a type's name while ignoring case, spaces and underscores. matchesOrderTypeOrPickup
 * accepts "pickup" or the type's own name for some types.
 */
package com.zenmefen.favorites;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.Test;

public class OrderTypeUtilsTest {

    @Test
    public void orderTypeNameMatchesQueryWithoutUnderscoresSpacesOrCase() {
        // The underscore in DINE_IN, the space in the query and the case all have to be ignored
        // for this to pass.
        assertTrue(OrderTypeUtils.INSTANCE.matchesOrderType(OrderType.DINE_IN, "Dine In"));
        assertTrue(OrderTypeUtils.INSTANCE.matchesOrderType(OrderType.DRIVE_THRU, "drivethru"));
        assertFalse(OrderTypeUtils.INSTANCE.matchesOrderType(OrderType.DELIVERY, "pickup"));
    }

    @Test
    public void curbsideAndDriveThruMatchPickupThroughTheirApiName() {
        assertTrue(OrderTypeUtils.INSTANCE.matchesOrderTypeOrPickup(OrderType.ELVETRO, "PICKUP"));
        assertTrue(OrderTypeUtils.INSTANCE.matchesOrderTypeOrPickup(OrderType.DELIVERY, "Delivery"));
        // DINE_IN is rejected even for its own name without the underscore, so this matcher does
        // not fall back to the plain name comparison.
        assertFalse(OrderTypeUtils.INSTANCE.matchesOrderTypeOrPickup(OrderType.DINE_IN, "dinein"));
    }
}
