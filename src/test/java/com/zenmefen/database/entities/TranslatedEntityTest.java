package com.zenmefen.database.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.ixravel.solosdk.api.models.objects.Translated;
import com.zenmefen.database.converters.TranslatedEntityConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslatedEntityTest {

    @Test
    public void emptyArabicAndFrenchFallBackToEnglish() {
        // Arabic is the empty string and French is null; both count as missing and take the
        // English value.
        Translated translated = TranslatedEntityKt.toDomain(new TranslatedEntity("", "Burger", null));
        assertEquals("Burger", translated.getArabic());
        assertEquals("Burger", translated.getEnglish());
        assertEquals("Burger", translated.getFrench());

        // Values that are present are kept as given and not replaced by English.
        Translated kept = TranslatedEntityKt.toDomain(new TranslatedEntity("برجر", "Burger", "Hamburger"));
        assertEquals("برجر", kept.getArabic());
        assertEquals("Hamburger", kept.getFrench());
    }

    @Test
    public void missingEntityGivesEmptyTranslation() {
        Translated translated = TranslatedEntityKt.toDomain(null);
        // Compares with a freshly built Translated, whatever English default that has.
        assertEquals(new Translated().getEnglish(), translated.getEnglish());
    }

    @Test
    public void converterStoresTheApiLanguageKeys() {
        TranslatedEntityConverter converter = new TranslatedEntityConverter();
        String stored = converter.fromTranslated(new TranslatedEntity("a", "e", "f"));
        assertTrue(stored.contains("\"ar-sa\":\"a\""));
        assertTrue(stored.contains("\"en-us\":\"e\""));
        assertEquals(new TranslatedEntity("a", "e", "f"), converter.toTranslated(stored));
    }

    @Test
    public void parcelKeepsEachLanguageInPlace() {
        Parcel parcel = Parcel.obtain();
        new TranslatedEntity("a", null, "f").writeToParcel(parcel, 0);
        // The position must be rewound to 0 before reading, because writing leaves it at the end
        // of the data.
        parcel.setDataPosition(0);
        TranslatedEntity read = TranslatedEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("a", read.getArabic());
        // A null in the middle field must not shift French into English's place.
        assertNull(read.getEnglish());
        assertEquals("f", read.getFrench());
    }
}
