// Stand-in for Tap goSell's card-entry row; the stand-in session takes no card, so this is only the type.
package company.tap.gosellapi.internal.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardCredentialsViewHolder extends RecyclerView.ViewHolder {
    public CardCredentialsViewHolder(View itemView) {
        super(itemView);
    }
}
