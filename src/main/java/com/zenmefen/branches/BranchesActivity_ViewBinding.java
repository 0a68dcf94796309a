/*
 * Assigns the activity's back button, cart, title, location button and recycler view from the root
 * view, and nulls them again on unbind. A second unbind throws IllegalStateException because the
 * target reference has already been cleared.
 */
package com.zenmefen.branches;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenmefen.R;

import binding.ViewFinder;

public class BranchesActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private BranchesActivity target;

    /**
     * Must run before setupViews and setupTranslations, which read these fields.
     */
    public BranchesActivity_ViewBinding(BranchesActivity branchesActivity, View view) {
        this.target = branchesActivity;
        branchesActivity.back = (MaterialButton) ViewFinder.findViewAsType(view, R.id.back, "field 'back'", MaterialButton.class);
        branchesActivity.cart = (ConstraintLayout) ViewFinder.castView(ViewFinder.findView(R.id.cart, view, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        branchesActivity.title = (TextView) ViewFinder.castView(ViewFinder.findView(R.id.title, view, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        branchesActivity.location = (FloatingActionButton) ViewFinder.castView(ViewFinder.findView(R.id.location, view, "field 'location'"), R.id.location, "field 'location'", FloatingActionButton.class);
        branchesActivity.recyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findView(R.id.recycler_view, view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Clears the target first, then all five view fields.
     */
    @Override
    public void unbind() {
        BranchesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.back = null;
        target.cart = null;
        target.title = null;
        target.location = null;
        target.recyclerView = null;
    }
}
