/*
 * Copies views out of the payment screen's inflated layout into the matching fields of a
 * PaymentActivity, then wires up one click handler. All the work happens in the constructor in a
 * single pass: each line looks up a view by its R.id under the given root, converts it to the
 * widget class named in the call, and stores it on target. The only state the binding keeps for
 * itself is panelView, the view that carries the click listener. Because every lookup searches the
 * passed view, that view must be the root that already contains every id bound here.
 */
package com.zenmefen.payment.views;


import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zenmefen.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import binding.ViewFinder;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Assigned once in the constructor and never replaced; it keeps a reference to the view that
   * owns the click listener.
   */
  public final View panelView;

  /**
   * Every target field is written directly from this class, so each one has to stay non-private
   * and PaymentActivity has to stay in this package. Adding a field means adding a line here with
   * the same id, label and widget class.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target, View view) {
    // findRequiredViewAsType takes the root view first and the id second, whereas findRequiredView
    // in the lines below takes the id first and the root second; keep that argument order when
    // copying a line from one form to the other.
    target.slidingPanel = ViewFinder.findRequiredViewAsType(view, R.id.sliding_layout, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    // Two-step form: findRequiredView locates the view by id, and castView converts it to the
    // class given, receiving the same id and label again. The label text mirrors the Java field
    // name, here 'back'.
    target.back = ViewFinder.castView(ViewFinder.findRequiredView(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.cart = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cart, view, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, view, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.orderTypeLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.orderTypeLabel, view, "field 'orderTypeLabel'"), R.id.orderTypeLabel, "field 'orderTypeLabel'", AppCompatTextView.class);
    target.orderTypeLocation = ViewFinder.castView(ViewFinder.findRequiredView(R.id.orderTypeLocation, view, "field 'orderTypeLocation'"), R.id.orderTypeLocation, "field 'orderTypeLocation'", AppCompatTextView.class);
    target.chooseMethodLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.chooseMethodLabel, view, "field 'chooseMethodLabel'"), R.id.chooseMethodLabel, "field 'chooseMethodLabel'", AppCompatTextView.class);
    // The remove row is bound as two separate views, its container removeLayout and the text
    // removeLabel, so hiding the row and changing its text are handled through different fields.
    target.removeLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.removeLayout, view, "field 'removeLayout'"), R.id.removeLayout, "field 'removeLayout'", ConstraintLayout.class);
    target.removeLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.removeLabel, view, "field 'removeLabel'"), R.id.removeLabel, "field 'removeLabel'", AppCompatTextView.class);
    // spacingTop is the only target field stored as a plain View with no castView step, so its
    // field type may be any View and no class argument has to match.
    target.spacingTop = ViewFinder.findRequiredView(R.id.spacingTop, view, "field 'spacingTop'");
    // withSchedLayout is a CardView while noSchedLayout further down is a LinearLayout; if either
    // widget type changes in the layout, the class argument here and the field type in
    // PaymentActivity both have to change with it.
    target.withSchedLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.withSchedLayout, view, "field 'withSchedLayout'"), R.id.withSchedLayout, "field 'withSchedLayout'", CardView.class);
    target.removeSched = ViewFinder.castView(ViewFinder.findRequiredView(R.id.removeSched, view, "field 'removeSched'"), R.id.removeSched, "field 'removeSched'", ImageView.class);
    target.schedTime = ViewFinder.castView(ViewFinder.findRequiredView(R.id.schedTime, view, "field 'schedTime'"), R.id.schedTime, "field 'schedTime'", AppCompatTextView.class);
    target.noSchedLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.noSchedLayout, view, "field 'noSchedLayout'"), R.id.noSchedLayout, "field 'noSchedLayout'", LinearLayout.class);
    target.schedOrderLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.schedOrderLabel, view, "field 'schedOrderLabel'"), R.id.schedOrderLabel, "field 'schedOrderLabel'", AppCompatTextView.class);
    target.placeOrder = ViewFinder.castView(ViewFinder.findRequiredView(R.id.placeOrder, view, "field 'placeOrder'"), R.id.placeOrder, "field 'placeOrder'", MaterialButton.class);
    // The calendar field keeps the generic name widget while holding a MaterialCalendarView, and
    // datePicker holds a SingleDateAndTimePicker; these library imports exist only to supply the
    // class arguments.
    target.widget = ViewFinder.castView(ViewFinder.findRequiredView(R.id.widget, view, "field 'widget'"), R.id.widget, "field 'widget'", MaterialCalendarView.class);
    target.datePicker = ViewFinder.castView(ViewFinder.findRequiredView(R.id.datePicker, view, "field 'datePicker'"), R.id.datePicker, "field 'datePicker'", SingleDateAndTimePicker.class);
    target.slidingTitle = ViewFinder.castView(ViewFinder.findRequiredView(R.id.slidingTitle, view, "field 'slidingTitle'"), R.id.slidingTitle, "field 'slidingTitle'", AppCompatTextView.class);
    target.pickADayLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.pickADayLabel, view, "field 'pickADayLabel'"), R.id.pickADayLabel, "field 'pickADayLabel'", AppCompatTextView.class);
    target.pickATimeLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.pickATimeLabel, view, "field 'pickATimeLabel'"), R.id.pickATimeLabel, "field 'pickATimeLabel'", AppCompatTextView.class);
    target.cancelButton = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cancelButton, view, "field 'cancelButton'"), R.id.cancelButton, "field 'cancelButton'", AppCompatTextView.class);
    target.confirmButton = ViewFinder.castView(ViewFinder.findRequiredView(R.id.confirmButton, view, "field 'confirmButton'"), R.id.confirmButton, "field 'confirmButton'", MaterialButton.class);
    // The layout id stub_image and the field stubImage are spelled differently; the label always
    // follows the field, so renaming the field means editing the label and the assignment, not the
    // id.
    target.stubImage = ViewFinder.castView(ViewFinder.findRequiredView(R.id.stub_image, view, "field 'stubImage'"), R.id.stub_image, "field 'stubImage'", ImageView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is attached at this
    // point.
    target.menuItemsRecyclerView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.menuItemsRecyclerView, view, "field 'menuItemsRecyclerView'"), R.id.menuItemsRecyclerView, "field 'menuItemsRecyclerView'", RecyclerView.class);
    target.itemsLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.itemsLabel, view, "field 'itemsLabel'"), R.id.itemsLabel, "field 'itemsLabel'", TextView.class);
    target.itemsQuantityLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.itemsQuantityLabel, view, "field 'itemsQuantityLabel'"), R.id.itemsQuantityLabel, "field 'itemsQuantityLabel'", TextView.class);
    target.priceLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.priceLabel, view, "field 'priceLabel'"), R.id.priceLabel, "field 'priceLabel'", TextView.class);
    // Subtotal, discount, delivery and total each bind a label and a value as separate TextViews;
    // the enclosing rows deliveryLayout and discountLayout are bound later as LinearLayouts.
    target.subtotalLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.subtotalLabel, view, "field 'subtotalLabel'"), R.id.subtotalLabel, "field 'subtotalLabel'", TextView.class);
    target.subtotalText = ViewFinder.castView(ViewFinder.findRequiredView(R.id.subtotalText, view, "field 'subtotalText'"), R.id.subtotalText, "field 'subtotalText'", TextView.class);
    target.discountLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.discountLabel, view, "field 'discountLabel'"), R.id.discountLabel, "field 'discountLabel'", TextView.class);
    target.discountText = ViewFinder.castView(ViewFinder.findRequiredView(R.id.discountText, view, "field 'discountText'"), R.id.discountText, "field 'discountText'", TextView.class);
    target.deliveryLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveryLabel, view, "field 'deliveryLabel'"), R.id.deliveryLabel, "field 'deliveryLabel'", TextView.class);
    target.deliveryText = ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveryText, view, "field 'deliveryText'"), R.id.deliveryText, "field 'deliveryText'", TextView.class);
    target.totalLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.totalLabel, view, "field 'totalLabel'"), R.id.totalLabel, "field 'totalLabel'", TextView.class);
    target.total = ViewFinder.castView(ViewFinder.findRequiredView(R.id.total, view, "field 'total'"), R.id.total, "field 'total'", TextView.class);
    target.branchLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.branchLabel, view, "field 'branchLabel'"), R.id.branchLabel, "field 'branchLabel'", TextView.class);
    target.branch = ViewFinder.castView(ViewFinder.findRequiredView(R.id.branch, view, "field 'branch'"), R.id.branch, "field 'branch'", TextView.class);
    target.typeLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.typeLabel, view, "field 'typeLabel'"), R.id.typeLabel, "field 'typeLabel'", TextView.class);
    target.type = ViewFinder.castView(ViewFinder.findRequiredView(R.id.type, view, "field 'type'"), R.id.type, "field 'type'", TextView.class);
    // schedLayout is a different id and view from withSchedLayout and noSchedLayout above, even
    // though all three are about scheduling.
    target.schedLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.schedLayout, view, "field 'schedLayout'"), R.id.schedLayout, "field 'schedLayout'", CardView.class);
    target.schedLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.schedLabel, view, "field 'schedLabel'"), R.id.schedLabel, "field 'schedLabel'", TextView.class);
    target.scheduleText = ViewFinder.castView(ViewFinder.findRequiredView(R.id.scheduleText, view, "field 'scheduleText'"), R.id.scheduleText, "field 'scheduleText'", TextView.class);
    target.vatLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vatLayout, view, "field 'vatLayout'"), R.id.vatLayout, "field 'vatLayout'", LinearLayout.class);
    target.deliveryLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveryLayout, view, "field 'deliveryLayout'"), R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
    target.discountLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.discountLayout, view, "field 'discountLayout'"), R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
    // The financial card group maps snake_case ids such as financial_card onto camelCase fields
    // such as financialCard.
    target.financialCard = ViewFinder.castView(ViewFinder.findRequiredView(R.id.financial_card, view, "field 'financialCard'"), R.id.financial_card, "field 'financialCard'", MaterialCardView.class);
    target.financialContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.financial_container, view, "field 'financialContainer'"), R.id.financial_container, "field 'financialContainer'", ConstraintLayout.class);
    target.financialLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.financial_label, view, "field 'financialLabel'"), R.id.financial_label, "field 'financialLabel'", TextView.class);
    target.financialValue = ViewFinder.castView(ViewFinder.findRequiredView(R.id.financial_value, view, "field 'financialValue'"), R.id.financial_value, "field 'financialValue'", TextView.class);
    target.useLoyaltyPointsLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.useLoyaltyPointsLabel, view, "field 'useLoyaltyPointsLabel'"), R.id.useLoyaltyPointsLabel, "field 'useLoyaltyPointsLabel'", AppCompatTextView.class);
    target.loyaltyPointsAdditionalInfo = ViewFinder.castView(ViewFinder.findRequiredView(R.id.loyaltyPointsAdditionalInfo, view, "field 'loyaltyPointsAdditionalInfo'"), R.id.loyaltyPointsAdditionalInfo, "field 'loyaltyPointsAdditionalInfo'", AppCompatTextView.class);
    // loyaltyPointsPaymentContainer is a MaterialCardView holding the ConstraintLayout
    // loyaltyPointsPayment; the two need different class arguments even though their names differ
    // only by a suffix.
    target.loyaltyPointsPaymentContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.loyaltyPointsPaymentContainer, view, "field 'loyaltyPointsPaymentContainer'"), R.id.loyaltyPointsPaymentContainer, "field 'loyaltyPointsPaymentContainer'", MaterialCardView.class);
    target.loyaltyPointsPayment = ViewFinder.castView(ViewFinder.findRequiredView(R.id.loyaltyPointsPayment, view, "field 'loyaltyPointsPayment'"), R.id.loyaltyPointsPayment, "field 'loyaltyPointsPayment'", ConstraintLayout.class);
    target.pointsLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.pointsLayout, view, "field 'pointsLayout'"), R.id.pointsLayout, "field 'pointsLayout'", ConstraintLayout.class);
    target.loyaltyLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.loyaltyLabel, view, "field 'loyaltyLabel'"), R.id.loyaltyLabel, "field 'loyaltyLabel'", TextView.class);
    target.howMuchLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.howMuchLabel, view, "field 'howMuchLabel'"), R.id.howMuchLabel, "field 'howMuchLabel'", TextView.class);
    target.availableLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.availableLabel, view, "field 'availableLabel'"), R.id.availableLabel, "field 'availableLabel'", TextView.class);
    target.btnUseAll = ViewFinder.castView(ViewFinder.findRequiredView(R.id.btnUseAll, view, "field 'btnUseAll'"), R.id.btnUseAll, "field 'btnUseAll'", MaterialButton.class);
    // etPointsInput is cast to TextInputEditText, unlike phoneNumber and loyaltyNumber which are
    // plain EditText, so the three input fields cannot share a single declared type.
    target.etPointsInput = ViewFinder.castView(ViewFinder.findRequiredView(R.id.etPointsInput, view, "field 'etPointsInput'"), R.id.etPointsInput, "field 'etPointsInput'", TextInputEditText.class);
    target.loyaltyImageSelected = ViewFinder.castView(ViewFinder.findRequiredView(R.id.loyaltyImageSelected, view, "field 'loyaltyImageSelected'"), R.id.loyaltyImageSelected, "field 'loyaltyImageSelected'", ImageView.class);
    // The redeemed-points row binds three TextViews for the value, so setting the amount text
    // touches only redeemedPoints and not the bold or label views.
    target.redeemedPointsLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.redeemedPointsLayout, view, "field 'redeemedPointsLayout'"), R.id.redeemedPointsLayout, "field 'redeemedPointsLayout'", LinearLayout.class);
    target.redeemedPointsBold = ViewFinder.castView(ViewFinder.findRequiredView(R.id.redeemedPointsBold, view, "field 'redeemedPointsBold'"), R.id.redeemedPointsBold, "field 'redeemedPointsBold'", TextView.class);
    target.redeemedPointsLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.redeemedPointsLabel, view, "field 'redeemedPointsLabel'"), R.id.redeemedPointsLabel, "field 'redeemedPointsLabel'", TextView.class);
    target.redeemedPoints = ViewFinder.castView(ViewFinder.findRequiredView(R.id.redeemedPoints, view, "field 'redeemedPoints'"), R.id.redeemedPoints, "field 'redeemedPoints'", TextView.class);
    target.tableNumberLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tableNumberLabel, view, "field 'tableNumberLabel'"), R.id.tableNumberLabel, "field 'tableNumberLabel'", TextView.class);
    target.tableNumber = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tableNumber, view, "field 'tableNumber'"), R.id.tableNumber, "field 'tableNumber'", TextView.class);
    // tableNumberLayout is a MaterialCardView, so toggling the whole table-number block goes
    // through this card rather than through the two TextViews above it.
    target.tableNumberLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tableNumberLayout, view, "field 'tableNumberLayout'"), R.id.tableNumberLayout, "field 'tableNumberLayout'", MaterialCardView.class);
    target.mukafaaPayment = ViewFinder.castView(ViewFinder.findRequiredView(R.id.mukafaaPayment, view, "field 'mukafaaPayment'"), R.id.mukafaaPayment, "field 'mukafaaPayment'", MaterialCardView.class);
    target.cardTvMukafaaBank = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cardTvMukafaaBank, view, "field 'cardTvMukafaaBank'"), R.id.cardTvMukafaaBank, "field 'cardTvMukafaaBank'", AppCompatTextView.class);
    target.cardTvMukafaaRewards = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cardTvMukafaaRewards, view, "field 'cardTvMukafaaRewards'"), R.id.cardTvMukafaaRewards, "field 'cardTvMukafaaRewards'", AppCompatTextView.class);
    target.disclaimer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.disclaimer, view, "field 'disclaimer'"), R.id.disclaimer, "field 'disclaimer'", AppCompatTextView.class);
    // phone_number_lbl and loyalty_number_lbl are snake_case ids bound to camelCase fields, and
    // the EditText phoneNumber sits under the id phone_number.
    target.phoneNumberLbl = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number_lbl, view, "field 'phoneNumberLbl'"), R.id.phone_number_lbl, "field 'phoneNumberLbl'", AppCompatTextView.class);
    target.phoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(R.id.phone_number, view, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    // The field is named or, exactly as its id; that is a legal Java identifier, so it needs no
    // renaming.
    target.or = ViewFinder.castView(ViewFinder.findRequiredView(R.id.or, view, "field 'or'"), R.id.or, "field 'or'", AppCompatTextView.class);
    target.loyaltyNumberLbl = ViewFinder.castView(ViewFinder.findRequiredView(R.id.loyalty_number_lbl, view, "field 'loyaltyNumberLbl'"), R.id.loyalty_number_lbl, "field 'loyaltyNumberLbl'", AppCompatTextView.class);
    target.loyaltyNumber = ViewFinder.castView(ViewFinder.findRequiredView(R.id.loyaltyNumber, view, "field 'loyaltyNumber'"), R.id.loyaltyNumber, "field 'loyaltyNumber'", EditText.class);
    target.mukafaaNumbers = ViewFinder.castView(ViewFinder.findRequiredView(R.id.mukafaaNumbers, view, "field 'mukafaaNumbers'"), R.id.mukafaaNumbers, "field 'mukafaaNumbers'", ConstraintLayout.class);
    target.mukafaaLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.mukafaaLayout, view, "field 'mukafaaLayout'"), R.id.mukafaaLayout, "field 'mukafaaLayout'", LinearLayout.class);
    target.mukafaaLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.mukafaaLabel, view, "field 'mukafaaLabel'"), R.id.mukafaaLabel, "field 'mukafaaLabel'", TextView.class);
    target.mukafaaRemove = ViewFinder.castView(ViewFinder.findRequiredView(R.id.mukafaaRemove, view, "field 'mukafaaRemove'"), R.id.mukafaaRemove, "field 'mukafaaRemove'", TextView.class);
    target.mukafaaSar = ViewFinder.castView(ViewFinder.findRequiredView(R.id.mukafaaSar, view, "field 'mukafaaSar'"), R.id.mukafaaSar, "field 'mukafaaSar'", TextView.class);
    // requestOTP is bound only as a field; no listener is attached here, unlike the panel view at
    // the end.
    target.requestOTP = ViewFinder.castView(ViewFinder.findRequiredView(R.id.requestOTP, view, "field 'requestOTP'"), R.id.requestOTP, "field 'requestOTP'", MaterialButton.class);
    target.rvServiceCharge = ViewFinder.castView(ViewFinder.findRequiredView(R.id.rv_service_charge, view, "field 'rvServiceCharge'"), R.id.rv_service_charge, "field 'rvServiceCharge'", RecyclerView.class);
    target.imgBranch = ViewFinder.castView(ViewFinder.findRequiredView(R.id.img_branch, view, "field 'imgBranch'"), R.id.img_branch, "field 'imgBranch'", ImageView.class);
    // orderTypeLabel2 uses its own id, separate from orderTypeLabel, so the layout must contain
    // both ids.
    target.orderTypeLabel2 = ViewFinder.castView(ViewFinder.findRequiredView(R.id.orderTypeLabel2, view, "field 'orderTypeLabel2'"), R.id.orderTypeLabel2, "field 'orderTypeLabel2'", TextView.class);
    // The id branch_value2 maps to the field branchvalue2 with a lowercase v, and the label keeps
    // that same spelling.
    target.branchvalue2 = ViewFinder.castView(ViewFinder.findRequiredView(R.id.branch_value2, view, "field 'branchvalue2'"), R.id.branch_value2, "field 'branchvalue2'", TextView.class);
    // The branch image, branch and order type containers are all MaterialCardView, while
    // cardMukafaaContainer is a ConstraintLayout and paymentTypeContainer is a LinearLayout.
    target.branchImageContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.branchImageContainer, view, "field 'branchImageContainer'"), R.id.branchImageContainer, "field 'branchImageContainer'", MaterialCardView.class);
    target.branchContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.branchContainer, view, "field 'branchContainer'"), R.id.branchContainer, "field 'branchContainer'", MaterialCardView.class);
    target.orderTypeContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.orderTypeContainer, view, "field 'orderTypeContainer'"), R.id.orderTypeContainer, "field 'orderTypeContainer'", MaterialCardView.class);
    target.cardMukafaaContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cardMukafaaContainer, view, "field 'cardMukafaaContainer'"), R.id.cardMukafaaContainer, "field 'cardMukafaaContainer'", ConstraintLayout.class);
    target.paymentTypeContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.paymentTypeContainer, view, "field 'paymentTypeContainer'"), R.id.paymentTypeContainer, "field 'paymentTypeContainer'", LinearLayout.class);
    // The label says method rather than field because this view is not stored on target; it is
    // kept in this binding's own panelView field.
    panelView = ViewFinder.findRequiredView(R.id.panel, view, "method 'panel'");
    // The listener is built from target, so clicks on the panel route back to the PaymentActivity
    // instance passed to this constructor.
    panelView.setOnClickListener(new PanelClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
