package ratinglisteners;

import android.widget.RatingBar;

import com.ixravel.solosdk.api.models.objects.Rating;
import com.zenmefen.ratings.views.RatingViewHolder;

/**
 * A rating row's stars (RatingViewHolder.bindRating): a change by the user is kept on that row's Rating in the
 * sheet's list (the holder's RatingsData, shared with RatingsBottomSheetDialogFragment), as whole stars.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingViewHolder holder;

    public RatingChangeListener(RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // bindRating sets the stored value before attaching this listener; only the user's changes are kept.
        if (!fromUser) {
            return;
        }
        ((Rating) holder.presenter.ratings.get(holder.getBindingAdapterPosition())).getAttributes().setRating((int) rating);
    }
}
