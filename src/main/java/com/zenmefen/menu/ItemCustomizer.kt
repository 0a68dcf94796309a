package com.zenmefen.menu

/**
 * The item page's presenter as the ingredient toggle uses it (CheckoutCallbacks.setIngredientSelected through
 * MenuItemDetailsViewHolder.getCustomizer): the item being put together (currentState) and its price refresh.
 */
typealias ItemCustomizer = MenuPresenter
