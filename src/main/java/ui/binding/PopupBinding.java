/*
 * Holds the popup's views once they are found: the image, its loading shimmer, the close button
 * and the action button. The code that shows the popup reaches them through this object. It stores
 * references only, each set once in the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of fragment_popup: the popup image with its loader, the close button and the action button.
 */
public final class PopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageButton closePopup;
    @NonNull
    public final ShapeableImageView imageUrl;
    @NonNull
    public final ShimmerFrameLayout loader;

    public PopupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
                        @NonNull FrameLayout container, @NonNull ImageButton closePopup,
                        @NonNull ShapeableImageView imageUrl, @NonNull ShimmerFrameLayout loader) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.closePopup = closePopup;
        this.imageUrl = imageUrl;
        this.loader = loader;
    }

    /**
     * Returns ConstraintLayout rather than View, a narrower return type that ViewBinding allows,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
