/*
 * Holds the views of one saved-car card: name, colour and maker labels, a colour swatch, a maker
 * image or text fallback, a selection marker, and edit and delete controls that only editable mode
 * shows. ButterKnife binds them all.
 */
package com.zenmefen.elvetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerCarAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(2131363259) ImageView itemCarSelected;
    @BindView(2131363258) TextView itemCarName;
    @BindView(2131363533) MaterialCardView mainLayout;
    @BindView(2131363527) ConstraintLayout mainConstraint;
    @BindView(2131362205) TextView carColorLabel;
    @BindView(2131363257) TextView itemCarMakerLabel;
    @BindView(2131362406) CircleImageView colorImage;
    @BindView(2131363540) CircleImageView makerImage;
    @BindView(2131363542) TextView makerOtherText;
    @BindView(2131362796) LinearLayout editableLayout;
    @BindView(2131362794) ImageView editVehicle;
    @BindView(2131362629) ImageView deleteVehicle;
    @BindView(2131362795) ConstraintLayout editVehicleConstraint;
    @BindView(2131362630) ConstraintLayout deleteVehicleConstraint;
    public CustomerCarAdapter$ViewHolderData(View view) {
        super(view);
    }
}
