/*
 * Abstract RecyclerView holder for modifier rows. Subclasses fill a row from two ints, a
 * ModifierGroup and a ModifierItem.
 */
package app.product.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public abstract class ModifierViewHolder extends RecyclerView.ViewHolder {
    public abstract void bindModifierItem(int i, ModifierGroup group, int i2, ModifierItem item);

    public ModifierViewHolder(View view) {
        super(view);
    }
}
