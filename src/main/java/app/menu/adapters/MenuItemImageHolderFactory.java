/*
 * Creates the image row for the header-plus-item list. It inflates the row from a layout resource,
 * binds its views with ButterKnife, and gives the holder the activity, the pull-zoom list it sits
 * in, and the presenter. No further setup step runs before the holder is returned.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.viewholders.MenuItemImageViewHolder;
import com.zenmefen.menu.views.MenuItemActivity;

public final class MenuItemImageHolderFactory implements ViewHolderFactory {
    public final MenuItemActivity activity;
    /**
     * The pull-zoom list hosting the image row; it is passed on as the holder's zoomRecyclerView.
     */
    public final PullZoomRecyclerView recyclerView;
    public final MenuMarker presenter;

    public MenuItemImageHolderFactory(
        MenuItemActivity activity,
        PullZoomRecyclerView recyclerView,
        MenuPresenter presenter
    ) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.presenter = presenter;
    }

    @Override
    public final BindableViewHolder createViewHolder(ViewGroup parent) {
        MenuItemActivity activity = this.activity;
        View view = LayoutInflater.from(activity).inflate(2131558804, parent, false);
        MenuItemImageViewHolder holder = new MenuItemImageViewHolder(view);
        ButterKnife.bind(holder, view);
        holder.activity = activity;
        holder.zoomRecyclerView = recyclerView;
        holder.presenter = presenter;
        return holder;
    }
}
