/*
 * Concrete binding for the rating-form views with no bindable data: variables are accepted and
 * dropped, field changes never cause a rebind, and a binding pass only clears the pending flag.
 * viewIdIndex gives each of 17 layout view ids its own number from 1 to 17, while the superclass
 * holds 14 views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.history.R;
import androidx.databinding.ViewDataBinding;

public final class RatingFormBindingImpl extends RatingFormBinding {
    /**
     * An id never put here reads back as 0 from SparseIntArray.get, a number no entry uses.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.top, 1);
        viewIdIndex.put(R.id.back, 2);
        viewIdIndex.put(R.id.soloType, 3);
        viewIdIndex.put(R.id.questionMark, 4);
        viewIdIndex.put(R.id.howWasYourOrderLabel, 5);
        viewIdIndex.put(R.id.orderTypeLabel, 6);
        viewIdIndex.put(R.id.orderAddress, 7);
        viewIdIndex.put(R.id.todayLabel, 8);
        viewIdIndex.put(R.id.timeLabel, 9);
        viewIdIndex.put(R.id.ratingLayout, 10);
        viewIdIndex.put(R.id.ratingsList, 11);
        viewIdIndex.put(R.id.ratingName, 12);
        viewIdIndex.put(R.id.otherFeedbackEdit, 13);
        viewIdIndex.put(R.id.viewSeparator, 14);
        viewIdIndex.put(R.id.submitLayout, 15);
        viewIdIndex.put(R.id.center, 16);
        viewIdIndex.put(R.id.submitButton, 17);
    }

    /**
     * Written only as 0 or 1, always inside synchronized (this); nonzero means a rebind is
     * pending.
     */
    public long dirtyFlags;

    public RatingFormBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, EditText otherFeedbackEdit, NestedScrollView ratingLayout, AppCompatTextView orderTypeLabel, RecyclerView ratingsList, AppCompatTextView timeText, AppCompatButton submitButton, CardView ratingCard, AppCompatTextView questionText, AppCompatTextView orderAddressText, View viewSeparator) {
        super(bindingComponent, root, backButton, titleText, subtitleText, dateText, otherFeedbackEdit, ratingLayout, orderTypeLabel, ratingsList, timeText, submitButton, ratingCard, questionText, orderAddressText, viewSeparator);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value, so the call always reports success.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this is never a reason to rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass; no view is changed.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before the rebind request, so hasPendingBindings answers true in
            // the meantime.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
