/*
 * Plain holder for the views of a product page, with no inflation or view lookup of its own.
 * Whoever builds it passes the views to the constructor, which keeps each one in a public final
 * field. Callers then reach the views through these fields, and getSearchInput hands out the same
 * EditText as etItemNotes. The @NonNull marks are a contract on callers, because the constructor
 * stores its arguments without checking them.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ProductPageBinding {
    /**
     * Named root, although its constructor parameter is rootView. It is one of three
     * ConstraintLayout fields, alongside footer and sizesLayoutTextContainer.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * An AppCompatButton, the only button field not typed as an image button.
     */
    @NonNull
    public final AppCompatButton add;

    /**
     * calories, sizesLabel and the three txt fields are MaterialTextViews; the other text fields
     * are plain TextViews.
     */
    @NonNull
    public final MaterialTextView calories;

    /**
     * Typed as an ImageView, so it exposes no checked state; any such state is kept outside this
     * class.
     */
    @NonNull
    public final ImageView checkBox;

    /**
     * Stored apart from root, with no parent relation between the two checked here.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * description and name are plain TextViews, and nothing in this class sets their text.
     */
    @NonNull
    public final TextView description;

    /**
     * etItemNotes is the one EditText here, the only view in this class that takes typed input.
     */
    @NonNull
    public final EditText etItemNotes;

    /**
     * favoriteCard, favoriteContainer and favoriteIcon are three distinct views of three types: a
     * FrameLayout, a RelativeLayout and an AppCompatImageView.
     */
    @NonNull
    public final FrameLayout favoriteCard;

    @NonNull
    public final RelativeLayout favoriteContainer;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final ConstraintLayout footer;

    /**
     * frequentlyBoughRecycleview, modifierGroupsRecyclerView and sizesRecyclerView are three separate
     * RecyclerViews; a layout manager can be attached to only one of them at a time.
     */
    @NonNull
    public final RecyclerView frequentlyBoughRecycleview;

    /**
     * icClose and image are plain ImageViews, whereas sizesImage is a ShapeableImageView and
     * favoriteIcon an AppCompatImageView.
     */
    @NonNull
    public final ImageView icClose;

    @NonNull
    public final ImageView image;

    /**
     * A CollapsingToolbarLayout, so its collapsing behaviour comes from the Material library, not
     * from this class.
     */
    @NonNull
    public final CollapsingToolbarLayout mainToolbar;

    /**
     * minus and plus are AppCompatImageButtons, and this class attaches no click handling to them
     * or to quantity.
     */
    @NonNull
    public final AppCompatImageButton minus;

    @NonNull
    public final RecyclerView modifierGroupsRecyclerView;

    /**
     * A ShimmerFrameLayout; callers start and stop its shimmer.
     */
    @NonNull
    public final ShimmerFrameLayout modifierItemShimmerLayout;

    @NonNull
    public final TextView name;

    /**
     * A LinearLayout like sizesContainer. etItemNotes, notesLabel, notesDescription and
     * notesDivider are kept as separate fields beside it.
     */
    @NonNull
    public final LinearLayout notesContainer;

    /**
     * notesLabel and notesDescription are separate TextViews: the notes section's title and its
     * hint, filled by callers, not here.
     */
    @NonNull
    public final TextView notesDescription;

    /**
     * notesDivider, viewSeparator and viewSizesSeparator are typed as plain View, so only View
     * methods apply without a cast.
     */
    @NonNull
    public final View notesDivider;

    @NonNull
    public final TextView notesLabel;

    @NonNull
    public final AppCompatImageButton plus;

    /**
     * quantity and txtQuantity are different views: a plain TextView and a MaterialTextView.
     */
    @NonNull
    public final TextView quantity;

    @NonNull
    public final LinearLayout sizesContainer;

    @NonNull
    public final ShapeableImageView sizesImage;

    @NonNull
    public final MaterialTextView sizesLabel;

    @NonNull
    public final ConstraintLayout sizesLayoutTextContainer;

    /**
     * Like the other two RecyclerViews, it gets no adapter or layout manager in this class.
     */
    @NonNull
    public final RecyclerView sizesRecyclerView;

    /**
     * A plain TextView; this class computes and formats no value for it.
     */
    @NonNull
    public final TextView total;

    /**
     * Stored like every other view; callers do any switching of its visibility.
     */
    @NonNull
    public final TextView tvSoldOut;

    @NonNull
    public final MaterialTextView txtFrequntlyBought;

    @NonNull
    public final MaterialTextView txtMoreInfo;

    @NonNull
    public final MaterialTextView txtQuantity;

    @NonNull
    public final View viewSeparator;

    @NonNull
    public final View viewSizesSeparator;

    /**
     * Takes the views in field order with rootView first. Many parameters share a type, so
     * swapping two of the same type, such as two of the RecyclerViews or the two View separators,
     * still compiles.
     */
    public ProductPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton add,
            @NonNull MaterialTextView calories,
            @NonNull ImageView checkBox,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView description,
            @NonNull EditText etItemNotes,
            @NonNull FrameLayout favoriteCard,
            @NonNull RelativeLayout favoriteContainer,
            @NonNull AppCompatImageView favoriteIcon,
            @NonNull ConstraintLayout footer,
            @NonNull RecyclerView frequentlyBoughRecycleview,
            @NonNull ImageView icClose,
            @NonNull ImageView image,
            @NonNull CollapsingToolbarLayout mainToolbar,
            @NonNull AppCompatImageButton minus,
            @NonNull RecyclerView modifierGroupsRecyclerView,
            @NonNull ShimmerFrameLayout modifierItemShimmerLayout,
            @NonNull TextView name,
            @NonNull LinearLayout notesContainer,
            @NonNull TextView notesDescription,
            @NonNull View notesDivider,
            @NonNull TextView notesLabel,
            @NonNull AppCompatImageButton plus,
            @NonNull TextView quantity,
            @NonNull LinearLayout sizesContainer,
            @NonNull ShapeableImageView sizesImage,
            @NonNull MaterialTextView sizesLabel,
            @NonNull ConstraintLayout sizesLayoutTextContainer,
            @NonNull RecyclerView sizesRecyclerView,
            @NonNull TextView total,
            @NonNull TextView tvSoldOut,
            @NonNull MaterialTextView txtFrequntlyBought,
            @NonNull MaterialTextView txtMoreInfo,
            @NonNull MaterialTextView txtQuantity,
            @NonNull View viewSeparator,
            @NonNull View viewSizesSeparator) {
        // Each field takes its own parameter. The fields are final, so this is the only place they
        // are set.
        this.root = rootView;
        this.add = add;
        this.calories = calories;
        this.checkBox = checkBox;
        this.coordinatorLayout = coordinatorLayout;
        this.description = description;
        this.etItemNotes = etItemNotes;
        this.favoriteCard = favoriteCard;
        this.favoriteContainer = favoriteContainer;
        this.favoriteIcon = favoriteIcon;
        this.footer = footer;
        this.frequentlyBoughRecycleview = frequentlyBoughRecycleview;
        this.icClose = icClose;
        this.image = image;
        this.mainToolbar = mainToolbar;
        this.minus = minus;
        this.modifierGroupsRecyclerView = modifierGroupsRecyclerView;
        this.modifierItemShimmerLayout = modifierItemShimmerLayout;
        this.name = name;
        this.notesContainer = notesContainer;
        this.notesDescription = notesDescription;
        this.notesDivider = notesDivider;
        this.notesLabel = notesLabel;
        this.plus = plus;
        this.quantity = quantity;
        this.sizesContainer = sizesContainer;
        this.sizesImage = sizesImage;
        this.sizesLabel = sizesLabel;
        this.sizesLayoutTextContainer = sizesLayoutTextContainer;
        this.sizesRecyclerView = sizesRecyclerView;
        this.total = total;
        this.tvSoldOut = tvSoldOut;
        this.txtFrequntlyBought = txtFrequntlyBought;
        this.txtMoreInfo = txtMoreInfo;
        this.txtQuantity = txtQuantity;
        this.viewSeparator = viewSeparator;
        this.viewSizesSeparator = viewSizesSeparator;
    }

    /** The page's one text field (the item notes) under the name its IME listener reads. */
    public EditText getSearchInput() {
        // Returns the same object as the etItemNotes field, so both names refer to one view.
        return etItemNotes;
    }
}
