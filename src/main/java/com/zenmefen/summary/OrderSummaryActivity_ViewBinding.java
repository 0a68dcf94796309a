/*
 * Assigns each of the 40 @BindView fields of OrderSummaryActivity to its view in the inflated
 * layout, and later sets them back to null. The constructor looks up every view by resource id
 * under the given root view, casts it to the field's declared type, and keeps the activity so that
 * unbind can clear the same fields. ButterKnife.bind(this) in the activity's onCreate finds this
 * class by its name and calls the constructor with the activity and its window's decor view, so it
 * must run after setContentView. unbind may succeed only once.
 */
package com.zenmefen.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

import binding.ViewFinder;

/**
 * Implements Unbinder, the type ButterKnife.bind returns, so the views assigned here can be
 * released through it.
 */
public class OrderSummaryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept between binding and unbinding. A null value means the bindings were
     * already cleared, and unbind uses that as its guard.
     */
    private OrderSummaryActivity target;

    /**
     * Takes the activity whose fields are assigned and the root view under which every id is
     * searched. Each line passes the resource id, a description naming the Java field, and the
     * Class matching the field's declared type.
     */
    public OrderSummaryActivity_ViewBinding(OrderSummaryActivity activity, View view) {
        this.target = activity;
        // This is the only line that uses findRequiredViewAsType, with the view first. Every later
        // line calls findRequiredView with the id first and passes its result to castView. The two
        // helpers take their arguments in different orders, so copied lines must keep the order of
        // the helper they call.
        activity.back = (MaterialButton) ViewFinder.findRequiredViewAsType(view, R.id.back, "field 'back'", MaterialButton.class);
        // If a view's type changes in the layout, three things must change together: the outer
        // cast, the Class argument and the field's declared type in the activity.
        activity.cart = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.cart, view, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        activity.confirm = (MaterialButton) ViewFinder.castView(ViewFinder.findRequiredView(R.id.confirm, view, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
        activity.menuItemsRecyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.menuItemsRecyclerView, view, "field 'menuItemsRecyclerView'"), R.id.menuItemsRecyclerView, "field 'menuItemsRecyclerView'", RecyclerView.class);
        activity.title = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, view, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        activity.detailsLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.detailsLabel, view, "field 'detailsLabel'"), R.id.detailsLabel, "field 'detailsLabel'", TextView.class);
        activity.itemsLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.itemsLabel, view, "field 'itemsLabel'"), R.id.itemsLabel, "field 'itemsLabel'", TextView.class);
        activity.itemsQuantityLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.itemsQuantityLabel, view, "field 'itemsQuantityLabel'"), R.id.itemsQuantityLabel, "field 'itemsQuantityLabel'", TextView.class);
        activity.priceLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.priceLabel, view, "field 'priceLabel'"), R.id.priceLabel, "field 'priceLabel'", TextView.class);
        activity.subtotalLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.subtotalLabel, view, "field 'subtotalLabel'"), R.id.subtotalLabel, "field 'subtotalLabel'", TextView.class);
        activity.subtotalText = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.subtotalText, view, "field 'subtotalText'"), R.id.subtotalText, "field 'subtotalText'", TextView.class);
        activity.discountLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.discountLabel, view, "field 'discountLabel'"), R.id.discountLabel, "field 'discountLabel'", TextView.class);
        activity.discountText = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.discountText, view, "field 'discountText'"), R.id.discountText, "field 'discountText'", TextView.class);
        activity.deliveryLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveryLabel, view, "field 'deliveryLabel'"), R.id.deliveryLabel, "field 'deliveryLabel'", TextView.class);
        activity.deliveryText = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveryText, view, "field 'deliveryText'"), R.id.deliveryText, "field 'deliveryText'", TextView.class);
        activity.taxLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.taxLabel, view, "field 'taxLabel'"), R.id.taxLabel, "field 'taxLabel'", TextView.class);
        activity.tax = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.tax, view, "field 'tax'"), R.id.tax, "field 'tax'", TextView.class);
        activity.totalLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.totalLabel, view, "field 'totalLabel'"), R.id.totalLabel, "field 'totalLabel'", TextView.class);
        activity.total = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.total, view, "field 'total'"), R.id.total, "field 'total'", TextView.class);
        activity.paymentLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.paymentLabel, view, "field 'paymentLabel'"), R.id.paymentLabel, "field 'paymentLabel'", TextView.class);
        activity.paymentMethodLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.paymentMethodLabel, view, "field 'paymentMethodLabel'"), R.id.paymentMethodLabel, "field 'paymentMethodLabel'", TextView.class);
        activity.paymentMethodText = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.paymentMethodText, view, "field 'paymentMethodText'"), R.id.paymentMethodText, "field 'paymentMethodText'", TextView.class);
        activity.branchLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.branchLabel, view, "field 'branchLabel'"), R.id.branchLabel, "field 'branchLabel'", TextView.class);
        activity.branch = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.branch, view, "field 'branch'"), R.id.branch, "field 'branch'", TextView.class);
        activity.typeLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.typeLabel, view, "field 'typeLabel'"), R.id.typeLabel, "field 'typeLabel'", TextView.class);
        activity.type = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.type, view, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        activity.schedLayout = (CardView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.schedLayout, view, "field 'schedLayout'"), R.id.schedLayout, "field 'schedLayout'", CardView.class);
        activity.schedLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.schedLabel, view, "field 'schedLabel'"), R.id.schedLabel, "field 'schedLabel'", TextView.class);
        activity.scheduleText = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.scheduleText, view, "field 'scheduleText'"), R.id.scheduleText, "field 'scheduleText'", TextView.class);
        activity.vatLayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vatLayout, view, "field 'vatLayout'"), R.id.vatLayout, "field 'vatLayout'", LinearLayout.class);
        activity.deliveryLayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveryLayout, view, "field 'deliveryLayout'"), R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
        activity.discountLayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.discountLayout, view, "field 'discountLayout'"), R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
        activity.redeemedPointsLayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.redeemedPointsLayout, view, "field 'redeemedPointsLayout'"), R.id.redeemedPointsLayout, "field 'redeemedPointsLayout'", LinearLayout.class);
        activity.redeemedPointsLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.redeemedPointsLabel, view, "field 'redeemedPointsLabel'"), R.id.redeemedPointsLabel, "field 'redeemedPointsLabel'", TextView.class);
        activity.redeemedPoints = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.redeemedPoints, view, "field 'redeemedPoints'"), R.id.redeemedPoints, "field 'redeemedPoints'", TextView.class);
        // Snake-case ids map to camelCase fields here, v_earn_points_card to vEarnPointsCard. The
        // description string follows the field name, not the id, so renaming a field means
        // changing its line here and its line in unbind.
        activity.vEarnPointsCard = (MaterialCardView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.v_earn_points_card, view, "field 'vEarnPointsCard'"), R.id.v_earn_points_card, "field 'vEarnPointsCard'", MaterialCardView.class);
        activity.tvPoints = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.tvPoints, view, "field 'tvPoints'"), R.id.tvPoints, "field 'tvPoints'", TextView.class);
        // The table-number id also differs from its field name. The description string tracks the
        // field.
        activity.tableNumberLayout = (MaterialCardView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.table_number_layout, view, "field 'tableNumberLayout'"), R.id.table_number_layout, "field 'tableNumberLayout'", MaterialCardView.class);
        activity.tableNumberLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.table_number_label, view, "field 'tableNumberLabel'"), R.id.table_number_label, "field 'tableNumberLabel'", TextView.class);
        activity.tableNumber = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.table_number, view, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the fields can still be cleared after this.target is reset
        // below.
        OrderSummaryActivity target = this.target;
        if (target == null) {
            // A second unbind call throws IllegalStateException with "Bindings already cleared."
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later call reaches the throw above, even if
        // one of the assignments below fails.
        this.target = null;
        // The fields are cleared in the same order the constructor assigned them, one line for
        // each of its 40 assignments. After this, any activity method that touches one of them
        // throws NullPointerException, for example showOrderTotals writing to subtotalText.
        target.back = null;
        target.cart = null;
        target.confirm = null;
        target.menuItemsRecyclerView = null;
        target.title = null;
        target.detailsLabel = null;
        target.itemsLabel = null;
        target.itemsQuantityLabel = null;
        target.priceLabel = null;
        target.subtotalLabel = null;
        target.subtotalText = null;
        target.discountLabel = null;
        target.discountText = null;
        target.deliveryLabel = null;
        target.deliveryText = null;
        target.taxLabel = null;
        target.tax = null;
        target.totalLabel = null;
        target.total = null;
        target.paymentLabel = null;
        target.paymentMethodLabel = null;
        target.paymentMethodText = null;
        target.branchLabel = null;
        target.branch = null;
        target.typeLabel = null;
        target.type = null;
        target.schedLayout = null;
        target.schedLabel = null;
        target.scheduleText = null;
        target.vatLayout = null;
        target.deliveryLayout = null;
        target.discountLayout = null;
        target.redeemedPointsLayout = null;
        target.redeemedPointsLabel = null;
        target.redeemedPoints = null;
        target.vEarnPointsCard = null;
        target.tvPoints = null;
        target.tableNumberLayout = null;
        target.tableNumberLabel = null;
        target.tableNumber = null;
    }
}
