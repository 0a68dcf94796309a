/*
 * Holds the views of one rating row: a name label, a ScaleRatingBar and a separator. It reports a
 * single dirty flag to the data-binding runtime. invalidateAll marks the flag and asks for a
 * rebind, hasPendingBindings reads it, and executeBindings only clears it, so nothing here sets
 * the star value or the label text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zenmefen.history.R;
import com.willy.ratingbar.ScaleRatingBar;
import androidx.databinding.ViewDataBinding;

public final class RatingItemBinding extends RatingItemBindingBase {

    /**
     * Three ids in slots 1 to 3; a lookup array of 4 slots holds all of them.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ratingName, 1);
        viewsWithIds.put(R.id.ratingStar, 2);
        viewsWithIds.put(R.id.separator, 3);
    }

    /**
     * Passes the three views to the base in the same order as their slots: name, stars, separator.
     */
    public RatingItemBinding(DataBindingComponent bindingComponent, View root
            , AppCompatTextView ratingName
            , ScaleRatingBar ratingStar
            , View separator
            ) {
        super(bindingComponent, root
            , ratingName
            , ratingStar
            , separator
            );}

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this class only ever stores 1 or 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // False right after construction, because the flag starts at 0.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, null included, and keeps none of them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; the rating bar keeps whatever value it
            // already shows.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // numBindings must exceed 3, the highest slot in this class's map.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
