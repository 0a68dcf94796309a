/*
 * Click listener that stores only the type argument, as kind, and the owning holder; the other
 * constructor arguments are dropped. Every kind branch only calls getClass() on owner, so a click
 * has no visible effect unless owner is null.
 */
package app.product.ui;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierClickListener implements View.OnClickListener {
    public final int kind;
    public final ModifierItemHolder owner;

    public ModifierClickListener(ModifierItemHolder owner, ModifierItem item, int position, ModifierGroup payload, int group, int type) {
        this.kind = type;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.getClass();
                break;
            case 1:
                this.owner.getClass();
                break;
            default:
                this.owner.getClass();
                break;
        }
    }
}
