package holders;

import android.view.View;
import android.widget.TextView;

/**
 * The views of AmountTextView's card_item layout (written from its caller, which builds kind 20 with the views in
 * the order of their ids): a divider and a trailing text it hides, the amount, the space before it and the
 * currency text it fills.
 */
public final class ViewsHolder {
    public final View divider;
    public final TextView hiddenText;
    public final TextView amountText;
    public final View currencySpace;
    public final TextView currencyText;
    public final int kind;

    public ViewsHolder(View divider, TextView hiddenText, TextView amountText, View currencySpace,
            TextView currencyText, int kind) {
        this.divider = divider;
        this.hiddenText = hiddenText;
        this.amountText = amountText;
        this.currencySpace = currencySpace;
        this.currencyText = currencyText;
        this.kind = kind;
    }
}
