/*
 * Checks that CenteringTabLayout pads its tab strip by half the bar width minus the end tab's
 * width. The bar is fixed at 1000 px with four tabs in scrollable mode, and layout runs inside a
 * plain activity before the padding is read.
 */
package com.zenmefen.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The category tab bar pads its tab strip so its first and last tabs can sit in the middle of the bar. */
@RunWith(RobolectricTestRunner.class)
public class CenteringTabLayoutTest {

    /**
     * Fixed bar width in pixels, so the expected padding can be worked out from the measured tab
     * widths.
     */
    private static final int BAR_WIDTH = 1000;

    @Test
    public void endTabsCanBeScrolledToTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CenteringTabLayout tabs = new CenteringTabLayout(
                new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light));
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (String name : new String[] {"Burgers", "Sides", "Drinks", "Desserts"}) {
            tabs.addTab(tabs.newTab().setText(name));
        }
        FrameLayout host = new FrameLayout(activity);
        // The host gives the bar an exact width, so the padding depends only on BAR_WIDTH and the
        // tab widths.
        host.addView(tabs, new FrameLayout.LayoutParams(BAR_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(host);
        // Idling the main looper lets the measure and layout passes run, so the widths and padding
        // are set.
        ShadowLooper.idleMainLooper();

        // The tab strip is the first child of the TabLayout, and it holds one view per tab.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int first = strip.getChildAt(0).getWidth();
        int last = strip.getChildAt(strip.getChildCount() - 1).getWidth();
        // Example: a 200 px first tab needs start padding of (1000 - 200) / 2 = 400, so the tab
        // spans 400 to 600 when scrolled to the start. Integer division drops the half pixel on
        // odd differences.
        assertEquals((BAR_WIDTH - first) / 2, strip.getPaddingStart());
        assertEquals((BAR_WIDTH - last) / 2, strip.getPaddingEnd());
    }
}
