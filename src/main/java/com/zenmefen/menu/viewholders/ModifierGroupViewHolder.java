/*
 * Abstract modifier group holder, also a MenuView, whose sole member is a protected constructor
 * passing a null view.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.menu.MenuView;

/**
 * viewholder for a modifier group
 */
public abstract class ModifierGroupViewHolder extends RecyclerView.ViewHolder implements MenuView{
    protected ModifierGroupViewHolder() {
        super((View) null);
    }
}
