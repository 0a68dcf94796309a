/*
 * Concrete binding for the order-tracker screen that ties eight included bindings to its own
 * state. Static tables tell the runtime's view lookup where each included layout and each view
 * with an id lands in a 39-slot array. A change reported by an include arrives in onFieldChange,
 * which picks a handler by local field id, and that handler ORs one bit into dirtyFlags;
 * invalidateAll instead sets bit 8 and invalidates every include. executeBindings clears the flags
 * and then runs each include's pending work, while hasPendingBindings and setLifecycleOwner fan
 * out to the same eight.
 */
package app.ordertracker.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.ordertracker.R;

import cards.CardItemBinding;

public final class OrderDetailsBindingImpl extends OrderDetailsBinding {

    // Bits 0-7 flag changes of the included bindings, bit 8 requests a full rebind.
    public long dirtyFlags;

    /**
     * Sized for slots 0 to 38, which is the highest index used in VIEW_IDS.
     */
    public static final IncludedLayouts INCLUDES;

    static {
        // setIncludes indexes its arrays by the parent slot, so every slot passed below must stay
        // under 39.
        INCLUDES = new IncludedLayouts(39);
        // Slot 1 holds two includes whose bindings land in slots 9 and 12; slots 2 to 7 each hold
        // one, at 10, 11 and 13 to 16. The slot, layout id and layout name arrays run in parallel,
        // so they need the same length and order.
        include(1, new int[]{9, 12},
                new int[]{R.layout.include_status_tracker_layout, R.layout.include_order_address_details},
                new String[]{"include_status_tracker_layout", "include_order_address_details"});
        include(2, new int[]{10}, new int[]{R.layout.include_order_elvetro_details},
                new String[]{"include_order_elvetro_details"});
        include(3, new int[]{11}, new int[]{R.layout.include_status_driver_details},
                new String[]{"include_status_driver_details"});
        include(4, new int[]{13}, new int[]{R.layout.include_help_details},
                new String[]{"include_help_details"});
        include(5, new int[]{14}, new int[]{R.layout.include_order_cancel},
                new String[]{"include_order_cancel"});
        include(6, new int[]{15}, new int[]{R.layout.include_order_payment_summary},
                new String[]{"include_order_payment_summary"});
        include(7, new int[]{16}, new int[]{R.layout.include_overhead_status},
                new String[]{"include_overhead_status"});
    }

    /** The mapper reads the table under this name. */
    public static final IncludedLayouts includes = INCLUDES;

    /** IncludedLayouts.setIncludes with the arguments in the order the calls above give them. */
    private static void include(int index, int[] indexes, int[] layoutIds, String[] layouts) {
        // Callers of include pass slots before names while setIncludes takes names first; this is
        // the only place the order is swapped.
        INCLUDES.setIncludes(index, layouts, indexes, layoutIds);
    }

    /**
     * Slot 8 and slots 17 to 38 belong to plain views with ids; together with INCLUDES this covers
     * slots 1 to 38.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.layout_middle_banner, 8);
        VIEW_IDS.put(R.id.topBar, 17);
        VIEW_IDS.put(R.id.back, 18);
        VIEW_IDS.put(R.id.title, 19);
        VIEW_IDS.put(R.id.mainScroll, 20);
        VIEW_IDS.put(R.id.mapFrame, 21);
        VIEW_IDS.put(R.id.transparent_image, 22);
        VIEW_IDS.put(R.id.location, 23);
        VIEW_IDS.put(R.id.header, 24);
        VIEW_IDS.put(R.id.cookingLayout, 25);
        VIEW_IDS.put(R.id.cookingImage, 26);
        VIEW_IDS.put(R.id.estimateLayout, 27);
        VIEW_IDS.put(R.id.estimatedLabel, 28);
        VIEW_IDS.put(R.id.timeDuration, 29);
        VIEW_IDS.put(R.id.cancelledText, 30);
        VIEW_IDS.put(R.id.yourOrderLabel, 31);
        VIEW_IDS.put(R.id.orderListItem, 32);
        VIEW_IDS.put(R.id.totalLabel, 33);
        VIEW_IDS.put(R.id.totalPrice, 34);
        VIEW_IDS.put(R.id.paymentSummaryFrame, 35);
        VIEW_IDS.put(R.id.paymentSummaryLabel, 36);
        VIEW_IDS.put(R.id.imageOpenAndCloseSumamry, 37);
        VIEW_IDS.put(R.id.blocker, 38);
    }

    /**
     * Passes every view and included binding to OrderDetailsBinding in the same order, then stores
     * fifteen of them again under the extra names declared below.
     */
    public OrderDetailsBindingImpl(DataBindingComponent component, View view,
                                   AppCompatImageButton backButton, View blocker, AppCompatTextView title,
                                   ImageView cookingImage, LinearLayout cookingLayout,
                                   AppCompatTextView estimatedLabel, ImageView imageView,
                                   CardItemBinding header,
                                   ConstraintLayout estimateLayout, ConstraintLayout middleBanner,
                                   NestedScrollView mainScroll, ConstraintLayout mainLayout,
                                   ContainedOrderBinding addressDetails,
                                   CancelOrderBinding cancelOrder,
                                   FrameLayout mapFrame,
                                   ContainedStatusBinding overheadStatus,
                                   FrameLayout paymentSummaryFrame,
                                   FrameLayout imageOpenFrame,
                                   HelpDetailsBinding helpDetails,
                                   FrameLayout blockerFrame,
                                   RecyclerView orderList,
                                   ContainedElvetroBinding elvetroDetails,
                                   FrameLayout estimateFrame,
                                   ReadyForPickupBindingBase paymentSummary,
                                   FrameLayout middleBannerFrame,
                                   LinearLayout deliveryLayout,
                                   AppCompatTextView cancelledText,
                                   ContainedDriverBinding statusTracker,
                                   ContainedOverheadBinding orderAddress,
                                   AppCompatTextView yourOrderLabel,
                                   AppCompatTextView totalLabel,
                                   AppCompatTextView totalPrice,
                                   AppCompatTextView paymentSummaryLabel,
                                   ImageView imageOpenAndClose, AppCompatTextView timeDuration) {
        super(component, view, backButton, blocker, title, cookingImage, cookingLayout,
                estimatedLabel, imageView, header, estimateLayout, middleBanner,
                mainScroll, mainLayout, addressDetails, cancelOrder, mapFrame,
                overheadStatus, paymentSummaryFrame, imageOpenFrame,
                helpDetails, blockerFrame, orderList, elvetroDetails, estimateFrame, paymentSummary,
                middleBannerFrame, deliveryLayout, cancelledText, statusTracker,
                orderAddress, yourOrderLabel, totalLabel, totalPrice, paymentSummaryLabel,
                imageOpenAndClose, timeDuration);
        // The names the module mapper uses: slot 0 (the root), the included bindings 9 to 16 and
        // the FrameLayouts 2 to 7 that hold them (binding_N tags in fragment_order_new_tracker).
        rootLayout = middleBanner;
        addressDetailsBinding = addressDetails;
        cancelOrderBinding = cancelOrder;
        elvetroBinding = overheadStatus;
        helpDetailsBinding = helpDetails;
        paymentSummaryBinding = elvetroDetails;
        readyForPickupBinding = paymentSummary;
        riderInfoBinding = statusTracker;
        orderStatusBinding = orderAddress;
        elvetroContainer = paymentSummaryFrame;
        elvetroFrame = imageOpenFrame;
        helpDetailsContainer = blockerFrame;
        cancelOrderContainer = mapFrame;
        paymentSummaryContainer = estimateFrame;
        readyForPickupContainer = middleBannerFrame;
    }

    /**
     * Each of these fields refers to an object already held by an OrderDetailsBinding field, so
     * both names reach the same instance.
     */
    public final ConstraintLayout rootLayout;
    public final ContainedOrderBinding addressDetailsBinding;
    public final CancelOrderBinding cancelOrderBinding;
    public final ContainedStatusBinding elvetroBinding;
    public final HelpDetailsBinding helpDetailsBinding;
    public final ContainedElvetroBinding paymentSummaryBinding;
    public final ReadyForPickupBindingBase readyForPickupBinding;
    public final ContainedDriverBinding riderInfoBinding;
    public final ContainedOverheadBinding orderStatusBinding;
    public final FrameLayout elvetroContainer;
    public final FrameLayout elvetroFrame;
    public final FrameLayout helpDetailsContainer;
    public final FrameLayout cancelOrderContainer;
    public final FrameLayout paymentSummaryContainer;
    public final FrameLayout readyForPickupContainer;

    /** Links an included layout's binding to this one; called by the module mapper. */
    @Override
    public void setContainedBinding(ViewDataBinding binding) {
        super.setContainedBinding(binding);
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the includes run, so a change reported while
        // they run sets its bit again and is not lost.
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // Runs the includes in a fixed order, orderAddress first and paymentSummary last; this
        // screen binds no expressions of its own, so the includes are all that executeBindings
        // refreshes.
        ViewDataBinding.executeBindingsOn(orderAddress);
        ViewDataBinding.executeBindingsOn(overheadStatus);
        ViewDataBinding.executeBindingsOn(statusTracker);
        ViewDataBinding.executeBindingsOn(addressDetails);
        ViewDataBinding.executeBindingsOn(helpDetails);
        ViewDataBinding.executeBindingsOn(cancelOrder);
        ViewDataBinding.executeBindingsOn(elvetroDetails);
        ViewDataBinding.executeBindingsOn(paymentSummary);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, which is released before any include is asked.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Short-circuits at the first include with pending work; for example, with dirtyFlags 0,
        // orderAddress clean and overheadStatus pending, it returns true without asking the
        // remaining six.
        return orderAddress.hasPendingBindings() || overheadStatus.hasPendingBindings() ||
                statusTracker.hasPendingBindings() || addressDetails.hasPendingBindings() ||
                helpDetails.hasPendingBindings() || cancelOrder.hasPendingBindings() ||
                elvetroDetails.hasPendingBindings() || paymentSummary.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 256, replacing any include bits already set; executeBindings treats all bits
            // alike and resets them to 0.
            dirtyFlags = 1L << 8;
        }

        // Each include is invalidated too, so each one is marked pending in its own state.
        orderAddress.invalidateAll();
        overheadStatus.invalidateAll();
        statusTracker.invalidateAll();
        addressDetails.invalidateAll();
        helpDetails.invalidateAll();
        cancelOrder.invalidateAll();
        elvetroDetails.invalidateAll();
        paymentSummary.invalidateAll();
        // The rebind is requested only after every include is marked, so the scheduled pass sees
        // them all dirty.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 7 are the eight local fields counted in OrderDetailsBinding's constructor, not
        // in field declaration order. Each case casts object to that include's type, so
        // registering another binding type under an id would throw ClassCastException.
        switch (localFieldId) {
            case 0:
                return onChangeStatusTracker((ContainedDriverBinding) object, fieldId);
            case 1:
                return onChangeOrderAddress((ContainedOverheadBinding) object, fieldId);
            case 2:
                return onChangeElvetroDetails((ContainedElvetroBinding) object, fieldId);
            case 3:
                return onChangeHelpDetails((HelpDetailsBinding) object, fieldId);
            case 4:
                return onChangePaymentSummary((ReadyForPickupBindingBase) object, fieldId);
            case 5:
                return onChangeAddressDetails((ContainedOrderBinding) object, fieldId);
            case 6:
                return onChangeCancelOrder((CancelOrderBinding) object, fieldId);
            case 7:
                return onChangeOverheadStatus((ContainedStatusBinding) object, fieldId);
        }

        // Any other local field id is ignored and reports no change.
        return false;
    }

    /**
     * Bit values per include: statusTracker 1, orderAddress 2, elvetroDetails 4, helpDetails 8,
     * paymentSummary 16, addressDetails 32, cancelOrder 64, overheadStatus 128. In each handler
     * only fieldId 0 sets the bit and returns true; any other fieldId returns false and leaves
     * dirtyFlags as it was.
     */
    private boolean onChangeStatusTracker(ContainedDriverBinding statusTracker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps bits set by other includes: after cancelOrder (64) and then
                // statusTracker (1), dirtyFlags is 65.
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderAddress(ContainedOverheadBinding orderAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeElvetroDetails(ContainedElvetroBinding elvetroDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHelpDetails(HelpDetailsBinding helpDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << 3;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentSummary(ReadyForPickupBindingBase paymentSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressDetails(ContainedOrderBinding addressDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << 5;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCancelOrder(CancelOrderBinding cancelOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << 6;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOverheadStatus(ContainedStatusBinding overheadStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << 7;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        orderAddress.setLifecycleOwner(owner);
        overheadStatus.setLifecycleOwner(owner);
        statusTracker.setLifecycleOwner(owner);
        addressDetails.setLifecycleOwner(owner);
        helpDetails.setLifecycleOwner(owner);
        cancelOrder.setLifecycleOwner(owner);
        elvetroDetails.setLifecycleOwner(owner);
        paymentSummary.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
