/*
 * Creates the item-details row for the header-plus-item list. It inflates the row from a layout
 * resource, binds its views with ButterKnife, and hands the holder the activity and presenter. It
 * then runs the holder's setupViews and setupFonts, in that order, before returning it.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.menu.viewholders.MenuItemDetailsViewHolder;
import com.zenmefen.menu.views.MenuItemActivity;

public final class MenuItemDetailsHolderFactory implements ViewHolderFactory {
    public final MenuItemActivity activity;
    public final MenuMarker presenter;

    public MenuItemDetailsHolderFactory(
        MenuItemActivity activity,
        MenuPresenter presenter
    ) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final BindableViewHolder createViewHolder(ViewGroup parent) {
        MenuItemActivity activity = this.activity;
        View view = LayoutInflater.from(activity).inflate(2131558803, parent, false);
        MenuItemDetailsViewHolder holder = new MenuItemDetailsViewHolder(view);
        ButterKnife.bind(holder, view);
        holder.activity = activity;
        holder.marker = presenter;
        // Runs after ButterKnife binding and after the fields are assigned, so the bound views and
        // the activity are already in place.
        holder.setupViews();
        holder.setupFonts();
        return holder;
    }
}
