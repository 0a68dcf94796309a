/*
 * Concrete binding for the order-type screen. Static tables tell the runtime where the two
 * included layouts go and which slot each view id fills, and the constructor then keeps the root
 * and the frames that hold the includes. One dirty word gathers three sources: bit 1 for a change
 * in the pickup include, bit 2 for the delivery include, and bit 4 from invalidateAll.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each pass the same call
 * on to both includes, so the nested rows stay in step with the screen.
 */
package ordertype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.ordertype.R;
import com.ordertype.ImageRadioButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import androidx.databinding.ViewDataBinding;

public final class OrderTypeBindingImpl2 extends OrderTypeBinding2 {
    /**
     * The 22 slots cover indexes 0 to 21. The id table ends at 21 and the includes take 3 and 4,
     * which leaves 0 to 2 for the root and the two tagged frames.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(22);
    public static final SparseIntArray viewIds;
    public long dirtyBits;

    static {
        // delivery_layout is included at index 3 under view 1, pickup_layout at index 4 under view 2
        String[] requiredLayouts = {"delivery_layout"};
        // The three arrays are parallel, one entry per included layout, so they must keep the same
        // length and order.
        includedLayouts.setIncludes(1, requiredLayouts, new int[]{3}, new int[]{R.layout.delivery_layout});
        String[] americanIds = new String[]{"pickup_layout"};
        includedLayouts.setIncludes(2, americanIds, new int[]{4}, new int[]{R.layout.pickup_layout});
        viewIds = new SparseIntArray();
        // Slots 5 to 21 are plain views found by id. Each number must be unique and below the 22
        // given to IncludedLayouts.
        viewIds.put(R.id.topBar, 5);
        viewIds.put(R.id.back, 6);
        viewIds.put(R.id.soloType, 7);
        viewIds.put(R.id.typeGroup, 8);
        viewIds.put(R.id.deliveryButton, 9);
        viewIds.put(R.id.pickupButton, 10);
        viewIds.put(R.id.dineInButton, 11);
        viewIds.put(R.id.sliding_panel, 12);
        viewIds.put(R.id.map_container, 13);
        viewIds.put(R.id.stores_container, 14);
        viewIds.put(R.id.drag, 15);
        viewIds.put(R.id.stores_recycler_view, 16);
        viewIds.put(R.id.confirm_container, 17);
        viewIds.put(R.id.continueButton, 18);
        viewIds.put(R.id.branchCloseLayout, 19);
        viewIds.put(R.id.info, 20);
        viewIds.put(R.id.branch_closed_label, 21);
    }

    /** The include and id tables under the names the module mapper reads. */
    public static final IncludedLayouts includes = includedLayouts;
    public static final SparseIntArray viewsWithIds = viewIds;

    /**
     * The views the mapper clears and registers, under its names: the root, the frames tagged
     * binding_1 and binding_2 that hold the delivery and pickup includes, and the delivery include.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout savedAddressesFrame;
    public final FrameLayout pickupFrame;
    public final SavedAddressesBaseBinding savedAddressesLayout;

    public OrderTypeBindingImpl2(DataBindingComponent component,
                                 View root,
                                 AppCompatImageButton backButton,
                                 ConstraintLayout topBar,
                                 AppCompatTextView soloTypeLabel,
                                 CardView confirmCard,
                                 AppCompatButton continueButton,
                                 ImageRadioButton deliveryButton,
                                 FrameLayout mapContainer,
                                 SavedAddressesBaseBinding deliveryLayout,
                                 ImageRadioButton pickupButton,
                                 ConstraintLayout storesContainer,
                                 ConstraintLayout branchClosedLayout,
                                 ImageRadioButton dineInButton,
                                 FrameLayout confirmContainer,
                                 PickupLayoutBinding pickupLayout,
                                 SlidingUpPanelLayout slidingPanel,
                                 AppCompatTextView infoText,
                                 RecyclerView storesRecyclerView,
                                 RadioGroup typeGroup) {
        super(component,
                root,
                backButton,
                topBar,
                soloTypeLabel,
                confirmCard,
                continueButton,
                deliveryButton,
                mapContainer,
                deliveryLayout,
                pickupButton,
                storesContainer,
                branchClosedLayout,
                dineInButton,
                confirmContainer,
                pickupLayout,
                slidingPanel,
                infoText,
                storesRecyclerView,
                typeGroup);
        // Throws ClassCastException unless the layout's root view is a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) root;
        // The frames are read from each include's parent rather than passed in, so both includes
        // must be non-null and already inside FrameLayouts. A null include throws
        // NullPointerException here, and any other parent type throws ClassCastException.
        this.savedAddressesFrame = (FrameLayout) deliveryLayout.getRoot().getParent();
        this.pickupFrame = (FrameLayout) pickupLayout.getRoot().getParent();
        this.savedAddressesLayout = deliveryLayout;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets all three bits first, then runs whatever bindings each include still has
            // pending.
            dirtyBits = 0L;
        }
        executeBindingsOn(this.deliveryLayout);
        executeBindingsOn(this.pickupLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        // Pending if this word or either include's word is non-zero. For example, after the pickup
        // include's own invalidateAll, this returns true even while dirtyBits here is 0.
        if (deliveryLayout.hasPendingBindings()) {
            return true;
        }
        if (pickupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 from earlier field changes are replaced by
            // 4. Either way the word is non-zero until the next executeBindings.
            dirtyBits = 4L;
        }
        // The includes are marked dirty before the rebind is requested, so the rebind pass finds
        // them pending too.
        deliveryLayout.invalidateAll();
        pickupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as the screen, so they observe under its lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        deliveryLayout.setLifecycleOwner(lifecycleOwner);
        pickupLayout.setLifecycleOwner(lifecycleOwner);
    }

    // Local field 0 is the pickup include, local field 1 the delivery include
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 fall through to false. For example, (0, pickup, 0) sets bit 1 and
        // returns true, while (1, delivery, 5) returns false.
        switch (localFieldId) {
            case 0: {
                return onChangePickupLayout((PickupLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeDeliveryLayout((SavedAddressesBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePickupLayout(PickupLayoutBinding Binding, int fieldId) {
        // Only fieldId 0 marks the screen dirty. Any other field id is reported as needing no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryLayout(SavedAddressesBaseBinding Binding, int fieldId) {
        // Bit 2 keeps a delivery change apart from a pickup change (bit 1) and from invalidateAll
        // (bit 4).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 2L;
            }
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

  /** Registers an included binding with this one; called by the module mapper. */
  @Override
  public void setContainedBinding(ViewDataBinding included) {
    super.setContainedBinding(included);
  }
}
