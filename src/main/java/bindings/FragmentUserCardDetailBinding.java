package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.iielse.switchbutton.SwitchView;
import com.zenmefen.profile.R;

/**
 * The binding com.zenmefen.profile.DataBinderMapperImpl builds for fragment_user_card_detail: its views are looked up
 * by id (sViewsWithIds gives each id its slot); the layout binds no variables.
 */
public final class FragmentUserCardDetailBinding extends CardDetailsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.cardBrand, 4);
        sViewsWithIds.put(R.id.cardNumber, 6);
        sViewsWithIds.put(R.id.cardNumberLabel, 5);
        sViewsWithIds.put(R.id.deletePaymentMethod, 11);
        sViewsWithIds.put(R.id.expirationLabel, 7);
        sViewsWithIds.put(R.id.removeLabel, 13);
        sViewsWithIds.put(R.id.setCardLabel, 9);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.toggleDefault, 10);
    }

    /** 0 when nothing is pending, 1 after invalidateAll; guarded by this object's lock. */
    public long mDirtyFlags;

    public FragmentUserCardDetailBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatTextView cardBrand, AppCompatTextView cardNumber, AppCompatTextView cardNumberLabel, ConstraintLayout removeCardButton, AppCompatTextView expirationDateLabel, ConstraintLayout rootLayout, AppCompatTextView removeCardLabel, AppCompatTextView setDefaultLabel, AppCompatTextView title, SwitchView defaultSwitch) {
        super(bindingComponent, root, backButton, cardBrand, cardNumber, cardNumberLabel, removeCardButton, expirationDateLabel, rootLayout, removeCardLabel, setDefaultLabel, title, defaultSwitch);
    }

    /** The runtime's view lookup, open to the module mapper that builds this binding. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Ties this binding to its root view; called by the module mapper. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
