package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmefen.model.PromotionOrderType;

/**
 * One order type chip of a promotion card (item_promo_order_types): its icon and label, bound from
 * the orderType variable.
 */
public class ItemPromoOrderTypesBinding extends ViewDataBinding {
    public final FrameLayout orderTypeRoot;
    public final ImageView orderTypeIcon;
    public final TextView orderTypeName;

    public PromotionOrderType mOrderType;
    /** 0x1 the order type changed, 0x2 a full rebind is pending. */
    public long mDirtyFlags;

    public ItemPromoOrderTypesBinding(DataBindingComponent bindingComponent, View root, FrameLayout orderTypeRoot,
            ImageView orderTypeIcon, TextView orderTypeName) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.orderTypeRoot = orderTypeRoot;
        this.orderTypeIcon = orderTypeIcon;
        this.orderTypeName = orderTypeName;
    }

    public void setOrderType(PromotionOrderType orderType) {
        mOrderType = orderType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PromotionOrderType orderType = mOrderType;
        if ((dirtyFlags & 0x3L) != 0L && orderType != null) {
            orderTypeIcon.setImageResource(orderType.getIcon());
            orderTypeName.setText(orderType.getLabel());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof PromotionOrderType) {
            setOrderType((PromotionOrderType) variable);
            return true;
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
