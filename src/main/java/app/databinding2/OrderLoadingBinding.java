/*
 * Holds typed references to the views of a layout with a top bar, back button, logo, title and
 * subtitle, a header, a card, a shimmer placeholder, an item container, a list, several text views
 * and an action button. The constructor only stores each view it is given; nothing is observed or
 * bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class OrderLoadingBinding extends ViewDataBinding {
    /**
     * Zero observed fields, matching the 0 the constructor passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final AppCompatImageButton backButton;

    public final AppCompatTextView textSix;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView subtitleText;

    public final AppCompatButton actionButton;

    public final ConstraintLayout containerTwo;

    public final AppCompatTextView textFive;

    /**
     * A ShimmerFrameLayout; the binding neither starts nor stops its shimmer.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView titleText;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textFour;

    public final AppCompatTextView headerText;

    /**
     * A LinearLayout container; the binding adds no children to it.
     */
    public final LinearLayout itemsContainer;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View topBar;

    public final ImageView logoImage;

    public final AppCompatTextView textThree;

    public final ConstraintLayout cardLayout;

    public final RecyclerView listRecycler;

    /**
     * Arguments are positional and eleven of them are AppCompatTextView. Callers that swap two of
     * them still compile but fill the wrong fields, so keep every call site in this exact order,
     * which differs from the field order above.
     */
    public OrderLoadingBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, View topBar, ImageView logoImage, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout itemsContainer, AppCompatTextView headerText, ConstraintLayout cardLayout, AppCompatTextView labelOne, AppCompatTextView labelTwo, ConstraintLayout containerTwo, ShimmerFrameLayout shimmerLayout, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, RecyclerView listRecycler, AppCompatTextView textFour, AppCompatTextView textFive, AppCompatTextView textSix, AppCompatButton actionButton) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.topBar = topBar;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemsContainer = itemsContainer;
        this.headerText = headerText;
        this.cardLayout = cardLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.containerTwo = containerTwo;
        this.shimmerLayout = shimmerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.listRecycler = listRecycler;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.actionButton = actionButton;
    }
}
