/*
 * Click listener for a search-result row that asks the holder's presenter to show the captured
 * menu item within its category. The classId selects a branch, but both branches make the same
 * call, so every value behaves alike.
 */
package app.menu.listeners2;

import android.view.View;

import com.zenmefen.menu.MenuPresenter;
import com.zenmefen.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final int classId;
    public final SearchMenuViewHolder holder;
    public final MenuCategory category;
    public final MenuItem item;

    /**
     * Category and item are captured at construction, so a click shows what the row held when the
     * listener was made, even if the row is later rebound without a new listener.
     */
    public CategoryItemClickListener(SearchMenuViewHolder holder, MenuCategory category, MenuItem item, int i) {
        this.classId = i;
        this.holder = holder;
        this.category = category;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Both click targets of the search row open the same item
        switch (this.classId) {
            case 0:
                ((MenuPresenter) this.holder.presenter).showItem(this.category, this.item);
                return;
            default:
                ((MenuPresenter) this.holder.presenter).showItem(this.category, this.item);
                return;
        }
    }
}
