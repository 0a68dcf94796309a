package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.profile.R;

/**
 * Views of the logout confirmation dialog. Fields in the order of the module mapper's constructor call.
 */
public abstract class LogoutBinding extends ViewDataBinding {
    public final AppCompatButton cancelBtn;

    public final AppCompatButton confirmBtn;

    public final MaterialTextView message;

    public final MaterialTextView title;

    public LogoutBinding(DataBindingComponent bindingComponent, View root, AppCompatButton cancelBtn, AppCompatButton confirmBtn, MaterialTextView message, MaterialTextView title) {
        super(bindingComponent, root, 0);
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.message = message;
        this.title = title;
    }

    /** Inflates dialog_logout_account through the data binding runtime (the module mapper builds the CartShowTask). */
    public static LogoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_logout_account, parent, attachToParent, null);
    }
}
