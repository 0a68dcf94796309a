/*
 * Routes pager callbacks to one of several targets. The variant number given at construction picks
 * the target, and the stored target is cast to the type that variant expects. When a page is
 * selected, variant 0 notifies an AuthFragment's pager adapter, variant 1 does nothing, and any
 * other variant updates a calendar view for the new page. Scroll offsets reach a ScrollListener
 * only for variant 1. Scroll-state changes are ignored for every variant, and the private methods
 * have empty bodies.
 */
package app.auth.ui;

import android.database.DataSetObserver;

import app.callbacks3.ObservableAdapter;
import app.callbacks3.PageChangeListener;
import app.widget.ScrollListener;
import com.zenmefen.auth.views.AuthFragment;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ViewEventDispatcher implements PageChangeListener {
    /**
     * Chooses the branch in every callback, so the target must be of the type that branch casts
     * to, or a ClassCastException is thrown.
     */
    public final int variant;
    public final Object target;

    public ViewEventDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    private final void onAuthPageScrollStateChanged(int i) {
    }

    private final void onIndicatorPageScrollStateChanged(int i) {
    }

    private final void onCalendarPageScrollStateChanged(int i) {
    }

    private final void onAuthPageScrolled(int i, float f) {
    }

    private final void onCalendarPageScrolled(int i, float f) {
    }

    private final void onIndicatorPageSelected(int i) {
    }

    @Override // app.callbacks3.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
        // This switch has no case labels, so a scroll-state change does nothing whatever the
        // variant.
        switch (this.variant) {
        }
    }

    @Override // app.callbacks3.PageChangeListener
    public final void onPageSelected(int i) {
        switch (this.variant) {
            case 0:
                AuthFragment authFragment = (AuthFragment) this.target;
                ObservableAdapter observableAdapter = authFragment.pagerAdapter;
                // A null adapter skips both notifications.
                if (observableAdapter != null) {
                    // The observer is read and called while the adapter's lock is held; the
                    // observable is notified only after the lock is released.
                    synchronized (observableAdapter) {
                        DataSetObserver dataSetObserver = observableAdapter.observer;
                        if (dataSetObserver != null) {
                            dataSetObserver.onChanged();
                        }
                    }
                    observableAdapter.observable.notifyChanged();
                    return;
                }
                return;
            case 1:
                return;
            default:
                MaterialCalendarView materialCalendarView = (MaterialCalendarView) this.target;
                // The current value of g is stored into a.i before g is overwritten, so swapping
                // these two lines would store the new item instead of the previous one.
                materialCalendarView.a.i = materialCalendarView.g;
                // The new value is the item at the selected position i, taken from f.m.
                materialCalendarView.g = materialCalendarView.f.m.getItem(i);
                materialCalendarView.d();
                return;
        }
    }

    @Override // app.callbacks3.PageChangeListener
    public final void onPageScrolled(int i, float f) {
        switch (this.variant) {
            // Only variant 1 forwards the position and offset unchanged; variant 0 and all other
            // variants ignore scrolling.
            case 0:
            default:
                return;
            case 1:
                ((ScrollListener) this.target).onScrolled(i, f);
                return;
        }
    }
}
