/*
 * Holds the three views of one filter-option row: check image, name label and clickable container.
 * The constructor binds nothing; the fields are filled when ButterKnife.bind runs on the holder,
 * as the adapter does right after creating it.
 */
package com.zenmefen.subscription.subhome.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmefen.R;

public class FilterOptionsAdapter$ViewHolderData extends RecyclerView.ViewHolder {

    @BindView(R.id.checkBox)
    ImageButton checkBox;

    @BindView(R.id.filterName)
    AppCompatTextView filterName;

    @BindView(R.id.containerItem)
    ConstraintLayout containerItem;

    public FilterOptionsAdapter$ViewHolderData(View itemView) {
        super(itemView);
    }
}
