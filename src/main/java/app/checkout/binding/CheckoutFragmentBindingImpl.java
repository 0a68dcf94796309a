/*
 * Runs the binding lifecycle for the checkout screen and keeps three child bindings, toolbar,
 * lySelectedPayment and lyPayment, in step with it. The static tables tell the runtime's
 * mapBindings where each view and each included layout lands in the bindings array. mDirtyFlags
 * holds one bit per child plus an invalidate-all bit. onFieldChange sets a child bit;
 * invalidateAll sets the all bit and cascades to the children; hasPendingBindings checks the flags
 * and then each child; executeBindings clears the flags and runs each child's pending bindings in
 * turn.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cd.LoyaltyLayoutBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CheckoutFragmentBindingImpl extends CheckoutFragmentBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 37 is the total number of slots, 0 to 36, and 36 is the highest index used in
        // sViewsWithIds. Adding a slot beyond that means raising this number as well.
        sIncludes = new IncludedLayouts(37);
        // This entry means that the view in slot 1 contains a toolbar_layout include whose binding
        // is stored in slot 7. The next two entries work the same way: the include inside slot 2
        // goes into slot 8, and the include inside slot 4 goes into slot 9.
        sIncludes.setIncludes(1, new String[] {"toolbar_layout"},
            new int[] {7},
            new int[] {com.zenmefen.checkout.R.layout.toolbar_layout});
        sIncludes.setIncludes(2, new String[] {"payment_method_new"},
            new int[] {8},
            new int[] {com.zenmefen.checkout.R.layout.payment_method_new});
        sIncludes.setIncludes(4, new String[] {"layout_alrhaji"},
            new int[] {9},
            new int[] {com.zenmefen.checkout.R.layout.layout_alrhaji});
        // Views found by id get slots 5, 6 and 10 to 36, while slots 7 to 9 are taken by the three
        // include bindings above. A new id therefore needs a number that neither table uses.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenmefen.checkout.R.id.layout_loyalty, 5);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.layout_payment_summary, 6);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.nestedScrollView, 10);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.imageView2, 11);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_time_label, 12);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_within, 13);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.constraintLayout, 14);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.branch_image_container, 15);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.iv_order_type, 16);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_order_type, 17);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_branch_name, 18);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.delivery_details_container, 19);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.iv_mobile_number, 20);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_mobile_number, 21);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.group_delivery_instruction, 22);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.view_delivery, 23);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.iv_delivery_note, 24);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.ln_delivery_instruction, 25);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_delivery_instruction_label, 26);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_delivery_instruction, 27);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.loyaltyBlocker, 28);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.alrajhiBlocker, 29);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.payment_footer, 30);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.dashed, 31);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_original_price, 32);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.tv_discounted_price, 33);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.totalVatDescription, 34);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.place_order, 35);
        sViewsWithIds.put(com.zenmefen.checkout.R.id.blocker, 36);
    }

    public CheckoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            View alrajhiBlocker, ConstraintLayout branchImageContainer, View dashed,
            View deliveryDetailsContainer, Group groupDeliveryInstruction, ShapeableImageView ivOrderType,
            AlrajhiBinding lyPayment, LoyaltyLayoutBinding lyLoyalty, PaymentMethodBinding lySelectedPayment,
            PaymentSummaryBinding lyPaymentSummary, LinearLayout lnDeliveryInstruction, View loyaltyBlocker,
            ConstraintLayout paymentFooter, NestedScrollView nestedScrollView, AppCompatButton placeOrder,
            ToolbarBinding toolbar, MaterialTextView totalVatDescription, MaterialTextView tvBranchName,
            MaterialTextView tvDeliveryInstruction, MaterialTextView tvDeliveryInstructionLabel,
            MaterialTextView tvDiscountedPrice, MaterialTextView tvMobileNumber, MaterialTextView tvOrderType,
            MaterialTextView tvOriginalPrice, MaterialTextView tvTimeLabel, MaterialTextView tvWithin,
            View viewDelivery) {
        super(bindingComponent, root, alrajhiBlocker, branchImageContainer, dashed, deliveryDetailsContainer,
                groupDeliveryInstruction, ivOrderType, lyPayment, lyLoyalty, lySelectedPayment, lyPaymentSummary,
                lnDeliveryInstruction, loyaltyBlocker, paymentFooter, nestedScrollView, placeOrder, toolbar,
                totalVatDescription, tvBranchName, tvDeliveryInstruction, tvDeliveryInstructionLabel,
                tvDiscountedPrice, tvMobileNumber, tvOrderType, tvOriginalPrice, tvTimeLabel, tvWithin,
                viewDelivery);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the children run. A child change reported during this pass
        // then sets a fresh bit and schedules another rebind instead of being wiped.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // executeBindingsOn makes each child bind within this pass rather than on its own
        // schedule. The order is toolbar, then lySelectedPayment, then lyPayment.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(lySelectedPayment);
        ViewDataBinding.executeBindingsOn(lyPayment);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It is assigned, not OR-ed, so any child bits
                // already set are replaced, and each child is invalidated directly just below.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated before requestRebind, so the pass it schedules finds them
        // dirty and gives each of them a full rebind through executeBindingsOn.
        toolbar.invalidateAll();
        lySelectedPayment.invalidateAll();
        lyPayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. The children are asked after the
        // lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any one child with pending work makes the whole screen pending. For example, if
        // mDirtyFlags is 0 but the toolbar was just invalidated, the method returns true here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (lySelectedPayment.hasPendingBindings()) {
            return true;
        }
        if (lyPayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which observed child changed: 0 means toolbar, 1 means lyPayment and
        // 2 means lySelectedPayment. Any other id returns false, and returning true is what makes
        // the runtime schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLyPayment((AlrajhiBinding) object, fieldId);
            case 2 :
                return onChangeLySelectedPayment((PaymentMethodBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data-binding id for "all properties". Only that id sets the toolbar bit
     * 0x1; changes to a single named property return false and are ignored.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 sets bit 0x2. For example, flags of 0x1 become 0x3 and true is returned.
     */
    private boolean onChangeLyPayment(AlrajhiBinding LyPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 maps to bit 0x4, so field ids and bit positions do not line up one to one. For
     * example, onFieldChange(2, child, 0) turns flags of 0x0 into 0x4.
     */
    private boolean onChangeLySelectedPayment(PaymentMethodBinding LySelectedPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData used inside the three children is observed
        // against the same lifecycle as the screen itself.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        lySelectedPayment.setLifecycleOwner(lifecycleOwner);
        lyPayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): lyPayment
        flag 2 (0x4L): lySelectedPayment
        flag 3 (0x8L): invalidate all
    flag mapping end*/

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Registers an included binding (the toolbar, the payment includes); called by the module mapper. */
  @Override
  public void setContainedBinding(ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
