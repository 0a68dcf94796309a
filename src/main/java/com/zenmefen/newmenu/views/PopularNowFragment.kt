/*
 * Shows a two-column grid of menu items decoded from a JSON navigation argument, and acts as the
 * view for a MenuPresenter. onCreate decodes the items and builds the presenter, and onCreateView
 * inflates the layout and stores the binding. onViewCreated then hands control to the presenter,
 * and setupViews attaches an adapter that shares the decoded list, the presenter and the hosting
 * MainActivity. Presenter callbacks that touch the UI are posted to the UI thread, cart additions
 * go to CartHelper, and price values are written to and read from cache files through AppHelper.
 */
package com.zenmefen.newmenu.views

import androidx.navigation.NavArgsLazy
import mapping.AnalyticsItemMapper
import app.maps.remote.CartHelper
import com.zenmefen.newmenu.views.FragmentPopularNowBinding as PopularNowBinding
import app.ui.components.BaseHostFragment
import com.zenmefen.newmenu.views.PopularNowFragmentArgs
import views.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.menu.util.MenuItemAppEvents
import com.bumptech.glide.TargetActionRunnable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenmefen.R
import com.zenmefen.main.MainActivity
import com.zenmefen.menu.MenuView
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.newmenu.adapter.PopularMenuItemAdapter
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.Store

import org.json.JSONException

/**
 * Shows the menu items passed in the arguments as a two-column grid. Most MenuView callbacks do
 * nothing on this screen.
 */
class PopularNowFragment : BaseHostFragment(), MenuView<List<MenuCategory>, ArrayList<MenuCategory?>, ArrayList<MenuItem>, ArrayList<Slide?>?, ArrayList<MenuItem>, ArrayList<MenuItem>> {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopularNowBinding
    /**
     * Created in onCreate with this fragment as its view, so it exists before onViewCreated uses
     * it.
     */
    lateinit var menuPresenter: MenuPresenter
    /**
     * Stays null until setupViews runs while a MainActivity is attached.
     */
    var adapter: PopularMenuItemAdapter? = null
    /**
     * The decoded argument list; if decoding yields null, the adapter receives null items.
     */
    var arrayCategories: ArrayList<MenuItem>? = null

    // Fragment arguments, read lazily from the fragment's bundle
    private val viewModel: PopularNowFragmentArgs by NavArgsLazy(PopularNowFragmentArgs::class) { requireArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds MenuItem
        // objects rather than untyped maps.
        val type = object : TypeToken<ArrayList<MenuItem>>() {}.type
        // A malformed JSON string makes fromJson throw, and nothing in onCreate catches it.
        arrayCategories = gson.fromJson(viewModel.json, type)

        menuPresenter = MenuPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_popular_now, container, false)
        // If the layout lacks the RecyclerView id, this throws a NullPointerException that names
        // the missing resource.
        val recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        // The root must be a ConstraintLayout, or the cast throws. The binding is stored before
        // the root is returned so that later callbacks can reach the RecyclerView.
        return PopularNowBinding(view as ConstraintLayout, recyclerView).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView, so the binding is already set when the presenter starts
        // its view work.
        menuPresenter.initViews()
    }

    override fun setupFonts() {

    }

    override fun setupTranslations() {

    }

    override fun setupViews() {
        try {
            // The cast is null when the fragment is detached, and in that case no adapter is
            // created.
            val mainActivity = activity as MainActivity?
            if (mainActivity != null) {
                adapter = PopularMenuItemAdapter().apply {
                    items = arrayCategories
                    activity = mainActivity
                    menuManager = menuPresenter
                    // Comparing with true means any result other than true, including null, turns
                    // favourites mode off.
                    favoritesMode = SessionStore2.getInstance().hasCustomer() == true
                }
                // The span count of 2 lays the items out as two columns.
                val layoutManager = GridLayoutManager(mainActivity, 2)
                binding.recyclerView.setLayoutManager(layoutManager)
                binding.recyclerView.setAdapter(adapter)
                // Forces a full redraw from the freshly assigned items.
                adapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Any failure in setup is only printed, and the grid is left without an adapter.
            e.printStackTrace()
        }
    }

    override fun setPresenter(presenter: Any?) {
    }

    override fun showMenuCategories(latestOffers: List<MenuCategory>) {
    }

    override fun logEvent(name: String?, params: HashMap<*, *>?, store: String?, price: Double) {
    }

    override fun showAlert(categoryId: String, menuItemId: String) {
        // When the fragment is detached, activity is null and the request is dropped.
        activity?.runOnUiThread(Runnable {
            try {
                showDialog(categoryId, menuItemId)
            }catch (e: Exception){
                e.printStackTrace()
            }
        })
    }

    override fun openScreen(screenName: String?) {
    }

    override fun showEmptyState() {
    }

    override fun openMenuItem(menuItem: MenuItem) {
        try {
            val mainActivity = activity as? MainActivity
            // The menuItem argument is not passed on. Only the activity and the constant go into
            // the runnable, which runs on the UI thread.
            mainActivity?.runOnUiThread(TargetActionRunnable(mainActivity, 12))
        }catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    override fun showItemDetails(menuItem: MenuItem) {
    }

    override fun showStore(store: Store) {
    }

    @Throws(JSONException::class)
    override fun bindItemJson(menuItem: MenuItem) {
        // The content-view event is logged first and the analytics mapper second, and a
        // JSONException from either goes to the caller.
        MenuItemAppEvents.logContentView(requireContext(), menuItem)
        AnalyticsItemMapper.logItem(menuItem)
    }

    override fun showCategoryItems(menuItems: ArrayList<MenuItem>) {
    }

    override fun showMenuItems(menuCategories: ArrayList<MenuCategory?>) {

    }

    override fun showSliders(list: ArrayList<Slide?>?) {
    }

    override fun showFavorites(favorites: ArrayList<MenuItem>, isFavorite: Boolean) {
    }

    override fun showPriceDetail(key: String, value: String) {
        // The key names the cache file, and getSavedValue reads the same key back.
        AppHelper.writeCacheFile(requireContext(), key, value)
    }

    override fun getSavedValue(key: String): String? {
        // Returns null without reading anything when the fragment is detached.
        return activity?.let { AppHelper.readCachedFile(it, key) }
    }

    override fun showWarning(message: String) {

    }

    override fun showMessage(message: String) {

    }

    override fun showError(error: String) {

    }

    override fun selectCategory(position: Int, category: MenuCategory?) {

    }

    override fun showMenuCategory(menuCategory: MenuCategory) {

    }

    override fun showComboItem(comboItem: MenuCategory?, items: MenuItem?) {

    }

    override fun onCampaignUpdated(cyteRex: Campaign) {
    }

    override fun showCategoryItem(category: MenuCategory?, menuItem: MenuItem?) {
        // If either argument is null, nothing is posted.
        if (category == null || menuItem == null) return
        activity?.runOnUiThread(Runnable {
            try {
                // Exceptions raised here are swallowed without being logged.
                showItemWithCategory(category, menuItem)
            } catch (e: Exception) {

            }
        })
    }

    override fun showItemWithCategory(menuCategory: MenuCategory, menuItem: MenuItem) {
    }

    override fun refreshCart() {

    }

    override fun setCartQuantity(quantity: Int) {

    }

    override fun addItemToCart(item: MenuItem?, category: MenuCategory?, priceTotal: Double, quantity: Int) {
        // A null item throws a NullPointerException here, and context is null when the fragment is
        // detached.
        CartHelper.addItem(context, item!!, category, priceTotal, quantity)
    }

    override fun addItemToBag(menuItem: MenuItem) {

    }

    override fun clearSearch() {

    }

    override fun loadItemImage(menuItem: MenuItem, view: ImageView) {
        // A request to load the image is answered by opening the item, so the view is never
        // touched.
        openMenuItem(menuItem)
    }


    override fun updateSearchResults(searchedMenuItems: ArrayList<MenuItem>) {

    }

    override fun setPriceTotal(priceTotal: Double) {

    }

    override fun refreshMenuItems() {
        // Calling this throws NotImplementedError.
        TODO("Not yet implemented")
    }

    override fun setCartExpiry() {
        // A host activity that is not a MainActivity makes the cast throw, and the exception is
        // caught and printed below.
        try {
            (activity as MainActivity?)?.setCartExpiry()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showNotice(address: String) {}

    override fun setLoading(isLoading: Boolean) {}

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * showAlert's answer (a favourite tapped through the presenter's FavoriteClickListener): opens the item's
     * details by the menu item detail route, as the menu screens do (MenuItemFragment.showItemWithCategory).
     */
    fun showDialog(categoryId: String, menuItemId: String) {
        // The navigation controller is resolved from this fragment, and the category and item ids
        // fill the two route segments in that order.
        logging.Logger2.navigate(navigation.NavigationHelper.findNavController(this), "nav_menu_item_detail/$categoryId/$menuItemId")
    }
}
