/*
 * Holds the add-address form's views for a data-binding subclass: the constructor passes the
 * component and root view up to ViewDataBinding and copies each view argument into a public final
 * field. Callers read the views straight from these fields, and none of them can be replaced after
 * construction.
 */
package ordertype.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_add_address (the save-address form) as data binding holds them. The ordertype
 * mapper passes them in the order of their ids' names (addLabel, addressLine, back, ...), the root
 * between labelWorkText and noteForTheDriverEdit; each field is named after the view it receives.
 */
public abstract class AddAddressBaseBinding extends ViewDataBinding {
  public final AppCompatTextView addLabel;
  public final AppCompatTextView addressLine;
  public final AppCompatImageButton back;
  public final AppCompatButton continueButton;
  public final ImageButton editButton;
  public final AppCompatTextView featureName;
  /**
   * flatNumber, noteForTheDriverEdit and phoneNumberEdit are the form's only EditText fields, so
   * they are the inputs a caller reads; the other fields are text views, buttons, layout
   * containers and the map image.
   */
  public final EditText flatNumber;
  public final AppCompatTextView flatNumberLabel;
  /**
   * Each ConstraintLayout chip (labelHome, labelOther, labelWork) is paired with the text view
   * that has the same name plus Text.
   */
  public final ConstraintLayout labelHome;
  public final AppCompatTextView labelHomeText;
  public final ConstraintLayout labelOther;
  public final AppCompatTextView labelOtherText;
  public final ConstraintLayout labelWork;
  public final AppCompatTextView labelWorkText;
  /** The layout's root; the mapper clears its layout tag through this field. */
  public final ConstraintLayout rootLayout;
  public final EditText noteForTheDriverEdit;
  public final AppCompatTextView noteLabel;
  public final EditText phoneNumberEdit;
  public final AppCompatTextView phoneNumberLabel;
  public final AppCompatTextView saveAddressLabel;
  public final ImageView staticMap;

  /**
   * Arguments are positional, and many neighbours share a type: addLabel and addressLine are both
   * AppCompatTextView, and flatNumber and noteForTheDriverEdit are both EditText. A swapped pair
   * still compiles but puts a view under the wrong field name, so every caller must keep this
   * exact order.
   */
  public AddAddressBaseBinding(DataBindingComponent component, View root,
      AppCompatTextView addLabel, AppCompatTextView addressLine, AppCompatImageButton back,
      AppCompatButton continueButton, ImageButton editButton, AppCompatTextView featureName,
      EditText flatNumber, AppCompatTextView flatNumberLabel, ConstraintLayout labelHome,
      AppCompatTextView labelHomeText, ConstraintLayout labelOther, AppCompatTextView labelOtherText,
      ConstraintLayout labelWork, AppCompatTextView labelWorkText, ConstraintLayout rootLayout,
      EditText noteForTheDriverEdit, AppCompatTextView noteLabel, EditText phoneNumberEdit,
      AppCompatTextView phoneNumberLabel, AppCompatTextView saveAddressLabel, ImageView staticMap) {
    // No variables and no observed fields.
    super(component, root, 0);
    // These are plain assignments with no null checks, so a null argument leaves that field null
    // for every reader.
    this.addLabel = addLabel;
    this.addressLine = addressLine;
    this.back = back;
    this.continueButton = continueButton;
    this.editButton = editButton;
    this.featureName = featureName;
    this.flatNumber = flatNumber;
    this.flatNumberLabel = flatNumberLabel;
    this.labelHome = labelHome;
    this.labelHomeText = labelHomeText;
    this.labelOther = labelOther;
    this.labelOtherText = labelOtherText;
    this.labelWork = labelWork;
    this.labelWorkText = labelWorkText;
    this.rootLayout = rootLayout;
    this.noteForTheDriverEdit = noteForTheDriverEdit;
    this.noteLabel = noteLabel;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberLabel = phoneNumberLabel;
    this.saveAddressLabel = saveAddressLabel;
    this.staticMap = staticMap;
  }
}
