/*
 * An abstract data binding for a saved card's detail layout that keeps eleven views as final
 * fields. inflate returns whatever binding the data binding runtime creates for
 * fragment_user_card_detail, typed as this class. Nothing here binds data: callers fill the text
 * views and read or set the switch themselves.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.iielse.switchbutton.SwitchView;
import com.zenmefen.profile.R;

/**
 * Views of a saved card's detail screen (brand, number, default switch, remove row). Fields in the order of the module mapper's constructor call.
 */
public abstract class CardDetailsBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final AppCompatTextView cardBrand;

    public final AppCompatTextView cardNumber;

    public final AppCompatTextView cardNumberLabel;

    /**
     * The remove action is a ConstraintLayout rather than a button widget. A click on it does
     * nothing unless the screen sets a listener on this layout.
     */
    public final ConstraintLayout removeCardButton;

    public final AppCompatTextView expirationDateLabel;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView removeCardLabel;

    public final AppCompatTextView setDefaultLabel;

    public final AppCompatTextView title;

    /**
     * A SwitchView from the com.github.iielse.switchbutton library, not an Android Switch. Its
     * state and toggle listener follow that library's API.
     */
    public final SwitchView defaultSwitch;

    /**
     * Seven of the views are AppCompatTextView, so passing them out of order compiles but puts
     * text in the wrong places; the mapper's call must match this parameter order exactly.
     */
    public CardDetailsBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatTextView cardBrand, AppCompatTextView cardNumber, AppCompatTextView cardNumberLabel, ConstraintLayout removeCardButton, AppCompatTextView expirationDateLabel, ConstraintLayout rootLayout, AppCompatTextView removeCardLabel, AppCompatTextView setDefaultLabel, AppCompatTextView title, SwitchView defaultSwitch) {
        // The 0 means no observable fields are tracked, so changing data never refreshes these
        // views on its own.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.cardBrand = cardBrand;
        this.cardNumber = cardNumber;
        this.cardNumberLabel = cardNumberLabel;
        this.removeCardButton = removeCardButton;
        this.expirationDateLabel = expirationDateLabel;
        this.rootLayout = rootLayout;
        this.removeCardLabel = removeCardLabel;
        this.setDefaultLabel = setDefaultLabel;
        this.title = title;
        this.defaultSwitch = defaultSwitch;
    }

    /** Inflates fragment_user_card_detail through the data binding runtime (the module mapper builds the FragmentUserCardDetailBinding). */
    public static CardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to CardDetailsBinding through inference, so a different binding class
        // for this layout would throw a ClassCastException here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_card_detail, parent, attachToParent, null);
    }
}
