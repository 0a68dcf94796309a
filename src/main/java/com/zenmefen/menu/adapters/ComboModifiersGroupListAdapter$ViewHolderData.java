/*
 * Abstract RecyclerView row holder for combo modifier groups; its constructor passes the item view
 * straight to RecyclerView.ViewHolder.
 */
package com.zenmefen.menu.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComboModifiersGroupListAdapter$ViewHolderData extends RecyclerView.ViewHolder
{
	protected ComboModifiersGroupListAdapter$ViewHolderData(View itemView) {
		super(itemView);
	}

}
