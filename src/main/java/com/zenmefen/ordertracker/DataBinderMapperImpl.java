/*
 * Maps the layout resource ids of the order-tracker screens to binding classes, so data binding
 * can build a binding object for a view that is already inflated. A static table turns each known
 * layout id into a local number from 1 to 11. getDataBinder switches on that number and checks the
 * root view's tag against the one tag that layout accepts. It then has mapBindings collect the
 * tagged views into an array and passes them to the matching binding constructor. getLayoutId maps
 * the same tag strings back to layout ids, and collectDependencies lists the mappers of other
 * modules. No instance state is kept; every method reads only the static table and fixed strings.
 */
package com.zenmefen.ordertracker;

import app.ordertracker.binding.CancelOrderBinding;
import app.ordertracker.binding.CancelOrderBindingImpl;
import app.ordertracker.binding.DeleteOrderBindingImpl;
import app.ordertracker.binding.HelpDetailsBinding;
import app.ordertracker.binding.HelpDetailsBindingImpl;
import app.ordertracker.binding.ContainedOrderBinding;
import app.ordertracker.binding.OrderAddressDetailsBindingImpl;
import app.ordertracker.binding.OrderDetailsBindingImpl;
import app.ordertracker.binding.OrderItemBinding;
import app.ordertracker.binding.OrderServedElvetroBinding;
import app.ordertracker.binding.ContainedStatusBinding;
import app.ordertracker.binding.OrderStatusBinding;
import app.ordertracker.binding.ContainedOverheadBinding;
import app.ordertracker.binding.PaymentSummaryBinding;
import app.ordertracker.binding.ContainedElvetroBinding;
import app.ordertracker.binding.ReadyForPickupBinding;
import app.ordertracker.binding.ReadyForPickupBindingBase;
import app.ordertracker.binding.RiderInfoBinding;
import app.ordertracker.binding.ContainedDriverBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import cards.CardItemBinding;

import app.dispatch6.StringFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so each method's result depends only on its arguments and the static
 * layoutIds table filled once when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers for the eleven layouts. The static block below puts the literals 1 to 11 into
     * layoutIds instead of these constants, while the switch in getDataBinder matches on the
     * constants, so each literal must stay equal to the constant for the same layout.
     */
    private static final int LAYOUT_DIALOGCANCELORDERTRACKER = 1;

    private static final int LAYOUT_FRAGMENTORDERNEWTRACKER = 2;

    private static final int LAYOUT_INCLUDEHELPDETAILS = 3;

    private static final int LAYOUT_INCLUDEORDERADDRESSDETAILS = 4;

    private static final int LAYOUT_INCLUDEORDERCANCEL = 5;

    /**
     * Despite its name, this number is paired with include_order_elvetro_details both in the
     * static block and in the getDataBinder case that checks its tag.
     */
    private static final int LAYOUT_INCLUDEORDERCURBSIDEDETAILS = 6;

    private static final int LAYOUT_INCLUDEORDERPAYMENTSUMMARY = 7;

    private static final int LAYOUT_INCLUDEOVERHEADSTATUS = 8;

    private static final int LAYOUT_INCLUDESTATUSDRIVERDETAILS = 9;

    private static final int LAYOUT_INCLUDESTATUSTRACKERLAYOUT = 10;

    /**
     * Highest local number; the table below is sized for exactly this many entries.
     */
    private static final int LAYOUT_ITEMORDERTRACKERNEWLIST = 11;

    /**
     * Keyed by layout resource id, valued by local number. SparseIntArray.get returns 0 for a
     * missing key, which is why 0 is never used as a local number: any result not above zero means
     * the layout is not one of this module's.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Initial capacity 11 equals the eleven put calls below, so filling the table needs no
        // growth.
        SparseIntArray sparseIntArray = new SparseIntArray(11);
        layoutIds = sparseIntArray;
        // Each literal here must match the LAYOUT_ constant of the same layout; a mismatch would
        // send that layout into the wrong switch case, and the tag check there would then throw.
        sparseIntArray.put(R.layout.dialog_cancel_order_tracker, 1);
        layoutIds.put(R.layout.fragment_order_new_tracker, 2);
        layoutIds.put(R.layout.include_help_details, 3);
        layoutIds.put(R.layout.include_order_address_details, 4);
        layoutIds.put(R.layout.include_order_cancel, 5);
        // Local number 6 belongs to the elvetro details layout, matched by the case labelled
        // LAYOUT_INCLUDEORDERCURBSIDEDETAILS.
        layoutIds.put(R.layout.include_order_elvetro_details, 6);
        layoutIds.put(R.layout.include_order_payment_summary, 7);
        layoutIds.put(R.layout.include_overhead_status, 8);
        layoutIds.put(R.layout.include_status_driver_details, 9);
        layoutIds.put(R.layout.include_status_tracker_layout, 10);
        layoutIds.put(R.layout.item_order_tracker_new_list, 11);
    }

    /**
     * Lists the mappers of the base adapters library and four other app modules, so layout ids
     * missing from this module's table can be resolved by one of them; a new list is built on each
     * call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 5 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenmefen.common.DataBinderMapperImpl());
        result.add(new com.zenmefen.home.DataBinderMapperImpl());
        result.add(new com.zenmefen.ordertype.DataBinderMapperImpl());
        result.add(new com.zenmefen.utils.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. The layoutId is turned into a local number;
     * an unknown id gives null. A known id requires a non-null tag equal to that layout's single
     * accepted tag. Example: the id of include_order_cancel gives local number 5; a root tagged
     * layout/include_order_cancel_0 yields a CancelOrderBindingImpl, and any other non-null tag
     * throws IllegalArgumentException. bindingComponent is never passed on; every constructor and
     * mapBindings call here gets null instead.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id from another module is absent from the table and yields 0, which skips
        // straight to the null at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag cannot be matched against any layout's tag, so it is reported with a
            // RuntimeException instead of a null result, which would look like an unknown layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so a matched local number never
            // reaches the null at the end.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGCANCELORDERTRACKER: {
                    // Only the variant tag ending in _0 is accepted, so any other tag, including
                    // another variant of this same layout, falls to the IllegalArgumentException
                    // below.
                    if("layout/dialog_cancel_order_tracker_0".equals(tag)) {
                        Object viewsWithIds = DeleteOrderBindingImpl.VIEW_IDS;
                        // mapBindings walks the view tree and fills an array of 6 slots, with the
                        // root in slot 0 and each other tagged view at its position in the layout;
                        // null for includes means this layout holds no nested include bindings.
                        Object[] bindings = DeleteOrderBindingImpl.mapBindings(null, view, 6, null, DeleteOrderBindingImpl.VIEW_IDS);
                        // Each slot is cast to the view type at that position; if the layout and
                        // these casts disagree, a ClassCastException is thrown here, before any
                        // binding exists.
                        AppCompatButton button5 = (AppCompatButton) bindings[5];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        ImageView imageView1 = (ImageView) bindings[1];
                        MaterialTextView textView3 = (MaterialTextView) bindings[3];
                        MaterialTextView textView2 = (MaterialTextView) bindings[2];
                        // Only the two buttons and two text views reach the constructor, in the
                        // order its parameters expect, with null as the binding component.
                        DeleteOrderBindingImpl binding = new DeleteOrderBindingImpl(null, view, button5, button4, textView3, textView2);
                        // -1L has all 64 bits set, so every change flag the binding tracks starts
                        // out marked as pending.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The root's layout tag was needed only for the check above, so it is
                        // cleared first, and then the binding is attached to the root view.
                        binding.setRootTag(view);
                        // Requests a full rebind, so every bound expression is evaluated on the
                        // next pass instead of the views keeping their inflated values.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the root carries a tag that names another layout or variant;
                    // the message is built by StringFormatter.concat from the received tag and a
                    // fixed text for this layout.
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for dialog_cancel_order_tracker is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTORDERNEWTRACKER: {
                    if("layout/fragment_order_new_tracker_0".equals(tag)) {
                        Object includes = OrderDetailsBindingImpl.includes;
                        // 39 slots for this screen. The includes table tells mapBindings which
                        // slots hold nested include layouts, and it fills those slots with their
                        // bindings instead of plain views, which is why slots 9 to 16 are cast to
                        // binding types.
                        Object[] bindings = OrderDetailsBindingImpl.mapBindings(null, view, 39, OrderDetailsBindingImpl.includes, OrderDetailsBindingImpl.VIEW_IDS);
                        AppCompatImageButton imageButton18 = (AppCompatImageButton) bindings[18];
                        View view38 = (View) bindings[38];
                        AppCompatTextView textView30 = (AppCompatTextView) bindings[30];
                        ImageView imageView26 = (ImageView) bindings[26];
                        FrameLayout frameLayout25 = (FrameLayout) bindings[25];
                        LinearLayout linearLayout27 = (LinearLayout) bindings[27];
                        AppCompatTextView textView28 = (AppCompatTextView) bindings[28];
                        CardView cardView24 = (CardView) bindings[24];
                        ImageView imageView37 = (ImageView) bindings[37];
                        // Slot 8 arrives as a plain view and is wrapped with CardItemBinding.bind
                        // here; an empty slot gives a null binding instead of a
                        // NullPointerException.
                        Object includedView = bindings[8];
                        CardItemBinding includedBinding = includedView != null ? CardItemBinding.bind((View) includedView) : null;
                        ConstraintLayout constraintLayout23 = (ConstraintLayout) bindings[23];
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        NestedScrollView scrollView20 = (NestedScrollView) bindings[20];
                        ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
                        // The nested bindings in slots 9 to 16 reach the constructor as whatever
                        // type their cast gives, whatever the variable is called; trace each one
                        // by slot number.
                        ContainedOrderBinding addressDetailsBinding = (ContainedOrderBinding) bindings[12];
                        CancelOrderBinding cancelOrderBinding = (CancelOrderBinding) bindings[14];
                        FrameLayout frameLayout5 = (FrameLayout) bindings[5];
                        ContainedStatusBinding elvetroBinding = (ContainedStatusBinding) bindings[10];
                        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                        FrameLayout frameLayout3 = (FrameLayout) bindings[3];
                        HelpDetailsBinding helpDetailsBinding = (HelpDetailsBinding) bindings[13];
                        FrameLayout frameLayout4 = (FrameLayout) bindings[4];
                        RecyclerView recyclerView32 = (RecyclerView) bindings[32];
                        ContainedElvetroBinding paymentSummaryBinding = (ContainedElvetroBinding) bindings[15];
                        FrameLayout frameLayout6 = (FrameLayout) bindings[6];
                        ReadyForPickupBindingBase readyForPickupBinding = (ReadyForPickupBindingBase) bindings[16];
                        FrameLayout frameLayout7 = (FrameLayout) bindings[7];
                        LinearLayout linearLayout35 = (LinearLayout) bindings[35];
                        AppCompatTextView textView36 = (AppCompatTextView) bindings[36];
                        ContainedDriverBinding riderInfoBinding = (ContainedDriverBinding) bindings[11];
                        ContainedOverheadBinding orderStatusBinding = (ContainedOverheadBinding) bindings[9];
                        AppCompatTextView textView29 = (AppCompatTextView) bindings[29];
                        AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
                        ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
                        AppCompatTextView textView33 = (AppCompatTextView) bindings[33];
                        AppCompatTextView textView34 = (AppCompatTextView) bindings[34];
                        ImageView imageView22 = (ImageView) bindings[22];
                        AppCompatTextView textView31 = (AppCompatTextView) bindings[31];
                        // Argument order must follow the constructor's parameter order exactly;
                        // because the slot numbers are scattered, moving one argument is enough to
                        // wire a view into the wrong field without any compile error when the
                        // types match.
                        OrderDetailsBindingImpl binding = new OrderDetailsBindingImpl(null, view, imageButton18, view38, textView30,
                                imageView26, linearLayout27, textView28, imageView37, includedBinding, constraintLayout23,
                                constraintLayout0, scrollView20, constraintLayout21, addressDetailsBinding, cancelOrderBinding,
                                frameLayout5, elvetroBinding, frameLayout2, frameLayout3, helpDetailsBinding, frameLayout4,
                                recyclerView32, paymentSummaryBinding, frameLayout6, readyForPickupBinding, frameLayout7,
                                linearLayout35, textView36, riderInfoBinding, orderStatusBinding, textView29, textView19,
                                textView33, textView34, imageView22, textView31);
                        binding.dirtyFlags = -1L;
                        // Clears the tags on the root and on slot 1, a LinearLayout that is not
                        // otherwise handed to the binding.
                        binding.rootLayout.setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        // Each setContainedBinding call links one include binding to this parent,
                        // so the parent's rebinds also reach the includes. All eight include
                        // slots, 9 to 16, are linked in the lines that follow.
                        binding.setContainedBinding(binding.addressDetailsBinding);
                        binding.setContainedBinding(binding.cancelOrderBinding);
                        // The frames holding the cancel, elvetro, help, payment and
                        // ready-for-pickup includes have their tags cleared, along with the extra
                        // elvetro frame.
                        binding.cancelOrderContainer.setTag(null);
                        binding.setContainedBinding(binding.elvetroBinding);
                        binding.elvetroContainer.setTag(null);
                        binding.elvetroFrame.setTag(null);
                        binding.setContainedBinding(binding.helpDetailsBinding);
                        binding.helpDetailsContainer.setTag(null);
                        binding.setContainedBinding(binding.paymentSummaryBinding);
                        binding.paymentSummaryContainer.setTag(null);
                        binding.setContainedBinding(binding.readyForPickupBinding);
                        binding.readyForPickupContainer.setTag(null);
                        binding.setContainedBinding(binding.riderInfoBinding);
                        binding.setContainedBinding(binding.orderStatusBinding);
                        // The binding is attached to the root only after all nested bindings are
                        // linked, so it is complete when the view and binding become associated.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Same failure path as the other cases, with this screen's layout name in the
                    // message.
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for fragment_order_new_tracker is invalid. Received: "));
                }
                case  LAYOUT_INCLUDEHELPDETAILS: {
                    if("layout/include_help_details_0".equals(tag)) {
                        Object viewsWithIds = HelpDetailsBindingImpl.VIEW_IDS;
                        // 8 slots; tag check, flag setup, tag clearing and invalidation follow the
                        // same order as in the cancel dialog case.
                        Object[] bindings = HelpDetailsBindingImpl.mapBindings(null, view, 8, null, HelpDetailsBindingImpl.VIEW_IDS);
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        HelpDetailsBindingImpl binding = new HelpDetailsBindingImpl(null, view, textView5, linearLayout4, textView2,
                                textView3, linearLayout6, textView7);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for include_help_details is invalid. Received: "));
                }
                case  LAYOUT_INCLUDEORDERADDRESSDETAILS: {
                    if("layout/include_order_address_details_0".equals(tag)) {
                        Object viewsWithIds = OrderAddressDetailsBindingImpl.VIEW_IDS;
                        // 12 slots: the root in slot 0 plus eleven text and divider views, and
                        // every one of slots 1 to 11 reaches the constructor.
                        Object[] bindings = OrderAddressDetailsBindingImpl.mapBindings(null, view, 12, null, OrderAddressDetailsBindingImpl.VIEW_IDS);
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        View view5 = (View) bindings[5];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        OrderAddressDetailsBindingImpl binding = new OrderAddressDetailsBindingImpl(null, view, textView8, textView9,
                                textView10, textView7, view5, textView6, textView1, textView11, textView3, textView2, textView4);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for include_order_address_details is invalid. Received: "));
                }
                case  LAYOUT_INCLUDEORDERCANCEL: {
                    if("layout/include_order_cancel_0".equals(tag)) {
                        Object viewsWithIds = CancelOrderBindingImpl.VIEW_IDS;
                        // 4 slots: the root plus three views, all three passed to the constructor.
                        Object[] bindings = CancelOrderBindingImpl.mapBindings(null, view, 4, null, CancelOrderBindingImpl.VIEW_IDS);
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        CancelOrderBindingImpl binding = new CancelOrderBindingImpl(null, view, constraintLayout1, textView2, textView3);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for include_order_cancel is invalid. Received: "));
                }
                case  LAYOUT_INCLUDEORDERCURBSIDEDETAILS: {
                    // The tag names the elvetro layout while the case constant says curbside; both
                    // refer to local number 6.
                    if("layout/include_order_elvetro_details_0".equals(tag)) {
                        Object viewsWithIds = OrderServedElvetroBinding.viewIds;
                        // 18 slots; this class and the others from here on keep their view table
                        // in a field named viewIds, not VIEW_IDS.
                        Object[] bindings = OrderServedElvetroBinding.mapBindings(null, view, 18, null, OrderServedElvetroBinding.viewIds);
                        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                        FrameLayout frameLayout13 = (FrameLayout) bindings[13];
                        ImageView imageView14 = (ImageView) bindings[14];
                        AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                        AppCompatTextView textView17 = (AppCompatTextView) bindings[17];
                        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
                        LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                        FrameLayout frameLayout6 = (FrameLayout) bindings[6];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        OrderServedElvetroBinding binding = new OrderServedElvetroBinding(null, view, imageView14, textView15,
                                textView17, textView16, textView10, textView7, constraintLayout5, textView4, textView9,
                                constraintLayout1, textView3, textView8);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for include_order_elvetro_details is invalid. Received: "));
                }
                case  LAYOUT_INCLUDEORDERPAYMENTSUMMARY: {
                    if("layout/include_order_payment_summary_0".equals(tag)) {
                        Object viewsWithIds = PaymentSummaryBinding.viewIds;
                        // 20 slots; as in the elvetro case, the root in slot 0 is a LinearLayout.
                        Object[] bindings = PaymentSummaryBinding.mapBindings(null, view, 20, null, PaymentSummaryBinding.viewIds);
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
                        AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
                        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                        ConstraintLayout constraintLayout14 = (ConstraintLayout) bindings[14];
                        AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
                        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
                        AppCompatTextView textView18 = (AppCompatTextView) bindings[18];
                        AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                        PaymentSummaryBinding binding = new PaymentSummaryBinding(null, view, constraintLayout5, textView6, textView7,
                                constraintLayout11, textView12, textView13, constraintLayout8, constraintLayout14, textView15,
                                textView16, textView1, textView4, textView3, textView18, textView19, textView10, textView9);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for include_order_payment_summary is invalid. Received: "));
                }
                case  LAYOUT_INCLUDEOVERHEADSTATUS: {
                    if("layout/include_overhead_status_0".equals(tag)) {
                        // The overhead-status layout is bound by ReadyForPickupBinding; the layout
                        // and class names differ, so search by tag string when tracing where this
                        // layout is bound.
                        Object viewsWithIds = ReadyForPickupBinding.viewIds;
                        // 6 slots, with a LinearLayout root in slot 0.
                        Object[] bindings = ReadyForPickupBinding.mapBindings(null, view, 6, null, ReadyForPickupBinding.viewIds);
                        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ReadyForPickupBinding binding = new ReadyForPickupBinding(null, view, textView4, textView5, textView3);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for include_overhead_status is invalid. Received: "));
                }
                case  LAYOUT_INCLUDESTATUSDRIVERDETAILS: {
                    if("layout/include_status_driver_details_0".equals(tag)) {
                        Object viewsWithIds = RiderInfoBinding.viewIds;
                        // 19 slots; slot 12 is a Guideline, which places other views in a
                        // ConstraintLayout and shows no content itself.
                        Object[] bindings = RiderInfoBinding.mapBindings(null, view, 19, null, RiderInfoBinding.viewIds);
                        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                        View view15 = (View) bindings[15];
                        Guideline guideline12 = (Guideline) bindings[12];
                        AppCompatTextView textView17 = (AppCompatTextView) bindings[17];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        AppCompatImageView imageView9 = (AppCompatImageView) bindings[9];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatTextView textView18 = (AppCompatTextView) bindings[18];
                        FrameLayout frameLayout16 = (FrameLayout) bindings[16];
                        AppCompatTextView textView14 = (AppCompatTextView) bindings[14];
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
                        FrameLayout frameLayout3 = (FrameLayout) bindings[3];
                        CardView cardView7 = (CardView) bindings[7];
                        AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[6];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        RiderInfoBinding binding = new RiderInfoBinding(null, view, textView13, view15, textView17, imageView9,
                                textView8, textView18, textView14, constraintLayout2, textView11, textView10, constraintLayout6,
                                textView5, textView4);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for include_status_driver_details is invalid. Received: "));
                }
                case  LAYOUT_INCLUDESTATUSTRACKERLAYOUT: {
                    if("layout/include_status_tracker_layout_0".equals(tag)) {
                        Object viewsWithIds = OrderStatusBinding.viewIds;
                        // 18 slots, with a ConstraintLayout root in slot 0.
                        Object[] bindings = OrderStatusBinding.mapBindings(null, view, 18, null, OrderStatusBinding.viewIds);
                        AppCompatTextView textView17 = (AppCompatTextView) bindings[17];
                        ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
                        AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
                        FrameLayout frameLayout14 = (FrameLayout) bindings[14];
                        FrameLayout frameLayout8 = (FrameLayout) bindings[8];
                        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                        ImageView imageView15 = (ImageView) bindings[15];
                        ImageView imageView9 = (ImageView) bindings[9];
                        ImageView imageView3 = (ImageView) bindings[3];
                        AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
                        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
                        AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        View view6 = (View) bindings[6];
                        View view12 = (View) bindings[12];
                        OrderStatusBinding binding = new OrderStatusBinding(null, view, textView17, constraintLayout13, textView16,
                                frameLayout14, frameLayout8, frameLayout2, imageView15, imageView9, imageView3, textView11,
                                constraintLayout7, textView10, textView5, constraintLayout1, textView4, view6, view12);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for include_status_tracker_layout is invalid. Received: "));
                }
                case  LAYOUT_ITEMORDERTRACKERNEWLIST: {
                    if("layout/item_order_tracker_new_list_0".equals(tag)) {
                        Object viewsWithIds = OrderItemBinding.viewIds;
                        // 8 slots, with a ConstraintLayout root in slot 0 and two
                        // MaterialCardViews in slots 1 and 2.
                        Object[] bindings = OrderItemBinding.mapBindings(null, view, 8, null, OrderItemBinding.viewIds);
                        MaterialCardView cardView2 = (MaterialCardView) bindings[2];
                        ImageView imageView3 = (ImageView) bindings[3];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        MaterialCardView cardView1 = (MaterialCardView) bindings[1];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        // This constructor gets the root view and the literal 0, not the
                        // individual views cast above.
                        OrderItemBinding binding = new OrderItemBinding(null, view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for item_order_tracker_new_list is invalid. Received: "));
                }
            }
        }
        // Reached only for layout ids absent from layoutIds, because every known id returns or
        // throws inside the switch.
        return null;
    }

    /**
     * Overload for a layout inflated as several sibling root views. An empty array returns null
     * before any lookup. For a known layout it still throws on a null tag, but there is no switch
     * after the check, so every other path returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the rest of the array is never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  /**
   * Reverse lookup from a layout tag string to its resource id, using the same tags that
   * getDataBinder checks. Because equals is called on the constant, a null tag matches nothing and
   * ends at 0. Example: layout/include_help_details_0 returns the id of include_help_details,
   * while layout/include_help_details_1 returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if ("layout/dialog_cancel_order_tracker_0".equals(tag)) {
      return R.layout.dialog_cancel_order_tracker;
    }
    if ("layout/fragment_order_new_tracker_0".equals(tag)) {
      return R.layout.fragment_order_new_tracker;
    }
    if ("layout/include_help_details_0".equals(tag)) {
      return R.layout.include_help_details;
    }
    if ("layout/include_order_address_details_0".equals(tag)) {
      return R.layout.include_order_address_details;
    }
    if ("layout/include_order_cancel_0".equals(tag)) {
      return R.layout.include_order_cancel;
    }
    if ("layout/include_order_elvetro_details_0".equals(tag)) {
      return R.layout.include_order_elvetro_details;
    }
    if ("layout/include_order_payment_summary_0".equals(tag)) {
      return R.layout.include_order_payment_summary;
    }
    if ("layout/include_overhead_status_0".equals(tag)) {
      return R.layout.include_overhead_status;
    }
    if ("layout/include_status_driver_details_0".equals(tag)) {
      return R.layout.include_status_driver_details;
    }
    if ("layout/include_status_tracker_layout_0".equals(tag)) {
      return R.layout.include_status_tracker_layout;
    }
    if ("layout/item_order_tracker_new_list_0".equals(tag)) {
      return R.layout.item_order_tracker_new_list;
    }
    // 0 for any tag not listed above, including tags of layouts that belong to the mappers listed
    // in collectDependencies.
    return 0;
  }

  /**
   * Turns a binding variable id into its name; ids other than 0, negative ones included, give
   * null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
