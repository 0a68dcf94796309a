/*
 * Supplies one value for a menu item detail fragment, chosen by an integer selector. Most
 * selectors read one key from the fragment's arguments bundle and fall back to a default when the
 * bundle or the value is absent. Selector 0 returns the arguments themselves. Selector 4 instead
 * triggers a recalculation on the view model and returns Unit. Any selector outside 0 to 8 reads
 * the is_favorite flag.
 */
package menuitem;

import android.os.BaseBundle;

import com.zenmefen.menuitem.view.MenuItemDetailFragment;
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArgumentSupplier<T> implements Function0<T> {
    public final int selector;
    public final MenuItemDetailFragment fragment;

    public ArgumentSupplier(MenuItemDetailFragment f, int sel) {
        this.selector = sel;
        this.fragment = f;
    }

    /** The value for this selector, typed as the lazy property that holds it. */
    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        // The cast is unchecked, so a T that does not match the selector's value fails only later,
        // at the caller, with a ClassCastException.
        return (T) value();
    }

    // The value chosen by selector.
    private Object value() {
        BaseBundle bundle;
        switch (this.selector) {
            case 0:
                return fragment.getArguments();
            case 1:
                bundle = fragment.getArgumentsBundle();
                if (bundle != null)
                    return Boolean.valueOf(bundle.getBoolean("is_promo", false));
                return false;
            case 2:
                bundle = fragment.getArgumentsBundle();
                if (bundle != null) {
                    // getString returns null for a missing key, and that null is turned into an
                    // empty string below.
                    String result = bundle.getString("menu_item_id");
                    if (result != null)
                        return result;
                    return "";
                }
                return "";
            case 3:
                bundle = fragment.getArgumentsBundle();
                if (bundle != null)
                    return Boolean.valueOf(bundle.getBoolean("is_upsell", false));
                return false;
            case 4:
                // This selector has a side effect instead of reading arguments. It recalculates
                // totals with -1 for the selected item when there is one, and returns Unit in
                // either case.
                MenuItemDetailViewModel vm = fragment.getViewModel();
                MenuItem selected = vm.getSelectedMenuItem();
                if (selected != null)
                    vm.recalculateTotals(-1, selected);
                return Unit.INSTANCE;
            case 5:
                bundle = fragment.getArgumentsBundle();
                if (bundle != null)
                    return Boolean.valueOf(bundle.getBoolean("is_edit", false));
                return false;
            case 6:
                bundle = fragment.getArgumentsBundle();
                if (bundle != null)
                    return Integer.valueOf(bundle.getInt("cart_menu_item_position", -1));
                // -1 is the result both when the key is missing and when there is no bundle at
                // all.
                return -1;
            case 7:
                bundle = fragment.getArgumentsBundle();
                if (bundle != null) {
                    // Either a missing key or a missing bundle gives an empty string, never null.
                    String cat = bundle.getString("menu_category_id", "");
                    if (cat != null)
                        return cat;
                    return "";
                }
                return "";
            case 8:
                bundle = fragment.getArgumentsBundle();
                if (bundle != null)
                    return Boolean.valueOf(bundle.getBoolean("is_sold_out", false));
                return false;
            // Every selector other than 0 to 8 lands here, including negative ones.
            default:
                bundle = fragment.getArgumentsBundle();
                if (bundle != null)
                    return Boolean.valueOf(bundle.getBoolean("is_favorite", false));
                return false;
        }
    }
}
