package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmefen.profile.R;

/**
 * Views of the saved payment methods screen. Fields in the order of the module mapper's constructor call.
 */
public abstract class PaymentMethodsBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final ConstraintLayout rootLayout;

    public final RecyclerView paymentMethodsList;

    public final AppCompatTextView titleText;

    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, ConstraintLayout rootLayout, RecyclerView paymentMethodsList, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.paymentMethodsList = paymentMethodsList;
        this.titleText = titleText;
    }

    /** Inflates fragment_user_payment_methods through the data binding runtime (the module mapper builds the ApiCallback). */
    public static PaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_payment_methods, parent, attachToParent, null);
    }
}
