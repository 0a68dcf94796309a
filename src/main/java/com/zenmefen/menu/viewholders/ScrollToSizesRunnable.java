/*
 * Runnable that scrolls the details holder's nested scroll view down 1000 pixels, then smoothly
 * scrolls the modifier groups list to position 2.
 */
package com.zenmefen.menu.viewholders;

public class ScrollToSizesRunnable implements Runnable {

public final MenuItemDetailsViewHolder holder;
    public ScrollToSizesRunnable(MenuItemDetailsViewHolder holder) {
        this.holder=holder;
    }

    @Override
    public void run() {
        holder.nestedScrollView.scrollBy(0,1000);
        holder.modifierGroupsRecyclerView.smoothScrollToPosition(2);
    }
}
