/*
 * Holds typed references to the views of a rating form: title, subtitle, question, order type,
 * address, date and time texts, a ratings list, a free-text feedback field, a separator, a card
 * and a submit button. Two getters return existing fields under other names: getRatingName() is
 * the same view as orderTypeLabel, and getSubmitLayout() is the same as ratingCard.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RatingFormBinding extends ViewDataBinding {

    /**
     * Zero observed fields, matching the 0 passed to ViewDataBinding in the constructor.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final AppCompatImageButton backButton;

    public final AppCompatTextView timeText;

    public final AppCompatButton submitButton;

    /**
     * Plain EditText; the binding never reads its text, so the typed feedback must be read from
     * this field directly.
     */
    public final EditText otherFeedbackEdit;

    public final AppCompatTextView titleText;

    public final AppCompatTextView orderAddressText;

    public final RecyclerView ratingsList;

    public final AppCompatTextView orderTypeLabel;

    public final AppCompatTextView questionText;

    public final NestedScrollView ratingLayout;

    public final AppCompatTextView dateText;

    public final AppCompatTextView subtitleText;

    public final View viewSeparator;

    public final CardView ratingCard;

    /**
     * Arguments are positional and seven share the type AppCompatTextView, so swapped arguments
     * compile but land in the wrong fields. RatingFormBindingImpl passes them in this same order.
     */
    public RatingFormBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, EditText otherFeedbackEdit, NestedScrollView ratingLayout, AppCompatTextView orderTypeLabel, RecyclerView ratingsList, AppCompatTextView timeText, AppCompatButton submitButton, CardView ratingCard, AppCompatTextView questionText, AppCompatTextView orderAddressText, View viewSeparator) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.otherFeedbackEdit = otherFeedbackEdit;
        this.ratingLayout = ratingLayout;
        this.orderTypeLabel = orderTypeLabel;
        this.ratingsList = ratingsList;
        this.timeText = timeText;
        this.submitButton = submitButton;
        this.ratingCard = ratingCard;
        this.questionText = questionText;
        this.orderAddressText = orderAddressText;
        this.viewSeparator = viewSeparator;
    }

    /** The "other feedback" question above the comment field (the view ratingName), by the name the rating dialog uses. */
    public final AppCompatTextView getRatingName() {
        return orderTypeLabel;
    }

    /** The feedback section's submit row (the card submitLayout around the Submit button), by the name the rating dialog uses. */
    public final View getSubmitLayout() {
        return ratingCard;
    }
}
