/*
 * Exposes the delete-order layout's two buttons and two text views as final public fields, filled
 * once by the constructor; the class declares no variables, and DeleteOrderBindingImpl adds the
 * dirty-flag handling.
 */
package app.ordertracker.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DeleteOrderBinding extends ViewDataBinding {

    public DeleteOrderBinding(DataBindingComponent dataBindingComponent, View view,
                              AppCompatButton deleteButton, AppCompatButton cancelButton, MaterialTextView txtDeleteLabel,
                              MaterialTextView txtClearDescription) {
        // A local field count of 0 tells ViewDataBinding that no observable objects are tracked
        // for this layout.
        super(dataBindingComponent, view, 0);
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.txtDeleteLabel = txtDeleteLabel;
        this.txtClearDescription = txtClearDescription;
    }

    public final MaterialTextView txtClearDescription;

    public final AppCompatButton deleteButton;

    public final AppCompatButton cancelButton;

    public final MaterialTextView txtDeleteLabel;
}
