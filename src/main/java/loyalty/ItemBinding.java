/*
 * Binds one sort pill from two inputs: setCategory and setPresenter store a value, set the single
 * dirty bit and request a rebind. executeBindings later clears the bit and writes the label, the
 * selected state and the tap handler from whatever pair is stored at that moment. After
 * construction, every read and write of dirtyFlags takes the binding's own lock.
 */
package loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.loyalty.ui.LoyaltyHistoryController;

import com.zenmefen.loyalty.R;
import com.zenmefen.model.SortingCategory;

/**
 * Data binding of item_history_sort, one sort pill of the loyalty points history: it shows the
 * category's label, is marked selected while the category is, and a tap applies the category
 * through the presenter (LoyaltyHistoryController.applyCategory).
 */
public class ItemBinding extends ViewDataBinding {
    public final TextView sortLabel;
    private SortingCategory category;
    private LoyaltyHistoryController presenter;
    /**
     * Starts at 1 so a new binding counts as pending. It is the only bit, so either setter rebinds
     * all three view properties.
     */
    private long dirtyFlags = 1L;

    public ItemBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        sortLabel = root.findViewById(R.id.sortLabel);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCategory(SortingCategory category) {
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setPresenter(LoyaltyHistoryController presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a setter that lands after this point sets the
            // bit again and schedules another pass.
            dirtyFlags = 0L;
        }
        // Locals pin the pair for the click lambda, so a later setter changes what a tap applies
        // only at the next bind.
        final SortingCategory bound = category;
        final LoyaltyHistoryController boundPresenter = presenter;
        View root = getRoot();
        sortLabel.setText(bound == null ? null : bound.getLabel());
        root.setSelected(bound != null && bound.isSelected());
        // With no category or presenter bound, the pill does nothing on a tap.
        if (bound == null || boundPresenter == null) {
            root.setOnClickListener(null);
        } else {
            root.setOnClickListener(v -> boundPresenter.applyCategory(bound));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id; variables come in only through the two typed setters.
        return false;
    }
}
