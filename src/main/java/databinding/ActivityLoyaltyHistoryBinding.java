/*
 * Inflates the loyalty history layout and looks up each of its views once by id, keeping them as
 * public fields; the nested holder wraps the shimmer view of the included placeholder. The lookups
 * run in the private constructor, so inflate is the only way to build this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenmefen.R;
import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.common.toolbar.TitleToolbar;

/**
 * View binding of activity_loyalty_points_history, the loyalty points history LoyaltyPointsHistory
 * shows: toolbar, pull-to-refresh, the sort pills (secondaryList), the transactions list
 * (itemsList), the empty state and the loading placeholder (contentLayout).
 */
public final class ActivityLoyaltyHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TitleToolbar toolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView secondaryList;
    public final RecyclerView itemsList;
    public final EmptyStateView emptyState;
    /**
     * This is a holder rather than a view: the constructor builds it around the shimmer view,
     * which it finds by that view's own id in the root.
     */
    public final LoadingPlaceholder contentLayout;

    /** The shimmer placeholder include (placeholder_loyalty_history) shown while the first page loads. */
    public static final class LoadingPlaceholder {
        public final ShimmerFrameLayout loadingView;

        LoadingPlaceholder(ShimmerFrameLayout loadingView) {
            this.loadingView = loadingView;
        }
    }

    private ActivityLoyaltyHistoryBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is not in the layout, so a field here can be null
        // if this class and the layout no longer match.
        toolbar = rootView.findViewById(R.id.toolbar);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        secondaryList = rootView.findViewById(R.id.secondaryList);
        itemsList = rootView.findViewById(R.id.itemsList);
        emptyState = rootView.findViewById(R.id.emptyState);
        contentLayout = new LoadingPlaceholder(rootView.findViewById(R.id.shimmer_loyalty_history));
    }

    public static ActivityLoyaltyHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root itself, for
        // example with setContentView; the cast fails if the layout's root is not a
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_loyalty_points_history, null, false);
        return new ActivityLoyaltyHistoryBinding((ConstraintLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
