/*
 * Builds MenuItemActivity with no backend and hand-makes a sizes group: one choice at least and at
 * most, holding two items that each point back at the group. ModifierItemsAdapter is bound to a
 * RecyclerView that is measured and laid out by hand, and the test checks one child view for each
 * choice.
 */
package com.zenmefen.menu.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.menu.adapters.ModifierItemsAdapter;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The item screen's modifier groups (ModifierItemsAdapter under ModifierNewGroupViewHolder) list their choices. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemActivityTest {

    @Test
    public void aSizesGroupListsItsChoices() {
        MenuItemActivity activity = Robolectric.buildActivity(MenuItemActivity.class).setup().get();
        ModifierGroup sizes = new ModifierGroup();
        sizes.setType(ModifierGroupType.SIZES);
        sizes.getAttributes().setMinimum(1);
        sizes.getAttributes().setMaximum(1);
        List<ModifierItem> items = new ArrayList<>();
        for (String name : new String[] {"Single", "Double"}) {
            ModifierItem size = new ModifierItem();
            size.setId(name);
            size.getAttributes().setName(name);
            // Each choice refers back to its group, as a group read from the menu would.
            size.getAttributes().setModifierGroup(sizes);
            items.add(size);
        }
        sizes.setModifierItems(items);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ModifierItemsAdapter(activity.presenter, 0, sizes, false));
        // The list is never attached to a window, so it is measured and laid out explicitly; 1920
        // px gives room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs any work posted to the main looper before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
    }
}
