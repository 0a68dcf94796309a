/*
 * Click listener shared by popular and recent menu-item rows. On a click it gives the row's
 * presenter the item id, then opens the item through CartHelper with the row's context and the
 * price captured at construction. The classId fixes which holder type the listener casts to.
 */
package app.menu.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.maps.remote.CartHelper;

import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.newmenu.viewholder.MenuPopularViewHolder;
import com.zenmefen.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int classId;
    public final RecyclerView.ViewHolder holder;
    public final MenuItem item;
    /**
     * This price is passed to CartHelper.showMenuItem unchanged; the item's own price is not read
     * here.
     */
    public final double price;

    public MenuItemClickListener(RecyclerView.ViewHolder holder2, MenuItem item2, double price2, int i) {
        this.classId = i;
        this.holder = holder2;
        this.item = item2;
        this.price = price2;
    }

    @Override
    public final void onClick(View view) {
        // classId 0 is the popular-items holder, anything else the recent-items holder
        switch (this.classId) {
            case 0: {
                // The classId must match the holder actually passed in; a wrong pairing throws
                // ClassCastException only when the row is clicked.
                MenuPopularViewHolder popularHolder = (MenuPopularViewHolder) this.holder;
                ((MenuPresenter) popularHolder.presenter).openMenuItem(this.item.getId());
                // The presenter is told first, and only then is the item opened, with null as the
                // third argument.
                CartHelper.showMenuItem(popularHolder.context, this.item, null, this.price);
                return;
            }
            default: {
                MenuRecentViewHolder recentHolder = (MenuRecentViewHolder) this.holder;
                ((MenuPresenter) recentHolder.presenter).openMenuItem(this.item.getId());
                CartHelper.showMenuItem(recentHolder.context, this.item, null, this.price);
                return;
            }
        }
    }
}
