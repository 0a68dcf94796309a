/*
 * Data binding base for a dialog layout with positive and negative buttons, a title and a message;
 * it keeps direct final references to those four views.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DialogBindingBase extends ViewDataBinding {

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final MaterialTextView titleText;

    public final MaterialTextView messageText;

    public DialogBindingBase(DataBindingComponent bindingComponent, View root, AppCompatButton positiveButton, AppCompatButton negativeButton, MaterialTextView titleText, MaterialTextView messageText) {
        // The 0 tells ViewDataBinding there are no observable fields to track, so no field
        // listeners are ever registered.
        super(bindingComponent, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
