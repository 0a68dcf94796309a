/*
 * Abstract RecyclerView row holder for frequently bought items that only forwards its item view to
 * the base class.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrequentBoughtViewHolder extends RecyclerView.ViewHolder
{
	protected FrequentBoughtViewHolder(View itemView) {
		super(itemView);
	}

}
