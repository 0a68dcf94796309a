/*
 * RecyclerView holder with two text views; the constructor assigns neither, so both start null.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextPairViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;

    public TextPairViewHolder(View view) {
        super(view);
    }
}
