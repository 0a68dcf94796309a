// Stand-in for Tap goSell's card-entry row; the stand-in session takes no card, so a field's focus only marks the
// field's row as active.
package company.tap.gosellapi.internal.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardCredentialsViewHolder extends RecyclerView.ViewHolder {
    public CardCredentialsViewHolder(View itemView) {
        super(itemView);
    }

    // A card field of this row gained or lost focus: the row is active while a field has it.
    public static void onCardFieldFocusChanged(CardCredentialsViewHolder holder, View field, boolean hasFocus) {
        holder.itemView.setActivated(hasFocus);
    }

    // A field inside container gained or lost focus: the container is active while the field has it.
    public static void onFieldFocusChanged(View container, View field, boolean hasFocus) {
        container.setActivated(hasFocus);
    }
}
