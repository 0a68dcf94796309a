/*
 * Writes records into an Android Parcel and reads them back through each class's CREATOR. It
 * checks that strings, numbers, a nested time range, account entries and a string list survive the
 * trip. The profile case also shows that the primary and secondary entries return in their own
 * slots with their own secrets. A field never set reads back as null.
 */
package app.parcel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRecordsTest {

    /**
     * Works for any record type: write the record, rewind, then let the matching creator rebuild a
     * new object of type T.
     */
    private static <T> T roundTrip(Parcelable record, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            record.writeToParcel(parcel, 0);
            // Reads start at the current position, which the writes left at the end of the data,
            // so without rewinding to 0 the creator would read nothing that was written.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Parcels are taken from a shared pool, so this returns the one obtained even when
            // writing or reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void aProfileComesBackWithItsNestedRecordsTellingPrimaryFromSecondary() {
        ProfileRecord profile = new ProfileRecord();
        profile.name = "n";
        profile.subject = "s";
        profile.range = new TimeRange();
        profile.range.start = 10L;
        profile.range.end = 20L;
        profile.primary = new AccountEntry();
        profile.primary.username = "first";
        profile.secondary = new AccountEntry();
        profile.secondary.username = "second";
        // Only the secondary entry gets a secret, so swapped or merged entries would show a secret
        // on the wrong side.
        profile.secondary.secret = "x";

        ProfileRecord read = roundTrip(profile, ProfileRecord.CREATOR);

        assertEquals("n", read.name);
        assertEquals("s", read.subject);
        assertEquals(20L, read.range.end);
        assertEquals("first", read.primary.username);
        // The primary secret was never set, so it must come back null rather than picking up the
        // secondary's value.
        assertNull(read.primary.secret);
        assertEquals("second", read.secondary.username);
        assertEquals("x", read.secondary.secret);
    }

    @Test
    public void primitivesAndListsComeBackUnchanged() {
        MeasurementRecord measurement = new MeasurementRecord();
        measurement.count = 3;
        measurement.ratio = 0.5;
        measurement.timestamp = 1234567890123L;
        measurement.flags = 7;
        measurement.tag = "t";

        MeasurementRecord read = roundTrip(measurement, MeasurementRecord.CREATOR);
        ListPayload list = roundTrip(
                new ListPayload("a", "b", new ArrayList<>(Arrays.asList("x", "y"))), ListPayload.CREATOR);

        assertEquals(3, read.count);
        // A delta of 0.0 demands exactly 0.5 back, not a near value.
        assertEquals(0.5, read.ratio, 0.0);
        assertEquals(1234567890123L, read.timestamp);
        assertEquals(7, read.flags);
        assertEquals("t", read.tag);
        assertNull(read.text);
        assertEquals(Arrays.asList("x", "y"), list.items);
        assertEquals("b", list.subtitle);
    }
}
