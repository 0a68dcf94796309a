package listeners;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zenmefen.order.views.OrderTrackActivity;
import com.zenmefen.order.views.OrderTrackMapReadyListener;

/**
 * Keeps OrderTrackActivity's map clear of its status panel: the map's bottom padding follows the
 * part of the panel that covers it while the panel slides, and drops to 0 once the panel is
 * collapsed or hidden, so the map's controls and the fitted route stay in the visible area.
 */
public final class SlidingPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    private final OrderTrackMapReadyListener owner;

    public SlidingPanelListener(OrderTrackMapReadyListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        OrderTrackActivity activity = owner.activity;
        if (activity.map == null || panel == null) {
            return;
        }
        // The offset runs from 0 (collapsed) to 1 (expanded), so this is the covered height.
        int covered = Math.max(0, (int) (panel.getHeight() * slideOffset));
        activity.map.setPadding(0, 0, 0, covered);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
            SlidingUpPanelLayout.PanelState newState) {
        OrderTrackActivity activity = owner.activity;
        if (activity.map == null) {
            return;
        }
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED
                || newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
            activity.map.setPadding(0, 0, 0, 0);
        }
    }
}
