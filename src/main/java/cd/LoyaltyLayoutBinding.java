/*
 * Holds the loyalty include's views in final fields set once by the constructor. It implements
 * ViewBinding, so it can be passed wherever a view binding is expected, with getRoot giving the
 * include's root layout. Nothing here looks views up or checks them for null.
 */
package cd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the checkout page's loyalty-points include (layout_loyalty): the points and SAR
 * amount inputs, the loyalty switch, the balance and the disabled message. The checkout
 * DataBinderMapperImpl looks the children up and builds it.
 */
public final class LoyaltyLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText etPoints;
    /**
     * Held as a TextView, while etPoints is an EditText. Through this field the SAR amount is
     * reached with the TextView API only.
     */
    public final TextView etSarAmount;
    /**
     * A second ConstraintLayout beside rootView; getRoot returns rootView, not this one.
     */
    public final ConstraintLayout layoutLoyaltyPoints;
    public final TextView loyaltyDisabledMessage;
    public final MaterialCardView loyaltyPointsPaymentContainer;
    public final SwitchCompat loyaltySwitch;
    public final AppCompatTextView tvLoyaltyPoints;
    public final AppCompatTextView tvLoyaltyPointsLabel;
    public final TextView tvPointsLabel;
    public final TextView tvSarAmountLabel;

    /**
     * Several parameters share the TextView or AppCompatTextView type. Arguments passed in the
     * wrong order compile but bind the wrong views, so callers must keep this order.
     */
    public LoyaltyLayoutBinding(ConstraintLayout rootView, EditText etPoints, TextView etSarAmount,
            ConstraintLayout layoutLoyaltyPoints, TextView loyaltyDisabledMessage,
            MaterialCardView loyaltyPointsPaymentContainer, SwitchCompat loyaltySwitch,
            AppCompatTextView tvLoyaltyPoints, AppCompatTextView tvLoyaltyPointsLabel,
            TextView tvPointsLabel, TextView tvSarAmountLabel) {
        this.rootView = rootView;
        this.etPoints = etPoints;
        this.etSarAmount = etSarAmount;
        this.layoutLoyaltyPoints = layoutLoyaltyPoints;
        this.loyaltyDisabledMessage = loyaltyDisabledMessage;
        this.loyaltyPointsPaymentContainer = loyaltyPointsPaymentContainer;
        this.loyaltySwitch = loyaltySwitch;
        this.tvLoyaltyPoints = tvLoyaltyPoints;
        this.tvLoyaltyPointsLabel = tvLoyaltyPointsLabel;
        this.tvPointsLabel = tvPointsLabel;
        this.tvSarAmountLabel = tvSarAmountLabel;
    }

    @Override
    public View getRoot() {
        // Returns the rootView passed to the constructor, the include's outermost layout.
        return rootView;
    }
}
