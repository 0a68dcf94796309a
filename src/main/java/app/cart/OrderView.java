package app.cart;

import android.text.SpannedString;

import app.ui.components.ScreenContract;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Display commands for the order screen. Every method is a one-way call except formatPrice, which
 * returns the text to show.
 */
public interface OrderView extends ScreenContract {

    void showProgress();

    void dismissDialog();

    void showRetryPrompt();

    void showError(String message);

    void showEmptyState();

    void setLoading(boolean loading);

    void showMenuItem(MenuItem item);

    void showItemDetails(MenuItem item);

    void addItemWithPrice(MenuItem item, double price);

    void showCategories(ArrayList categories);

    void showDescription(String description);

    void showHtmlText(SpannedString spanned);

    void showModifierGroups(ArrayList modifierGroups);

    void updateModifiers(int itemPosition, List modifierGroups);

    void setItemCount(int qty);

    void showDialog(String title, String description);

    void showCartItems(List items);

    void replaceItem(int index, MenuItem newItem);

    void showStore(Store store);

    void setTitle(String title);

    /**
     * This is the only method that returns a value: it takes the price as a string and hands back
     * the display text.
     */
    String formatPrice(String originalPrice);

    void setSubtotal(double cartTotal);

    void clearCart();

    void refreshList();

    void removeItem(int itemPosition);

    void updateItem(int itemPosition, MenuItem menuItem);

    void setQuantity(int quantity);

    void showOffers();

    void showMessage(String message);

    void showCampaign(Campaign campaign);

    /**
     * All summary figures arrive in one call, so the totals can be drawn together rather than
     * field by field.
     */
    void showTotals(
        double menuTotal,
        double discountTotal,
        double totalAmount,
        boolean isTaxIncluded,
        double taxTotal,
        ArrayList taxes
    );

    /**
     * Both flags come with the list, so the empty state and the proceed button change in the same
     * call as the items.
     */
    void showItems(List items, boolean showEmptyState, boolean showProceedButton);

    // The cart screen's own callbacks (CartFragment and the cart/ui runners call them). The other
    // order views have no such parts and leave them as they are.

    default void showTotal(double total) {}

    default void navigateToSignIn() {}

    default void navigateToCartMenu(boolean clearCart) {}

    default void showCouponDialog(int couponIndex, List<?> digitalCoupons) {}

    default void onCheckoutStart() {}

    /**
     * The order address is set in SessionStore (a saved one found for the stored delivery fields, or one just
     * created from them; CallbackAdapter 3, DispatchRunnable 21): placing the order goes on with it. Screens
     * without an address step ignore it.
     */
    default void proceedWithAddress() {}

    /** The customer's first saved address became the order address (CallbackAdapter 3): as proceedWithAddress. */
    default void onAddressSelected() {
        proceedWithAddress();
    }

    default void showToast(String message) {}

    default void hideProgress() {}

    default void showUpsells(ArrayList<?> upsells) {}

    default void showMenuItems(List<?> menuItems, boolean updateItem, boolean updateCoupons) {}

    default void navigateToHome() {}

    default void navigateToItemEditor(int position, MenuItem item) {}

    default void reloadCartItems() {}

    default void checkCouponState() {}

    default void showErrorToast(String error) {}

    default void showPlaceholder() {}

    default void removeItem(MenuItem menuItem) {}

    /** The translation of key, or null when this view has none. */
    default String getTranslation(String key) {
        return null;
    }

    default void updateBadge(int count) {}

    default void onItemRemoved(int position) {}

    default void refreshItem(int itemPosition) {}

    default void onAddressChanged(String address) {}

    default void onStoreUpdated(Store store) {}

    default void onCouponError(String error) {}

    default void onItemQuantityChanged(int position, MenuItem menuItem) {}

    default void showPriceBreakdown(double subtotal, double discount, double vat, boolean applyVat,
            double deliveryCharge, ArrayList<?> charges) {}

    default void showValidationErrors(ArrayList<?> errors) {}

    default void addToCart(MenuItem menuItem) {}

    default void onItemAdded(MenuItem menuItem, double quantity) {}

    default void applyCoupon(String couponCode, String couponCampaignId) {}

    default void showSpannedText(SpannedString string) {}

    // Names the coupon and cart-dialog callbacks call these by.

    /** The VAT line arrives as spanned text, the one spanned text this view shows. */
    default void showVatAmount(SpannedString vatAmount) {
        showHtmlText(vatAmount);
    }

    /** The coupon's own menu item, handled as any item shown to the view. */
    default void showCouponItem(MenuItem couponItem) {
        showMenuItem(couponItem);
    }

    default void updateCartCount(int count) {
        updateBadge(count);
    }

    /** The coupon's campaign on screen; null clears it (as the presenter does before reporting an error). */
    default void setCoupon(Campaign campaign) {
        showCampaign(campaign);
    }

}
