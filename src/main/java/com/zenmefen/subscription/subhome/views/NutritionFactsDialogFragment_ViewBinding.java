/*
 * Binds the eleven view fields of a NutritionFactsDialogFragment from its inflated view and clears
 * them on unbind. The constructor and unbind touch the same eleven fields in the same order.
 * unbind checks the stored target before clearing anything and nulls it, so it can only run once
 * per binding.
 */
package com.zenmefen.subscription.subhome.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ViewFinder;

public class NutritionFactsDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind.
     */
    private NutritionFactsDialogFragment target;

    public NutritionFactsDialogFragment_ViewBinding(NutritionFactsDialogFragment nutritionFactsDialogFragment, View view) {
        this.target = nutritionFactsDialogFragment;
        // card uses the single find-and-cast helper; every other field is found and then cast,
        // with the same id and description given to both calls.
        nutritionFactsDialogFragment.card = (CardView) ViewFinder.findViewAsType(view, 2131362213, "field 'card'", CardView.class);
        nutritionFactsDialogFragment.container = (ConstraintLayout) ViewFinder.castView(ViewFinder.findView(2131362459, view, "field 'container'"), 2131362459, "field 'container'", ConstraintLayout.class);
        // Each value and its label have separate views, so the fragment can write the argument
        // values without touching the label text.
        nutritionFactsDialogFragment.carbsValue = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131362212, view, "field 'carbsValue'"), 2131362212, "field 'carbsValue'", AppCompatTextView.class);
        nutritionFactsDialogFragment.carbsLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131362211, view, "field 'carbsLabel'"), 2131362211, "field 'carbsLabel'", AppCompatTextView.class);
        nutritionFactsDialogFragment.fatsValue = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131362931, view, "field 'fatsValue'"), 2131362931, "field 'fatsValue'", AppCompatTextView.class);
        nutritionFactsDialogFragment.fatsLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131362930, view, "field 'fatsLabel'"), 2131362930, "field 'fatsLabel'", AppCompatTextView.class);
        nutritionFactsDialogFragment.proteinValue = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131364149, view, "field 'proteinValue'"), 2131364149, "field 'proteinValue'", AppCompatTextView.class);
        nutritionFactsDialogFragment.proteinLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131364148, view, "field 'proteinLabel'"), 2131364148, "field 'proteinLabel'", AppCompatTextView.class);
        nutritionFactsDialogFragment.caloriesValue = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131362185, view, "field 'caloriesValue'"), 2131362185, "field 'caloriesValue'", AppCompatTextView.class);
        nutritionFactsDialogFragment.caloriesLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131362184, view, "field 'caloriesLabel'"), 2131362184, "field 'caloriesLabel'", AppCompatTextView.class);
        nutritionFactsDialogFragment.titleNutrition = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131364665, view, "field 'titleNutrition'"), 2131364665, "field 'titleNutrition'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NutritionFactsDialogFragment target = this.target;
        // A second call throws IllegalStateException rather than nulling an already-cleared
        // fragment again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the fragment available for the nulling below after the field is
        // cleared.
        this.target = null;
        target.card = null;
        target.container = null;
        target.carbsValue = null;
        target.carbsLabel = null;
        target.fatsValue = null;
        target.fatsLabel = null;
        target.proteinValue = null;
        target.proteinLabel = null;
        target.caloriesValue = null;
        target.caloriesLabel = null;
        target.titleNutrition = null;
    }
}
