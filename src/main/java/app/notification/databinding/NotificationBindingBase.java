/*
 * Holds the six views of a notification list screen as final fields: empty state, close icon,
 * loading shimmer, list, title and separator.
 */
package app.notification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.common.component.EmptyStateView;

public abstract class NotificationBindingBase extends ViewDataBinding {

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final View separator;

    /**
     * Passes 0 as the local field count to ViewDataBinding, so the binding observes no data
     * fields. The views are stored exactly as given.
     */
    public NotificationBindingBase(DataBindingComponent _bindingComponent, View _root, EmptyStateView emptyState, AppCompatImageView closeIcon, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, MaterialTextView titleText, View separator) {
        super(_bindingComponent, _root, 0);

        this.emptyState = emptyState;
        this.closeIcon = closeIcon;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.separator = separator;
    }

    public static final int BINDING_FLAGS = 0;
}
