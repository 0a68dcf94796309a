/*
 * Binds a PromotionCategory to a single TextView chip, showing its name and switching text colour
 * and background between a selected and an unselected look, and forwards clicks to a
 * CategoryClickHandler. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and redraws only when the category
 * or full-rebind bit is set. The constructor ends with invalidateAll, so the first pass also
 * attaches the click listener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.promotions.adapter.CategoryClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.CallbackHandler;
import payment.ui.ClickRouter;
import com.zenmefen.home.R;
import com.zenmefen.model.PromotionCategory;

public final class PromotionCategoryBinding extends ViewDataBinding implements CallbackHandler {

    @Nullable
    public PromotionCategory mCategory;
    @Nullable
    public CategoryClickHandler mClickHandler;
    /**
     * Bits: 0x2 means the category changed, 0x4 the click handler changed, and 0x8 a full rebind
     * from invalidateAll; the constructor replaces the starting -1 with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView0;
    @NonNull
    public final ClickRouter clickListener;

    public PromotionCategoryBinding(@NonNull View root) {
        super(null, root, 0);
        // One slot and no id map: the only bound view is the one at index 0.
        Object[] bindings = mapBindings(null, root, 1, null, null);
        mboundView0 = (TextView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        clickListener = new ClickRouter(this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A null value throws during unboxing and a non-Integer throws ClassCastException;
            // otherwise the id is accepted and nothing is stored.
            case 2:
                // Integer variable that this layout does not bind
                ((Integer) variable).intValue();
                return true;
            case 1:
                setCategory((PromotionCategory) variable);
                return true;
            case 5:
                setClickHandler((CategoryClickHandler) variable);
                return true;
            default:
                // Unknown ids return false, so the caller learns this binding has no such
                // variable.
                return false;
        }
    }

    public final void setClickHandler(@Nullable CategoryClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners with the same id that setVariable maps to this setter: 5 here and 1
        // in setCategory.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public final void setCategory(@Nullable PromotionCategory category) {
        this.mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PromotionCategory category = mCategory;

        boolean categorySelected = false;
        String categoryName = null;
        int colorRes = 0;

        // 0xA covers the category bit (0x2) or the full-rebind bit (0x8), so a change that sets
        // only the handler bit (0x4) skips all view work. Example: setCategory with a selected
        // category leaves 0x2, so the text turns white, the red gradient is applied and the
        // listener block below is skipped.
        if ((dirtyFlags & 0xAL) != 0L) {
            // A null category leaves the name null and the state unselected, so the chip shows
            // empty text in the unselected style.
            if (category != null) {
                categorySelected = category.isSelected();
                categoryName = category.getName();
            }

            if ((dirtyFlags & 0xAL) != 0L) {
                dirtyFlags |= categorySelected ? 0x20L : 0x10L;
            }

            int colorId = categorySelected ? R.color.white : R.color.colorPrimaryDark;
            // Resolves the colour resource id to a colour value through the view.
            colorRes = getColorFromResource(mboundView0, colorId);
        }

        if ((dirtyFlags & 0xAL) != 0L) {
            mboundView0.setTextColor(colorRes);
            TextViewBindingAdapter.setText(this.mboundView0, categoryName);

            // Both drawables are loaded on every redraw, and only the one matching the selected
            // state is applied.
            Drawable selectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(),
                    com.zenmefen.commonstyles.R.drawable.background_red_gradient);
            Drawable unselectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(),
                    com.zenmefen.commonstyles.R.drawable.background_unselected_category);

            if (categorySelected) {
                if (selectedBackground != null) {
                    mboundView0.setBackground(selectedBackground);
                }
            } else {
                // With no unselected drawable the background is cleared, while a missing selected
                // drawable leaves the current background in place.
                if (unselectedBackground != null) {
                    mboundView0.setBackground(unselectedBackground);
                } else {
                    mboundView0.setBackgroundResource(0); // fallback
                }
            }
        }

        // attach click listener on a full rebind
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // click on category -> delegate to click handler
        PromotionCategory category = mCategory;
        // Both fields are read at click time, so the latest setter values apply without a rebind.
        // With no handler the click is ignored, and a null category is passed on unchanged.
        CategoryClickHandler clickHandler = mClickHandler;

        if (clickHandler != null) {
            clickHandler.onCategorySelected(category);
        }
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
            // This assignment overwrites the flags rather than ORing into them, so pending
            // category or handler bits fold into the full pass, which redraws the chip and
            // re-attaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}
