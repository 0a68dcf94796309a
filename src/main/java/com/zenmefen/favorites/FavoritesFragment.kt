/*
 * Runs the favourites screen. It shows a row of order-type chips built from the navigation
 * arguments and translated labels, a favourites list whose adapter is driven by
 * FavoritesPresenterImpl, and a footer that counts favourite items already in the cart. The order
 * of calls matters: onCreate makes the presenter, onCreateView binds every view by id, and
 * onViewCreated runs setupViews and setupTranslations before asking for favourites through
 * selectOrderType. showFavorites then rebuilds the chips and switches between the list and the
 * empty state. Cart lines, the current order type, the menu id and translations all come from the
 * shared SessionStore singleton.
 */
package com.zenmefen.favorites

import androidx.navigation.NavArgsLazy
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import com.zenmefen.favorites.FragmentNewFavoritesBinding
import app.ui.components.BaseHostFragment
import app.ui.components.ScreenContract
import butterknife.OnClick
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.zenmefen.base.BaseActivity
import com.zenmefen.common.component.EmptyStateView
import com.zenmefen.favourites.R
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.ApplicationAttributes
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus
import app.favourites.ui.ClearBasketDialogFragment
import kotlinx.coroutines.launch
import translations.TranslationUtils
import views.ViewUtils

/**
 * Setup runs through favoritesPresenter.view, and any results come back through showFavorites,
 * showMessage and setLoading.
 */
class FavoritesFragment : BaseHostFragment(), ScreenContract {

    /**
     * Assigned only in onCreateView, after every required child view has been found. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNewFavoritesBinding
    /**
     * Created in onCreate. setPresenter can replace it, but it casts, so any other presenter type
     * throws ClassCastException.
     */
    lateinit var favoritesPresenter: FavoritesPresenterImpl
    /**
     * Stays null until setupViews runs, so showFavorites' notifyDataSetChanged does nothing before
     * then.
     */
    var adapter: FavoritesAdapter? = null
    /**
     * Holds one holder per chip view. It is cleared together with orderTypeContainer so that
     * holders and views stay in step.
     */
    val favoriteViewHolders = ArrayList<OrderTypeViewHolder>()

    /** The navigation arguments, read on first use; the click handlers read them through this. */
    val viewModel = NavArgsLazy(FavoritesFragmentArgs::class) { requireArguments() }
    /**
     * requireArguments throws IllegalStateException if the fragment was opened without an
     * arguments bundle.
     */
    private val args: FavoritesFragmentArgs by viewModel
    /**
     * Read from SessionStore on the first access to .value, which is the defaultMenuId fallback in
     * showFavorites.
     */
    @JvmField val applicationAttributes: Lazy<ApplicationAttributes> = lazy { SessionStore.getInstance().application.attributes }
    /**
     * Copied into a List the first time it is read. Later reads reuse that copy.
     */
    private val orderTypeMenus: List<OrderTypeMenus> by lazy { args.orderTypeMenus.toList() }
    /**
     * A comma-separated list of order-type names that showFavorites splits. If it is null, no
     * chips are built.
     */
    private val selectedOrderTypes: String? by lazy { args.orderTypes }
    /**
     * Fixed on first read, which is the initial selectOrderType in onViewCreated. The
     * CURRENT_CART_KEY handler reads SessionStore directly, so it sees later changes.
     */
    private val currentOrderType by lazy { SessionStore.getInstance().orderType }

    /**
     * The list and the shimmer are shown alternately. The empty state shows whenever loading ends,
     * until showFavorites sets it from the result.
     */
    fun showListLoading(isLoading: Boolean) {
        binding.favouriteRecycleView.isVisible = !isLoading
        binding.newMenuItemSearchShimmer.isVisible = isLoading
        binding.emptyState.isVisible = !isLoading
        binding.newMenuItemSearchShimmer.startShimmer()
    }

    /** The favourites request's loading state (FavoritesPresenterImpl.syncFavorite and its answer): the list's shimmer. */
    fun setLoading(loading: Boolean) = showListLoading(loading)

    /**
     * A presenter that is not a FavoritesPresenterImpl throws ClassCastException.
     */
    override fun setPresenter(p: Any) {
        this.favoritesPresenter = p as FavoritesPresenterImpl
    }

    override fun setupFonts() {

    }

    override fun setupTranslations() {

        TranslationUtils.translateText("add_more_items", "Add more items", binding.btnAddMoreItems)
        TranslationUtils.translateText("view_basket", "View basket", binding.txtViewBasket)
        TranslationUtils.translateText("favourites", "Favourites", binding.txtFavourites)

    }

    /**
     * An order-type row's tap (OrderTypeViewHolder): the basket question for that order type (showClearBasketDialog),
     * whose answer switches the type or keeps the basket.
     */
    fun showFragmentDialog(model: FavoriteOrderTypeUIModel, fragment: FavoritesFragment) {
        fragment.showClearBasketDialog(model.orderTypeName)
    }

    /**
     * The order type reaches ClearBasketDialogFragment under the SELECTED_ORDER_TYPE key. The
     * dialog is attached to the parent fragment manager under a fixed tag.
     */
    fun showClearBasketDialog(orderType: String) {
        val bundle = Bundle().apply {
            putString("SELECTED_ORDER_TYPE", orderType)
        }
        val dialogFragment = ClearBasketDialogFragment().apply {
            arguments = bundle
        }
        dialogFragment.show(parentFragmentManager, "com.zenmefen.favourites.ui.DialogClearCurrentBasketFragment")
    }
    /**
     * Does nothing while the fragment is detached. Otherwise the host must be a BaseActivity, or
     * the cast throws.
     */
    override fun showLoadingDialog() {

        if (activity == null) return;
        ((activity) as BaseActivity).showLoadingDialog()
    }

    /**
     * Rebuilds the chips, then toggles the list and the empty state based on whether favorites is
     * empty. The adapter is only told to refresh here; its data comes through the presenter it was
     * built with.
     */
    fun showFavorites(favorites: ArrayList<*>) {
        // Counts the cart lines that are flagged as favourite.
        val itemCount = SessionStore.getInstance().cartMenuItems.count { it.isFavorite }

        // This runs when no favourites came back but the cart holds favourite lines. The cart is
        // narrowed to those lines, and the loop clears the flag on every item, including the ones
        // it keeps. Example: a cart of [A fav, B plain] becomes [A], and A.isFavorite is now
        // false.
        if(favorites.isEmpty() && itemCount >= 1) {
            val cartMenuItems = SessionStore.getInstance().cartMenuItems
            val newItemsList = ArrayList<MenuItem>()
            for (item in cartMenuItems) {
                if (item.isFavorite) {
                    newItemsList.add(item)
                }
                item.isFavorite = false
            }
            SessionStore.getInstance().cartMenuItems = newItemsList

            binding.footer.isVisible = true
        }


        // Chips are rebuilt only while an activity is attached, and that activity is the inflater
        // context. The list and empty-state updates below run either way.
        activity?.let {
            (it as BaseActivity).dismissDialogs()
            binding.orderTypeContainer.removeAllViews()
            favoriteViewHolders.clear()


            val orderTypesList = selectedOrderTypes?.split(",") ?: emptyList()

            // Order types are matched below by their translated labels
            val translatedOrderTypes = orderTypesList.mapNotNull { typeName ->
                val sessionStore = SessionStore.getInstance()
                when (OrderType.fromString(typeName)) {
                    OrderType.DELIVERY -> sessionStore.getTranslations("delivery", "Delivery")
                    OrderType.DINE_IN -> sessionStore.getTranslations("dine_in", "Dine In")
                    OrderType.PICKUP -> sessionStore.getTranslations("pickup", "Pickup")
                    else -> null
                }
            }

            val uiModels = mutableListOf<FavoriteOrderTypeUIModel>()
        
            // These are the same labels produced above, so the when below matches each raw type by
            // equality. If two types translate to the same text, the first matching branch wins,
            // so a pickup entry would become a delivery chip.
            val deliveryStr = SessionStore.getInstance().getTranslations("delivery", "Delivery")
            val pickupStr = SessionStore.getInstance().getTranslations("pickup", "Pickup")
            val dineInStr = SessionStore.getInstance().getTranslations("dine_in", "Dine In")

            val allDeliveryMenus = orderTypeMenus

            val defaultMenuId = applicationAttributes.value.defaultMenuId

            translatedOrderTypes.forEach { rawType ->
                SessionStore.getInstance()
                var uiModel: FavoriteOrderTypeUIModel? = null
                when (rawType){
                    deliveryStr -> {
                        // Uses the first menu whose type is "deliver". If there is none, the chip
                        // falls back to the app's defaultMenuId.
                        val deliveryMenu = allDeliveryMenus.find { it.type == "deliver" }
                            uiModel = if (deliveryMenu != null) {
                                FavoriteOrderTypeUIModel(
                                    id = deliveryMenu.id,
                                    title = rawType,
                                    orderTypeName = deliveryMenu.type
                                )
                            } else {
                                FavoriteOrderTypeUIModel(
                                    id = defaultMenuId.toString(),
                                    title = rawType,
                                    orderTypeName = "deliver"
                                )
                            }

                    }

                    pickupStr-> {

                        // Takes the first menu that is either "pickup" or "dinein". This means a
                        // pickup chip carries orderTypeName "dinein" when only a dine-in menu
                        // exists.
                        val dineInMenu = allDeliveryMenus.find { it.type == "pickup" || it.type == "dinein" }
                            if (dineInMenu != null) {
                                uiModel = FavoriteOrderTypeUIModel(
                                    id = dineInMenu.id,
                                    title = rawType,
                                    orderTypeName = dineInMenu.type
                                )
                            } else {
                                uiModel = FavoriteOrderTypeUIModel(
                                    id = defaultMenuId.toString(),
                                    title = rawType,
                                    orderTypeName = "pickup"
                                )
                            }


                    }

                    dineInStr -> {
                        // Uses the same lookup as pickup, but orderTypeName is always "dinein"
                        // whichever menu was found.
                        val dineInMenu = allDeliveryMenus.find { it.type == "pickup" || it.type == "dinein" }
                            if (dineInMenu != null) {
                                uiModel = FavoriteOrderTypeUIModel(
                                    id = dineInMenu.id,
                                    title = rawType,
                                    orderTypeName = "dinein"
                                )
                            } else {
                                uiModel = FavoriteOrderTypeUIModel(
                                    id = defaultMenuId.toString(),
                                    title = rawType,
                                    orderTypeName = "dinein"
                                )
                            }


                    }
                }

                uiModel?.let { uiModels.add(it) }
            }

            // false sorts before true, so delivery comes first, then pickup, then dine-in.
            // sortWith is stable, so equal titles keep their order. Example: [Dine In, Delivery,
            // Pickup] becomes [Delivery, Pickup, Dine In].
            uiModels.sortWith(
                compareBy<FavoriteOrderTypeUIModel>(
                    { it.title != deliveryStr },
                    { it.title != pickupStr },
                    { it.title != dineInStr }
                )
            )

            SessionStore.getInstance()

            for (model in uiModels) {
                // Each chip is inflated without being attached, gets its holder, and is added to
                // the container only after it has been styled and titled. Tapping it opens the
                // basket dialog for the chip's orderTypeName.
                val inflater = LayoutInflater.from(it)
                val view =
                    inflater.inflate(R.layout.favorite_item_order_type, binding.orderTypeContainer, false)
                val holder =
                    OrderTypeViewHolder(
                        view = view,
                        item = model,
                        checkoutComponent = {
                            showFragmentDialog(model, this)
                        }
                    )


                val selectedType = SessionStore.getInstance().orderType
                val currentType = SessionStore.getInstance().orderType

                // The rules are checked in this order; the first match decides the status
                val selectionStatus = when {
                    // With no order type chosen yet, any chip whose name starts with "deliver", in
                    // any case, counts as selected.
                    model.orderTypeName.startsWith("deliver", ignoreCase = true) &&
                            currentType == OrderType.NONE -> FavoriteOrdersSelectionStatus.SELECTED
                    OrderTypeUtils.matchesOrderTypeOrPickup(selectedType, model.orderTypeName) -> FavoriteOrdersSelectionStatus.SAMEMENU
                    OrderTypeUtils.matchesOrderType(selectedType, model.orderTypeName) -> FavoriteOrdersSelectionStatus.NOTSELECTED
                    (selectedType == OrderType.DELIVERY &&
                            model.orderTypeName.startsWith("deliver", ignoreCase = false)) -> FavoriteOrdersSelectionStatus.SELECTED

                    OrderTypeUtils.matchesOrderTypeOrPickup(selectedType, model.orderTypeName) -> FavoriteOrdersSelectionStatus.SAMEMENU
                    OrderTypeUtils.matchesOrderType(selectedType, model.orderTypeName) -> FavoriteOrdersSelectionStatus.NOTSELECTED
                    else -> FavoriteOrdersSelectionStatus.UNSELECTABLE
                }

                val isSelected = selectionStatus == FavoriteOrdersSelectionStatus.SELECTED
                val label = holder.titleView

                // SELECTED, NOTSELECTED and SAMEMENU all get the selected style. Only UNSELECTABLE
                // chips get the secondary text colour and background.
                when {
                    isSelected -> {
                        holder.applySelectedStyle()
                    }

                    selectionStatus == FavoriteOrdersSelectionStatus.NOTSELECTED -> {
                        holder.applySelectedStyle()
                    }

                    selectionStatus == FavoriteOrdersSelectionStatus.SAMEMENU -> {
                        holder.applySelectedStyle()
                    }

                    else -> {
                        label.setTextColor(ContextCompat.getColor(view.context, R.color.secondary_black))
                        label.setBackgroundResource(R.drawable.bg_secondary_text_order_type)
                    }
                }


                favoriteViewHolders.add(holder)
                label.text = model.title

                binding.orderTypeContainer.addView(view)

            }

        }

        // Reset on every result, whatever the filter state was before.
        favoritesPresenter.filterActive = false
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        ViewUtils.gone(binding.orderTypeShimmering)
        adapter?.notifyDataSetChanged()


        // An empty result hides the list and shows the empty state with its translated title.
        // Otherwise it is the reverse.
        val errorImage = favorites.isEmpty()

        binding.favouriteRecycleView.isVisible = !errorImage
        binding.emptyState.isVisible = errorImage
        binding.emptyState.setTitle(SessionStore.getInstance().getTranslations("No favourites found", "No favourites found."))

    }

    /**
     * For a concrete order type, this picks the menu whose type equals the converted name,
     * ignoring case. If none matches, it uses SessionStore's menuId. An empty converted name sends
     * no request at all. For NONE, the first menu is used. Example: NONE with menus [{type
     * "pickup", id "7"}] calls syncFavorite(1, "7").
     */
    fun selectOrderType(orderType: OrderType, menus: List<OrderTypeMenus>) {

            if (orderType != OrderType.NONE) {
                val orderTypeStr = OrderType.convertOrderTypeToString(orderType)
                if (orderTypeStr.isNotEmpty()) {
                    val selectedMenu = menus.find { menu -> menu.type.equals(orderTypeStr, ignoreCase = true) }
                    val menuId = selectedMenu?.id ?: SessionStore.getInstance().menuId
                    favoritesPresenter.syncFavorite(1, menuId)
                }
                return
            }

            val selectedMenu = menus.firstOrNull()
            val menuId = selectedMenu?.id ?: SessionStore.getInstance().menuId
            favoritesPresenter.syncFavorite(1, menuId)
    }

    fun showMessage(message: String) {
        // Returns silently when detached. The dialog is built on the UI thread because the
        // caller's thread is not known.
        val activity = activity ?: return

        (activity as BaseActivity).runOnUiThread {
                val errorDialog = Dialog(activity)
                errorDialog.setContentView(R.layout.fragment_app_error_dialog)
                // Only the dialog's own controls close it, not a tap outside.
                errorDialog.setCanceledOnTouchOutside(false)
                errorDialog.findViewById<TextView>(R.id.error_message)?.text = message

                if (errorDialog.window != null) {
                    errorDialog.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_INHERIT

                    val layoutParams = errorDialog.window!!.attributes
                    layoutParams.dimAmount = 0.9f
                    // The width is 90% of the screen width; for example, 1080 px gives 972. The
                    // height keeps the window's current layout value.
                    val width = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
                    val height = layoutParams.height
                    errorDialog.window!!.setLayout(width, height)
                    errorDialog.window!!.setGravity(Gravity.CENTER)
                    errorDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }


                // If show throws, it is swallowed, so the message is simply not shown.
                try {
                    errorDialog.show()
                } catch (exception: Exception) {
                    // The host may already be finishing
                }
        }
    }

    @OnClick
    /**
     * The cart changed under this screen (the expired-cart dialog's continue, ConfirmDialogClickListener 2): the
     * footer's favourite-items count is read from the cart again, by setupViews' rule.
     */
    fun observeProducts() {
        // Sums the quantities across favourite cart lines. Example: quantities 2 and 1 show "3"
        // and reveal the footer, while a total of 0 hides it.
        val totalQuantity = SessionStore.getInstance().cartMenuItems.filter { it.isFavorite }.sumOf { it.attributes.quantity }
        binding.txtCartFavouriteTotal.text = totalQuantity.toString()
        binding.footer.isVisible = totalQuantity >= 1
    }

    fun blocker() {

    }


    /**
     * eventName, msg and sum are ignored, and "MyFavoritesView" is always logged. The cast to
     * HashMap<String, String> is unchecked.
     */
    override fun logEvent(eventName: String?, attributes: HashMap<*, *>?, msg: String?, sum: Double) {
        if(this.activity == null) return
        (this.activity as BaseActivity).logEventAttributesMetric("MyFavoritesView", attributes as HashMap<String, String>?,"",0.0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before onViewCreated, which reaches setup through this presenter.
        favoritesPresenter = FavoritesPresenterImpl(this)
    }


    override fun setupViews() {
        if (activity is MainActivity) {
        }

        if (activity is NavigationActivity) {
        }

        val btnAddMoreItems = binding.btnAddMoreItems
        // lifecycleScope launches on Dispatchers.Main.immediate, so each listener is set at once
        // on the main thread. Nothing is set if the view lifecycle has already been destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            btnAddMoreItems.setOnClickListener { findNavController().navigateUp() }
        }

        // Back and "Add more items" both pop one destination off the navigation stack.
        val icBack = binding.icBack
        viewLifecycleOwner.lifecycleScope.launch {
            icBack.setOnClickListener { findNavController().navigateUp() }
        }

        // This is the same favourite-quantity rule as observeProducts, which refreshes it later.
        val cartItems = SessionStore.getInstance().cartMenuItems
        val filteredItems = cartItems.filter { it.isFavorite }
        var totalQuantity = 0

        for (item in filteredItems) {
            totalQuantity += item.attributes.quantity
        }

        binding.txtCartFavouriteTotal.text = totalQuantity.toString()

        binding.footer.isVisible = totalQuantity >= 1
        binding.viewBasketLayout.setOnClickListener {
                findNavController().navigate(R.id.orderAheadBasketFragment)

        }


        // A new adapter is built on every setupViews call, and its click handler is bound to this
        // fragment.
        adapter = FavoritesAdapter(favoritesPresenter).apply {
            this.listener = FavoriteClickHandler(this@FavoritesFragment)
        }
        binding.favouriteRecycleView.layoutManager = LinearLayoutManager(context)
        binding.favouriteRecycleView.adapter = adapter

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_new_favorites, container, false)
        // Id of the child view being looked up; reported when it is missing
        var missingId = R.id.btnAddMoreItems
        run bind@{
            val btnAddMoreItems = ViewUtils.findChildViewById(missingId, view) as MaterialTextView? ?: return@bind
            missingId = R.id.counterLayout
            // counterLayout and toolbarLayout are checked only for presence; they are not stored
            // in the binding.
            ViewUtils.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.emptyState
            val emptyState = ViewUtils.findChildViewById(missingId, view) as EmptyStateView? ?: return@bind
            missingId = R.id.favouriteRecycleView
            val favouriteRecycleView = ViewUtils.findChildViewById(missingId, view) as RecyclerView? ?: return@bind
            missingId = R.id.footer
            val footer = ViewUtils.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.icBack
            val icBack = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.new_menu_item_search_shimmer
            val newMenuItemSearchShimmer = ViewUtils.findChildViewById(missingId, view) as ShimmerFrameLayout? ?: return@bind
            missingId = R.id.orderTypeContainer
            val orderTypeContainer = ViewUtils.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.orderTypeShimmering
            val orderTypeShimmering = ViewUtils.findChildViewById(missingId, view) as ShimmerFrameLayout? ?: return@bind
            missingId = R.id.toolbarLayout
            ViewUtils.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.txtCartFavouriteTotal
            val txtCartFavouriteTotal = ViewUtils.findChildViewById(missingId, view) as MaterialTextView? ?: return@bind
            missingId = R.id.txtFavourites
            val txtFavourites = ViewUtils.findChildViewById(missingId, view) as MaterialTextView? ?: return@bind
            missingId = R.id.txtViewBasket
            val txtViewBasket = ViewUtils.findChildViewById(missingId, view) as MaterialTextView? ?: return@bind
            missingId = R.id.viewBasketLayout
            val viewBasketLayout = ViewUtils.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.viewSeparator
            val viewSeparator = ViewUtils.findChildViewById(missingId, view) ?: return@bind

            // Assumes the inflated root is a ConstraintLayout; any other root throws
            // ClassCastException.
            binding = FragmentNewFavoritesBinding(
                view as ConstraintLayout,
                btnAddMoreItems,
                emptyState,
                favouriteRecycleView,
                footer,
                icBack,
                newMenuItemSearchShimmer,
                orderTypeContainer,
                orderTypeShimmering,
                txtCartFavouriteTotal,
                txtFavourites,
                txtViewBasket,
                viewBasketLayout,
                viewSeparator
            )

            // This is the only successful exit. Reaching the lines after the block means some view
            // was missing.
            return binding.root
        }

        // getResourceName gives the full package:type/entry name. Example: a missing emptyState
        // yields a message ending in "id/emptyState".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews runs before setupTranslations, and both write into views of the binding
        // created in onCreateView.
        val presenterView = favoritesPresenter.view
        presenterView.setupViews()
        presenterView.setupTranslations()
        // The customer id is sent under "User ID"; logEvent passes these attributes on unchanged.
        val attributes = hashMapOf(
            "User ID" to SessionStore2.getInstance().customer.id
        )

        logEvent("MyFavoritesView",attributes,"",0.0)

        // The received OrderType is not read here; the resync reads the order type from SessionStore.
        receiveData<OrderType>("CURRENT_CART_KEY") {
                // Opens the loading dialog, which showFavorites dismisses once results arrive
                // while the fragment is attached.
                showLoadingDialog()
                selectOrderType(SessionStore.getInstance().orderType, orderTypeMenus)
        }

        // This initial request also fixes currentOrderType, because it is read here for the first
        // time.
        selectOrderType(currentOrderType, orderTypeMenus)

    }
}
