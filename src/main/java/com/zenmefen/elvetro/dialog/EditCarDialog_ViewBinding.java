/*
 * Fills the view fields of an EditCarDialog from an inflated view. The constructor looks up each
 * view by its integer resource id, casts it to the field's widget type and passes a label naming
 * the target field. unbind has an empty body, so the fields keep their views after it is called.
 */
package com.zenmefen.elvetro.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ViewFinder;

public class EditCarDialog_ViewBinding implements Unbinder {
    /**
     * Binding must finish before any EditCarDialogCallbacks method runs, since those callbacks
     * dereference makerImage, makerOtherText and colorImageSelected.
     */
    public EditCarDialog_ViewBinding(EditCarDialog editCarDialog, View view) {
        // This field uses the one-step findRequiredViewAsType, which takes the view before the id.
        // The remaining fields use findRequiredView, which takes the id first, followed by
        // castView with the same id.
        editCarDialog.plateNumberText = (EditText) ViewFinder.findRequiredViewAsType(view, 2131364079, "field 'plateNumberText'", EditText.class);
        editCarDialog.title = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364660, view, "field 'title'"), 2131364660, "field 'title'", TextView.class);
        editCarDialog.plateNumberLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364078, view, "field 'plateNumberLabel'"), 2131364078, "field 'plateNumberLabel'", TextView.class);
        editCarDialog.carColorLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362205, view, "field 'carColorLabel'"), 2131362205, "field 'carColorLabel'", TextView.class);
        editCarDialog.carMakerLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362208, view, "field 'carMakerLabel'"), 2131362208, "field 'carMakerLabel'", TextView.class);
        editCarDialog.cancel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362192, view, "field 'cancel'"), 2131362192, "field 'cancel'", TextView.class);
        editCarDialog.applyChanges = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362016, view, "field 'applyChanges'"), 2131362016, "field 'applyChanges'", TextView.class);
        editCarDialog.carColorConstraint = (FloatingActionButton) ViewFinder.castView(ViewFinder.findRequiredView(2131362203, view, "field 'carColorConstraint'"), 2131362203, "field 'carColorConstraint'", FloatingActionButton.class);
        // colorImageSelected, makerImage and makerOtherText are the views that
        // EditCarDialogCallbacks shows, hides and fills after a picker choice.
        editCarDialog.colorImageSelected = (CircleImageView) ViewFinder.castView(ViewFinder.findRequiredView(2131362407, view, "field 'colorImageSelected'"), 2131362407, "field 'colorImageSelected'", CircleImageView.class);
        editCarDialog.makerColorConstraint = (FloatingActionButton) ViewFinder.castView(ViewFinder.findRequiredView(2131363538, view, "field 'makerColorConstraint'"), 2131363538, "field 'makerColorConstraint'", FloatingActionButton.class);
        editCarDialog.makerImage = (CircleImageView) ViewFinder.castView(ViewFinder.findRequiredView(2131363540, view, "field 'makerImage'"), 2131363540, "field 'makerImage'", CircleImageView.class);
        editCarDialog.makerOtherText = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363542, view, "field 'makerOtherText'"), 2131363542, "field 'makerOtherText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
