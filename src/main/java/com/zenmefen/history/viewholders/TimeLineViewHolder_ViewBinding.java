/*
 * Fills the seven view fields of a TimeLineViewHolder from its root view and clears them on
 * unbind. It follows ButterKnife's Target_ViewBinding naming, which ButterKnife.bind in the
 * holder's constructor looks up by class name. The numeric ids must match the R.id values in the
 * holder's @BindView annotations.
 */
package com.zenmefen.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.github.vipulasri.timelineview.TimelineView;

import binding.ViewFinder;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
    private TimeLineViewHolder target;

    public TimeLineViewHolder_ViewBinding(TimeLineViewHolder onr, View v) {
        this.target = onr;
        // These lookups finish before the holder's constructor goes on to initLine and setupFonts,
        // which need timelineView, time and description.
        onr.timelineView = (TimelineView) ViewFinder.findRequiredViewAsType(v, 2131364655, "field 'timelineView'", TimelineView.class);
        onr.dummyTimeline = (TimelineView) ViewFinder.castView(ViewFinder.findRequiredView(2131364656, v, "field 'dummyTimeline'"), 2131364656, "field 'dummyTimeline'", TimelineView.class);
        onr.chatDriverLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362307, v, "field 'chatDriverLabel'"), 2131362307, "field 'chatDriverLabel'", TextView.class);
        onr.driverChatButton = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(2131362754, v, "field 'driverChatButton'"), 2131362754, "field 'driverChatButton'", ConstraintLayout.class);
        onr.driverChat = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(2131362753, v, "field 'driverChat'"), 2131362753, "field 'driverChat'", ConstraintLayout.class);
        onr.time = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364647, v, "field 'time'"), 2131364647, "field 'time'", TextView.class);
        onr.description = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362670, v, "field 'description'"), 2131362670, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeLineViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw at the guard above.
        this.target = null;
        // Every bound field is nulled, including the chat views and dummyTimeline.
        target.timelineView = null;
        target.dummyTimeline = null;
        target.chatDriverLabel = null;
        target.driverChatButton = null;
        target.driverChat = null;
        target.time = null;
        target.description = null;
    }
}
