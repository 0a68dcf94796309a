package app.cart.ui;

import android.os.Bundle;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.zenmefen.cart.views.CartFragment;
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Left out of the build (README): copies kotlinx.serialization's EnumDescriptor (elementDescriptors) internals, which no served version exposes.
import kotlinx.serialization.descriptors.SerialDescriptor;

import descriptors.AnimationStatus;
import descriptors.ModifierItemTypeToken;
import app.util3.AppUtils;
*/

// Deferred action: edit a cart item, select a menu item, or build element descriptors, depending on kind
public final class CartItemAction
implements Function0 {
    public final Object target;
    public final Object payload;
    public final int position;
    public final int kind;

    public CartItemAction(CartFragment fragment, MenuItem menuItem, int position) {
        this.kind = 0;
        this.target = fragment;
        this.payload = menuItem;
        this.position = position;
    }

    /**
     * The meaning of the fields depends on kind. Kind 0 is a CartFragment, a MenuItem and a cart
     * position. Kind 1 is a MenuItemDetailViewModel, a MenuItem and an index. Any other kind is a
     * serial name, a ModifierItemTypeToken and an element count.
     */
    public CartItemAction(Object target, int position, int kind, Object payload) {
        this.kind = kind;
        this.position = position;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Returns Unit for kinds 0 and 1, and a SerialDescriptor array for any other kind.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CartFragment cartFragment = (CartFragment)this.target;
                MenuItem menuItem = (MenuItem)this.payload;
                // The coupon dialog is dismissed even when navigation is skipped further down.
                cartFragment.dismissCouponDialog();
                Bundle args = new Bundle();
                args.putBoolean("is_promo", false);
                // The edited item is found through cart_menu_item_position, and menu_item_id is
                // left empty.
                args.putString("menu_item_id", "");
                args.putBoolean("is_upsell", menuItem.getAttributes().isUpsell());
                args.putBoolean("is_edit", true);
                args.putInt("cart_menu_item_position", this.position);
                // Any null along the lookup chain ends the action silently, with no navigation.
                NavController navController = mapping.AnalyticsItemMapper.findNavController(cartFragment);
                if (navController != null) {
                    NavDestination dest = navController.getCurrentDestination();
                    if (dest != null) {
                        NavAction cur = dest.getAction(2131361867);
                        if (cur != null) {
                            int act = cur.getDestinationId();
                            NavGraph graph;
                            if (dest instanceof NavGraph) {
                                graph = (NavGraph)dest;
                            } else {
                                graph = dest.getParent();
                            }
                            // Navigate only when the action's destination can be found in the graph
                            if (act != 0 && graph != null && graph.findNodeComprehensive(act, null, false, null) != null) {
                                navController.navigate(2131361867, args, null);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MenuItemDetailViewModel menuItemDetailViewModel = (MenuItemDetailViewModel)this.target;
                MenuItem menuItem = (MenuItem)this.payload;
                // The flag is set before the selection so that observers of the selection already
                // see it. setValue notifies observers synchronously.
                if (this.position == 0) {
                    menuItemDetailViewModel.getDialogState().setValue(Boolean.TRUE);
                }
                menuItemDetailViewModel.getExtrasState().setValue(menuItem);
                return Unit.INSTANCE;
            }
        }
        /* Left out of the build (README): copies kotlinx.serialization's EnumDescriptor (elementDescriptors) internals, which no served version exposes.
        // Builds one descriptor per element, named serialName.element. For example, "Order" with
        // elements id and type gives "Order.id" and "Order.type". The count must not exceed
        // elementNames.length, and a count of 0 gives an empty array.
        AnimationStatus descriptor = (ModifierItemTypeToken)this.payload;
        int count = this.position;
        String serialName = (String)this.target;
        SerialDescriptor[] descriptors = new SerialDescriptor[count];
        int i = 0;
        while (i < count) {
            descriptors[i] = AppUtils.buildDescriptor(serialName + '.' + descriptor.elementNames[i], mk.k.f, new SerialDescriptor[0]);
            ++i;
        }
        return descriptors;
        */
        return Unit.INSTANCE;
    }
}
