/*
 * Round-trips values through three database converters: a string list stored as a JSON array, a
 * custom-field map whose integer comes back as a double, and a location price list whose element
 * compares equal after reading back.
 */
package com.zenmefen.database.converters;

import static org.junit.Assert.assertEquals;

import com.ixravel.solosdk.api.models.objects.LocationPrice;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ConvertersTest {

    @Test
    public void stringListIsStoredAsJsonArrayAndReadBack() {
        StringListConverter converter = new StringListConverter();
        String stored = converter.fromStringList(Arrays.asList("a", "b"));
        assertEquals("[\"a\",\"b\"]", stored);
        assertEquals(Arrays.asList("a", "b"), converter.toStringList(stored));
    }

    @Test
    public void customFieldNumbersComeBackAsDoubles() {
        CustomFieldsMapConverter converter = new CustomFieldsMapConverter();
        Map<String, Object> read = converter.toCustomFieldsMap(
                converter.fromCustomFieldsMap(Collections.<String, Object>singletonMap("spicy", 3)));
        // The integer 3 is written as a JSON number and read back as the Double 3.0, so readers of
        // this map must not expect an Integer.
        assertEquals(3.0, read.get("spicy"));
    }

    @Test
    public void locationPricesComeBackAsLocationPriceObjects() {
        LocationPriceListConverter converter = new LocationPriceListConverter();
        LocationPrice price = new LocationPrice(7, 12.5, "T1");
        List<LocationPrice> read = converter.toLocationPriceList(
                converter.fromLocationPriceList(Collections.singletonList(price)));
        // assertEquals uses LocationPrice.equals, so this passes only if that equals treats the
        // read-back object as matching 7, 12.5 and "T1".
        assertEquals(price, read.get(0));
    }
}
