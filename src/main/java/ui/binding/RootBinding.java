/*
 * Wraps the root ConstraintLayout of a layout that needs no other view references.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootBinding {
    public final ConstraintLayout rootView;

    public RootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
