/*
 * A Function0 that reads one list from the fragment's application attributes: the order-type menus
 * for mode 0, and the allowed order types for any other mode.
 */
package com.zenmefen.favorites;

import com.ixravel.solosdk.api.models.objects.ApplicationAttributes;

import kotlin.jvm.functions.Function0;

public final class OrderTypeSupplier implements Function0 {
    public final FavoritesFragment fragment;
    public final int switchingField;

    public OrderTypeSupplier(FavoritesFragment favoritesFragment, int i) {
        this.switchingField = i;
        this.fragment = favoritesFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                // Calls getValue on every invoke, so it uses the latest attributes. The cast needs
                // that value to be ApplicationAttributes.
                return ((ApplicationAttributes) this.fragment.applicationAttributes.getValue()).getOrderTypeMenus();
            default:
                return ((ApplicationAttributes) this.fragment.applicationAttributes.getValue()).getAllowedOrderTypes();
        }
    }
}
