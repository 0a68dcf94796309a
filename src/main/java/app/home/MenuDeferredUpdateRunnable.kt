/*
 * Runs one deferred update on the home menu fragment, chosen by the type fixed at construction: a
 * menu load behind a loading dialog, a refresh of the category list, or a rewrite of the cart
 * total label.
 */
package app.home

import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore

/**
 * Deferred UI update runnable for [NewMenuHomePageFragment].
 *
 * Type 0 = Show the loading dialog and load the menu
 * Type 1 = Update category adapter with filtered categories
 * Other types = Update the cart total text
 */
class MenuDeferredUpdateRunnable(
    private val fragment: NewMenuHomePageFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // The dialog is shown before loadMenu is called, so it is already up while the
                // load runs.
                fragment.showLoadingDialog()
                fragment.loadMenu()
            }
            1 -> {
                // Skipped while the adapter is null; the item list is replaced as a whole, hence
                // notifyDataSetChanged.
                fragment.menuAdapter?.let { catAdapter ->
                    catAdapter.items = fragment.menuPresenter.filterCategories(
                        fragment.menuPresenter.categories
                    )
                    catAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val customTitle = fragment.binding.cartTotalText
                val cartItems = SessionStore.getInstance().cartMenuItems
                // An empty cart shows a formatted 0.0 without asking the presenter; in both
                // branches the amount is followed by the translated total label, or TOTAL when
                // there is no translation.
                val text = if (cartItems.size > 0) {
                    AppHelper.lock.formatCurrencyDefault(
                        fragment.menuPresenter.getCartTotal()
                    ).toString() + " " + SessionStore.getInstance()
                        .translateOrDefault("total", "TOTAL")
                } else {
                    AppHelper.lock.formatCurrencyDefault(0.0).toString() + " " +
                        SessionStore.getInstance()
                            .translateOrDefault("total", "TOTAL")
                }
                customTitle.text = text
            }
        }
    }
}
