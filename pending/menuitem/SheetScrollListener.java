package menuitem;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.i0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmefen.menuitem.view.MenuItemDetailFragment;

public final class SheetScrollListener implements View.OnScrollChangeListener {
    public final LinearLayoutManager layoutManager;
    public final MenuItemDetailFragment fragment;

    public SheetScrollListener(MenuItemDetailFragment f, LinearLayoutManager lm) {
        this.fragment = f;
        this.layoutManager = lm;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        BottomSheetBehavior behavior = this.fragment.bottomSheet;
        // Scrolls that happen before bottomSheet is assigned are ignored.
        if (behavior == null)
            return;
        // While expanded, the sheet stays draggable only when the list is at its first item.
        if (behavior.V == 3) {
            View lastVisible = this.layoutManager.V0(0, this.layoutManager.w(), true, false);
            // A null view becomes -1, so with nothing found, T is set false.
            int pos = lastVisible == null ? -1 : i0_2.L(lastVisible);
            behavior.T = pos == 0;
        } else {
            // In every other state, T is reset to true.
            behavior.T = true;
        }
    }
}
