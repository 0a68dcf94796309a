/*
 * Holds the views of the home options block as final fields, each set once by the constructor from
 * views its caller has already found. The class does no inflation or lookup of its own, and
 * getRoot hands back the constraint layout that contains the rest.
 */
package homebinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

/**
 * Views of the home page's options block (the tiles for menu, branches, promotions and reviews, their
 * texts, the slider background and its dots) that NewMenuHomePageFragment looks up by id.
 */
public final class HomeOptionsBinding {
    public final ConstraintLayout optionsLayout;
    public final TextView leaveUsText;
    public final TextView reviewText;
    public final TextView branchesText;
    public final RelativeLayout branchesTile;
    public final StrokeDotsIndicator dotsIndicator;
    public final TextView checkOutText;
    public final RelativeLayout promoTile;
    public final TextView findText;
    public final RelativeLayout reviewTile;
    public final RelativeLayout menuTile;
    public final TextView findOurText;
    public final TextView ourMenuText;
    public final TextView promoText;
    public final View sliderBackground;

    /**
     * The root is the first constructor argument, so a caller attaching this block to a parent or
     * changing its visibility works on optionsLayout.
     */
    public View getRoot() {
        return optionsLayout;
    }

    /**
     * Arguments are stored in the order given. Many share the TextView or RelativeLayout type, so
     * swapping two of them still compiles but wires the wrong view to a field.
     */
    public HomeOptionsBinding(ConstraintLayout optionsLayout, TextView leaveUsText, TextView reviewText,
            TextView branchesText, RelativeLayout branchesTile, StrokeDotsIndicator dotsIndicator,
            TextView checkOutText, RelativeLayout promoTile, TextView findText, RelativeLayout reviewTile,
            RelativeLayout menuTile, TextView findOurText, TextView ourMenuText, TextView promoText,
            View sliderBackground) {
        this.optionsLayout = optionsLayout;
        this.leaveUsText = leaveUsText;
        this.reviewText = reviewText;
        this.branchesText = branchesText;
        this.branchesTile = branchesTile;
        this.dotsIndicator = dotsIndicator;
        this.checkOutText = checkOutText;
        this.promoTile = promoTile;
        this.findText = findText;
        this.reviewTile = reviewTile;
        this.menuTile = menuTile;
        this.findOurText = findOurText;
        this.ourMenuText = ourMenuText;
        this.promoText = promoText;
        this.sliderBackground = sliderBackground;
    }
}
