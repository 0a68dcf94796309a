/*
 * Drives one menu item's detail page as the view side of a MenuPresenter: the presenter loads the
 * item, its sizes, modifiers and prices and calls back into the MenuView methods here, which write
 * into a ProductPageBinding. onCreateView builds that binding from required child views.
 * onViewCreated then resets cart flags, sizes the header image and picks where the item comes
 * from, based on the navigation arguments: the cart list by index, a coupon or campaign held in
 * the session, or a load by id. Many callbacks post runnables to the host activity's UI thread
 * rather than touching views directly. The fields itemId, category, selectedIndex and currentPrice
 * are shared state that the presenter callbacks and the listener objects handed this fragment work
 * with.
 */
package com.zenmefen.menu.views

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.menu.util.MenuItemAppEvents
import com.bumptech.glide.TargetActionRunnable
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.base.BaseActivity
import com.zenmefen.database.AppDatabase
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.menu.MenuItemLoader
import com.zenmefen.menu.MenuPresenter
import com.zenmefen.menu.MenuView
import com.zenmefen.productpagedetails.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Store
import app.ui.components.BaseHostFragment
import app.adapters.MultiTypeAdapter
import app.menu.adapters.ModifierGroupAdapter
import app.menu.listeners.MenuItemUiRunnable
import app.menu.listeners.MenuItemViewModel
import app.menu.listeners.MenuVariantClickListener
import app.feedback.listeners.FeedbackEditorActionListener
import binding.ProductPageBinding
import app.cart.ui.DialogTask
import app.checkout.config.CheckoutConfig
import app.measurement.store.DispatchTask
import app.menu.util.OrderItemUtils
import mapping.AnalyticsItemMapper
import app.dispatch6.StringFormatter
import app.util.GeneralUtils
import app.util2.AppUtils
import logging.Logger2
import navigation.NavigationHelper
import androidx.fragment.app.setFragmentResult
import views.ViewUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors

/**
 * Implements the six-parameter MenuView contract; the many empty overrides are callbacks this page
 * does not act on.
 */
class MenuItemFragment : BaseHostFragment(), MenuView<ArrayList<MenuCategory>, ArrayList<MenuCategory>, ArrayList<MenuCategory>?, ArrayList<Campaign>, ArrayList<MenuItem>, ArrayList<MenuItem>> {
    /**
     * Assigned only when the host activity is a MainActivity; reading it under any other host
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainActivity
    /**
     * Created in onCreate with this fragment as its view, so it exists before onCreateView and
     * onViewCreated use it; setPresenter can replace it.
     */
    lateinit var menuPresenter: MenuPresenter

    var isEditMode = false
    /**
     * Holds the first non-null id given to onComboJsonReady.
     */
    private var comboId: String? = null

    /**
     * Within this class, written only through the selectedVariantId setter; the locals named
     * itemId in onViewCreated and showItemWithCategory shadow it.
     */
    private var itemId: String? = null
    /**
     * refreshCart dereferences this with !!, so it must be set before refreshCart runs with a size
     * id that differs from the presenter's.
     */
    var category: MenuCategory? = null
    /**
     * Stays -1 unless the page was opened with an itemIndex pointing into the cart list.
     */
    var selectedIndex = -1
    /**
     * The id of the size marked selected when the item loaded (DispatchTask sets it beside the presenter's selectedComboId):
     * the page's itemId, which refreshCart compares with the presenter's size after a size is chosen.
     */
    var selectedVariantId: String?
        get() = itemId
        set(value) {
            itemId = value
        }
    /**
     * Last total passed to setPriceTotal, kept even when the label shows "free".
     */
    var currentPrice: Double = 0.0
    /**
     * Reset to zero and rebuilt on every setPriceTotal call.
     */
    private var calorieCount = 0

    var menuHelper: MultiTypeAdapter? = null
    var dialogHelper: ModifierGroupAdapter? = null
    lateinit var binding : ProductPageBinding

    /**
     * Navigation arguments; inCart, itemId, categoryId, itemIndex, upsell, isCoupon, disabled and
     * frequentlyBought each choose a branch in this class.
     */
    val viewModel: MenuItemViewModel by navArgs()

    private val hostActivity by lazy { requireActivity() }

    /**
     * The presenter is built here, before any view exists, because onViewCreated calls it straight
     * away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null && activity is MainActivity) {
            mainActivity = activity as MainActivity
        }
        menuPresenter = MenuPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_menu_item_details, container, false)
        // Every child view is required; the first missing one is reported by its id
        var viewId = R.id.add
        // return@bind leaves only this block. The success path returns from onCreateView at the
        // end of the block, so reaching the code after it means a lookup came back null, and
        // viewId then holds that lookup's id.
        run bind@{
            val add = ViewUtils.findChildViewById<AppCompatButton>(viewId, rootView) ?: return@bind
            viewId = R.id.btnCalories
            // Some views, such as this card, are required but not passed into the binding; a
            // missing one still aborts inflation.
            ViewUtils.findChildViewById<CardView>(viewId, rootView) ?: return@bind
            viewId = R.id.calories
            val calories = ViewUtils.findChildViewById<MaterialTextView>(viewId, rootView) ?: return@bind
            viewId = R.id.checkBox
            val checkBox = ViewUtils.findChildViewById<ImageView>(viewId, rootView) ?: return@bind
            viewId = R.id.clickableParentQuantityLayout
            ViewUtils.findChildViewById<LinearLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.content_main
            ViewUtils.findChildViewById<NestedScrollView>(viewId, rootView) ?: return@bind
            viewId = R.id.coordinator_layout
            val coordinatorLayout = ViewUtils.findChildViewById<CoordinatorLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.description
            val description = ViewUtils.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = R.id.et_item_notes
            val etItemNotes = ViewUtils.findChildViewById<EditText>(viewId, rootView) ?: return@bind
            viewId = R.id.favorite_card
            val favoriteCard = ViewUtils.findChildViewById<FrameLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.favorite_container
            val favoriteContainer = ViewUtils.findChildViewById<RelativeLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.favorite_icon
            val favoriteIcon = ViewUtils.findChildViewById<AppCompatImageView>(viewId, rootView) ?: return@bind
            viewId = R.id.footer
            val footer = ViewUtils.findChildViewById<ConstraintLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.frequently_bough_recycleview
            val frequentlyBoughRecycleview = ViewUtils.findChildViewById<RecyclerView>(viewId, rootView) ?: return@bind
            viewId = R.id.frequentlyBoughtShimmering
            ViewUtils.findChildViewById<ShimmerFrameLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.icClose
            val icClose = ViewUtils.findChildViewById<ImageView>(viewId, rootView) ?: return@bind
            viewId = R.id.image
            val image = ViewUtils.findChildViewById<ImageView>(viewId, rootView) ?: return@bind
            viewId = R.id.main_toolbar
            val mainToolbar = ViewUtils.findChildViewById<CollapsingToolbarLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.minus
            val minus = ViewUtils.findChildViewById<AppCompatImageButton>(viewId, rootView) ?: return@bind
            viewId = R.id.modifier_groups_recycler_view
            val modifierGroupsRecyclerView = ViewUtils.findChildViewById<RecyclerView>(viewId, rootView) ?: return@bind
            viewId = R.id.modifierItemShimmerLayout
            val modifierItemShimmerLayout = ViewUtils.findChildViewById<ShimmerFrameLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.name
            val name = ViewUtils.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = R.id.notes_container
            val notesContainer = ViewUtils.findChildViewById<LinearLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.notes_description
            val notesDescription = ViewUtils.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = R.id.notesDivider
            val notesDivider = ViewUtils.findChildViewById<View>(viewId, rootView) ?: return@bind
            viewId = R.id.notes_label
            val notesLabel = ViewUtils.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = R.id.plus
            val plus = ViewUtils.findChildViewById<AppCompatImageButton>(viewId, rootView) ?: return@bind
            viewId = R.id.quantity
            val quantity = ViewUtils.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = R.id.sizes_container
            val sizesContainer = ViewUtils.findChildViewById<LinearLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.sizesImage
            val sizesImage = ViewUtils.findChildViewById<ShapeableImageView>(viewId, rootView) ?: return@bind
            viewId = R.id.sizes_label
            val sizesLabel = ViewUtils.findChildViewById<MaterialTextView>(viewId, rootView) ?: return@bind
            viewId = R.id.sizesLayoutTextContainer
            val sizesLayoutTextContainer = ViewUtils.findChildViewById<ConstraintLayout>(viewId, rootView) ?: return@bind
            viewId = R.id.sizes_recycler_view
            val sizesRecyclerView = ViewUtils.findChildViewById<RecyclerView>(viewId, rootView) ?: return@bind
            viewId = R.id.total
            val total = ViewUtils.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = R.id.tvSoldOut
            val tvSoldOut = ViewUtils.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = R.id.txtFrequntlyBought
            val txtFrequntlyBought = ViewUtils.findChildViewById<MaterialTextView>(viewId, rootView) ?: return@bind
            viewId = R.id.txtMoreInfo
            val txtMoreInfo = ViewUtils.findChildViewById<MaterialTextView>(viewId, rootView) ?: return@bind
            viewId = R.id.txtQuantity
            val txtQuantity = ViewUtils.findChildViewById<MaterialTextView>(viewId, rootView) ?: return@bind
            viewId = R.id.viewSeparator
            val viewSeparator = ViewUtils.findChildViewById<View>(viewId, rootView) ?: return@bind
            viewId = R.id.viewSizesSeparator
            val viewSizesSeparator = ViewUtils.findChildViewById<View>(viewId, rootView) ?: return@bind
            // The arguments must follow the constructor's order; the cast needs the layout's root
            // to be a ConstraintLayout, or it throws ClassCastException.
            binding = ProductPageBinding(
                    rootView as ConstraintLayout,
                    add, calories, checkBox, coordinatorLayout, description,
                    etItemNotes, favoriteCard, favoriteContainer, favoriteIcon, footer,
                    frequentlyBoughRecycleview, icClose, image, mainToolbar, minus,
                    modifierGroupsRecyclerView, modifierItemShimmerLayout, name, notesContainer, notesDescription,
                    notesDivider, notesLabel, plus, quantity,
                    sizesContainer, sizesImage, sizesLabel, sizesLayoutTextContainer,
                    sizesRecyclerView, total, tvSoldOut, txtFrequntlyBought, txtMoreInfo,
                    txtQuantity, viewSeparator, viewSizesSeparator
            )
            return binding.root
        }
        // Turns the failed id into its full resource name, so the exception names the missing view
        // rather than a raw integer.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearCart()
        activity?.let { act ->
            val displayMetrics = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val percentage = 1.1
            // Header and image get a height of screen width divided by 1.1, truncated: a 1080 px
            // wide screen gives 981.8, so 981 px.
            val imagePercent = (displayMetrics.widthPixels / percentage).toInt()

            binding.mainToolbar.layoutParams.height = imagePercent
            binding.image.layoutParams.height = imagePercent

            binding.mainToolbar.invalidate()
            binding.image.invalidate()
        }

        clearCart()

        menuPresenter.initViews()
        // The modifier placeholder shimmer is shown as soon as loading starts.
        binding.modifierItemShimmerLayout.isVisible = true
        (activity as? BaseActivity)?.let { baseActivity ->
            if (AppHelper.getApplicationKey()?.endsWith("SpeWD37HZx9Uqora", ignoreCase = true) == true) {
                baseActivity.showLoadingDialog()
            }
        }

        // Items not yet in the cart need a non-empty itemId; a categoryId only presets the
        // presenter's category, and the item itself is still loaded below.
        if (!viewModel.inCart && viewModel.itemId.isNotEmpty()) {
            if (!viewModel.categoryId.isNullOrEmpty()) {
                val category = MenuCategory()
                category.id = viewModel.categoryId
                menuPresenter.selectedCategory = category
            } else if (viewModel.itemIndex != -1) {
                selectedIndex = viewModel.itemIndex
                val items = SessionStore.getInstance().cartMenuItems
                if (items != null && selectedIndex < items.size) {
                    val menuItem = items[selectedIndex]
                    // selectCategoryForItem must run before selectedCategory is read, so that
                    // showComboItem gets the item's own category.
                    menuPresenter.selectCategoryForItem(menuItem)
                    menuPresenter.selectedItem = menuItem
                    showItemDetails(menuItem)
                    val category = menuPresenter.selectedCategory
                    val item = menuPresenter.selectedItem
                    showComboItem(category, item)
                    // Free-modifier checks run last, after the item and its combo are queued for
                    // display.
                    menuPresenter.checkFreeModifiers()
                    return
                }
            }

            // Upsell items are loaded by a MenuItemLoader on a single background thread; shutdown
            // does not cancel the queued task, it only lets the thread end after the task
            // finishes.
            if (viewModel.upsell) {
                val itemId = viewModel.itemId
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(MenuItemLoader(menuPresenter, AppDatabase.getInstance(), itemId, true, 0))
                executor.shutdown()
            } else {
                menuPresenter.loadItemAsync(viewModel.itemId, false)
            }
        } else if (viewModel.inCart) {
            val sessionStore = SessionStore.getInstance()
            var item: MenuItem? = null
            if (!viewModel.isCoupon) {
                if (sessionStore.couponToAdd != null) {
                    item = sessionStore.couponToAdd.menuItem
                } else if (sessionStore.campaignToAdd != null) {
                    item = sessionStore.campaignToAdd.menuItem
                }
            } else {
                if (sessionStore.couponCode != null && sessionStore.couponMenuItem != null) {
                    item = sessionStore.couponMenuItem
                } else if (sessionStore.campaignPromo != null && sessionStore.campaignPromotionMenuItem != null) {
                    item = sessionStore.campaignPromotionMenuItem
                }
            }
            item?.let {
                val inCoupon = viewModel.isCoupon
                menuPresenter.selectCategoryForItem(it)
                menuPresenter.selectedItem = it
                showItemDetails(it)
                val category = menuPresenter.selectedCategory
                val item = menuPresenter.selectedItem
                showComboItem(category, item)
                menuPresenter.checkFreeModifiers()
            }
        }
    }

    /**
     * Queues a DispatchTask on the UI thread; it does nothing when the host isn't a BaseActivity.
     */
    override fun showComboItem(category: MenuCategory, item: MenuItem) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).runOnUiThread(
                    DispatchTask(item, this, activity as BaseActivity,category,7,false)
            )
        }
    }

    override fun setupFonts() {
        // nothing is required
    }

    /**
     * Each label takes its translation key's value with an English fallback; colons are stripped
     * from the quantity label, so "Item quantity:" becomes "Item quantity".
     */
    override fun setupTranslations() {
        GeneralUtils.setTextWithArgs("sold_out", "SOLD OUT", binding.tvSoldOut)
        binding.txtMoreInfo.text = SessionStore.getInstance().translateOrDefault("more_info", "More Info")
        binding.txtQuantity.text = SessionStore.getInstance().translateOrDefault("item_quantity", "Item quantity")!!.replace(":", "")
        StringFormatter.setTextWithArgs("frequently_bought", "Frequently bought together", binding.txtFrequntlyBought)
        GeneralUtils.setTextWithArgs("special_instruction", "Special Instruction", binding.notesLabel)
    }

    override fun setPresenter(presenter: Any) {
        this.menuPresenter = presenter as MenuPresenter
    }

    /**
     * A disabled item gets a grey tint on its image, a visible sold-out label and an add button
     * that is disabled at 30% opacity; otherwise all three are reset.
     */
    override fun setupViews() {
        val btnAdd: View = binding.add
        if (viewModel.disabled) {
            activity?.let{act ->
                binding.image.setColorFilter(
                        ContextCompat.getColor(
                                act,
                                R.color.grey_500
                        )
                )
            }
            ViewUtils.showView(binding.tvSoldOut)
            btnAdd.isEnabled = false
            btnAdd.alpha = 0.3f
        } else {
            ViewUtils.hideView(binding.tvSoldOut)
            btnAdd.isEnabled = true
            btnAdd.alpha = 1f
        }

        // Failures while setting the three vertical layout managers are only printed, and setup
        // continues.
        try {
            activity?.let{
                binding.sizesRecyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                binding.frequentlyBoughRecycleview.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                binding.modifierGroupsRecyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        binding.icClose.setOnClickListener(MenuVariantClickListener(this@MenuItemFragment, 1))
        // Notes are shown, and the editor-action listener attached, only when the concept enables
        // cart item notes.
        if (SessionStore.getInstance().concept.isCartItemsNotesEnabled) {
            binding.notesLabel.visibility = View.VISIBLE
            binding.notesContainer.visibility = View.VISIBLE
            GeneralUtils.setTextWithArgs("special_instruction", "Special Instruction", binding.notesLabel)
            GeneralUtils.setTextWithArgs("notes_description", "Please let us know if you are allergic to anything or if we need to avoid anything.", binding.notesDescription)
            binding.etItemNotes.setOnEditorActionListener(FeedbackEditorActionListener(this@MenuItemFragment, 6))
        } else {
            binding.notesLabel.visibility = View.GONE
            binding.notesContainer.visibility = View.GONE
        }

        // In-cart items hide the quantity steppers; the click listeners below are attached in both
        // cases.
        if (viewModel.inCart) {
            ViewUtils.concealView(binding.minus)
            ViewUtils.concealView(binding.plus)
        } else {
            ViewUtils.showView(binding.minus)
            ViewUtils.showView(binding.plus)
        }
        binding.minus.setOnClickListener(MenuVariantClickListener(this@MenuItemFragment, 2))
        binding.plus.setOnClickListener(MenuVariantClickListener(this@MenuItemFragment, 3))
    }

    /**
     * Uses the same MenuItemUiRunnable as openMenuItem, but with mode 1 instead of 0.
     */
    override fun showItemDetails(menuItem: MenuItem) {
        (activity as? BaseActivity)?.let { act ->
            act.runOnUiThread(MenuItemUiRunnable(this, menuItem, act, 1))
        }
    }

    /**
     * Confirms a finished add or update: "Item added to cart" only for in-cart, non-coupon items,
     * otherwise "Item updated". Dialogs are dismissed and the page is popped before the toast is
     * shown on the activity.
     */
    override fun clearSearch() {
        var mMessage = SessionStore.getInstance().translateOrDefault("item_updated", "Item updated")
        if (viewModel.inCart && !viewModel.isCoupon) {
            mMessage = SessionStore.getInstance().translateOrDefault("item_added_to_cart", "Item added to cart")
        }
        (activity as? BaseActivity)?.let {act ->
            act.dismissDialogs()
            act.onBackPressed()

            Toast.makeText(act, mMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Logs a content-view event for the item, then runs the analytics item mapping on it.
     */
    override fun bindItemJson(item: MenuItem) {
        MenuItemAppEvents.logContentView(requireContext(), item)
        AnalyticsItemMapper.mapItem(item)
    }

    override fun onComboJsonReady(id: String?) {
       // The first non-null id sticks: calls with null, "A", then "B" leave comboId as "A".
       if (comboId == null) comboId = id
    }

    override fun loadItemImage(menuItem: MenuItem, view: ImageView) {
        // nothing is required
    }

    /**
     * Updates the MainActivity cart badge from the session quantity, then queues the item
     * runnable; exceptions are printed and swallowed.
     */
    override fun openMenuItem(menuItem: MenuItem) {
        try {
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).setCartCount(SessionStore.getInstance().cartQuantity)
            }
            if (activity is NavigationActivity) {
                SessionStore.getInstance().cartQuantity
            }
            (activity as? BaseActivity)?.let { act ->
                act.runOnUiThread(MenuItemUiRunnable(this, menuItem, act, 0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addItemToCart(menuItem: MenuItem?, menuCategory: MenuCategory?, comboPrice: Double, modifierTotalPrice: Int) {
        //Nothing to do here
    }

    /**
     * Sets the favourite icon: it is filled only when the item isn't from the cart, a customer is
     * signed in and the session favourites contain the item's id.
     */
    override fun addItemToBag(menuItem: MenuItem) {
        if (!viewModel.inCart && SessionStore2.getInstance().hasCustomer() && SessionStore.getInstance().favorites.contains(menuItem.id)) {
            binding.favoriteIcon.setImageResource(R.drawable.ic_filled_favourite)
        } else {
            binding.favoriteIcon.setImageResource(R.drawable.favourite_outline)
        }

        // Pages opened as frequently-bought items publish a result under
        // frequently_bought_item_listener, so the listening fragment learns of the change.
        if (viewModel.frequentlyBought) {
            val result = Bundle()
            result.putBoolean("is_added_to_favorites", true)
            setFragmentResult("frequently_bought_item_listener", result)
        }
    }

    /**
     * Rebuilds calories from the presenter's selected item, then writes the price into the total
     * label and the add button.
     */
    override fun setPriceTotal(total: Double) {
        val menuItem = menuPresenter.selectedItem
        calorieCount = 0
        // Items with at most three sizes take calories from the first selected size; items with
        // more sizes skip this and fall back to the item's own count.
        if (OrderItemUtils.sizeCount(menuItem) <= 3) {
            val itr = OrderItemUtils.sizesIterator(menuItem)
            while (itr.hasNext()) {
                val modifierItem = itr.next()
                if (modifierItem.attributes.isSelected) {
                    calorieCount = modifierItem.attributes.calorieCount
                    break
                }
            }
        }

        if (calorieCount == 0) {
            val cal = menuItem.calories
            val itemCalorieCount = menuItem.calorieCount
            if (itemCalorieCount != 0) {
                calorieCount = itemCalorieCount
            } else if (cal != null && cal.length > 0 && cal.trim { it <= ' ' } != "null" && cal.trim { it <= ' ' } != "0") {
                // a calorie text without a calorie count leaves the count at zero
            }
        }

        val itemModifierCals: MutableList<Int> = ArrayList()
        // Each group sums its selected items with positive calories, each multiplied by its
        // quantity, or by 1 when the quantity is 0 or less. For example, a 300 cal size, one item
        // at 50 cal with quantity 2 and one at 20 cal with quantity 0 give 300 + 100 + 20 = 420.
        for (modifierGroup in menuItem.modifierGroups) {
            var chosenCount = 0
            for (item in modifierGroup.modifierItems) {
                if (item.attributes.isSelected && item.attributes.calorieCount > 0) {
                    chosenCount += if (item.attributes.quantity > 0) {
                        item.attributes.calorieCount * item.attributes.quantity
                    } else {
                        item.attributes.calorieCount
                    }
                }
            }
            if (chosenCount > 0) {
                itemModifierCals.add(chosenCount)
            }
        }
        for (c in itemModifierCals)
            calorieCount += c
        // "free" is shown only for in-cart items at zero or less; a regular item at 0 still shows
        // the formatted price.
        if (total <= 0 && viewModel.inCart) {
            GeneralUtils.setTextTranslated(binding.total, "free")
        } else {
            binding.total.text = AppHelper.lock.formatCurrencyDefault(total)

            // Arabic puts the price before the label ("X - Add to bag"); other languages put it
            // after.
            binding.add.text = if (DynamicHolder.getInstance().isArabic)
                "${
                    AppHelper.lock.formatCurrencyDefault(total)
                } - ${SessionStore.getInstance().translateOrDefault("add_to_bag", "Add to bag")}"
            else
                "${SessionStore.getInstance().translateOrDefault("add_to_bag", "Add to bag")} - ${
                    AppHelper.lock.formatCurrencyDefault(total)
                }"
        }
        currentPrice = total
    }

    /**
     * At quantity 1 the minus button stops being clickable or focusable, so it can't step below 1;
     * the digits are localized for display.
     */
    override fun setCartQuantity(quantity: Int) {
        binding.minus.isFocusable = quantity != 1
        binding.minus.isClickable = quantity != 1
        binding.quantity.text = AppUtils.localizeDigits(quantity.toString())
    }

    /**
     * Acts only when the chosen size id differs from the presenter's combo. It swaps in the item
     * for itemId and redraws it; a null category or a null returned item throws on !!.
     */
    override fun refreshCart() {
        if (menuPresenter.selectedComboId != itemId) {
            val item = menuPresenter.applyComboSelection(itemId)
            menuPresenter.selectedItem = item
            showComboItem(category!!, item!!)
        }
    }

    override fun showAlert(categoryId: String, menuItemId: String) {
        // nothing is required
    }

    /**
     * Navigates to another detail page flagged as frequently bought; null ids become empty
     * segments, for example nav_menu_item_detail/c1/i9?is_frequently_bought_item=true.
     */
    override fun showItemWithCategory(menuCategory: MenuCategory?, menuItem: MenuItem?) {
        val categoryId = menuCategory?.id ?:""
        val itemId = menuItem?.id ?:""
        Logger2.navigate(NavigationHelper.findNavController(this), "nav_menu_item_detail/$categoryId/$itemId?is_frequently_bought_item=true")
    }

    /**
     * Shows the error through a DialogTask queued on the UI thread.
     */
    override fun showMessage(error: String) {
        (activity as? BaseActivity)?.let {act ->
            act.runOnUiThread(   DialogTask(act,error,1))

        }
    }

    override fun showFavorites(favorites: ArrayList<MenuItem>, refresh: Boolean) {
        // nothing is required
    }

    /**
     * Reports a favourite toggle: when added, a green snackbar with the positive checkbox; when
     * removed, a red one with the negative checkbox. Open dialogs are dismissed first.
     */
    override fun setLoading(isFavorite: Boolean) {
        (activity as? BaseActivity)?.let {act ->
            act.dismissDialogs()
        }
        var message = SessionStore.getInstance().translate("added_to_favorites")
        if (!isFavorite) {
            message = SessionStore.getInstance().translate("removed_from_favorites")
        }
        val resourceId = if (isFavorite) R.drawable.positive_checkbox else R.drawable.negative_checkbox
        var color = binding.mainToolbar.context.resources.getColor(R.color.md_green_500)
        if (!isFavorite) {
            color = binding.mainToolbar.context.resources.getColor(R.color.md_red_500)
        }
        AppHelper.showSnackbar(binding.footer, message!!, isFavorite, resourceId, color)
    }

    override fun showWarning(message: String) {
       (activity as? BaseActivity)?.let {act ->
           act.dismissDialogs()
           Toast.makeText(act, message, Toast.LENGTH_SHORT).show()
       }
    }

    override fun showNotification(message: String) {
        // nothing is required
    }

    /**
     * Logs add_to_cart_event to Firebase with the checkout extras, but only when those extras
     * exist and the host is a BaseActivity.
     */
    override fun hideProgress() {
        if (CheckoutConfig.extras != null) {
            if (activity != null && activity is BaseActivity) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance((activity as BaseActivity))
                mFirebaseAnalytics.logEvent("add_to_cart_event", CheckoutConfig.extras)
            }
        }
    }

    override fun showNotice(address: String) {
        // nothing is required
    }

    override fun showEmptyState() {
        // nothing is required
    }

    override fun updateSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
        // nothing is required
    }

    override fun onCampaignUpdated(cyteRex: Campaign) {
        // nothing is required
    }

    /**
     * The cast checks only that metric is a HashMap; its key and value types are not checked at
     * runtime.
     */
    override fun logEvent(event: String?, metric: HashMap<*, *>?, deliveryType: String?, orderPrice: Double) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).logEventAttributesMetric(event, metric as HashMap<String, String>?, deliveryType, orderPrice)
        }
    }

    override fun showMenuCategory(menuCategory: MenuCategory) {
        // nothing is required
    }

    override fun refreshMenuItems() {
        // nothing is required
    }

    override fun showMenuCategories(menuCategories: ArrayList<MenuCategory>) {
        // nothing is required
    }

    override fun showStore(store: Store) {
        // nothing is required
    }

    override fun selectCategory(position: Int, category: MenuCategory?) {
        // nothing is required
    }

    override fun showCategoryItem(menuCategory: MenuCategory?, menuItem: MenuItem?) {
    }

    override fun showMenuItems(menuItems: ArrayList<MenuCategory>) {
        // nothing is required
    }

    override fun showPriceDetail(key: String, value: String) {
        // Writes the value to a cache file under key; resolveText reads the same key back.
        AppHelper.writeCacheFile(requireContext(), key, value)
    }

    /**
     * Returns null while the fragment has no activity.
     */
    override fun resolveText(key: String): String? {
        activity?.let {
            return AppHelper.readCachedFile(it, key)
        }
        return null
    }

    override fun showSliders(latestOffers: ArrayList<Campaign>) {

    }

    override fun showCategoryItems(categoryItems: ArrayList<MenuCategory>?) {
    }

    /**
     * Queues a TargetActionRunnable with mode 4 on the UI thread.
     */
    override fun refreshView() {
        (activity as? BaseActivity)?.let { act ->
            act.runOnUiThread(TargetActionRunnable(this, 4))
        }
    }

    override fun setCartExpiry() {
        (activity as? BaseActivity)?.let { act ->
            act.setCartExpiry()
        }
    }

    companion object {

        @JvmStatic
        fun clearCart() {
            val tmpItems: ArrayList<MenuItem> = ArrayList<MenuItem>()
            // The same item objects go into a fresh list, which then replaces the session list; an
            // empty list stays empty.
            for (item in SessionStore.getInstance().cartMenuItems) {
                item.addedToCart = false
                tmpItems.add(item)
            }
            val editor = SessionStore.getInstance().preferences.edit()
            editor.putBoolean("FrequentlyQuantity", false)
            editor.putString("FrequentlyID", "")
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()

            SessionStore.getInstance().cartMenuItems = tmpItems
        }
    }
}
