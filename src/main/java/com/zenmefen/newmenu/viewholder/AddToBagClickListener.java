/*
 * Handles taps on a row's add-to-bag button for three kinds of menu row, chosen by an integer type
 * fixed at construction: 0 popular, 1 recent, anything else search. Each branch casts the stored
 * holder to its concrete class and then reads the application's menu-only flag from SessionStore.
 * When the flag is set, the branch shows a translated notice. Otherwise it asks the holder's
 * presenter to open the item with the captured price. The type must match the holder's class and
 * the presenter must be a MenuPresenter, or the casts throw ClassCastException on click.
 */
package com.zenmefen.newmenu.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.menu.MenuMarker;
import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class AddToBagClickListener implements View.OnClickListener {
    /**
     * Selects the branch. SearchMenuViewHolder passes 2, which lands in the default branch.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final MenuItem item;
    /**
     * Price captured when the row was bound. It is handed to openItem unchanged rather than read
     * again from the item.
     */
    public final double price;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MenuPopularViewHolder popularHolder = (MenuPopularViewHolder) this.holder;
                MenuItem item = this.item;
                double itemPrice = this.price;
                // Menu-only mode blocks ordering. The notice uses the "menu_only_message"
                // translation and falls back to the English default when no translation exists.
                if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    String menuOnlyMessage = SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    FirebaseService.showNotification(popularHolder.addToBag.getContext(), menuOnlyMessage);
                } else {
                    // The presenter field is typed MenuMarker, so it is cast to MenuPresenter to
                    // reach openItem. The row image goes along with the item and price, plus a
                    // final argument of 1.
                    MenuMarker menuMarker = popularHolder.presenter;
                    ImageView itemImage = popularHolder.image;
                    ((MenuPresenter) menuMarker).openItem(itemImage, item, itemPrice, 1);
                }
                break;
            case 1:
                MenuRecentViewHolder recentHolder = (MenuRecentViewHolder) this.holder;
                MenuItem item1 = this.item;
                double itemPrice1 = this.price;
                if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    String menuOnlyMessage = SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    FirebaseService.showNotification(recentHolder.addToBag.getContext(), menuOnlyMessage);
                } else {
                    MenuMarker menuMarker = recentHolder.presenter;
                    ImageView itemImage = recentHolder.image;
                    ((MenuPresenter) menuMarker).openItem(itemImage, item1, itemPrice1, 1);
                }
                break;
            default:
                // Every type other than 0 and 1 reaches here, so an unexpected type with a
                // non-search holder throws ClassCastException.
                SearchMenuViewHolder searchHolder = (SearchMenuViewHolder) this.holder;
                MenuItem item2 = this.item;
                double itemPrice2 = this.price;
                if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    String menuOnlyMessage = SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    FirebaseService.showNotification(searchHolder.addToBag.getContext(), menuOnlyMessage);
                } else {
                    MenuMarker menuMarker = searchHolder.presenter;
                    // Search rows name their image field itemImage, not image.
                    ImageView itemImage = searchHolder.itemImage;
                    ((MenuPresenter) menuMarker).openItem(itemImage, item2, itemPrice2, 1);
                }
                break;
        }
    }

    /**
     * Arguments come in the order holder, item, price, type, which differs from the field order.
     */
    public AddToBagClickListener(RecyclerView.ViewHolder holder, MenuItem item, double price, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
        this.price = price;
    }
}
