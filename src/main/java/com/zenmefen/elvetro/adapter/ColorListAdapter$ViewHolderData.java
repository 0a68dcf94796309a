/*
 * Holds the views of one colour-swatch row: a round image that shows the colour and a floating
 * button that takes taps, both bound by ButterKnife.
 */
package com.zenmefen.elvetro.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ColorListAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(2131363262) FloatingActionButton itemColor;
    @BindView(2131362406) CircleImageView colorImage;
    public ColorListAdapter$ViewHolderData(View view) {
        super(view);
    }
}
