/*
 * Groups the action button and RecyclerView of an item list layout so callers reach both through
 * one object.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ItemListBinding {
    public final MaterialButton actionButton;

    public final RecyclerView listView;

    public ItemListBinding(ConstraintLayout rootView, MaterialButton actionButton,
            RecyclerView listView) {
        this.actionButton = actionButton;
        this.listView = listView;
    }
}
