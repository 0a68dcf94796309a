// Stand-in for PullZoomRecyclerView (not served by the registry): pulling down at the top of the list enlarges
// the zoom view inside its header; letting go shrinks it back.
package com.dinuscxj.pullzoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * While the list is scrolled to its top, a downward pull scales the zoom view by 1 plus half the
 * pull over the header height, so 100 px on a 200 px header gives 1.25; release animates back to
 * 1.
 */
public class PullZoomRecyclerView extends RecyclerView {
    private View zoomView;
    private ViewGroup headerContainer;
    private float pullStartY = -1f;

    public PullZoomRecyclerView(Context context) {
        super(context);
    }

    public PullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (zoomView != null && headerContainer != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pullStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float pull = event.getY() - pullStartY;
                    if (pullStartY >= 0 && pull > 0 && !canScrollVertically(-1)) {
                        float scale = 1f + pull / Math.max(1, headerContainer.getHeight()) / 2f;
                        zoomView.setScaleX(scale);
                        zoomView.setScaleY(scale);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pullStartY = -1f;
                    zoomView.animate().scaleX(1f).scaleY(1f).start();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
