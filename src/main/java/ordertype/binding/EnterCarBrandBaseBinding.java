/*
 * Abstract holder for the car-brand entry dialog's four views: a label, a text input, and confirm
 * and cancel buttons. Each is stored once in a final field, with no observable slots.
 */
package ordertype.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class EnterCarBrandBaseBinding extends ViewDataBinding {

  public final AppCompatButton confirmButton;

  public final AppCompatButton cancelButton;

  public final EditText otherNameInput;

  public final MaterialTextView enterCarBrandLabel;

  /**
   * confirmButton and cancelButton share a type, so swapping them compiles but wires each field to
   * the other button.
   */
  public EnterCarBrandBaseBinding(DataBindingComponent component, View root,
      AppCompatButton confirmButton,
      AppCompatButton cancelButton,
      MaterialTextView enterCarBrandLabel,
      EditText otherNameInput) {
    // A count of 0 means no observable fields are registered.
    super(component, root, 0);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.enterCarBrandLabel = enterCarBrandLabel;
    this.otherNameInput = otherNameInput;
  }
}
