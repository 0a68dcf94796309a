/*
 * Abstract RecyclerView row holder for menu categories that also declares MenuView, leaving every
 * MenuView method to concrete subclasses.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.menu.MenuView;

public abstract class MenuCategoryViewHolder extends RecyclerView.ViewHolder
implements MenuView
{
	protected MenuCategoryViewHolder(View itemView) {
		super(itemView);
	}

}
