/*
 * Handles a click on one modifier item row. It builds a ModifierItemClickParams and passes it to
 * the onModifierChanged function of the ModifierGroupAdapter. The params carry the owner's group
 * position and group, the row's current adapter position, the item and the group given at
 * construction. The first flag is false only when the item is already selected and itemPosition is
 * not 1. Both kind branches build identical params, so kind does not change what is sent.
 */
package app.menu.adapters;

import android.view.View;

import com.zenmefen.menu.adapters.model.ModifierItemClickParams;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemAttributes;

import kotlin.jvm.functions.Function1;

public final class ModifierItemClickListener implements View.OnClickListener {
    /**
     * Picks one of two branches in onClick; both send the same data.
     */
    public final int kind;

    public final ModifierItemViewHolder host;
    /**
     * Compared with 1 on each click: at 1 the first flag is true even for a selected item.
     */
    public final int itemPosition;
    public final ModifierItemAttributes attributes;
    /**
     * Supplies modifierGroup and modifierGroupPosition for the params, separately from the group
     * field below.
     */
    public final ModifierItemAdapterItem2 owner;
    
    public final ModifierItem item;
    public final ModifierGroup group;
    /**
     * Its onModifierChanged function is fetched on each click, not stored at construction.
     */
    public final ModifierGroupAdapter callback;

    public ModifierItemClickListener(
        ModifierItemViewHolder host,
        int position,
        ModifierItemAttributes attributes,
        ModifierItemAdapterItem2 owner,
        ModifierItem item,
        ModifierGroup group,
        ModifierGroupAdapter callback,
        int kind
    ) {
        this.kind = kind;
        this.host = host;
        this.itemPosition = position;
        this.attributes = attributes;
        this.owner = owner;
        this.item = item;
        this.group = group;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ModifierItemAdapterItem2 owner = this.owner;
                ModifierGroup group = owner.modifierGroup;
                Function1 callback = this.callback.getOnModifierChanged();
                // Read at click time from the attributes object, so it reflects the selection as
                // it stands at the moment of the click.
                boolean selected = this.attributes.isSelected();

                ModifierItemViewHolder host = this.host;
                int itemPos = this.itemPosition;
                ModifierItem item = this.item;
                ModifierGroup modifierGroup = this.group;

                // Example: itemPosition 3 with selected true sends false; itemPosition 1 with
                // selected true sends true; any position with selected false sends true.
                if (itemPos != 1 && selected) {
                    callback.invoke(
                        new ModifierItemClickParams(
                            false,
                            owner.modifierGroupPosition,
                            group,
                            host.getAbsoluteAdapterPosition(),
                            item,
                            false,
                            modifierGroup
                        ));
                } else {
                    callback.invoke(
                            new ModifierItemClickParams(
                                    true,
                                    owner.modifierGroupPosition,
                                    group,
                                    host.getAbsoluteAdapterPosition(),
                                    item,
                                    false,
                                    modifierGroup
                            ));
                }
                return;
            // Same steps as case 0, for every other kind value.
            default:
                ModifierItemAdapterItem2 owner2 = this.owner;
                ModifierGroup group2 = owner2.modifierGroup;
                Function1 callback2 = this.callback.getOnModifierChanged();
                boolean selected2 = this.attributes.isSelected();

                ModifierItemViewHolder host2 = this.host;
                int itemPos2 = this.itemPosition;
                ModifierItem item2 = this.item;
                ModifierGroup modifierGroup2 = this.group;

                if (itemPos2 != 1 && selected2) {
                    callback2.invoke(
                            new ModifierItemClickParams(
                                    false,
                                    owner2.modifierGroupPosition,
                                    group2,
                                    host2.getAbsoluteAdapterPosition(),
                                    item2,
                                    false,
                                    modifierGroup2
                            ));
                } else {
                    callback2.invoke(
                            new ModifierItemClickParams(
                                    true,
                                    owner2.modifierGroupPosition,
                                    group2,
                                    host2.getAbsoluteAdapterPosition(),
                                    item2,
                                    false,
                                    modifierGroup2
                            ));
                }
        }
    }
}
