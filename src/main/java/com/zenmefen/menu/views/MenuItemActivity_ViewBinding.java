/*
 * Copies the views of an inflated menu item layout into the fields of a MenuItemActivity, all
 * inside the constructor. Each field is fetched with a required lookup on the source view by its
 * numeric id, and the description string names the field being filled. Most results then pass
 * through castView with the same id, the same description and the field's widget class. navigation
 * and overlay skip that step and stay plain View. The source must already hold the whole layout
 * when the constructor runs.
 */
package com.zenmefen.menu.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import binding.ViewFinder;

public class MenuItemActivity_ViewBinding implements Unbinder {
  /**
   * Sixteen fields are set in a fixed order; if a lookup throws partway, the fields before it stay
   * assigned and the ones after it keep their old values.
   */
  public MenuItemActivity_ViewBinding(MenuItemActivity target, View source) {
    // navigation is stored as a plain View, so any code that needs a subclass method on it has to
    // cast it where it is used.
    target.navigation = ViewFinder.findRequiredView(2131363740, source, "field 'navigation'");
    target.back = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362042, source, "field 'back'"), 2131362042, "field 'back'", ImageButton.class);
    target.favorite = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362932, source, "field 'favorite'"), 2131362932, "field 'favorite'", ImageButton.class);
    target.backContainer = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362047, source, "field 'backContainer'"), 2131362047, "field 'backContainer'", RelativeLayout.class);
    target.conceptImage = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362433, source, "field 'conceptImage'"), 2131362433, "field 'conceptImage'", ImageView.class);
    // overlay, like navigation, gets no castView step, so no widget class is checked for it.
    target.overlay = ViewFinder.findRequiredView(2131363931, source, "field 'overlay'");
    target.imageShimmer = ViewFinder.castView(
        ViewFinder.findRequiredView(2131363194, source, "field 'imageShimmer'"), 2131363194, "field 'imageShimmer'", ShimmerFrameLayout.class);
    target.detailsShimmer = ViewFinder.castView(
        ViewFinder.findRequiredView(2131362686, source, "field 'detailsShimmer'"), 2131362686, "field 'detailsShimmer'", ShimmerFrameLayout.class);
    target.recyclerView = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364206, source, "field 'recyclerView'"), 2131364206, "field 'recyclerView'", PullZoomRecyclerView.class);
    target.quantity = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364155, source, "field 'quantity'"), 2131364155, "field 'quantity'", TextView.class);
    target.add = ViewFinder.castView(
        ViewFinder.findRequiredView(2131361942, source, "field 'add'"), 2131361942, "field 'add'", TextView.class);
    target.total = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364689, source, "field 'total'"), 2131364689, "field 'total'", TextView.class);
    target.footer = ViewFinder.castView(
        ViewFinder.findRequiredView(2131363018, source, "field 'footer'"), 2131363018, "field 'footer'", ConstraintLayout.class);
    target.totalContainer = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364700, source, "field 'totalContainer'"), 2131364700, "field 'totalContainer'", ConstraintLayout.class);
    // minus and plus are bound as FloatingActionButton, while quantity, add and total beside them
    // are bound as TextView.
    target.minus = ViewFinder.castView(
        ViewFinder.findRequiredView(2131363616, source, "field 'minus'"), 2131363616, "field 'minus'", FloatingActionButton.class);
    target.plus = ViewFinder.castView(
        ViewFinder.findRequiredView(2131364080, source, "field 'plus'"), 2131364080, "field 'plus'", FloatingActionButton.class);
  }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
