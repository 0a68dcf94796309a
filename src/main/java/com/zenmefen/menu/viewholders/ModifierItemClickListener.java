/*
 * Click handler that selects a size modifier item for a SizeViewHolder row. Both modes run the
 * same steps. If the item's attributes don't mark it as selected, the holder's check box is
 * toggled and the selection listener, when set, gets onSizeSelected. An item that is already
 * selected is left alone, so tapping it again never unselects it.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

public class ModifierItemClickListener implements View.OnClickListener {

    /**
     * 0 for the row container and 1 for the check box, as set in SizeViewHolder.bindModifierItem.
     */
    public final int mode;
    public final com.zenmefen.menu.viewholders.SizeViewHolder sizeViewHolder;
    public final ModifierItem item;

    public ModifierItemClickListener(com.zenmefen.menu.viewholders.SizeViewHolder sizeViewHolder, ModifierItem item, int mode) {
        this.mode=mode;
        this.sizeViewHolder=sizeViewHolder;
        this.item=item;
    }

    @Override
    public void onClick(View v) {
        // the row and its check box select the item the same way
        switch (mode) {
            case 0:
                if (!item.getAttributes().isSelected()) {
                    sizeViewHolder.check.toggle();
                    if (sizeViewHolder.selectionListener != null) {
                        sizeViewHolder.selectionListener.onSizeSelected(item);
                    }
                }
                return;
            default:
                if (!item.getAttributes().isSelected()) {
                    sizeViewHolder.check.toggle();
                    if (sizeViewHolder.selectionListener != null) {
                        sizeViewHolder.selectionListener.onSizeSelected(item);
                    }
                }
                return;
        }
    }
}
