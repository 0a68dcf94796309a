package sections;

import android.view.View;

/**
 * A section of a screen that shows or hides its content: the section's root [view], the [content]
 * it opens and closes, and the [arrow] that shows which way it is. The cart's coupon item row
 * (cartbinding.ItemCouponsBinding) is one: its drop-down opens the modifiers (ClickActionListener 2) and its
 * removal hides the row (ActionClickListener 24).
 */
public class ExpandableSection {
    public final View view;
    public final View content;
    public final View arrow;

    public ExpandableSection(View view, View content, View arrow) {
        this.view = view;
        this.content = content;
        this.arrow = arrow;
    }
}
