/*
 * Abstract modifier item holder, also a MenuView, whose sole member is a protected constructor
 * passing a null view.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.menu.MenuView;

/**
 * viewholder for a modifier item
 */
public abstract class ModifierItemViewHolder extends RecyclerView.ViewHolder implements MenuView{
    protected ModifierItemViewHolder() {
        super((View) null);
    }
}
