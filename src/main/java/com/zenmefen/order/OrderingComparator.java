package com.zenmefen.order;

import android.view.View;

import androidx.core.view.ViewCompat;

/* Left out of the build (README): unreached case; its names (ValueEntry, ValueEntry2; modes 12 and above) match no project or served class.
import app.text2.ValueEntry;
import app.text2.ValueEntry2;
*/
import kotlin.comparisons.ComparisonsKt;
import payment.cardtype.CardBrand;
/* Left out of the build (README): unreached case; its names (SortableItem, RankedItem; modes 7 and 8) match no project or served class.
import app.sorting.SortableItem;
import app.ranking.RankedItem;
*/

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;
import java.util.Map;

/**
 * The mode picks which element type is cast and compared. Sorting a list of any other type with it
 * throws ClassCastException.
 */
public final class OrderingComparator implements Comparator {
    public final int mode;

    public OrderingComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o, Object t) {
        switch (mode) {
            case 0 : {
                ModifierGroup group1 = (ModifierGroup)o;
                ModifierGroup group2 = (ModifierGroup)t;

                // Ascending display order, so a group with order 1 comes before one with order 3.
                return group1.getAttributes().getDisplayOrder() - group2.getAttributes().getDisplayOrder();
            }
            case 1 : {
                MenuItem item1 = (MenuItem)o;
                MenuItem item2 = (MenuItem)t;

                return item1.getAttributes().getDisplayOrder() - item2.getAttributes().getDisplayOrder();
            }
            case 2 : {
                return ComparisonsKt.compareValues(
                        ((MenuItem)o).getDisplayOrder(),
                        ((MenuItem)t).getDisplayOrder()
                );
            }
            case 3 : {
                CardBrand cb1 = (CardBrand)o;
                CardBrand cb2 = (CardBrand)t;

                // Cases 3 and 4 compare only the length of rangeLow, never its digits. Case 3 puts
                // longer values first: "51" sorts before "4". Equal lengths tie.
                String s1 = cb1.rangeStart;
                String s2 = cb2.rangeStart;
                if (s1.length() == s2.length()) {
                    return 0;
                }

                if (s1.length() < s2.length()) {
                    return 1;
                }

                return -1;
            }
            case 4 : {
                CardBrand cb1 = (CardBrand)o;
                CardBrand cb2 = (CardBrand)t;

                // This is the reverse of case 3: shorter rangeLow values come first.
                String s1 = cb1.rangeStart;
                String s2 = cb2.rangeStart;
                if (s1.length() == s2.length()) {
                    return 0;
                }

                if (s1.length() > s2.length()) {
                    return 1;
                }

                return -1;
            }
            case 5 : {
                return ComparisonsKt.compareValues(
                        ((MenuItem)o).getDisplayOrder(),
                        ((MenuItem)t).getDisplayOrder()
                );
            }
            case 6 : {
                View v1 = (View)o;
                View v2 = (View)t;

                // Views sort top to bottom by their current layout position.
                return v1.getTop() - v2.getTop();
            }
            /* Left out of the build (README): unreached case; its names (app.sorting.SortableItem.sortKey, app.ranking.RankedItem.rank; modes 7 and 8) match no project or served class.
            case 7 : {
                SortableItem item1 = (SortableItem)o;
                SortableItem item2 = (SortableItem)t;

                return item1.sortKey - item2.sortKey;
            }
            case 8 : {
                RankedItem item1 = (RankedItem)o;
                RankedItem item2 = (RankedItem)t;

                return item1.rank - item2.rank;
            }
            */
            case 9 : {
                View view1 = (View)o;
                View view2 = (View)t;

                // Views sort by elevation, highest first. Equal elevations tie.
                float z1 = ViewCompat.getZ(view1);
                float z2 = ViewCompat.getZ(view2);
                if (z1 > z2) {
                    return -1;
                }

                return z1 < z2 ? 1 : 0;
            }
            case 10 : {
                // Cases 10 and 11 sort map entries by key. A key that is not an Integer throws
                // ClassCastException.
                Map.Entry entry1 = (Map.Entry)o;
                Map.Entry entry2 = (Map.Entry)t;

                return ComparisonsKt.compareValues(
                        (Integer)entry1.getKey(),
                        (Integer)entry2.getKey()
                );
            }
            case 11 : {
                Map.Entry entry1 = (Map.Entry)o;
                Map.Entry entry2 = (Map.Entry)t;

                return ComparisonsKt.compareValues(
                        (Integer)entry1.getKey(),
                        (Integer)entry2.getKey()
                );
            }
            /* Left out of the build (README): unreached case; its names (app.text2.ValueEntry, app.text2.ValueEntry2; modes 12 and above) match no project or served class.
            case 12 : {
                return c_2.j(
                        ((ValueEntry)o).value,
                        ((ValueEntry)t).value
                );
            }
            // Every mode outside 0 to 12 treats its elements as ValueEntry2.
            default : {
                return c_2.j(
                        ((ValueEntry2)o).value,
                        ((ValueEntry2)t).value
                );
            }
            */
        }
        throw new IllegalArgumentException("OrderingComparator mode " + mode);
    }


}
