/*
 * Supplies one of three objects on each invoke call, chosen by kind: 0 gives a
 * LoyaltyPointsAdapter built from the history screen and its list data, 1 gives a HistoryAdapter
 * over the same list data, and any other value inflates the screen layout and wraps its views in a
 * ListScreenBinding. The history object is the shared source for all three, providing the list
 * data and the layout inflater. Each call builds new objects and keeps nothing between calls. View
 * lookups go through requireView, so a layout missing any expected id fails at once with that id's
 * resource name.
 */
package app.loyalty.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.common.toolbar.TitleToolbar;
import com.zenmefen.loyalty.LoyaltyPointsAdapter;
import com.zenmefen.loyalty.LoyaltyPointsHistory;
import com.zenmefen.loyalty.R;

import kotlin.jvm.functions.Function0;

import loyalty.ContentBinding;

import ui.binding.ListScreenBinding;

import binding.ViewFinder;

public final class HistoryScreenFactory implements Function0 {
    /**
     * Picks the branch in invoke; only 0 and 1 are special, and every other value builds the view
     * binding.
     */
    public final int kind;
    public final LoyaltyPointsHistory history;

    public HistoryScreenFactory(LoyaltyPointsHistory history, int kind) {
        this.kind = kind;
        this.history = history;
    }

    // Lazily creates the two adapters and the screen's view binding.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        LoyaltyPointsHistory history = this.history;
        switch (kind) {
            case 0:
                // Kind 0 hands the history screen itself to the adapter along with its data; kind
                // 1 gets the data alone.
                return new LoyaltyPointsAdapter(history, history.getListData());
            case 1:
                return new HistoryAdapter(history.getListData());
            default: {
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root; it is later cast to ConstraintLayout, so the layout's root must be one or
                // the cast throws ClassCastException.
                View root = history.getLayoutInflater().inflate(2131558455, null, false);
                EmptyStateView emptyState = (EmptyStateView) requireView(2131362803, root);
                View shimmerView = requireView(2131364031, root);
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                // These children are searched under shimmerView, not root, so their ids must sit
                // inside the shimmer container.
                View amountLabel1 = requireView(R.id.tvAmountSpentLabel1, shimmerView);
                View amountLabel2 = requireView(R.id.tvAmountSpentLabel2, shimmerView);
                View amountLabel3 = requireView(R.id.tvAmountSpentLabel3, shimmerView);
                View amountLabel4 = requireView(R.id.tvAmountSpentLabel4, shimmerView);
                View amountLabel5 = requireView(R.id.tvAmountSpentLabel5, shimmerView);
                View amountLabel6 = requireView(R.id.tvAmountSpentLabel6, shimmerView);
                // Date and points views are looked up only so a missing one throws; their
                // references are not kept or passed on.
                requireView(R.id.tvDate1, shimmerView);
                requireView(R.id.tvDate2, shimmerView);
                requireView(R.id.tvDate3, shimmerView);
                requireView(R.id.tvDate4, shimmerView);
                requireView(R.id.tvDate5, shimmerView);
                requireView(R.id.tvDate6, shimmerView);
                requireView(R.id.tvPoints, shimmerView);
                requireView(R.id.tvPoints2, shimmerView);
                requireView(R.id.tvPoints3, shimmerView);
                requireView(R.id.tvPoints4, shimmerView);
                requireView(R.id.tvPoints5, shimmerView);
                requireView(R.id.tvPoints6, shimmerView);
                View sarValue1 = requireView(R.id.tvSarValue1, shimmerView);
                View sarValue2 = requireView(R.id.tvSarValue2, shimmerView);
                View sarValue3 = requireView(R.id.tvSarValue3, shimmerView);
                View sarValue4 = requireView(R.id.tvSarValue4, shimmerView);
                View sarValue5 = requireView(R.id.tvSarValue5, shimmerView);
                View sarValue6 = requireView(R.id.tvSarValue6, shimmerView);
                // Only the shimmer layout, the six amount labels and the six value labels go into
                // ContentBinding.
                ContentBinding shimmer = new ContentBinding(shimmerLayout, amountLabel1, amountLabel2,
                        amountLabel3, amountLabel4, amountLabel5, amountLabel6, sarValue1,
                        sarValue2, sarValue3, sarValue4, sarValue5, sarValue6);
                RecyclerView recyclerView1 = (RecyclerView) requireView(2131364206, root);
                RecyclerView recyclerView2 = (RecyclerView) requireView(2131364281, root);
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) requireView(2131364571, root);
                TitleToolbar toolbar = (TitleToolbar) requireView(2131364677, root);
                return new ListScreenBinding((ConstraintLayout) root, emptyState, shimmer,
                        recyclerView1, recyclerView2, refreshLayout, toolbar);
            }
        }
    }

    // Finds a child view by id, failing with the id's resource name when it is missing.
    private static View requireView(int id, View parent) {
        View child = ViewFinder.findById(id, parent);
        if (child == null) {
            // getResourceName throws Resources.NotFoundException if the id is unknown to the
            // resources, before the NullPointerException is built.
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }
}
