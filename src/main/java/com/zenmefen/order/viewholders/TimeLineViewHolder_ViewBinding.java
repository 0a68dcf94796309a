/*
 * Fills a TimeLineViewHolder's timeline, time and description fields with views found by id in the
 * row's view, casting each to the field's type. unbind reverses this by nulling the fields. The
 * text passed with each lookup names the field it fills.
 */
package com.zenmefen.order.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.vipulasri.timelineview.TimelineView;

import binding.ViewFinder;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
    private TimeLineViewHolder target;

    public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {
        this.target = target;
        target.timelineView = (TimelineView) ViewFinder.findRequiredViewAsType(source, 2131364655, "field 'timelineView'", TimelineView.class);
        target.time = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364647, source, "field 'time'"), 2131364647, "field 'time'", TextView.class);
        target.description = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362670, source, "field 'description'"), 2131362670, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeLineViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields, so a second unbind reaches the null
        // check and throws IllegalStateException.
        this.target = null;
        target.timelineView = null;
        target.time = null;
        target.description = null;
    }
}
