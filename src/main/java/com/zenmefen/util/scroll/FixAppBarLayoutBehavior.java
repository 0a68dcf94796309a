/*
 * App bar behavior that ends a fling-driven nested scroll as soon as the bar is fully expanded or
 * fully collapsed. onNestedPreScroll lets the parent class move the bar first and only then tests
 * the resulting offset; stopNestedScrollIfNeeded applies the same test for a caller that passes
 * the bar as a plain View.
 */
package com.zenmefen.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {}

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Runs first so the offset read below already includes this step's movement.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Type 1 is a non-touch (fling) scroll: stop it once the bar has reached either end.
        if(type == 1) {
            // Offset is 0 when fully expanded and -getTotalScrollRange() when fully collapsed;
            // values in between mean the bar can still move.
            int offset = this.getTopAndBottomOffset();
            boolean shouldStop = false;
            boolean atTop = false;
            if(dy < 0) {
                if(offset == 0) {
                    atTop = true;
                }

                shouldStop = atTop;
            } else if(dy > 0) {
                // Example: with a range of 200 and offset -200, a positive dy finds the bar
                // collapsed and stops the fling; at -150 it continues. A dy of 0 never stops it.
                if(offset == -child.getTotalScrollRange()) {
                    shouldStop = true;
                } else {
                    shouldStop = false;
                }
            }

            if(shouldStop) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }

    }

    public final void stopNestedScrollIfNeeded(View child, View target, int dy, int type) {
        // Throws ClassCastException if child is not an AppBarLayout.
        AppBarLayout appBarLayout = (AppBarLayout)child;
        if(type == 1) {
            int offset = this.getTopAndBottomOffset();
            boolean shouldStop = false;
            boolean atTop = false;
            if(dy < 0) {
                if(offset == 0) {
                    atTop = true;
                }

                shouldStop = atTop;
            } else if(dy > 0) {
                if(offset == -appBarLayout.getTotalScrollRange()) {
                    shouldStop = true;
                } else {
                    shouldStop = false;
                }
            }

            if(shouldStop) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }

    }
}
