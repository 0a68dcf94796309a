package menuitem;

import android.view.View;

import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;
import ui.binding.MenuItemDetailBindingBase;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuItemDetailBindingBase owner;

    public FavoriteClickListener(MenuItemDetailBindingBase ds, int unused) {
        this.kind = unused;
        this.owner = ds;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 passes false to changeQuantity, and every other kind passes true. A click
        // before the view model is bound does nothing.
        switch (this.kind) {
            case 0:
                MenuItemDetailViewModel vm = owner.mViewModel;
                if (vm != null)
                    vm.changeQuantity(false);
                return;
            default:
                MenuItemDetailViewModel vm2 = owner.mViewModel;
                if (vm2 != null)
                    vm2.changeQuantity(true);
        }
    }
}
