/*
 * Rebuilds one of eight app.parcel.model records from a SafeParcel-encoded parcel, and makes typed
 * arrays for those records, with kind choosing the record type in both methods. createFromParcel
 * first reads the object header to learn where the record ends. It then reads field after field
 * until it reaches that end, putting each known field id into its slot and stepping over the rest.
 * Last, it checks that reading stopped exactly at the end. Nested records are read through the
 * nested type's own CREATOR, so their layouts must agree with those creators. newArray keeps the
 * same kind-to-type mapping as createFromParcel.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.model.AccountEntry;
import app.parcel.model.CompositeRecord;
import app.parcel.model.ListPayload;
import app.parcel.model.MeasurementRecord;
import app.parcel.model.NamedValue;
import app.parcel.model.ProfileRecord;
import app.parcel.model.SessionInfo;
import app.parcel.model.TimeRange;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The parcel creators of the app.parcel.model records; kind selects the record: 5 SessionInfo, 6 ListPayload,
 * 7 MeasurementRecord, 8 CompositeRecord, 9 NamedValue, 10 TimeRange, 11 AccountEntry and any other 12
 * ProfileRecord. Each reads back, by field id, what its record's writeToParcel wrote and skips ids it does not know.
 */
public final class ModifierGroupTypeToken implements Parcelable.Creator {
    /**
     * Fixed at construction; createFromParcel and newArray both switch on it, so one instance
     * yields a single record type, and any value outside 5 to 11 falls through to ProfileRecord.
     */
    public final int kind;

    public ModifierGroupTypeToken(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // validateObjectHeader reads the object header and returns the parcel position where this
        // record's fields stop; each loop below reads until dataPosition reaches that position.
        int end = SafeParcelReader.validateObjectHeader(in);
        Object record;
        switch (kind) {
            case 5: {
                // The record is filled in place, so a field id that is absent from the parcel
                // leaves whatever value the no-argument constructor gave.
                SessionInfo info = new SessionInfo();
                while (in.dataPosition() < end) {
                    // Each field starts with a header. The field id taken from it picks the slot,
                    // and the reader uses the rest of the header to know how much to read, so even
                    // an unknown id can be stepped over.
                    int header = SafeParcelReader.readHeader(in);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id == 2) {
                        info.code = SafeParcelReader.createString(in, header);
                    } else if (id == 3) {
                        info.message = SafeParcelReader.createString(in, header);
                    } else {
                        // Skipping by the size in the header keeps the position in step, so fields
                        // this reader does not know do not shift the ids that follow.
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                record = info;
                break;
            }
            case 6: {
                // ListPayload is only built through its constructor after the loop, so its fields
                // are gathered in locals first; title and subtitle stay null when ids 2 or 3 are
                // missing.
                String title = null;
                String subtitle = null;
                // Created before reading, so a parcel without id 4 still yields an empty list
                // rather than null; readList adds the parcel's entries into this list.
                ArrayList items = new ArrayList();
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id == 2) {
                        title = SafeParcelReader.createString(in, header);
                    } else if (id == 3) {
                        subtitle = SafeParcelReader.createString(in, header);
                    } else if (id == 4) {
                        // The list's elements are unmarshalled with ListPayload's class loader.
                        SafeParcelReader.readList(in, header, items, ListPayload.class.getClassLoader());
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                record = new ListPayload(title, subtitle, items);
                break;
            }
            case 7: {
                MeasurementRecord measurement = new MeasurementRecord();
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    // Example: a header with field id 6 reads a long into timestamp, and one with
                    // id 4 reads a double into ratio; the default branch skips any other id.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            measurement.count = SafeParcelReader.readInt(in, header);
                            break;
                        case 3:
                            measurement.text = SafeParcelReader.createString(in, header);
                            break;
                        case 4:
                            measurement.ratio = SafeParcelReader.readDouble(in, header);
                            break;
                        case 5:
                            measurement.tag = SafeParcelReader.createString(in, header);
                            break;
                        case 6:
                            measurement.timestamp = SafeParcelReader.readLong(in, header);
                            break;
                        case 7:
                            measurement.flags = SafeParcelReader.readInt(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                record = measurement;
                break;
            }
            case 8: {
                CompositeRecord composite = new CompositeRecord();
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id == 2) {
                        composite.label = SafeParcelReader.createString(in, header);
                    } else if (id == 3) {
                        // Nested records are read with the nested type's CREATOR: id 3 holds a
                        // MeasurementRecord and id 5 a TimeRange; every other id, 4 included, is
                        // skipped.
                        composite.detail = SafeParcelReader.createParcelable(in, header, MeasurementRecord.CREATOR);
                    } else if (id == 5) {
                        composite.extra = SafeParcelReader.createParcelable(in, header, TimeRange.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                record = composite;
                break;
            }
            case 9: {
                NamedValue named = new NamedValue();
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id == 2) {
                        named.key = SafeParcelReader.createString(in, header);
                    } else if (id == 3) {
                        named.value = SafeParcelReader.createString(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                record = named;
                break;
            }
            case 10: {
                TimeRange range = new TimeRange();
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id == 2) {
                        // Example: a parcel holding id 2 and then id 3 sets start and then end; if
                        // it holds only id 3, start keeps its constructed value.
                        range.start = SafeParcelReader.readLong(in, header);
                    } else if (id == 3) {
                        range.end = SafeParcelReader.readLong(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                record = range;
                break;
            }
            case 11: {
                AccountEntry account = new AccountEntry();
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id == 2) {
                        account.username = SafeParcelReader.createString(in, header);
                    } else if (id == 3) {
                        account.secret = SafeParcelReader.createString(in, header);
                    } else {
                        SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                record = account;
                break;
            }
            // Every kind not listed above lands here, for example 12, 0 or a negative number, and
            // reads a ProfileRecord.
            default: {
                ProfileRecord profile = new ProfileRecord();
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            profile.name = SafeParcelReader.createString(in, header);
                            break;
                        case 3:
                            profile.subject = SafeParcelReader.createString(in, header);
                            break;
                        case 4:
                            profile.range = SafeParcelReader.createParcelable(in, header, TimeRange.CREATOR);
                            break;
                        case 5:
                            // Ids 5 and 6 both hold an AccountEntry read through its CREATOR; they
                            // go to primary and secondary by their id, whatever their order in the
                            // parcel.
                            profile.primary = SafeParcelReader.createParcelable(in, header, AccountEntry.CREATOR);
                            break;
                        case 6:
                            profile.secondary = SafeParcelReader.createParcelable(in, header, AccountEntry.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                record = profile;
                break;
            }
        }
        // ensureAtEnd fails the read when the position is not exactly at the end the header
        // announced, so a record whose fields overran or fell short of their declared size is not
        // returned.
        SafeParcelReader.ensureAtEnd(in, end);
        return record;
    }

    @Override
    public Object[] newArray(int size) {
        // Must map kind to the same class as createFromParcel, so that typed array reads get
        // arrays of the record type they hold; the default branch matches the ProfileRecord
        // fallthrough.
        switch (kind) {
            case 5:
                return new SessionInfo[size];
            case 6:
                return new ListPayload[size];
            case 7:
                return new MeasurementRecord[size];
            case 8:
                return new CompositeRecord[size];
            case 9:
                return new NamedValue[size];
            case 10:
                return new TimeRange[size];
            case 11:
                return new AccountEntry[size];
            default:
                return new ProfileRecord[size];
        }
    }
}
