/*
 * Holds the views of a list screen: the root, an empty-state view, a nested content binding, two
 * RecyclerViews, a pull-to-refresh layout and a toolbar. Every reference is final and set once by
 * the constructor, so the object is a fixed handle on one inflated layout.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.common.toolbar.TitleToolbar;

import loyalty.ContentBinding;

public final class ListScreenBinding {
    public final ConstraintLayout rootView;

    public final EmptyStateView emptyState;

    /**
     * The binding of an included layout rather than a single view.
     */
    public final ContentBinding contentLayout;

    public final RecyclerView itemsList;

    public final RecyclerView secondaryList;

    public final SwipeRefreshLayout refreshLayout;

    public final TitleToolbar toolbar;

    public ListScreenBinding(ConstraintLayout rootView, EmptyStateView emptyState,
            ContentBinding contentLayout, RecyclerView itemsList,
            RecyclerView secondaryList, SwipeRefreshLayout refreshLayout,
            TitleToolbar toolbar) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
