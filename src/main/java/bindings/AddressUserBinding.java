/*
 * An abstract data binding for the saved-addresses layout that stores its six named views once as
 * final fields. inflate goes through ViewDataBinding.inflateInternal, which hands back the
 * concrete subclass the data binding runtime creates for fragment_user_addresses.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.profile.R;

/**
 * Views of the saved-addresses screen. Fields in the order of the module mapper's constructor call.
 */
public abstract class AddressUserBinding extends ViewDataBinding {
    public final RecyclerView addressesList;

    public final AppCompatImageButton backButton;

    public final AppCompatButton addNewAddressButton;

    public final EmptyStateView emptyState;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView title;

    public AddressUserBinding(DataBindingComponent bindingComponent, View root, RecyclerView addressesList, AppCompatImageButton backButton, AppCompatButton addNewAddressButton, EmptyStateView emptyState, ConstraintLayout rootLayout, AppCompatTextView title) {
        // The trailing 0 is the count of observable fields the runtime tracks. With none, no data
        // change ever triggers a rebind of these views.
        super(bindingComponent, root, 0);
        this.addressesList = addressesList;
        this.backButton = backButton;
        this.addNewAddressButton = addNewAddressButton;
        this.emptyState = emptyState;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    /** Inflates fragment_user_addresses through the data binding runtime (the module mapper builds the SessionManager2). */
    public static AddressUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is inferred as AddressUserBinding. If the runtime maps this layout to
        // some other binding class, the call fails with a ClassCastException. The null argument
        // gives the binding no DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_addresses, parent, attachToParent, null);
    }
}
