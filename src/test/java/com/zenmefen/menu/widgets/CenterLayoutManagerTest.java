/*
 * Lays out a horizontal strip 500 px wide of 20 plain items, each 100 px wide, under
 * CenterLayoutManager. It smooth-scrolls to item 10 while stepping the paused main looper in 16 ms
 * frames, then checks that the item's centre sits at the strip's centre.
 */
package com.zenmefen.menu.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The menu's category strip scrolls the chosen category to the middle of the strip. */
@RunWith(RobolectricTestRunner.class)
public class CenterLayoutManagerTest {

    private static final int ITEM_WIDTH = 100;
    /**
     * 500 / 100 leaves five items in view at a time.
     */
    private static final int STRIP_WIDTH = 500;

    @Test
    public void chosenCategoryEndsCentredInTheStrip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new CenterLayoutManager(LinearLayoutManager.HORIZONTAL));
        strip.setAdapter(new FixedItems(20));
        FrameLayout host = new FrameLayout(activity);
        host.addView(strip, new FrameLayout.LayoutParams(STRIP_WIDTH, 100));
        activity.setContentView(host);
        // Lets the first layout run, so a scroll has laid-out items to move from.
        ShadowLooper.idleMainLooper();

        strip.smoothScrollToPosition(10);
        // Each pass advances the clock by one 16 ms frame; at most 200 frames (3.2 s) are stepped,
        // and the loop stops once the scroll has ended.
        for (int i = 0; i < 200 && strip.getLayoutManager().isSmoothScrolling(); i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        View chosen = strip.getLayoutManager().findViewByPosition(10);
        // Centred means item 10 spans 200 to 300 px: (200 + 300) / 2 = 250 = 500 / 2.
        assertEquals(STRIP_WIDTH / 2, (chosen.getLeft() + chosen.getRight()) / 2);
    }

    /**
     * Items are bare views of fixed width; binding does nothing, since only their positions
     * matter.
     */
    private static final class FixedItems extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        FixedItems(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = new View(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(ITEM_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
