/*
 * Each row picks its presenter list anew on every call, keyed by kind and by whether the session
 * has a store customer. onCreateViewHolder builds the holder class for the kind and gives it the
 * activity and presenter. onBindViewHolder casts the element to what that holder shows and passes
 * it the out-of-stock locations, list price and price. The holder class and the list's element
 * type both follow kind, so they must stay paired.
 */
package com.zenmefen.newmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.menu.helper.MenuHelper
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.R
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.newmenu.viewholder.MenuFavoriteViewHolder
import com.zenmefen.newmenu.viewholder.MenuFavoriteViewHolder_ViewBinding
import com.zenmefen.newmenu.viewholder.MenuPopularViewHolder
import com.zenmefen.newmenu.viewholder.MenuPopularViewHolder_ViewBinding
import com.zenmefen.newmenu.viewholder.MenuRecentViewHolder
import com.zenmefen.newmenu.viewholder.MenuRecentViewHolder_ViewBinding
import com.zenmefen.utils.helper.SessionStore

/**
 * One of the new home page's horizontal item rows, chosen by kind: 0 favourites, 1 best sellers,
 * 2 order again. The rows read their items from the menu presenter on every count and bind, so
 * notifyDataSetChanged shows whatever the presenter holds now; a store customer sees the
 * presenter's store-filtered lists.
 */
class HomeMenuItemsAdapter(
    val activity: FragmentActivity?,
    val menuPresenter: MenuPresenter,
    val kind: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A non-null store customer id selects the filtered lists. Any kind other than 0 or 1 falls to
     * the order-again lists, so kind 5 behaves like kind 2.
     */
    private fun items(): List<*> {
        val forStore = SessionStore.getOrderCustomerIdIfStore() != null
        return when (kind) {
            0 -> if (forStore) menuPresenter.favoriteResults else menuPresenter.favorites
            1 -> if (forStore) menuPresenter.filteredItems else menuPresenter.menuItems
            else -> if (forStore) menuPresenter.filteredAllItems else menuPresenter.allItems
        }
    }

    /**
     * The count is read at call time, so it matches bind only while the presenter list is
     * unchanged between calls.
     */
    override fun getItemCount(): Int = items().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (kind) {
            0 -> {
                val view = inflater.inflate(R.layout.item_favorite, parent, false)
                MenuFavoriteViewHolder(view).also {
                    // Building the generated binding looks up the holder's views in the inflated
                    // row; the binding instance itself is not kept.
                    MenuFavoriteViewHolder_ViewBinding(it, view)
                    it.context = activity
                    it.presenter = menuPresenter
                }
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_menu_item_new_home, parent, false)
                MenuPopularViewHolder(view).also {
                    MenuPopularViewHolder_ViewBinding(it, view)
                    it.context = activity
                    it.presenter = menuPresenter
                }
            }
            else -> {
                // Best sellers and order again share a row layout and differ only in holder class.
                val view = inflater.inflate(R.layout.item_menu_item_new_home, parent, false)
                MenuRecentViewHolder(view).also {
                    MenuRecentViewHolder_ViewBinding(it, view)
                    it.context = activity
                    it.presenter = menuPresenter
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Favourite rows expect a Favorite here and the other rows a MenuItem; any other element
        // fails the cast.
        val item = items()[position]
        when (holder) {
            is MenuFavoriteViewHolder -> {
                val favorite = item as Favorite
                // The converted item supplies only the out-of-stock locations and list price; the
                // shown price is the favourite's own.
                val menuItem = MenuHelper.createMenuItemFromFavorite(favorite)
                holder.bindFavorite(
                    favorite,
                    ArrayList(menuItem.outOfStockLocations),
                    menuItem.attributes.listPrice,
                    favorite.attributes.price
                )
            }
            is MenuPopularViewHolder -> {
                val menuItem = item as MenuItem
                holder.bindItem(menuItem, ArrayList(menuItem.outOfStockLocations), menuItem.attributes.listPrice, price(menuItem))
            }
            is MenuRecentViewHolder -> {
                val menuItem = item as MenuItem
                holder.bindItem(menuItem, ArrayList(menuItem.outOfStockLocations), menuItem.attributes.listPrice, price(menuItem))
            }
        }
    }

    /**
     * The price is looked up with the store customer id, or with null when there is none.
     */
    private fun price(menuItem: MenuItem): Double =
        menuItem.attributes.getPrice(SessionStore.getOrderCustomerIdIfStore())
}
