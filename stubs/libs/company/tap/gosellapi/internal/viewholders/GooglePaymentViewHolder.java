// Stand-in for Tap goSell's Google Pay row: Google Pay is not offered by the stand-in, so a tap turns the row off.
package company.tap.gosellapi.internal.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GooglePaymentViewHolder extends RecyclerView.ViewHolder {
    public GooglePaymentViewHolder(View itemView) {
        super(itemView);
    }

    public static void onViewClicked(GooglePaymentViewHolder holder, View view) {
        holder.itemView.setEnabled(false);
    }
}
