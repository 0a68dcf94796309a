/*
 * Runs the menu item detail bindings with a dirty-bit scheme. Each setter stores its variable,
 * sets one bit in mDirtyFlags under the object lock, notifies the matching property id and
 * requests a rebind. executeBindings later takes and clears the bits, then recomputes and applies
 * only the values whose bits, or the all bit set by invalidateAll, are present. The view model's
 * comment field is registered in observable slot 0, so its changes come back through onFieldChange
 * as bit 0x01.
 */
package ui.binding;

import android.util.SparseIntArray;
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.account.AccountCarPicker;
import com.zenmefen.common.toolbar.CustomButtonsToolbar;
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import sheets.BottomSheetDetailsBinding;

public final class MenuItemDetailBindingImpl extends MenuItemDetailBindingBase {

    /**
     * Filled once at class load; maps view ids to slot numbers in the bindings array built by
     * mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags;

    public AccountCarPicker mAccount;

    static {
        viewIdMap.put(2131363395, 13);
        viewIdMap.put(2131363533, 14);
        viewIdMap.put(2131362482, 15);
        viewIdMap.put(2131363535, 16);
        viewIdMap.put(2131362289, 17);
        viewIdMap.put(2131363811, 18);
        viewIdMap.put(2131363464, 19);
        viewIdMap.put(2131362373, 20);
        viewIdMap.put(2131364789, 21);
        viewIdMap.put(2131364689, 22);
        viewIdMap.put(2131364947, 23);
        viewIdMap.put(2131362119, 24);
        viewIdMap.put(2131365027, 25);
        viewIdMap.put(2131364433, 26);
        viewIdMap.put(2131362310, 27);
        viewIdMap.put(2131364436, 28);
        viewIdMap.put(2131364432, 29);
        viewIdMap.put(2131364437, 30);
        viewIdMap.put(2131365028, 31);
        viewIdMap.put(2131364405, 32);
        viewIdMap.put(2131364268, 33);
        viewIdMap.put(2131363797, 34);
        viewIdMap.put(2131363799, 35);
        viewIdMap.put(2131363798, 36);
        viewIdMap.put(2131363796, 37);
        viewIdMap.put(2131364941, 38);
        viewIdMap.put(2131363043, 39);
        viewIdMap.put(2131363018, 40);
        viewIdMap.put(2131364955, 41);
        viewIdMap.put(2131362380, 42);
        viewIdMap.put(2131364155, 43);
        viewIdMap.put(2131364080, 44);
        viewIdMap.put(2131363616, 45);
        viewIdMap.put(2131361942, 46);
        viewIdMap.put(2131365031, 47);
    }

    @Override
    public final void setShowFavorite(Boolean showFavorite) {
        // The field is written before the lock is taken; the lock guards only the flag word.
        mShowFavorite = showFavorite;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property id 3 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLanguage(String language) {
        mLanguage = language;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setMenuItem(MenuItem menuItem) {
        mMenuItem = menuItem;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter that runs while views
            // are being updated sets its bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are copied to locals once, so the whole pass works from one snapshot.
        Boolean showFavorite = mShowFavorite;
        MenuItem menuItem = mMenuItem;
        String language = mLanguage;
        MenuItemDetailViewModel viewModel = mViewModel;

        // Flags: 0x01 comment field, 0x02 showFavorite, 0x04 menuItem, 0x10 language, 0x20 viewModel, 0x40 all.
        long favoriteDirty = 0x42L & dirtyFlags;
        // safeUnbox turns a null Boolean into false, so an unset flag hides the container.
        boolean favoriteVisible = favoriteDirty != 0L ? ViewDataBinding.safeUnbox(showFavorite) : false;

        // Example: after only setLanguage, dirtyFlags is 0x10; 0x54 & 0x10 is non-zero, so both
        // texts are recomputed, while 0x44 & 0x10 is zero, so the image stays null and the
        // thumbnail is not reloaded below.
        long itemDirty = 0x54L & dirtyFlags;
        String image;
        String description;
        String name;
        if (itemDirty != 0L) {
            image = (dirtyFlags & 0x44L) != 0L && menuItem != null ? menuItem.getImage() : null;
            // With no item, both texts are bound as null.
            if (menuItem != null) {
                name = menuItem.getName(language);
                description = app.menu.MenuItemTextsKt.getDescription(menuItem, language);
            } else {
                description = null;
                name = null;
            }
        } else {
            description = null;
            name = null;
            image = null;
        }

        // Bit 0x01 (the field changed), the view-model bit or the all bit opens this branch; the
        // status part needs the view-model bit or the all bit.
        long viewModelDirty = dirtyFlags & 0x61L;
        String comment;
        String status;
        if (viewModelDirty != 0L) {
            ObservableField<?> commentField;
            if (viewModel != null) {
                commentField = viewModel.getCalorieText();
            } else {
                commentField = null;
            }
            // Registering slot 0 on every such pass moves the listener from an old view model's
            // field to the new one, and passing null drops it; without this, comment changes from
            // a new view model would never reach onFieldChange.
            updateRegistration(0, commentField);
            comment = commentField != null ? (String) commentField.get() : null;
            // Example: only the comment field changes, so dirtyFlags is 0x01; 0x61 matches and the
            // comment is read again, but 0x60 does not, so status stays null and statusText is
            // left alone below.
            status = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getCalorieDisplay() : null;
        } else {
            comment = null;
            status = null;
        }

        // Views are written only for the groups whose bits are set, so views outside those groups
        // keep their last values.
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(statusText, status);
        }
        if (favoriteDirty != 0L) {
            favoriteContainer.setVisibility(favoriteVisible ? View.VISIBLE : View.GONE);
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(nameText, description);
            TextViewBindingAdapter.setText(titleText, name);
        }
        if (viewModelDirty != 0L) {
            TextViewBindingAdapter.setText(commentInput, comment);
        }
        // The text watcher is attached only on a full rebind (the all bit), not on each variable
        // change.
        if ((0x40L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, mAccount);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // Glide.with(view) ties the request's lifecycle to the screen that holds the
            // thumbnail.
            com.bumptech.glide.Glide.with(thumbnail).load(image).into(thumbnail);
        }
    }

    @Override
    public final void setViewModel(MenuItemDetailViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // 15 is both the property id and the variable id that setVariable uses for the view model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is the all bit (0x40), which every mask in executeBindings includes, so the next
            // pass rebinds every view and attaches the text watcher again.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only observed field, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> commentField = (ObservableField<?>) observable;
        // Only fieldId 0 marks the comment dirty; returning true tells the runtime that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids route to setters: 3 show-favourite, 6 menu item, 4 language and 15 view model; an
        // unlisted id returns false, so the runtime treats it as unhandled.
        if (3 == variableId) {
            setShowFavorite((Boolean) value);
            return true;
        }
        if (6 == variableId) {
            setMenuItem((MenuItem) value);
            return true;
        }
        if (14 == variableId) {
            Double ignored = (Double) value;
            return true;
        }
        if (4 == variableId) {
            setLanguage((String) value);
            return true;
        }
        if (15 == variableId) {
            setViewModel((MenuItemDetailViewModel) value);
            return true;
        }
        return false;
    }

    public MenuItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatButton actionButton, CardView cardContainer, MaterialTextView statusText, CustomButtonsToolbar toolbar, ImageView heroImage, FrameLayout favoriteContainer, CoordinatorLayout coordinator, TextView nameText, EditText commentInput, FrameLayout loadingContainer, ConstraintLayout contentLayout, ImageView thumbnail, BottomSheetDetailsBinding stateView, ConstraintLayout bottomBar, CollapsingToolbarLayout collapsingToolbar, AppCompatImageButton closeButton, TextView titleText, LinearLayout optionsContainer, TextView subtitleText, View divider, TextView sizeText, AppCompatImageButton shareButton, TextView caloriesText, RecyclerView optionsList, ShimmerFrameLayout shimmerContainer, ShapeableImageView photoImage, MaterialTextView descriptionText, ConstraintLayout extrasLayout, RecyclerView addonsList, TextView priceLabel, TextView quantityText, MaterialTextView ingredientsText, MaterialTextView allergensText, MaterialTextView nutritionText, View separatorTop, View separatorMiddle, View separatorBottom) {
        super(bindingComponent, root, actionButton, cardContainer, statusText, toolbar, heroImage, favoriteContainer, coordinator, nameText, commentInput, loadingContainer, contentLayout, thumbnail, stateView, bottomBar, collapsingToolbar, closeButton, titleText, optionsContainer, subtitleText, divider, sizeText, shareButton, caloriesText, optionsList, shimmerContainer, photoImage, descriptionText, extrasLayout, addonsList, priceLabel, quantityText, ingredientsText, allergensText, nutritionText, separatorTop, separatorMiddle, separatorBottom);
    }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
