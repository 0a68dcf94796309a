package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The saved-card row binding (layout item_card, PaymentCardAdapter): the clickable row, the
 * brand and last digits label and the card image. It observes no fields.
 */
public abstract class ItemCardBinding extends ViewDataBinding {
    public final View cardContainer;
    public final TextView cardLabel;
    public final ImageView cardImage;

    protected ItemCardBinding(Object bindingComponent, View root, View cardContainer, TextView cardLabel,
            ImageView cardImage) {
        super(bindingComponent, root, 0);
        this.cardContainer = cardContainer;
        this.cardLabel = cardLabel;
        this.cardImage = cardImage;
    }
}
