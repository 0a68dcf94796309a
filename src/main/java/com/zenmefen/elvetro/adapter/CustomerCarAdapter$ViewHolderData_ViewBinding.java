/*
 * Binds the fourteen view fields of a CustomerCarAdapter$ViewHolderData from a car row by resource
 * id. itemCarSelected is found and type-checked in one call. Each of the other thirteen is looked
 * up with findView and then cast to its field's declared type with castView. The id and a quoted
 * field name are passed to both calls.
 */
package com.zenmefen.elvetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ViewFinder;

public class CustomerCarAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public CustomerCarAdapter$ViewHolderData_ViewBinding(CustomerCarAdapter$ViewHolderData target, View source) {
        // findViewAsType does in one call the lookup and cast that the following lines do in two.
        target.itemCarSelected = ViewFinder.findViewAsType(source, 2131363259, "field 'itemCarSelected'", ImageView.class);
        target.itemCarName = ViewFinder.castView(ViewFinder.findView(2131363258, source, "field 'itemCarName'"), 2131363258, "field 'itemCarName'", TextView.class);
        // mainLayout is bound as a MaterialCardView so the adapter can change its stroke width to
        // mark the selected car.
        target.mainLayout = ViewFinder.castView(ViewFinder.findView(2131363533, source, "field 'mainLayout'"), 2131363533, "field 'mainLayout'", MaterialCardView.class);
        target.mainConstraint = ViewFinder.castView(ViewFinder.findView(2131363527, source, "field 'mainConstraint'"), 2131363527, "field 'mainConstraint'", ConstraintLayout.class);
        target.carColorLabel = ViewFinder.castView(ViewFinder.findView(2131362205, source, "field 'carColorLabel'"), 2131362205, "field 'carColorLabel'", TextView.class);
        target.itemCarMakerLabel = ViewFinder.castView(ViewFinder.findView(2131363257, source, "field 'itemCarMakerLabel'"), 2131363257, "field 'itemCarMakerLabel'", TextView.class);
        target.colorImage = ViewFinder.castView(ViewFinder.findView(2131362406, source, "field 'colorImage'"), 2131362406, "field 'colorImage'", CircleImageView.class);
        target.makerImage = ViewFinder.castView(ViewFinder.findView(2131363540, source, "field 'makerImage'"), 2131363540, "field 'makerImage'", CircleImageView.class);
        target.makerOtherText = ViewFinder.castView(ViewFinder.findView(2131363542, source, "field 'makerOtherText'"), 2131363542, "field 'makerOtherText'", TextView.class);
        target.editableLayout = ViewFinder.castView(ViewFinder.findView(2131362796, source, "field 'editableLayout'"), 2131362796, "field 'editableLayout'", LinearLayout.class);
        target.editVehicle = ViewFinder.castView(ViewFinder.findView(2131362794, source, "field 'editVehicle'"), 2131362794, "field 'editVehicle'", ImageView.class);
        target.deleteVehicle = ViewFinder.castView(ViewFinder.findView(2131362629, source, "field 'deleteVehicle'"), 2131362629, "field 'deleteVehicle'", ImageView.class);
        // CustomerCarAdapter sets its edit and delete click listeners on these two constraints,
        // not on the editVehicle and deleteVehicle images.
        target.editVehicleConstraint = ViewFinder.castView(ViewFinder.findView(2131362795, source, "field 'editVehicleConstraint'"), 2131362795, "field 'editVehicleConstraint'", ConstraintLayout.class);
        target.deleteVehicleConstraint = ViewFinder.castView(ViewFinder.findView(2131362630, source, "field 'deleteVehicleConstraint'"), 2131362630, "field 'deleteVehicleConstraint'", ConstraintLayout.class);
    }

    /**
     * No field is cleared, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
