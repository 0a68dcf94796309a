/*
 * A single click handler serves several controls on a menu item screen, and the action code fixed
 * at construction decides what a click does: go back, toggle a favorite, raise or lower the
 * quantity, or put the item in the cart. Every branch works through the activity and its
 * presenter, so the presenter, its selected category and item, and cartItemIndex must be ready
 * before a click arrives.
 */
package app.menu.listeners;

import android.content.Intent;
import android.view.View;

import com.zenmefen.auth.views.AuthActivity;
import com.zenmefen.menu.views.MenuItemActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;

public final class MenuItemClickListener implements View.OnClickListener {
   public final int action;
   public final MenuItemActivity activity;

   public MenuItemClickListener(MenuItemActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      switch(this.action) {
         case 0:
            this.activity.onBackPressed();
            return;
         case 1:
            // With no customer in SessionStore2, the selected category and item are kept in
            // SessionStore and the auth screen opens with the favorite_menu_item extra set to
            // true. This lets the favorite be applied after sign-in.
            if (SessionStore2.getInstance().hasCustomer()) {
               this.activity.showLoadingDialog();
               this.activity.presenter.toggleFavorite(false);
            } else {
               SessionStore.getInstance().setFavoriteMenuCategory(this.activity.presenter.selectedCategory);
               SessionStore.getInstance().setFavoriteMenuItem(this.activity.presenter.selectedItem);
               Intent intent = new Intent(this.activity, AuthActivity.class);
               intent.putExtra("favorite_menu_item", true);
               this.activity.startActivity(intent);
            }
            return;
         case 2:
            this.activity.presenter.changeQuantity(true);
            return;
         case 3:
            this.activity.presenter.changeQuantity(false);
            return;
         // Any code other than 0 to 3 lands here. A non-negative cartItemIndex means the item is
         // already in the cart, so it is saved at that index. Otherwise a loading dialog is shown
         // and the item is validated and added.
         default:
            int cartItemIndex = this.activity.cartItemIndex;
            if (cartItemIndex >= 0) {
               this.activity.presenter.saveItemToCart(cartItemIndex, false);
            } else {
               this.activity.showLoadingDialog();
               this.activity.presenter.validateAndAdd(true);
            }

      }
   }
}
