package menuitem;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
        BottomSheetBehavior behavior = this.fragment.getBottomSheet();
        // Scrolls that happen before bottomSheet is assigned are ignored.
        if (behavior == null)
            return;
        // While expanded, the sheet stays draggable only when the list is at its first item.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // No fully visible item gives -1, so the sheet is then not draggable.
            int pos = this.layoutManager.findFirstCompletelyVisibleItemPosition();
            behavior.setDraggable(pos == 0);
        } else {
            // In every other state, the sheet is draggable again.
            behavior.setDraggable(true);
        }
    }
}
