/*
 * Chooses how a NavigationView is clipped to its shape: by the view's own outline when a
 * single-radius round rect can describe the shape, and otherwise through the compat path that
 * isClipped reports. applyClip reads the shape model and mask bounds held by the base class. It
 * checks whether the shape is already a round rect, or can become one by widening the bounds on
 * one side. It stores the verdict in useViewOutline and the radius in cornerRadius, then switches
 * outline clipping on or off and invalidates the view. The outline provider installed by the
 * constructor is handed this object, so it can read that state.
 */
package ui.navigation.outline;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.navigation.NavigationView;

import providers.ClipOutlineProvider;

public final class RectClipOutline extends ClipOutlineBase {

    /**
     * True when the last applyClip found that one round rect over maskBounds matches the shape;
     * isClipped reads it.
     */
    public boolean useViewOutline = false;
    /**
     * Reset on every applyClip, first from the top-right corner size, then overwritten by the
     * matching corner size in the one-sided cases below.
     */
    public float cornerRadius = 0.0F;

    public RectClipOutline(NavigationView navView) {
        super();
        attachOutline(navView);
    }

    private void attachOutline(View navView) {
        ViewOutlineProvider outlineProvider = new ClipOutlineProvider(this, 3);
        navView.setOutlineProvider(outlineProvider);
    }

    @Override
    public final void applyClip(NavigationView navView) {
        cornerRadius = shapeModel != null && maskBounds != null
                ? shapeModel.topRightCornerSize.getCornerSize(maskBounds) : 0f;

        boolean canUseOutline = false;
        if (!maskBounds.isEmpty() && shapeModel != null && shapeModel.isRoundRect(maskBounds)) {
            canUseOutline = true;
        } else if (!maskBounds.isEmpty() && shapeModel != null && offsetZeroCornerEdgeBounds
                && !shapeModel.isRoundRect(maskBounds)
                && shapeModel.topLeftCorner instanceof RoundedCorner
                && shapeModel.topRightCorner instanceof RoundedCorner
                && shapeModel.bottomLeftCorner instanceof RoundedCorner
                && shapeModel.bottomRightCorner instanceof RoundedCorner) {
            // All four corners are rounded but not all alike; the checks below accept only shapes
            // where one side's two corners are zero and the other two corners are equal.
            float topLeft = shapeModel.topLeftCornerSize.getCornerSize(maskBounds);
            float topRight = shapeModel.topRightCornerSize.getCornerSize(maskBounds);
            float bottomLeft = shapeModel.bottomLeftCornerSize.getCornerSize(maskBounds);
            float bottomRight = shapeModel.bottomRightCornerSize.getCornerSize(maskBounds);
            // Rounded on one side only: push the flat side out so a uniform round rect matches.
            if (topLeft == 0.0F && bottomLeft == 0.0F && topRight == bottomRight) {
                // Example: left corners 0, right corners 16, bounds 0..300 wide: left becomes -16
                // and the radius 16, so the left rounding falls outside the view and that edge
                // reads as square; the shared bounds field keeps the widened rect.
                maskBounds.set(maskBounds.left - topRight, maskBounds.top, maskBounds.right, maskBounds.bottom);
                cornerRadius = topRight;
                canUseOutline = true;
            } else if (topLeft == 0.0F && topRight == 0.0F && bottomLeft == bottomRight) {
                // Only the bottom corners are rounded, so the top edge moves up by their radius.
                maskBounds.set(maskBounds.left, maskBounds.top - bottomLeft, maskBounds.right, maskBounds.bottom);
                cornerRadius = bottomLeft;
                canUseOutline = true;
            } else if (topRight == 0.0F && bottomRight == 0.0F && topLeft == bottomLeft) {
                // Only the left corners are rounded, so the right edge moves out by their radius.
                maskBounds.set(maskBounds.left, maskBounds.top, maskBounds.right + topLeft, maskBounds.bottom);
                cornerRadius = topLeft;
                canUseOutline = true;
            } else if (bottomLeft == 0.0F && bottomRight == 0.0F && topLeft == topRight) {
                // Only the top corners are rounded, so the bottom edge moves down by their radius.
                maskBounds.set(maskBounds.left, maskBounds.top, maskBounds.right, maskBounds.bottom + topLeft);
                cornerRadius = topLeft;
                canUseOutline = true;
            }
        }
        useViewOutline = canUseOutline;

        // Outline clipping is on only when isClipped is false; invalidate() asks for a redraw,
        // while invalidateOutline() makes the view query its provider again.
        navView.setClipToOutline(!isClipped());
        if (isClipped()) {
            navView.invalidate();
        } else {
            navView.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipped() {
        // Forced compat clipping wins even when an outline would fit.
        return !useViewOutline || forceCompatClipping;
    }

}
