/*
 * Holds the views of one of two screens: a sign-in form rooted in a ScrollView, built by bind from
 * view ids, or a ConstraintLayout-rooted screen built by the second constructor. Fields use shared
 * supertypes (View, ViewGroup, TextView, Button, Object) so that each constructor can store its
 * own concrete widget types in the same field. Callers must cast to the types of the screen they
 * bound. getRoot returns whichever root was given.
 */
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
import com.zenmefen.R;
import androidx.viewbinding.ViewBindings;
import com.zenmefen.common.toolbar.TitleToolbar;

import cards.CardItemBinding;

public final class ScrollScreenBinding {
    public final TextView titleView;

    public final CardView cardView;

    /**
     * A MaterialButton from the first constructor, a plain TextView from the second.
     */
    public final TextView primaryButton;

    public final ImageView imageView;

    /**
     * Holds a CardItemBinding, a TextView or, when built by bind, null, hence the Object type.
     */
    public final Object extras;

    public final LinearLayout container;

    public final TextView subtitleView;

    public final EditText emailInput;

    /**
     * A CardView in one layout and an EditText in the other.
     */
    public final View footerCard;

    public final TextView priceView;

    public final TextView totalView;

    public final EditText quantityInput;

    /**
     * A CardView or an ImageButton, depending on the constructor.
     */
    public final View actionCard;

    public final TextView labelView;

    public final TextView valueView;

    /**
     * An AppCompatSpinner or a Button.
     */
    public final View spinner;

    public final Button submitButton;

    public final TextView hintView;

    public final EditText noteInput;

    /**
     * A CardView or a TitleToolbar.
     */
    public final ViewGroup bottomContainer;

    public final TextView dateView;

    public final TextView timeView;

    /** The layout's root view (the ScrollView or the ConstraintLayout). */
    private final View root;

    /**
     * Parameter order differs between the two constructors, so match arguments by name and type,
     * not position.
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
        this.root = scrollView;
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
     * Several arguments here differ in widget type from the first constructor, which is why the
     * matching fields are declared with supertypes.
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
        this.root = rootView;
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

    /**
     * Declared as View so both roots fit; callers that need the ScrollView or ConstraintLayout
     * must cast.
     */
    public View getRoot() {
        return root;
    }

    /**
     * Binds the sign-in form (layout fragment_sign_in, rooted in a ScrollView). The form has no
     * language-switcher include, so extras stays null. A missing view throws a NullPointerException
     * that names it.
     */
    public static ScrollScreenBinding bind(View view) {
        // Order matters: ids[i] becomes views[i], and the constructor call below casts each index
        // to a fixed type, so reordering or inserting an id shifts every later view into the wrong
        // field or throws a ClassCastException.
        int[] ids = {R.id.forgot_password_text, R.id.google_sign_in_card, R.id.guest_sign_in_button,
                R.id.password_visibility_toggle, R.id.password_toggle_container, R.id.login_id_label,
                R.id.password_input, R.id.password_card, R.id.password_error_text, R.id.password_label,
                R.id.phone_input, R.id.phone_card, R.id.phone_error_text, R.id.phone_label, R.id.country_spinner,
                R.id.sign_in_button, R.id.or_label, R.id.username_input, R.id.username_card,
                R.id.username_error_text, R.id.google_sign_in_text};
        View[] views = new View[ids.length];
        // findChildViewById searches the given view's descendants; the loop stops at the first
        // missing id, so later ids are not checked.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Example: ids[14] is the country spinner, found as views[14] and cast to AppCompatSpinner
        // for the spinner field; the 21 looked-up views plus the null extras fill the 22 view
        // parameters that follow the root.
        return new ScrollScreenBinding((ScrollView) view, (TextView) views[0], (CardView) views[1],
                (MaterialButton) views[2], (ImageView) views[3], null, (LinearLayout) views[4],
                (TextView) views[5], (EditText) views[6], (CardView) views[7], (TextView) views[8],
                (TextView) views[9], (EditText) views[10], (CardView) views[11], (TextView) views[12],
                (TextView) views[13], (AppCompatSpinner) views[14], (MaterialButton) views[15],
                (TextView) views[16], (EditText) views[17], (CardView) views[18], (TextView) views[19],
                (TextView) views[20]);
    }
}
