package app.menuitem.cart

import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel

/**
 * The detail screen's cart step for one item, launched on the view model. Built with (position,
 * fromCart) it loads the cart item at that position; built with (fromCart, position) it adds the
 * selected item to the cart or, from the cart, updates it there. The last argument is the unused
 * continuation slot the callers pass as null.
 */
class MenuItemAddLambda private constructor(
    private val viewModel: MenuItemDetailViewModel,
    private val position: Int,
    private val fromCart: Boolean,
    private val adding: Boolean,
) : suspend () -> Unit {

    constructor(viewModel: MenuItemDetailViewModel, position: Int, fromCart: Boolean, continuation: Any?) :
        this(viewModel, position, fromCart, false)

    constructor(viewModel: MenuItemDetailViewModel, fromCart: Boolean, position: Int, continuation: Any?) :
        this(viewModel, position, fromCart, true)

    override suspend fun invoke() {
        if (adding) {
            addMenuItemToCart(viewModel, position, fromCart)
        } else {
            loadCartItems(viewModel, position, fromCart)
        }
    }
}

/**
 * Loads the menu item with the given id for the detail screen; the last argument is the unused
 * continuation slot the caller passes as null.
 */
class MenuItemNotesLambda(
    private val viewModel: MenuItemDetailViewModel,
    private val itemId: String,
    private val fromSource: Boolean,
    continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = loadMenuItemNotes(viewModel, itemId, fromSource)
}
