/*
 * Connects PreMadeStep1Activity's view fields to the views in a layout and sends three button
 * clicks back to it. The constructor finds each id under source, casts the view to the field's
 * type and assigns it on the target. It also gives the cancel, confirm and add-address views a
 * PreMadeActionListener and keeps them in fields here. unbind clears the same view fields on the
 * target and may run only once. The (target, View) constructor and the Unbinder interface match
 * the shape ButterKnife.bind looks for in a class named after the activity with a _ViewBinding
 * suffix.
 */
package com.zenmefen.subscription.premade.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import listeners.PreMadeActionListener;

import butterknife.Unbinder;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.zenmefen.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

public class PreMadeStep1Activity_ViewBinding implements Unbinder {

    /**
     * The three clickable views found in the constructor. unbind leaves these fields as they are.
     */
    public final View cancelButtonView;

    public final View confirmButtonView;

    public final View addAddressView;

    /**
     * Becomes null in unbind, so a second unbind finds null and throws IllegalStateException.
     */
    private PreMadeStep1Activity target;

    /**
     * Every lookup is required, and its label string names the field and, for clickable views, the
     * method the id is meant for. The assignments write directly into the activity's fields, so
     * those fields must stay non-private and in this package.
     */
    public PreMadeStep1Activity_ViewBinding(PreMadeStep1Activity target, View source) {
        this.target = target;


        // slidingPanelMain uses the combined findRequiredViewAsType call. The rest find the view
        // first and then cast it with castView, passing the id and the label a second time.
        target.slidingPanelMain = (SlidingUpPanelLayout) ViewFinder.findRequiredViewAsType(source, R.id.slidingPanelMain, "field 'slidingPanelMain'", SlidingUpPanelLayout.class);

        target.leftLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.left_label, source, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", AppCompatTextView.class);
        target.leftLayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.left_layout, source, "field 'leftLayout'"), R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
        target.options = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.options, source, "field 'options'"), R.id.options, "field 'options'", AppCompatTextView.class);

        target.title = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", AppCompatTextView.class);

        target.planAverageCal = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.plan_av_cal, source, "field 'planAverageCal'"), R.id.plan_av_cal, "field 'planAverageCal'", AppCompatTextView.class);
        target.planDays = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.plan_days, source, "field 'planDays'"), R.id.plan_days, "field 'planDays'", AppCompatTextView.class);
        target.planImage = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.plan_image, source, "field 'planImage'"), R.id.plan_image, "field 'planImage'", ImageView.class);
        target.planName = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.plan_name, source, "field 'planName'"), R.id.plan_name, "field 'planName'", AppCompatTextView.class);
        target.planCalories = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.plan_calories, source, "field 'planCalories'"), R.id.plan_calories, "field 'planCalories'", AppCompatTextView.class);
        target.planDescription = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.plan_description, source, "field 'planDescription'"), R.id.plan_description, "field 'planDescription'", AppCompatTextView.class);

        target.hdywLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.hdyw_label, source, "field 'hdywLabel'"), R.id.hdyw_label, "field 'hdywLabel'", AppCompatTextView.class);

        target.totalLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.totalLabel, source, "field 'totalLabel'"), R.id.totalLabel, "field 'totalLabel'", AppCompatTextView.class);
        target.totalPrice = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.total_price, source, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
        target.totalVatLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.total_vat_label, source, "field 'totalVatLabel'"), R.id.total_vat_label, "field 'totalVatLabel'", AppCompatTextView.class);
        target.seeMeals = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.see_meals, source, "field 'seeMeals'"), R.id.see_meals, "field 'seeMeals'", AppCompatTextView.class);

        target.exceptionLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.exception_label, source, "field 'exceptionLabel'"), R.id.exception_label, "field 'exceptionLabel'", AppCompatTextView.class);
        target.deliveriesTogetherLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveriesTogetherLabel, source, "field 'deliveriesTogetherLabel'"), R.id.deliveriesTogetherLabel, "field 'deliveriesTogetherLabel'", AppCompatTextView.class);
        target.switchButton = (SwitchButton) ViewFinder.castView(ViewFinder.findRequiredView(R.id.switchButton, source, "field 'switchButton'"), R.id.switchButton, "field 'switchButton'", SwitchButton.class);

        target.slidingTitle = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.sliding_title, source, "field 'slidingTitle'"), R.id.sliding_title, "field 'slidingTitle'", AppCompatTextView.class);
        target.bottomSlidingLayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.bottomSlidingLayout, source, "field 'bottomSlidingLayout'"), R.id.bottomSlidingLayout, "field 'bottomSlidingLayout'", LinearLayout.class);

        // The cancel view is stored on the target and given a listener with index 0. Its label
        // ties it to the activity's cancelButton method.
        View cancelButton = ViewFinder.findRequiredView(R.id.cancel_button, source, "field 'cancelButton' and method 'cancelButton'");
        target.cancelButton = (AppCompatTextView) ViewFinder.castView(cancelButton, R.id.cancel_button, "field 'cancelButton'", AppCompatTextView.class);
        this.cancelButtonView = cancelButton;
        cancelButton.setOnClickListener(new PreMadeActionListener(target, 0));

        // Uses the layout id confirm_butotn. The view is stored on the target and given a listener
        // with index 1, labelled for confirmButton.
        View confirmButon = ViewFinder.findRequiredView(R.id.confirm_butotn, source, "field 'confirmButon' and method 'confirmButton'");
        target.confirmButon = (AppCompatTextView) ViewFinder.castView(confirmButon, R.id.confirm_butotn, "field 'confirmButon'", AppCompatTextView.class);
        this.confirmButtonView = confirmButon;
        confirmButon.setOnClickListener(new PreMadeActionListener(target, 1));

        target.deliveryAddressLayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveryAddressLayout, source, "field 'deliveryAddressLayout'"), R.id.deliveryAddressLayout, "field 'deliveryAddressLayout'", LinearLayout.class);
        target.pickupTimeLayout = (FrameLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.pickupTimeLayout, source, "field 'pickupTimeLayout'"), R.id.pickupTimeLayout, "field 'pickupTimeLayout'", FrameLayout.class);

        target.addAddressFromDeliveryLabel = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.add_address_from_delivery_label, source, "field 'addAddressFromDeliveryLabel'"), R.id.add_address_from_delivery_label, "field 'addAddressFromDeliveryLabel'", AppCompatTextView.class);

        target.deliveryTimeList = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.deliveryTimeList, source, "field 'deliveryTimeList'"), R.id.deliveryTimeList, "field 'deliveryTimeList'", RecyclerView.class);
        target.deliveryAddressList = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.delivery_address_list, source, "field 'deliveryAddressList'"), R.id.delivery_address_list, "field 'deliveryAddressList'", RecyclerView.class);
        target.mealPlanList = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.meal_plan_list, source, "field 'mealPlanList'"), R.id.meal_plan_list, "field 'mealPlanList'", RecyclerView.class);

        target.datePicker = (SingleDateAndTimePicker) ViewFinder.castView(ViewFinder.findRequiredView(R.id.datePicker, source, "field 'datePicker'"), R.id.datePicker, "field 'datePicker'", SingleDateAndTimePicker.class);

        // add_address_from_delivery has no field on the target. It is only kept here and given a
        // listener with index 2, labelled for addAddressFrom.
        View addAddress = ViewFinder.findRequiredView(R.id.add_address_from_delivery, source, "method 'addAddressFrom'");
        this.addAddressView = addAddress;
        addAddress.setOnClickListener(new PreMadeActionListener(target, 2));
    }

    @Override
    public void unbind() {
        PreMadeStep1Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.slidingPanelMain = null;
        target.leftLabel = null;
        target.leftLayout = null;
        target.options = null;
        target.title = null;
        target.planAverageCal = null;
        target.planDays = null;
        target.planImage = null;
        target.planName = null;
        target.planCalories = null;
        target.planDescription = null;
        target.hdywLabel = null;
        target.totalLabel = null;
        target.totalPrice = null;
        target.totalVatLabel = null;
        target.seeMeals = null;
        target.exceptionLabel = null;
        target.deliveriesTogetherLabel = null;
        target.switchButton = null;
        target.slidingTitle = null;
        target.bottomSlidingLayout = null;
        target.cancelButton = null;
        target.confirmButon = null;
        target.deliveryAddressLayout = null;
        target.pickupTimeLayout = null;
        target.addAddressFromDeliveryLabel = null;
        target.deliveryTimeList = null;
        target.deliveryAddressList = null;
        target.mealPlanList = null;
        target.datePicker = null;
    }
}
