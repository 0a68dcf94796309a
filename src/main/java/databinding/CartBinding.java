/*
 * Inflates the guest sign-in layout and looks up its inputs, labels and buttons by id into public
 * fields, one lookup each in the private constructor. inflate can either attach the layout to a
 * parent or return the detached root. In both cases the binding's root is the layout's own
 * ConstraintLayout, never the parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

/**
 * View binding of fragment_guest, the guest sign-in page GuestFragment inflates: name and phone
 * inputs, the dial-code spinner, the error texts and the sign-in and Google buttons.
 */
public final class CartBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton backButton;
    public final TextView titleText;
    public final TextView fullNameLabel;
    public final MaterialCardView nameCard;
    public final EditText fullNameInput;
    public final TextView phoneLabel;
    public final MaterialCardView phoneCard;
    public final Spinner countrySpinner;
    public final EditText phoneInput;
    public final TextView errorText;
    public final TextView passwordError;
    public final MaterialButton signInButton;
    public final TextView orLabel;
    public final MaterialCardView googleCard;
    public final TextView googleLabel;

    /**
     * Each field comes from one findViewById on the root, so a view that is missing from the
     * layout leaves its field null.
     */
    private CartBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        titleText = rootView.findViewById(R.id.titleText);
        fullNameLabel = rootView.findViewById(R.id.fullNameLabel);
        nameCard = rootView.findViewById(R.id.nameCard);
        fullNameInput = rootView.findViewById(R.id.fullNameInput);
        phoneLabel = rootView.findViewById(R.id.phoneLabel);
        phoneCard = rootView.findViewById(R.id.phoneCard);
        countrySpinner = rootView.findViewById(R.id.countrySpinner);
        phoneInput = rootView.findViewById(R.id.phoneInput);
        errorText = rootView.findViewById(R.id.errorText);
        passwordError = rootView.findViewById(R.id.passwordError);
        signInButton = rootView.findViewById(R.id.signInButton);
        orLabel = rootView.findViewById(R.id.orLabel);
        googleCard = rootView.findViewById(R.id.googleCard);
        googleLabel = rootView.findViewById(R.id.googleLabel);
    }

    public static CartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the inflated
        // view, so the result cannot be used as the root directly.
        View root = inflater.inflate(R.layout.fragment_guest, parent, attachToParent);
        if (attachToParent) {
            // The layout was just appended, so the parent's last child is its root. Example: a
            // parent with two children before the call has three after it, and index 2 is taken.
            // This path needs a non-null parent.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return new CartBinding((ConstraintLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
