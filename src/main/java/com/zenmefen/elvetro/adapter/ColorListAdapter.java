/*
 * Shows a list of colour strings as round swatches. Each row's button gets a ClickHandler1 built
 * from the row position, the adapter and that colour string.
 */
package com.zenmefen.elvetro.adapter;

import app.listeners2.ClickHandler1;
import app.pickers.ColorDialog;
import app.util.GeneralUtils;
import app.util3.AppUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

public final class ColorListAdapter extends RecyclerView.Adapter {
    public ColorDialog listener;
    public List<String> colors;

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int num) {
        ColorListAdapter$ViewHolderData holderData = (ColorListAdapter$ViewHolderData) holder;
        final String item = this.colors.get(num);
        // replace strips every '#' and one is then put in front, so "ff0000" and "#ff0000" both
        // become "#ff0000" before the drawable is built.
        holderData.colorImage.setImageDrawable(AppUtils.createColorDrawable("#" + item.replace("#", "")));
        holderData.itemColor.setOnClickListener(new ClickHandler1(num, 0, this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int num) {
        View view = GeneralUtils.inflateLayout(parent, 2131558753, parent, false);
        ColorListAdapter$ViewHolderData holderData = new ColorListAdapter$ViewHolderData(view);
        ButterKnife.bind(holderData, view);
        return holderData;
    }
}
