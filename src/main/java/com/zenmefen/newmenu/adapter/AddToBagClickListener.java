/*
 * Reacts to a tap on a popular item's add-to-bag button. When the application's attributes report
 * menu-only, it shows a translated notice through FirebaseService, with built-in English text as
 * the fallback, and stops there. Otherwise it asks the adapter's MenuPresenter to open the item
 * from the row's image.
 */
package com.zenmefen.newmenu.adapter;

import android.view.View;


import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class AddToBagClickListener implements View.OnClickListener {
   public final PopularMenuItemAdapter adapter;
   public final double price;
   public final MenuItem item;
   public final PopularMenuItemAdapter$ViewHolderData holder;

   public AddToBagClickListener(PopularMenuItemAdapter popularMenuItemAdapter, PopularMenuItemAdapter$ViewHolderData holder, MenuItem menuItem, double price) {
      this.adapter = popularMenuItemAdapter;
      this.holder = holder;
      this.item = menuItem;
      this.price = price;
   }

   @Override
   public final void onClick(View view) {
      boolean orderingDisabled = SessionStore.getInstance().getApplication().getAttributes().getMenuOnly();
      PopularMenuItemAdapter$ViewHolderData holder = this.holder;
      if (orderingDisabled) {
         String message = SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment");
         FirebaseService.showNotification(holder.itemView.getContext(), message);
         return;
      }
      // price was captured in onBindViewHolder from the same value shown in the row's price text,
      // so the opened item uses the displayed price.
      this.adapter.menuManager.openItem(holder.image, this.item, this.price, 1);
   }
}
