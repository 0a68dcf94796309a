package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ItemCardBinding;
import com.zenmefen.profile.R;

/**
 * The binding com.zenmefen.profile.DataBinderMapperImpl builds for item_user_payment_methods: its views are looked up
 * by id (sViewsWithIds gives each id its slot); the layout binds no variables. It is the saved-card row's
 * ItemCardBinding (PaymentCardAdapter): the row, its number label and its image.
 */
public final class PaymentTypeToken extends ItemCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardImage, 3);
        sViewsWithIds.put(R.id.cardNumber, 6);
        sViewsWithIds.put(R.id.paymentMethodsLayout, 1);
    }

    public final ImageView cardImage;

    public final AppCompatTextView cardNumber;

    public final ConstraintLayout paymentMethodsLayout;

    /** 0 when nothing is pending, 1 after invalidateAll; guarded by this object's lock. */
    public long mDirtyFlags;

    public PaymentTypeToken(View root, ImageView cardImage, AppCompatTextView cardNumber, ConstraintLayout paymentMethodsLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, paymentMethodsLayout, cardNumber, cardImage);
        this.cardImage = cardImage;
        this.cardNumber = cardNumber;
        this.paymentMethodsLayout = paymentMethodsLayout;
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
