/*
 * Turns an inflated layout root into its data binding object for six layouts of this module.
 * getDataBinder translates the layout resource id into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's tag against the expected tag string.
 * mapBindings then collects the layout's tagged views into an array, which is handed to the
 * matching binding constructor. For the checkout page it also wraps two included layouts that have
 * no binding of their own, and fails at once if one of their required child views is missing.
 * getLayoutId maps the same tag strings back to layout ids, and collectDependencies lists the
 * mappers of other modules.
 */
package com.zenmefen.checkout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.common.component.EmptyStateView;
import com.mukeshsolanki.OtpView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.dispatch6.StringFormatter;
import app.checkout.binding.AlrajhiBinding;
import app.checkout.binding.AlrajhiBindingImpl;
import app.checkout.binding.CheckoutFragmentBindingImpl;
import app.checkout.binding.PaymentSummaryBinding;
import app.checkout.binding.OtpBottomSheetBindingImpl;
import app.checkout.binding.PaymentMethodBinding;
import app.checkout.binding.PaymentMethodBindingImpl;
import app.checkout.binding.PaymentMethodsBindingImpl;
import app.checkout.binding.ToolbarBinding;
import app.checkout.binding.ToolbarBindingImpl;
import cd.LoyaltyLayoutBinding;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the six layouts registered in the static block below are handled here; a layout id from any
 * other module falls through to null so that another mapper can answer it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers for the switch in getDataBinder. They start at 1 because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHECKOUTPAGE = 1;

  private static final int LAYOUT_ACTIVITYCHOOSEPAYMENTMETHOD = 2;

  private static final int LAYOUT_BOTTOMSHEETALRHAJI = 3;

  private static final int LAYOUT_LAYOUTALRAJHI = 4;

  private static final int LAYOUT_PAYMENTMETHODNEW = 5;

  private static final int LAYOUT_TOOLBARLAYOUT = 6;

  /**
   * Keyed by layout resource id, valued by the local case numbers above. The initial capacity of 6
   * matches the six entries added in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Filled once when the class is initialized, so it is complete before any getDataBinder or
    // getLayoutId call. A layout that is not put here is never bound by this mapper, even if it
    // has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.checkout.R.layout.activity_checkout_page, LAYOUT_ACTIVITYCHECKOUTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.checkout.R.layout.activity_choose_payment_method, LAYOUT_ACTIVITYCHOOSEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.checkout.R.layout.bottom_sheet_alrhaji, LAYOUT_BOTTOMSHEETALRHAJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.checkout.R.layout.layout_alrhaji, LAYOUT_LAYOUTALRAJHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.checkout.R.layout.payment_method_new, LAYOUT_PAYMENTMETHODNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.checkout.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  /**
   * Builds a new list on each call, naming the mappers of the library and of the common and utils
   * modules; the data binding runtime can consult them for layout ids this mapper returns null
   * for.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmefen.common.DataBinderMapperImpl());
    result.add(new com.zenmefen.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Rebuilds the binding from an already inflated root view. The layout id selects the case, and
   * the root's tag must equal that layout's tag string; a known id with a null or different tag
   * throws instead of returning null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.toolbar_layout looks up 6 and selects LAYOUT_TOOLBARLAYOUT, while an
    // id from another module looks up the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids this mapper does not know skip the whole switch and reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other modules are
      // never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKOUTPAGE: {
          // The tag string must match exactly; a root inflated from a layout whose tag differs,
          // even by its suffix, goes to the IllegalArgumentException after this block.
          if ("layout/activity_checkout_page_0".equals(tag)) {
            // mapBindings walks the view tree and returns 37 slots indexed by the binding
            // positions of this layout; sIncludes makes the slots of included layouts with their
            // own binding hold those binding objects rather than views.
            Object[] bindings = CheckoutFragmentBindingImpl.mapBindings(null, view, 37,
                CheckoutFragmentBindingImpl.sIncludes, CheckoutFragmentBindingImpl.sViewsWithIds);
            // Each cast must match the type at that index in the layout; a layout edit that
            // changes a view's type or position turns into a ClassCastException here rather than
            // at compile time.
            View view29 = (View) bindings[29];
            ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
            View view36 = (View) bindings[36];
            ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
            ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
            View view31 = (View) bindings[31];
            MaterialCardView card19 = (MaterialCardView) bindings[19];
            Group group22 = (Group) bindings[22];
            MaterialTextView text11 = (MaterialTextView) bindings[11];
            AppCompatImageView image24 = (AppCompatImageView) bindings[24];
            AppCompatImageView image20 = (AppCompatImageView) bindings[20];
            ShapeableImageView image16 = (ShapeableImageView) bindings[16];
            AlrajhiBinding alrajhiBinding = (AlrajhiBinding) bindings[9];

            // Included loyalty points layout, bound by looking up its child views
            Object loyaltyObject = bindings[5];
            // Index 5 is an include without its own data binding. It is wrapped in a
            // LoyaltyLayoutBinding built from its children. If the include is absent, loyaltyBinding
            // stays null and null is passed to the constructor.
            LoyaltyLayoutBinding loyaltyBinding = null;
            if (loyaltyObject != null) {
              View loyaltyView = (View) loyaltyObject;
              // missingId always holds the id being checked. When a lookup fails, the break leaves
              // the labeled block with loyaltyBinding still null, and the throw below names
              // exactly that id.
              int missingId = R.id.disabled_message;
              missing: {
                // Some children, such as this one, the guideline, the images and the two cards,
                // are only checked for presence and are not passed to the binding; the include
                // must still contain them.
                if ((ConstraintLayout) ViewUtils.findChildViewById(missingId, loyaltyView) == null) break missing;
                missingId = R.id.et_points;
                // Worked case: if disabled_message exists but et_points does not, missingId
                // becomes R.id.et_points, the lookup gives null, and the exception reports the
                // resource name of et_points.
                EditText etPoints = (EditText) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (etPoints == null) break missing;
                missingId = R.id.et_sar_amount;
                TextView etSarAmount = (TextView) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (etSarAmount == null) break missing;
                missingId = R.id.guideline;
                if ((Guideline) ViewUtils.findChildViewById(missingId, loyaltyView) == null) break missing;
                missingId = R.id.icSecondArrow;
                if ((ImageView) ViewUtils.findChildViewById(missingId, loyaltyView) == null) break missing;
                missingId = R.id.image_view;
                if ((ImageView) ViewUtils.findChildViewById(missingId, loyaltyView) == null) break missing;
                missingId = R.id.imageView;
                if ((ImageView) ViewUtils.findChildViewById(missingId, loyaltyView) == null) break missing;
                missingId = R.id.layout_loyalty_points;
                ConstraintLayout layoutLoyaltyPoints = (ConstraintLayout) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (layoutLoyaltyPoints == null) break missing;
                missingId = R.id.loyalty_disabled_message;
                TextView loyaltyDisabledMessage = (TextView) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (loyaltyDisabledMessage == null) break missing;
                missingId = R.id.loyalty_points_payment_container;
                MaterialCardView loyaltyPaymentContainer = (MaterialCardView) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (loyaltyPaymentContainer == null) break missing;
                missingId = R.id.loyalty_switch;
                SwitchCompat loyaltySwitch = (SwitchCompat) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (loyaltySwitch == null) break missing;
                missingId = R.id.point_hand;
                if ((ImageView) ViewUtils.findChildViewById(missingId, loyaltyView) == null) break missing;
                missingId = R.id.points_card;
                if ((CardView) ViewUtils.findChildViewById(missingId, loyaltyView) == null) break missing;
                missingId = R.id.sar_amount_card;
                if ((CardView) ViewUtils.findChildViewById(missingId, loyaltyView) == null) break missing;
                missingId = R.id.tv_loyalty_points;
                AppCompatTextView tvLoyaltyPoints = (AppCompatTextView) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (tvLoyaltyPoints == null) break missing;
                missingId = R.id.tv_loyalty_points_label;
                AppCompatTextView tvLoyaltyPointsLabel = (AppCompatTextView) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (tvLoyaltyPointsLabel == null) break missing;
                missingId = R.id.tv_points_label;
                TextView tvPointsLabel = (TextView) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (tvPointsLabel == null) break missing;
                missingId = R.id.tv_sar_amount_label;
                TextView tvSarAmountLabel = (TextView) ViewUtils.findChildViewById(missingId, loyaltyView);
                if (tvSarAmountLabel == null) break missing;
                // Reached only when every lookup above succeeded; the include's root is cast to
                // ConstraintLayout, so any other root type fails here with a ClassCastException.
                ConstraintLayout loyaltyRoot = (ConstraintLayout) loyaltyView;
                loyaltyBinding = new LoyaltyLayoutBinding(loyaltyRoot, etPoints, etSarAmount, layoutLoyaltyPoints,
                    loyaltyDisabledMessage, loyaltyPaymentContainer, loyaltySwitch, tvLoyaltyPoints,
                    tvLoyaltyPointsLabel, tvPointsLabel, tvSarAmountLabel);
              }
              // loyaltyBinding is assigned only at the end of the labeled block, so null here
              // means a break was taken and missingId names the first absent child.
              if (loyaltyBinding == null) {
                throw new NullPointerException("Missing required view with ID: "
                    .concat(loyaltyView.getResources().getResourceName(missingId)));
              }
            }

            // Index 8, like 7 and 9, is an include listed in sIncludes, so the slot already holds
            // a binding object rather than a view.
            PaymentMethodBinding paymentMethodBinding = (PaymentMethodBinding) bindings[8];

            // Included order summary layout, bound by looking up its child views
            Object summaryObject = bindings[6];
            // Same scheme as the loyalty include: index 6 is wrapped in a PaymentSummaryBinding,
            // and a null entry leaves summaryBinding null.
            PaymentSummaryBinding summaryBinding = null;
            if (summaryObject != null) {
              View summaryView = (View) summaryObject;
              // The lookups run in a fixed order and the first absent child stops the scan, so a
              // layout missing several children reports only the earliest one in this sequence.
              int missingId = R.id.grp_discount;
              missing: {
                Group grpDiscount = (Group) ViewUtils.findChildViewById(missingId, summaryView);
                if (grpDiscount == null) break missing;
                missingId = R.id.grp_mukafaa;
                Group grpMukafaa = (Group) ViewUtils.findChildViewById(missingId, summaryView);
                if (grpMukafaa == null) break missing;
                missingId = R.id.grp_redeemed_points;
                Group grpRedeemedPoints = (Group) ViewUtils.findChildViewById(missingId, summaryView);
                if (grpRedeemedPoints == null) break missing;
                missingId = R.id.grp_service_charge;
                // Presence-only checks here and for tv_delivery, tv_delivery_charge and
                // tv_delivery_charge_label; tvDeliveryChargeLabel and tv_delivery_charge_label are
                // separate ids and both must exist.
                if ((Group) ViewUtils.findChildViewById(missingId, summaryView) == null) break missing;
                missingId = R.id.rv_service_charge;
                RecyclerView rvServiceCharge = (RecyclerView) ViewUtils.findChildViewById(missingId, summaryView);
                if (rvServiceCharge == null) break missing;
                missingId = R.id.tv_delivery;
                if ((AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView) == null) break missing;
                missingId = R.id.tv_delivery_charge;
                if ((AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView) == null) break missing;
                missingId = R.id.tvDeliveryChargeLabel;
                AppCompatTextView tvDeliveryChargeLabel = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvDeliveryChargeLabel == null) break missing;
                missingId = R.id.tv_delivery_charge_label;
                if ((AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView) == null) break missing;
                missingId = R.id.tvDeliveryChargeValue;
                AppCompatTextView tvDeliveryChargeValue = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvDeliveryChargeValue == null) break missing;
                missingId = R.id.tv_discount;
                AppCompatTextView tvDiscount = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvDiscount == null) break missing;
                missingId = R.id.tv_discount_label;
                AppCompatTextView tvDiscountLabel = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvDiscountLabel == null) break missing;
                missingId = R.id.tv_mukafaa_label;
                AppCompatTextView tvMukafaaLabel = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvMukafaaLabel == null) break missing;
                missingId = R.id.tv_mukafaa_sar;
                AppCompatTextView tvMukafaaSar = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvMukafaaSar == null) break missing;
                missingId = R.id.tv_payment_label;
                AppCompatTextView tvPaymentLabel = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvPaymentLabel == null) break missing;
                missingId = R.id.tv_redeem_points_equiv;
                AppCompatTextView tvRedeemPointsEquiv = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvRedeemPointsEquiv == null) break missing;
                missingId = R.id.tv_redeem_points_label;
                AppCompatTextView tvRedeemPointsLabel = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvRedeemPointsLabel == null) break missing;
                missingId = R.id.tv_subtotal;
                AppCompatTextView tvSubtotal = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvSubtotal == null) break missing;
                missingId = R.id.tv_subtotal_label;
                AppCompatTextView tvSubtotalLabel = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvSubtotalLabel == null) break missing;
                missingId = R.id.tv_total;
                AppCompatTextView tvTotal = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvTotal == null) break missing;
                missingId = R.id.tv_total_label;
                AppCompatTextView tvTotalLabel = (AppCompatTextView) ViewUtils.findChildViewById(missingId, summaryView);
                if (tvTotalLabel == null) break missing;
                missingId = R.id.view0;
                View view0 = ViewUtils.findChildViewById(missingId, summaryView);
                if (view0 == null) break missing;
                missingId = R.id.view1;
                View view1 = ViewUtils.findChildViewById(missingId, summaryView);
                if (view1 == null) break missing;
                missingId = R.id.view2;
                View view2 = ViewUtils.findChildViewById(missingId, summaryView);
                if (view2 == null) break missing;
                missingId = R.id.viewDeliverySeparator;
                View viewDeliverySeparator = ViewUtils.findChildViewById(missingId, summaryView);
                if (viewDeliverySeparator == null) break missing;
                missingId = R.id.view_mukafaa;
                View viewMukafaa = ViewUtils.findChildViewById(missingId, summaryView);
                if (viewMukafaa == null) break missing;
                missingId = R.id.view_redeem_points;
                View viewRedeemPoints = ViewUtils.findChildViewById(missingId, summaryView);
                if (viewRedeemPoints == null) break missing;
                missingId = R.id.view_service_charge;
                View viewServiceCharge = ViewUtils.findChildViewById(missingId, summaryView);
                if (viewServiceCharge == null) break missing;
                // As with the loyalty include, the summary's root must be a ConstraintLayout for
                // the cast to succeed.
                ConstraintLayout summaryRoot = (ConstraintLayout) summaryView;
                summaryBinding = new PaymentSummaryBinding(summaryRoot, grpDiscount, grpMukafaa, grpRedeemedPoints,
                    rvServiceCharge, tvDeliveryChargeLabel, tvDeliveryChargeValue, tvDiscount,
                    tvDiscountLabel, tvMukafaaLabel, tvMukafaaSar, tvPaymentLabel, tvRedeemPointsEquiv,
                    tvRedeemPointsLabel, tvSubtotal, tvSubtotalLabel, tvTotal, tvTotalLabel, view0,
                    view1, view2, viewDeliverySeparator, viewMukafaa, viewRedeemPoints, viewServiceCharge);
              }
              // Same rule as the loyalty check: a null binding after the block means a break was
              // taken and missingId holds the absent id.
              if (summaryBinding == null) {
                throw new NullPointerException("Missing required view with ID: "
                    .concat(summaryView.getResources().getResourceName(missingId)));
              }
            }

            LinearLayout layout1 = (LinearLayout) bindings[1];
            LinearLayout layout25 = (LinearLayout) bindings[25];
            View view28 = (View) bindings[28];
            ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
            NestedScrollView scrollView = (NestedScrollView) bindings[10];
            ConstraintLayout layout30 = (ConstraintLayout) bindings[30];
            AppCompatButton button35 = (AppCompatButton) bindings[35];
            ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[7];
            MaterialTextView text34 = (MaterialTextView) bindings[34];
            MaterialTextView text18 = (MaterialTextView) bindings[18];
            MaterialTextView text27 = (MaterialTextView) bindings[27];
            MaterialTextView text26 = (MaterialTextView) bindings[26];
            MaterialTextView text33 = (MaterialTextView) bindings[33];
            MaterialTextView text21 = (MaterialTextView) bindings[21];
            MaterialTextView text17 = (MaterialTextView) bindings[17];
            MaterialTextView text32 = (MaterialTextView) bindings[32];
            MaterialTextView text12 = (MaterialTextView) bindings[12];
            MaterialTextView text13 = (MaterialTextView) bindings[13];
            View view23 = (View) bindings[23];
            // Arguments are matched to the constructor's parameters purely by position, and many
            // share a type such as MaterialTextView, so swapping two of them compiles but wires
            // the wrong views to the binding's fields.
            CheckoutFragmentBindingImpl binding = new CheckoutFragmentBindingImpl(null, view, view29, layout4,
                view36, view31, group22, image16, alrajhiBinding, loyaltyBinding, paymentMethodBinding,
                summaryBinding, layout1, view28, layout3, scrollView, button35, toolbarBinding, text34, text18,
                text27, text26, text33, text21, text17, text32, text12, text13, view23);
            // Setting every bit marks all binding expressions as pending, before invalidateAll is
            // called below.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[1]).setTag(null);
            // Registers the included bindings with this parent binding so that the data binding
            // runtime handles them together with it.
            binding.setContainedBinding(binding.lyPayment);
            binding.setContainedBinding(binding.lySelectedPayment);
            ((ConstraintLayout) bindings[3]).setTag(null);
            ((ConstraintLayout) bindings[4]).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[2]).setTag(null);
            // The toolbar include comes from index 7 and is registered the same way as the payment
            // includes.
            binding.setContainedBinding(binding.toolbar);
            // Stores this binding on the root view so it can later be looked up from that view.
            binding.setRootTag(view);
            // Requests evaluation of every expression; the returned binding has no variables set
            // yet.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id is known but the tag string differs, so a mismatched root
          // fails loudly instead of being bound with the wrong view indexes.
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for activity_checkout_page is invalid. Received: "));
        }
        // The payment method chooser has 11 binding slots; only index 1, the toolbar include,
        // holds a binding object rather than a view.
        case  LAYOUT_ACTIVITYCHOOSEPAYMENTMETHOD: {
          if ("layout/activity_choose_payment_method_0".equals(tag)) {
            Object[] bindings = PaymentMethodsBindingImpl.mapBindings(null, view, 11,
                PaymentMethodsBindingImpl.sIncludes, PaymentMethodsBindingImpl.sViewsWithIds);
            View view2 = (View) bindings[2];
            LinearLayout layout9 = (LinearLayout) bindings[9];
            AppCompatTextView text5 = (AppCompatTextView) bindings[5];
            AppCompatButton button10 = (AppCompatButton) bindings[10];
            EmptyStateView emptyState = (EmptyStateView) bindings[3];
            View view7 = (View) bindings[7];
            NestedScrollView scrollView = (NestedScrollView) bindings[4];
            LinearLayout layout8 = (LinearLayout) bindings[8];
            RecyclerView recyclerView = (RecyclerView) bindings[6];
            ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[1];
            PaymentMethodsBindingImpl binding = new PaymentMethodsBindingImpl(null, view, view2, layout9, text5,
                button10, emptyState, view7, scrollView, layout8, recyclerView, toolbarBinding);
            // Same finishing steps as the checkout page, with the toolbar as the only contained
            // binding.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setContainedBinding(binding.toolbar);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Known layout id with a different tag string: rejected with the received tag in the
          // message.
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for activity_choose_payment_method is invalid. Received: "));
        }
        // The bottom sheet passes null for includes to mapBindings, so all 31 slots hold plain
        // views and no contained binding is registered below.
        case  LAYOUT_BOTTOMSHEETALRHAJI: {
          if ("layout/bottom_sheet_alrhaji_0".equals(tag)) {
            Object[] bindings = OtpBottomSheetBindingImpl.mapBindings(null, view, 31, null,
                OtpBottomSheetBindingImpl.sViewsWithIds);
            MaterialButton button15 = (MaterialButton) bindings[15];
            MaterialButton button30 = (MaterialButton) bindings[30];
            MaterialCardView card25 = (MaterialCardView) bindings[25];
            MaterialCardView card13 = (MaterialCardView) bindings[13];
            MaterialCardView card8 = (MaterialCardView) bindings[8];
            MaterialCardView card22 = (MaterialCardView) bindings[22];
            EditText edit26 = (EditText) bindings[26];
            EditText edit14 = (EditText) bindings[14];
            EditText edit9 = (EditText) bindings[9];
            ImageButton imageButton1 = (ImageButton) bindings[1];
            ImageView image27 = (ImageView) bindings[27];
            ImageView image2 = (ImageView) bindings[2];
            View view3 = (View) bindings[3];
            LinearLayout layout6 = (LinearLayout) bindings[6];
            LinearLayout layout16 = (LinearLayout) bindings[16];
            LinearLayout layout10 = (LinearLayout) bindings[10];
            OtpView otpView = (OtpView) bindings[20];
            TextView text4 = (TextView) bindings[4];
            TextView text5 = (TextView) bindings[5];
            TextView text29 = (TextView) bindings[29];
            TextView text24 = (TextView) bindings[24];
            TextView text12 = (TextView) bindings[12];
            AppCompatTextView text19 = (AppCompatTextView) bindings[19];
            TextView text17 = (TextView) bindings[17];
            TextView text7 = (TextView) bindings[7];
            TextView text18 = (TextView) bindings[18];
            TextView text11 = (TextView) bindings[11];
            TextView text23 = (TextView) bindings[23];
            TextView text21 = (TextView) bindings[21];
            MaterialTextView text28 = (MaterialTextView) bindings[28];
            // As in the checkout case, the views are passed by position, and most of them are
            // TextViews, so the order must follow the constructor's parameter list exactly.
            OtpBottomSheetBindingImpl binding = new OtpBottomSheetBindingImpl(null, view, button15, button30,
                card22, edit26, edit14, edit9, imageButton1, view3, layout6, layout16, otpView, text4, text5,
                text29, text24, text12, text19, text17, text7, text18, text11, text23, text21, text28);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Thrown for a root tag that differs from the expected bottom sheet tag.
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for bottom_sheet_alrhaji is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTALRAJHI: {
          // This case is reached through the layout_alrhaji entry in the lookup table and compares
          // against that same layout's tag string.
          if ("layout/layout_alrhaji_0".equals(tag)) {
            Object[] bindings = AlrajhiBindingImpl.mapBindings(null, view, 12, null,
                AlrajhiBindingImpl.sViewsWithIds);
            TextView text5 = (TextView) bindings[5];
            ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            // Index 0 is the layout's root, here a CardView, whose tag is cleared after the
            // binding is built.
            CardView card0 = (CardView) bindings[0];
            ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
            FrameLayout frame7 = (FrameLayout) bindings[7];
            ImageView image4 = (ImageView) bindings[4];
            ImageView image8 = (ImageView) bindings[8];
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) bindings[1];
            SwitchCompat switch11 = (SwitchCompat) bindings[11];
            TextView text10 = (TextView) bindings[10];
            TextView text9 = (TextView) bindings[9];
            AlrajhiBindingImpl binding = new AlrajhiBindingImpl(null, view, text5, layout2, card0, shimmer,
                switch11, text10, text9);
            // No included bindings in this layout, so only the root tag, dirty flags and
            // invalidation are set up.
            binding.mDirtyFlags = -1L;
            card0.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Thrown for a root tag that differs from the expected layout_alrhaji tag.
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for layout_alrhaji is invalid. Received: "));
        }
        case  LAYOUT_PAYMENTMETHODNEW: {
          // The payment method row has 7 slots; the root at index 0 is a ConstraintLayout, and
          // four of the views are passed to the constructor.
          if ("layout/payment_method_new_0".equals(tag)) {
            Object[] bindings = PaymentMethodBindingImpl.mapBindings(null, view, 7, null,
                PaymentMethodBindingImpl.sViewsWithIds);
            ImageView image3 = (ImageView) bindings[3];
            AppCompatImageView image5 = (AppCompatImageView) bindings[5];
            MaterialCardView card1 = (MaterialCardView) bindings[1];
            MaterialTextView text4 = (MaterialTextView) bindings[4];
            MaterialTextView text2 = (MaterialTextView) bindings[2];
            AppCompatTextView text6 = (AppCompatTextView) bindings[6];
            PaymentMethodBindingImpl binding = new PaymentMethodBindingImpl(null, view, image5, text4, text2,
                text6);
            // Same finishing sequence as the other plain layouts: mark everything dirty, clear the
            // root tag, attach the binding to the root, invalidate.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Thrown for a root tag that differs from the expected payment_method_new tag.
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for payment_method_new is invalid. Received: "));
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          // The toolbar layout has 3 slots, and its root at index 0 is the Toolbar itself.
          if ("layout/toolbar_layout_0".equals(tag)) {
            Object[] bindings = ToolbarBindingImpl.mapBindings(null, view, 3, null,
                ToolbarBindingImpl.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[0];
            ToolbarBindingImpl binding = new ToolbarBindingImpl(null, view, image1, text2, toolbar);
            binding.mDirtyFlags = -1L;
            // binding.toolbar refers to the root Toolbar from index 0, so this clears the root's
            // tag.
            binding.toolbar.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Thrown for a root tag that differs from the expected toolbar_layout tag.
          throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for toolbar_layout is invalid. Received: "));
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, leaving the lookup to
    // other mappers.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views; it returns null for every input, and
   * for a known layout id it first requires the first root to carry a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before anything is read, so views[0] below is never out of
    // range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: for example "layout/toolbar_layout_0" yields
   * R.layout.toolbar_layout. The tag strings here must stay identical to those in the switch.
   */
  @Override
  public final int getLayoutId(String tag) {
    if ("layout/activity_checkout_page_0".equals(tag)) {
      return R.layout.activity_checkout_page;
    }
    if ("layout/activity_choose_payment_method_0".equals(tag)) {
      return R.layout.activity_choose_payment_method;
    }
    if ("layout/bottom_sheet_alrhaji_0".equals(tag)) {
      return R.layout.bottom_sheet_alrhaji;
    }
    if ("layout/layout_alrhaji_0".equals(tag)) {
      return R.layout.layout_alrhaji;
    }
    if ("layout/payment_method_new_0".equals(tag)) {
      return R.layout.payment_method_new;
    }
    if ("layout/toolbar_layout_0".equals(tag)) {
      return R.layout.toolbar_layout;
    }
    // 0 signals an unknown tag, including null, because every equals call is made on the constant
    // string.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
