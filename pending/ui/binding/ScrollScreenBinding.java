package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.common.toolbar.TitleToolbar;

import cards.CardItemBinding;

/**
 * Serves two different layouts, one rooted in a ScrollView and one in a ConstraintLayout. Fields
 * use shared supertypes so both fit. For example, actionCard is a CardView in one layout and an
 * ImageButton in the other, and extras is a CardItemBinding or a TextView, hence Object.
 */
public final class ScrollScreenBinding {
    public final TextView titleView;

    public final CardView cardView;

    public final TextView primaryButton;

    public final ImageView imageView;

    public final Object extras;

    public final LinearLayout container;

    public final TextView subtitleView;

    public final EditText emailInput;

    public final View footerCard;

    public final TextView priceView;

    public final TextView totalView;

    public final EditText quantityInput;

    public final View actionCard;

    public final TextView labelView;

    public final TextView valueView;

    public final View spinner;

    public final Button submitButton;

    public final TextView hintView;

    public final EditText noteInput;

    public final ViewGroup bottomContainer;

    public final TextView dateView;

    public final TextView timeView;

    /**
     * Parameter order differs between the two constructors, so match arguments by name and type,
     * not position. The root view is not stored.
     */
    public ScrollScreenBinding(
            ScrollView scrollView,
            TextView titleView,
            CardView cardView,
            MaterialButton primaryButton,
            ImageView imageView,
            CardItemBinding extras,
            LinearLayout container,
            TextView subtitleView,
            EditText emailInput,
            CardView footerCard,
            TextView priceView,
            TextView totalView,
            EditText quantityInput,
            CardView actionCard,
            TextView labelView,
            TextView valueView,
            AppCompatSpinner spinner,
            MaterialButton submitButton,
            TextView hintView,
            EditText noteInput,
            CardView bottomContainer,
            TextView dateView,
            TextView timeView) {
        this.titleView = titleView;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.extras = extras;
        this.container = container;
        this.subtitleView = subtitleView;
        this.emailInput = emailInput;
        this.footerCard = footerCard;
        this.priceView = priceView;
        this.totalView = totalView;
        this.quantityInput = quantityInput;
        this.actionCard = actionCard;
        this.labelView = labelView;
        this.valueView = valueView;
        this.spinner = spinner;
        this.submitButton = submitButton;
        this.hintView = hintView;
        this.noteInput = noteInput;
        this.bottomContainer = bottomContainer;
        this.dateView = dateView;
        this.timeView = timeView;
    }

    /**
     * Every final field must be assigned here as well. A field added to one constructor has to be
     * added to the other too.
     */
    public ScrollScreenBinding(
            ConstraintLayout rootView,
            TextView titleView,
            EditText emailInput,
            TextView subtitleView,
            TextView priceView,
            TextView totalView,
            ImageButton actionCard,
            EditText quantityInput,
            TextView labelView,
            TextView valueView,
            ImageView imageView,
            LinearLayout container,
            CardView cardView,
            TextView hintView,
            EditText noteInput,
            TextView dateView,
            TextView timeView,
            Button spinner,
            TitleToolbar bottomContainer,
            Button submitButton,
            EditText footerCard,
            TextView primaryButton,
            TextView extras) {
        this.titleView = titleView;
        this.emailInput = emailInput;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.totalView = totalView;
        this.actionCard = actionCard;
        this.quantityInput = quantityInput;
        this.labelView = labelView;
        this.valueView = valueView;
        this.imageView = imageView;
        this.container = container;
        this.cardView = cardView;
        this.hintView = hintView;
        this.noteInput = noteInput;
        this.dateView = dateView;
        this.timeView = timeView;
        this.spinner = spinner;
        this.bottomContainer = bottomContainer;
        this.submitButton = submitButton;
        this.footerCard = footerCard;
        this.primaryButton = primaryButton;
        this.extras = extras;
    }
}
