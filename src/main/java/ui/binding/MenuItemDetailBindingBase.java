/*
 * Data binding base for a menu item detail screen. It keeps final references to the layout's
 * views, plus four bound variables: the menu item, the display language, the view model and a
 * show-favourite flag. The abstract setters write those variables and the subclass's
 * executeBindings reads them. In MenuItemDetailBindingImpl each setter stores its value, marks it
 * dirty and schedules a rebind, so callers only set variables and the views are updated on a later
 * pass.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.common.toolbar.CustomButtonsToolbar;
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import sheets.BottomSheetDetailsBinding;

public abstract class MenuItemDetailBindingBase extends ViewDataBinding {

    /**
     * Source of the image, name and description in executeBindings; when null, those three are
     * bound as null.
     */
    public MenuItem mMenuItem;

    /**
     * Passed along with the menu item when the name and description are looked up; a change alone
     * recomputes both texts without reloading the image.
     */
    public String mLanguage;

    /**
     * Supplies the observable comment field and the status text; when null, both are bound as
     * null.
     */
    public MenuItemDetailViewModel mViewModel;

    /**
     * Boxed, so it may be null; the subclass unboxes it with safeUnbox, so null hides the
     * favourite container just as false does.
     */
    public Boolean mShowFavorite;

    public final AppCompatButton actionButton;

    public final CardView cardContainer;

    public final MaterialTextView statusText;

    public final CustomButtonsToolbar toolbar;

    public final ImageView heroImage;

    /**
     * Shown or set to GONE according to the show-favourite flag.
     */
    public final FrameLayout favoriteContainer;

    public final CoordinatorLayout coordinator;

    public final TextView nameText;

    /**
     * Its text comes from the view model's observable field and is rewritten each time that field
     * changes.
     */
    public final EditText commentInput;

    public final FrameLayout loadingContainer;

    public final ConstraintLayout contentLayout;

    /**
     * Loaded with the menu item's image by executeBindings whenever the item changes.
     */
    public final ImageView thumbnail;

    /**
     * The binding of an included layout, not a view.
     */
    public final BottomSheetDetailsBinding stateView;

    public final ConstraintLayout bottomBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final AppCompatImageButton closeButton;

    public final TextView titleText;

    public final LinearLayout optionsContainer;

    public final TextView subtitleText;

    public final View divider;

    public final TextView sizeText;

    public final AppCompatImageButton shareButton;

    public final TextView caloriesText;

    public final RecyclerView optionsList;

    public final ShimmerFrameLayout shimmerContainer;

    public final ShapeableImageView photoImage;

    public final MaterialTextView descriptionText;

    public final ConstraintLayout extrasLayout;

    public final RecyclerView addonsList;

    public final TextView priceLabel;

    public final TextView quantityText;

    public final MaterialTextView ingredientsText;

    public final MaterialTextView allergensText;

    public final MaterialTextView nutritionText;

    public final View separatorTop;

    public final View separatorMiddle;

    public final View separatorBottom;

    public MenuItemDetailBindingBase(DataBindingComponent bindingComponent, View root, AppCompatButton actionButton, CardView cardContainer, MaterialTextView statusText, CustomButtonsToolbar toolbar, ImageView heroImage, FrameLayout favoriteContainer, CoordinatorLayout coordinator, TextView nameText, EditText commentInput, FrameLayout loadingContainer, ConstraintLayout contentLayout, ImageView thumbnail, BottomSheetDetailsBinding stateView, ConstraintLayout bottomBar, CollapsingToolbarLayout collapsingToolbar, AppCompatImageButton closeButton, TextView titleText, LinearLayout optionsContainer, TextView subtitleText, View divider, TextView sizeText, AppCompatImageButton shareButton, TextView caloriesText, RecyclerView optionsList, ShimmerFrameLayout shimmerContainer, ShapeableImageView photoImage, MaterialTextView descriptionText, ConstraintLayout extrasLayout, RecyclerView addonsList, TextView priceLabel, TextView quantityText, MaterialTextView ingredientsText, MaterialTextView allergensText, MaterialTextView nutritionText, View separatorTop, View separatorMiddle, View separatorBottom) {
        // The 1 is how many observable fields the binding can watch; the subclass uses slot 0 for
        // the view model's comment field.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.cardContainer = cardContainer;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.heroImage = heroImage;
        this.favoriteContainer = favoriteContainer;
        this.coordinator = coordinator;
        this.nameText = nameText;
        this.commentInput = commentInput;
        this.loadingContainer = loadingContainer;
        this.contentLayout = contentLayout;
        this.thumbnail = thumbnail;
        this.stateView = stateView;
        this.bottomBar = bottomBar;
        this.collapsingToolbar = collapsingToolbar;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.optionsContainer = optionsContainer;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.sizeText = sizeText;
        this.shareButton = shareButton;
        this.caloriesText = caloriesText;
        this.optionsList = optionsList;
        this.shimmerContainer = shimmerContainer;
        this.photoImage = photoImage;
        this.descriptionText = descriptionText;
        this.extrasLayout = extrasLayout;
        this.addonsList = addonsList;
        this.priceLabel = priceLabel;
        this.quantityText = quantityText;
        this.ingredientsText = ingredientsText;
        this.allergensText = allergensText;
        this.nutritionText = nutritionText;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
    }

    /**
     * MenuItemDetailBindingImpl stores the value, sets its dirty bit, notifies property 3 and
     * requests a rebind.
     */
    public abstract void setShowFavorite(Boolean showFavorite);

    /** The favourite toggle's shown state (the binding's one boolean variable, showFavorite). */
    public final void setFavorited(Boolean favorited) {
        setShowFavorite(favorited);
    }

    /**
     * Follows the same pattern with its own dirty bit; the new language takes effect on the next
     * executeBindings.
     */
    public abstract void setLanguage(String language);

    /**
     * A new item refreshes the name, description and thumbnail on the next pass.
     */
    public abstract void setMenuItem(MenuItem menuItem);

    /**
     * A new view model refreshes the status and comment texts and moves the field registration to
     * its comment field.
     */
    public abstract void setViewModel(MenuItemDetailViewModel viewModel);

}
