/*
 * Shows a menu item's detail page and wires it to MenuItemDetailViewModel. Arguments are read
 * lazily by ArgumentSupplier, each under its own index. onCreate seeds the view model in one of
 * three ways: an in-cart edit prefilled from the session's coupon or campaign item, a load by item
 * id, or a load by position. onInitView sets the translated labels and the notes input.
 * createLoadingDialog binds the view model, sizes the header, applies the sold-out state and sets
 * the click listeners. observeViewModel routes each view-model stream to a numbered
 * MenuItemDetailActions or MenuItemDetailCallback handler.
 */
package com.zenmefen.menuitem.view

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.zenmefen.utils.helper.MoreInfoClickCollector
import com.zenmefen.utils.helper.clicks
import com.zenmefen.utils.helper.throttleFirst
import kotlin.time.Duration.Companion.milliseconds
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenmefen.R
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.DynamicHolder as ViewModelHolderHelper
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import adapters.ModifierListAdapter as ComponentModifierAdapter
import adapters.ModifierListAdapter
import adapters.ComboComponentsAdapter
import app.menu.adapters.ModifierGroupAdapter
import app.home.loaders.FunctionObserver
import app.menuitem.cart.MenuCategoryLoader
import app.menuitem.cart.MenuItemAddLambda
import app.menuitem.cart.MenuItemNotesLambda
import app.util.GeneralUtils
import app.dispatch6.StringFormatter
import app.menu.util.OrderItemUtils
import io.streams.Preconditions2
import app.menu.data.MultiKeyComparator as SelectorComparator
import ui.binding.MenuItemDetailBindingBase
import menuitem.HiltFragment
import menuitem.viewBgTransparent
import menuitem.tvSoldOut
import menuitem.shimmerLayoutModifiers
import menuitem.mainLayout
import menuitem.isFavorited
import menuitem.plus
import menuitem.minus
import menuitem.ArgumentSupplier
import menuitem.MenuItemDetailCallback
import menuitem.MenuItemDetailActions
import menuitem.MenuItemDetailClickListener
import menuitem.FavoriteClickListener
import menuitem.HideKeyboardOnDoneListener
import app.city.dialog.ActionClickListener
import views.ViewUtils
import com.garvatro.components.kmp.rememberme.di.MenuSortOrder

/**
 * Detail screen of a menu item.
 */
class MenuItemDetailFragment : HiltFragment<MenuItemDetailViewModel, MenuItemDetailBindingBase>() {

    // Lazy arguments.
    @get:JvmName("argumentsBundleValue")
    private val argumentsBundle: Bundle by lazy(ArgumentSupplier(this, 0))

    /**
     * The indices passed to ArgumentSupplier are fixed per property; reading one of these
     * properties runs its supplier only once.
     */
    private val editModeFlag: Boolean by lazy(ArgumentSupplier(this, 1))
    private val itemIdArg: String by lazy(ArgumentSupplier(this, 2))
    private val forceRefreshFlag: Boolean by lazy(ArgumentSupplier(this, 3))
    private val inCartFlag: Boolean by lazy(ArgumentSupplier(this, 5))

    private val soldOutFlag: Boolean by lazy(ArgumentSupplier(this, 8))
    /**
     * -1 means no position: onCreate skips the position load at -1, and onInitView treats any
     * negative position outside the cart as a new item.
     */
    private val positionArg: Int by lazy(ArgumentSupplier(this, 6))

    private val categoryIdArg: String by lazy(ArgumentSupplier(this, 7))

    // Whether the bottom sheet is shown.
    var bottomSheetShown = false

    // Main layout id.
    override fun getLayoutId(): Int = R.layout.fragment_menu_item_detail

    // Current detail view model.
    @get:JvmName("detailViewModel") val viewModel: MenuItemDetailViewModel by viewModels()
    /**
     * The property getter is renamed to detailViewModel, so it does not clash on the JVM with this
     * getViewModel() override.
     */
    override fun getViewModel(): MenuItemDetailViewModel = viewModel

    // Bottom sheet controls.
    var bottomSheet: BottomSheetBehavior<View>? = null
    var modifierSection: ComboComponentsAdapter? = null

    var toolbarHelper: ModifierGroupAdapter? = null
    var sectionBinder: ComboComponentsAdapter? = null
    var priceFormatter: ComponentModifierAdapter? = null
    var sizeRatio = 0.0
    /**
     * Must be assigned before onInitView runs, because every translated label there reads it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cacheUtilHelper: CartPreferences

    /**
     * onCreate copies this into viewModel.pendingRefresh before it chooses any load path.
     */
    private val favoriteFlag: Boolean by lazy(ArgumentSupplier(this, 9))

    /** Closes the loading dialog (the error task, ActionFunction kind 14, calls it before showing the message). */
    fun hideLoading() = dismissLoadingDialog()

    /**
     * Does nothing while no sheet is attached. It clears the selected component modifier, hides
     * the overlay and detaches the primary button's listener, then collapses the sheet only from
     * STATE_EXPANDED and leaves every other state unchanged.
     */
    fun dismissBottomSheet() {
        val bottomSheet = bottomSheet ?: return

        viewModel.selectedComponentModifierItem = null
        ViewUtils.hide(binding.viewBgTransparent)
        binding.stateView.primaryButton.setOnClickListener(null)
        if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Clears the shown flag and unsets isFavorited on the binding; showFavoriteMessage calls it
     * first whenever the sheet was marked shown.
     */
    fun resetSheetState() {
        val binding = binding

        bottomSheetShown = false
        binding.isFavorited = false
    }

    /**
     * Compares the message with the current translations of the two favourite keys. Either match
     * shows a snackbar, and any other message is shown as a short toast.
     */
    fun showFavoriteMessage(message: String?) {
        if (bottomSheetShown) {
            resetSheetState()
        }

        // Example: when message equals translate("added_to_favorites"), this is true, so the
        // snackbar uses the tick icon and colorPrimary. A "removed" match gives the like icon and
        // element_bg instead.
        val isAddAction = message == SessionStore.instance.translate("added_to_favorites")
        when {
            message == SessionStore.instance.translate("added_to_favorites") ||
                message == SessionStore.instance.translate("removed_from_favorites") -> {
                // In both matching cases the label ends up equal to the message itself.
                val actionLabel = when {
                    isAddAction -> SessionStore.instance.translate("added_to_favorites")
                    else -> SessionStore.instance.translate("removed_from_favorites")
                }
                val iconRes = when {
                    !isAddAction -> R.drawable.like
                    else -> R.drawable.ic_tick_circle
                }
                // Used as the message colour only for the add case.
                val backgroundColor = binding.collapsingToolbar.context.resources.getColor(R.color.colorPrimary)
                val messageColor = when {
                    !isAddAction -> binding.collapsingToolbar.context.resources.getColor(R.color.element_bg)
                    else -> backgroundColor
                }

                AppHelper.showSnackbar(
                    binding.mainLayout,
                    actionLabel,
                    isAddAction,
                    iconRes,
                    messageColor
                )
            }
            else -> {
                // The toast is skipped when the fragment has no context.
                context?.let {
                    Toast.makeText(
                        it,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    fun isEditMode(): Boolean = editModeFlag

    // Filled heart only for a signed-in customer's favorite outside edit mode.
    fun updateFavoriteIcon(menuItemDetails: MenuItem) {
        val toolbar = binding.toolbar
        val shouldShowFilledHeart =
            !isEditMode() &&
                SessionStore2.getInstance().hasCustomer() &&
                SessionStore.instance.favorites.contains(menuItemDetails.id)
        val iconRes = if (shouldShowFilledHeart) {
            R.drawable.like_27_28
        } else {
            R.drawable.img_6
        }
        toolbar.setRightButtonIcon(iconRes)
    }

    fun isInCart(): Boolean = inCartFlag

    fun getPosition(): Int = positionArg

    fun getCategoryId(): String = categoryIdArg

    /**
     * The "more info" link of the item page (MenuItemDetailActions binds it in the view's lifecycle scope): its clicks,
     * one per 400 ms, open the item's nutrition sheet (MoreInfoClickCollector).
     */
    suspend fun bindMoreInfo(view: View, item: MenuItem) {
        view.clicks().throttleFirst(400L.milliseconds).collect(MoreInfoClickCollector(view, item, this))
    }

    /**
     * The branches are checked in order: edit mode wins over an item id, which wins over a
     * position. When none applies, nothing is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.pendingRefresh = favoriteFlag

        when {
            isEditMode() -> {
                // Edit flow: prefill from cache.
                var menuItemDetail: MenuItem? = null
                // A prefill source is chosen only for in-cart edits: the coupon item when both the
                // coupon code and its item are set, else the campaign item when both of those are
                // set. Otherwise the whole edit block is skipped and nothing is loaded.
                if (isInCart()) {
                    menuItemDetail = when {
                        SessionStore.instance.couponCode != null && SessionStore.instance.couponMenuItem != null ->
                            SessionStore.instance.couponMenuItem
                        SessionStore.instance.campaignPromo != null && SessionStore.instance.campaignPromotionMenuItem != null ->
                            SessionStore.instance.campaignPromotionMenuItem
                        else -> null
                    }
                }

                if (menuItemDetail != null) {
                    // menuItemDetail can only be non-null here when the item is in the cart, so
                    // this always sets true.
                    viewModel.comboSelectionEnabled = isInCart()
                    viewModel.selectedMenuItem = menuItemDetail

                    val comboSelections = viewModel.comboSelections
                    val modifierCache = viewModel.modifierCache

                    // Reset before either branch below fills it again.
                    viewModel.pendingItems = ArrayList()

                    // Drop the selections cached for the ordering customer.
                    when {
                        SessionStore.getOrderCustomerIdIfStore() != null &&
                            modifierCache.isNotEmpty() &&
                            modifierCache.containsKey(SessionStore.getOrderCustomerIdIfStore()) -> {
                            // Works on a copy, so viewModel.comboSelections keeps every entry. The
                            // else branch assigns the very same list.
                            val filteredSelections = ArrayList(comboSelections)
                            val orderingCustomerItemsUpdated =
                                modifierCache[SessionStore.getOrderCustomerIdIfStore()]
                            orderingCustomerItemsUpdated?.let {
                                filteredSelections.removeAll(it)
                            }
                            viewModel.pendingItems = filteredSelections
                        }
                        else -> {
                            viewModel.pendingItems = comboSelections
                        }
                    }

                    // sortedWith returns a new list; pendingItems itself keeps its order.
                    val pendingItems = viewModel.pendingItems.sortedWith(SelectorComparator(MenuSortOrder(11), 22))

                    var itemParentCategory = false
                    // Picks the first category in sorted order that holds an item with the same
                    // id. Example: if sorted categories A and B both hold id X, A is chosen and
                    // the flag stops the outer loop.
                    for (category in pendingItems) {
                        if (itemParentCategory) break

                        for (itemNested in category.menuItems) {
                            if (itemNested.id == menuItemDetail.id) {
                                viewModel.menuCategory = category
                                itemParentCategory = true
                                break
                            }
                        }
                    }

                    // The three streams are seeded straight from the cached item, without waiting
                    // for a load.
                    viewModel._categoryLiveData.value = menuItemDetail
                    viewModel._quantityLiveData.value = menuItemDetail.attributes.quantity
                    viewModel._ingredientsLiveData.value = menuItemDetail.sizes.modifierItems

                    // The loaded application's id, or "" when none is loaded, is handed on to
                    // MenuCategoryLoader.
                    val app = viewModel.cacheUtilHelper.loadApplication()
                    val currency = app?.id ?: ""
                    // The loader is launched only when the loop above found no category that holds
                    // the item.
                    viewModel.menuCategory ?: viewModel.launchSilently(MenuCategoryLoader(viewModel, menuItemDetail, currency, null, 1))

                    // selectedComboIndex becomes the index of the first selected size. Example:
                    // sizes [unselected, selected, selected] give 1. When no size is selected, the
                    // index is left unchanged.
                    var checkedSizesPosition = 0
                    if (OrderItemUtils.sizeCount(menuItemDetail) > 0) {
                        for (modifierSizes in OrderItemUtils.sizesIterator(menuItemDetail)) {
                            if (modifierSizes.attributes.isSelected) {
                                viewModel.selectedComboIndex = checkedSizesPosition
                                break
                            }
                            checkedSizesPosition++
                        }
                    }

                    when {
                        // Only a combo with a non-empty combo list loads its components; an empty
                        // combo and a plain item both build rows from the item.
                        menuItemDetail.isCombo -> {
                            when {
                                menuItemDetail.combo.isNotEmpty() -> viewModel.loadComboComponents()
                                else -> viewModel.buildItemRows(menuItemDetail)
                            }
                        }
                        else -> viewModel.buildItemRows(menuItemDetail)
                    }

                    viewModel.updateFreeModifierState(menuItemDetail)
                }
            }
            // The category id argument yields a MenuCategory with only its id set, which the later
            // load can use.
            itemIdArg.isNotEmpty() -> {
                // Load by item id.
                viewModel.comboSelectionEnabled = false
                if (getCategoryId().isNotEmpty()) {
                    val menuCategoryDetail = MenuCategory()
                    menuCategoryDetail.setId(getCategoryId())
                    viewModel.menuCategory = menuCategoryDetail
                }

                // forceRefreshFlag is passed on to the load together with the id.
                viewModel.launchSilently(MenuItemNotesLambda(viewModel, itemIdArg, forceRefreshFlag, null))
            }
            getPosition() != -1 -> {
                // Load by position.
                viewModel.launchSilently(MenuItemAddLambda(viewModel, getPosition(), forceRefreshFlag, null))
            }
        }
    }

    /**
     * Uses cacheUtilHelper throughout, so that field must already be assigned.
     */
    override fun onInitView() {
        val binding = binding
        val notesHolder = binding.optionsContainer
        val addButton = binding.actionButton

        GeneralUtils.setTextWithArgs("sold_out", "SOLD OUT", binding.tvSoldOut)
        StringFormatter.setButtonTextKey("more_info", "More Info", binding.allergensText)

        // When cart notes are enabled, these two texts are replaced further down by SessionStore's
        // translateOrDefault values.
        binding.sizeText.setText(cacheUtilHelper.getTranslation("special_instruction", "Special Instruction"))
        binding.subtitleText.text = cacheUtilHelper.getTranslation("notes_description", "Please let us know if you are allergic to anything or if we need to avoid anything.")

        binding.ingredientsText.text = cacheUtilHelper.getTranslation("frequently_bought_togehter_label","Frequently bought together")
        binding.nutritionText.text = cacheUtilHelper.getTranslation("item_quantity","Item quantity")

        // Update header action label.
        when {
            // A new item (negative position, not in the cart) gets "Add to bag" with a zero price,
            // for example "Add to bag - " followed by formatCurrency(0.0, false). For Arabic the
            // price comes first. Every other case shows "Update".
            getPosition() < 0 && !isInCart() -> // button text
                when {
                    ViewModelHolderHelper.getInstance().isArabic -> { // arabic
                        addButton.text = AppHelper.lock.formatCurrency(0.0, false).toString() + " - " + cacheUtilHelper.getTranslation("add_to_bag", "Add to bag")
                    }
                    else -> {
                        addButton.text = cacheUtilHelper.getTranslation("add_to_bag", "Add to bag") + " - " + AppHelper.lock.formatCurrency(0.0, false);
                    }
                }

            else -> addButton.text = cacheUtilHelper.getTranslation("update_label", "Update")
        }

        // Initialize state view strings/buttons.
        val stateView = binding.stateView
        stateView.totalLabel.text = cacheUtilHelper.getTranslation("total_is_inclusive_vat", "Total is inclusive of VAT")
        stateView.primaryButton.text = cacheUtilHelper.getTranslation("add", "Add")
        binding.descriptionText.text = cacheUtilHelper.getTranslation("combo_size", "Choose your meal size")
        // If notes are enabled, show the notes input.
        when {
            SessionStore.instance.concept.isCartItemsNotesEnabled -> {
                binding.sizeText.visibility = View.VISIBLE
                notesHolder.visibility = View.VISIBLE
                binding.sizeText.text = SessionStore.instance.translateOrDefault("special_instruction", "Special Instruction")
                binding.subtitleText.text = SessionStore.instance.translateOrDefault("notes_description", "Please let us know if you are allergic to anything or if we need to avoid anything.")
                // Sets the commentInput editor-action listener to HideKeyboardOnDoneListener, only
                // when notes are shown.
                binding.commentInput.setOnEditorActionListener(HideKeyboardOnDoneListener(this, binding))
            }
            else -> {
                binding.sizeText.visibility = View.GONE
                notesHolder.visibility = View.GONE
            }
        }
    }

    /**
     * Binds the view model to the layout before sizing and wiring the views.
     */
    override fun createLoadingDialog() {
        super.createLoadingDialog()
        binding.setViewModel(viewModel)


        //  Apply dynamic height to collapsing toolbar and thumbnail.
        val screenHeight = (Resources.getSystem().displayMetrics.widthPixels / 1.1).toInt()
        binding.collapsingToolbar.layoutParams.height = screenHeight
        binding.thumbnail.layoutParams.height = screenHeight
        //  Bind views and event listeners.
        val binding = binding
        val shareButton = binding.plus
        val backButton = binding.minus
        //  Show shimmer loading effect.
        ViewUtils.show(binding.shimmerLayoutModifiers)


        val addButton = binding.actionButton

        // If soldOut, make addButton disabled
        if (soldOutFlag) {
            activity?.let { activity ->
                binding.thumbnail.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorBG
                    )
                )
            }
            ViewUtils.show(binding.tvSoldOut)
            addButton.isEnabled = false
            addButton.alpha = 0.3f
        } else {
            ViewUtils.hide(binding.tvSoldOut)
            addButton.isEnabled = true
            addButton.alpha = 1f
        }
        val toolbar = binding.toolbar
        // The navigation button and the add button share MenuItemDetailClickListener under indices
        // 0 and 1.
        toolbar.setNavButtonAction(MenuItemDetailClickListener(this, 0))
        toolbar.setRightButtonAction(ActionClickListener(26, this, toolbar))
        addButton.setOnClickListener(MenuItemDetailClickListener(this, 1))
        //  Hide the quantity buttons in edit mode.

        when {
            isEditMode() -> {
                ViewUtils.gone(backButton)
                ViewUtils.gone(shareButton)
            }
            else -> {
                ViewUtils.show(backButton)
                ViewUtils.show(shareButton)
            }

        }

        // These listeners are set in edit mode as well, where both views are gone. minus gets
        // index 0 and plus gets index 1.
        backButton.setOnClickListener(FavoriteClickListener(binding, 0))

        shareButton.setOnClickListener(FavoriteClickListener(binding, 1))
    }

    /**
     * Each stream is observed with this fragment as lifecycle owner. Streams observed through
     * FunctionObserver wrap their MenuItemDetailActions handler with the argument 2.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        val viewModel = viewModel
        viewModel._notifyLiveData.observe(
            this,
            FunctionObserver(MenuItemDetailActions(this, 24), 2)
        )

        Preconditions2.observe(
            viewModel.errorMessageState,
            this,
            MenuItemDetailActions(this, 9)
        )

        Preconditions2.observe(
            viewModel.menuItemState,
            this,
            MenuItemDetailActions(this, 14)
        )
        Preconditions2.observe(
            viewModel.categoryState,
            this,
            MenuItemDetailActions(this, 15)
        )

        // statusState and comboStepState both go to MenuItemDetailCallback, built here with the
        // fragment and the view model in opposite argument orders.
        Preconditions2.observe(
            viewModel.statusState,
            this,
            MenuItemDetailCallback(this, viewModel)
        )
        viewModel.calorieState.observe(this, FunctionObserver(MenuItemDetailActions(this, 16), 2))

        Preconditions2.observe(
            viewModel.totalPriceState,
            this,
            MenuItemDetailActions(this, 17)
        )



        // quantityState is registered again below with handler 8, so both handlers run on every
        // quantity change.
        Preconditions2.observe(
            viewModel.quantityState,
            this,
            MenuItemDetailActions(this, 18)
        )

        Preconditions2.observe(
            viewModel.itemRowsState,
            this,
            MenuItemDetailActions(this, 19)
        )



        viewModel.comboListState.observe(this, FunctionObserver(MenuItemDetailActions(this, 20), 2))

        Preconditions2.observe(
            viewModel.comboStepState,
            this,
            MenuItemDetailCallback(viewModel, this)
        )


        Preconditions2.observe(
            viewModel.componentTripleState,
            this,
            MenuItemDetailActions(this, 0)
        )

        Preconditions2.observe(
            viewModel.comboDetailState,
            this,
            MenuItemDetailActions(this, 1)
        )


        viewModel.optionState.observe(this, FunctionObserver(MenuItemDetailActions(this, 2), 2))
        Preconditions2.observe(
            viewModel.priceState,
            this,
            MenuItemDetailActions(this, 3)
        )

        viewModel.sizeState.observe(
            this,
            FunctionObserver(MenuItemDetailActions(this, 4), 2)
        )

        viewModel.sideState.observe(this, FunctionObserver(MenuItemDetailActions(this, 5), 2))
        viewModel.extrasState.observe(this, FunctionObserver(MenuItemDetailActions(this, 6), 2))

        viewModel.toppingState.observe(this, FunctionObserver(MenuItemDetailActions(this, 7), 2))

        //  Quantity Live Observer
        Preconditions2.observe(
            viewModel.quantityState,
            this,
            MenuItemDetailActions(this, 8)
        )


        // Section Observer
        viewModel.sectionState.observe(this, FunctionObserver(MenuItemDetailActions(this, 10), 2))
        viewModel.availabilityState.observe(this, FunctionObserver(MenuItemDetailActions(this, 11), 2))
        viewModel.modifierTripleState.observe(this, FunctionObserver(MenuItemDetailActions(this, 12), 2))

        viewModel.dialogState.observe(this, FunctionObserver(MenuItemDetailActions(this, 13), 2))
    }

    /**
     * Exposes the lazy bundle read under index 0. The property getter was renamed so it does not
     * clash with this function on the JVM.
     */
    fun getArgumentsBundle(): Bundle = argumentsBundle
}
