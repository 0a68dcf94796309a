/*
 * Orders OrderHistory records by their createdAt text. Kind 0 and every other kind run the same
 * steps: each timestamp is parsed with a fresh yyyy-MM-dd'T'HH:mm:ss formatter read as GMT. The
 * dates are then compared newest first when the presenter's initialized flag is set, oldest first
 * otherwise. The flag is read on each call, so changing it changes the order of later sorts.
 */
package app.menu.data;

import com.ixravel.solosdk.api.models.objects.OrderHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class OrderDateComparator implements Comparator {
    public final int kind;
    /**
     * Its initialized flag sets the sort direction; this class only reads it.
     */
    public final OrderTrackingPresenter sorter;

    public OrderDateComparator(OrderTrackingPresenter sorter, int kind) {
        this.kind = kind;
        this.sorter = sorter;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            case 0:
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    // The pattern carries no zone, so reading the text as GMT makes the same
                    // string give the same Date on devices in any zone.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    // A null createdAt makes parse throw NullPointerException, which is not caught
                    // here.
                    Date parse = simpleDateFormat.parse(((OrderHistory) obj).getCreatedAt());
                    Date parse2 = simpleDateFormat.parse(((OrderHistory) obj2).getCreatedAt());
                    // Swapping the operands flips the order: with initialized set, the later
                    // timestamp compares as smaller and so sorts first.
                    i = this.sorter.initialized ? parse2.compareTo(parse) : parse.compareTo(parse2);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A parse failure is printed and the pair counts as equal instead of ending
                    // the sort with an exception.
                    i = 0;
                }
                return i;
            default:
                try {
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    Date parse3 = simpleDateFormat2.parse(((OrderHistory) obj).getCreatedAt());
                    Date parse4 = simpleDateFormat2.parse(((OrderHistory) obj2).getCreatedAt());
                    if (this.sorter.initialized) {
                        i = parse4.compareTo(parse3);
                    } else {
                        i = parse3.compareTo(parse4);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    i = 0;
                }
                return i;
        }
    }
}
