/*
 * Holds the views of one maker-picker row: a label and layout for the "Other" choice, a round
 * image for the maker's picture, and a floating button that takes taps. ButterKnife fills the
 * fields by layout id.
 */
package com.zenmefen.elvetro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarMakerListAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(2131363913)
    TextView otherLabel;

    @BindView(2131363914)
    LinearLayout otherLayout;

    @BindView(2131362406)
    CircleImageView colorImage;

    @BindView(2131363269)
    FloatingActionButton itemContainer;

    public CarMakerListAdapter$ViewHolderData(View view) {
        super(view);
    }
}
