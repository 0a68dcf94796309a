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

/**
 * Holds one reference per view of a single product page layout, so callers reach each view through
 * a field instead of looking it up by id. Every field is final and set once, in the constructor.
 */
public final class ProductPageBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView brandText;

    /**
     * noteInput is the one EditText here, the only view in this class that takes typed input.
     */
    @NonNull
    public final EditText noteInput;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * itemList, reviewList and relatedList are three separate RecyclerViews; a layout manager can
     * be attached to only one of them at a time.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final RecyclerView reviewList;

    @NonNull
    public final ShimmerFrameLayout shimmerLoader;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * priceText and originalPriceText are separate TextViews; which price goes in which is decided
     * by callers, not here.
     */
    @NonNull
    public final TextView originalPriceText;

    /**
     * divider, topDivider and bottomDivider are typed as plain View, so only View methods apply
     * without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ShapeableImageView badgeImage;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView shippingText;

    @NonNull
    public final MaterialTextView warningText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are positional. Many share a type (TextView, ImageView, MaterialTextView,
     * RecyclerView, View), so swapping two of the same type still compiles but points the fields
     * at the wrong views. Keep the order in step with every caller.
     */
    public ProductPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull MaterialTextView titleText,
            @NonNull ImageView bannerImage,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView brandText,
            @NonNull EditText noteInput,
            @NonNull FrameLayout contentFrame,
            @NonNull RelativeLayout headerLayout,
            @NonNull AppCompatImageView backIcon,
            @NonNull ConstraintLayout mainLayout,
            @NonNull RecyclerView itemList,
            @NonNull ImageView productImage,
            @NonNull ImageView thumbnailImage,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull AppCompatImageButton closeButton,
            @NonNull RecyclerView reviewList,
            @NonNull ShimmerFrameLayout shimmerLoader,
            @NonNull TextView priceText,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView originalPriceText,
            @NonNull View divider,
            @NonNull TextView detailText,
            @NonNull AppCompatImageButton shareButton,
            @NonNull TextView captionText,
            @NonNull LinearLayout infoLayout,
            @NonNull ShapeableImageView badgeImage,
            @NonNull MaterialTextView subtitleText,
            @NonNull ConstraintLayout detailLayout,
            @NonNull RecyclerView relatedList,
            @NonNull TextView footerText,
            @NonNull TextView statusText,
            @NonNull MaterialTextView descriptionText,
            @NonNull MaterialTextView shippingText,
            @NonNull MaterialTextView warningText,
            @NonNull View topDivider,
            @NonNull View bottomDivider) {
        // Each argument is stored as given. @NonNull is not enforced at run time, so a null passed
        // here stays null in its field.
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.bannerImage = bannerImage;
        this.coordinatorLayout = coordinatorLayout;
        this.brandText = brandText;
        this.noteInput = noteInput;
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.backIcon = backIcon;
        this.mainLayout = mainLayout;
        this.itemList = itemList;
        this.productImage = productImage;
        this.thumbnailImage = thumbnailImage;
        this.collapsingToolbar = collapsingToolbar;
        this.closeButton = closeButton;
        this.reviewList = reviewList;
        this.shimmerLoader = shimmerLoader;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.originalPriceText = originalPriceText;
        this.divider = divider;
        this.detailText = detailText;
        this.shareButton = shareButton;
        this.captionText = captionText;
        this.infoLayout = infoLayout;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.detailLayout = detailLayout;
        this.relatedList = relatedList;
        this.footerText = footerText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.shippingText = shippingText;
        this.warningText = warningText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

}
