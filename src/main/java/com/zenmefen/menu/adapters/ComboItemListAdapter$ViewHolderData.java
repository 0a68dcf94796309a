/*
 * Abstract RecyclerView row holder for combo item lists; its constructor only hands the item view
 * to the base class.
 */
package com.zenmefen.menu.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComboItemListAdapter$ViewHolderData extends RecyclerView.ViewHolder
{
	protected ComboItemListAdapter$ViewHolderData(View itemView) {
		super(itemView);
	}

}
