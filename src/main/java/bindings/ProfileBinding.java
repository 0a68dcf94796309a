/*
 * Holds final references to the profile overview's views so screen code can use them as typed
 * fields, and offers a static inflate entry point for the layout. The constructor receives every
 * view and stores it, with nothing else computed. The parent is told there are zero observed
 * fields, so the data binding runtime keeps no data of its own for these views.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.profile.R;

/**
 * Views of the profile overview: the profile card and the rows that open addresses, payment methods, vehicles, logout and account deletion. Fields in the order of the module mapper's constructor call.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    /**
     * The vehicles row, like the address, payment and logout rows, is typed as its
     * ConstraintLayout container rather than as its label.
     */
    public final ConstraintLayout elvetroVehiclesButton;

    public final AppCompatTextView elvetroVehiclesLabel;

    public final AppCompatTextView deleteAccountDescription;

    public final AppCompatTextView deleteAccountLabel;

    /**
     * Unlike the other rows, this one is a LinearLayout, so code that handles the rows as
     * ConstraintLayout cannot include it.
     */
    public final LinearLayout deleteAccountButton;

    public final AppCompatTextView deleteMyAccountLabel;

    public final ConstraintLayout deliveryAddressesButton;

    public final AppCompatTextView deliveryAddressesLabel;

    public final AppCompatTextView editLabel;

    /**
     * The edit entry is a MaterialCardView, while profileCard below is an androidx CardView; the
     * two card fields have different types.
     */
    public final MaterialCardView editButton;

    public final AppCompatTextView logoutLabel;

    public final ConstraintLayout logoutButton;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView paymentMethodsLabel;

    public final ConstraintLayout paymentMethodsButton;

    public final CardView profileCard;

    public final AppCompatTextView nameText;

    public final AppCompatTextView phoneText;

    public final AppCompatTextView titleText;

    /**
     * There are twenty positional view arguments, and eleven of them are AppCompatTextView.
     * Reordering them still compiles but puts texts in the wrong fields, so keep this order
     * identical to the subclass's super call.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, ConstraintLayout elvetroVehiclesButton, AppCompatTextView elvetroVehiclesLabel, AppCompatTextView deleteAccountDescription, AppCompatTextView deleteAccountLabel, LinearLayout deleteAccountButton, AppCompatTextView deleteMyAccountLabel, ConstraintLayout deliveryAddressesButton, AppCompatTextView deliveryAddressesLabel, AppCompatTextView editLabel, MaterialCardView editButton, AppCompatTextView logoutLabel, ConstraintLayout logoutButton, ConstraintLayout rootLayout, AppCompatTextView paymentMethodsLabel, ConstraintLayout paymentMethodsButton, CardView profileCard, AppCompatTextView nameText, AppCompatTextView phoneText, AppCompatTextView titleText) {
        // The 0 declares no observable local fields, which matches a subclass whose onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.elvetroVehiclesButton = elvetroVehiclesButton;
        this.elvetroVehiclesLabel = elvetroVehiclesLabel;
        this.deleteAccountDescription = deleteAccountDescription;
        this.deleteAccountLabel = deleteAccountLabel;
        this.deleteAccountButton = deleteAccountButton;
        this.deleteMyAccountLabel = deleteMyAccountLabel;
        this.deliveryAddressesButton = deliveryAddressesButton;
        this.deliveryAddressesLabel = deliveryAddressesLabel;
        this.editLabel = editLabel;
        this.editButton = editButton;
        this.logoutLabel = logoutLabel;
        this.logoutButton = logoutButton;
        this.rootLayout = rootLayout;
        this.paymentMethodsLabel = paymentMethodsLabel;
        this.paymentMethodsButton = paymentMethodsButton;
        this.profileCard = profileCard;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.titleText = titleText;
    }

    /** Inflates fragment_user_profile through the data binding runtime (the module mapper builds the MainView). */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic inflateInternal result is cast to ProfileBinding here, so a registered
        // binding of any other type would fail with ClassCastException. The null means this call
        // supplies no DataBindingComponent of its own.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_profile, parent, attachToParent, null);
    }
}
