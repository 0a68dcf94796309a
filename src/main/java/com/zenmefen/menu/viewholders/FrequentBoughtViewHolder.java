package com.zenmefen.menu.viewholders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so only a subclass of this holder can be created.
 */
public abstract class FrequentBoughtViewHolder extends RecyclerView.ViewHolder
{
	protected FrequentBoughtViewHolder() {
		super(null);
	}

}
