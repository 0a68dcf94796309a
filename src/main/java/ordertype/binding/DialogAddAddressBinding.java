/*
 * Inflates dialog_add_address and looks up its views by id once, in the constructor, so callers
 * get them as final fields. Field names differ from the ids: title is saveAddressLabel,
 * closeButton is back and saveButton is continueButton. The constructor is private, so inflate is
 * the only way to build this binding.
 */
package ordertype.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmefen.ordertype.R;

/**
 * View binding of dialog_add_address as AddAddressFragment (the save-address form) names its
 * views: map preview, address lines, phone / flat number / driver-note inputs, the Home / Work /
 * Other label chips and the save button. The form's click handler (app.listeners2.ClickHandler)
 * reads the same inputs as phoneInput, nameInput (the flat number) and noteInput.
 */
public final class DialogAddAddressBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView title;
    public final ImageButton closeButton;
    public final ImageView mapImage;
    public final ImageButton editButton;
    public final AppCompatTextView addressName;
    public final AppCompatTextView addressLine;
    public final AppCompatTextView phoneNumberLabel;
    public final EditText phoneNumber;
    public final AppCompatTextView flatNumberLabel;
    public final EditText flatNumber;
    public final AppCompatTextView driverNoteLabel;
    public final EditText driverNote;
    public final AppCompatTextView addLabelTitle;
    /**
     * The chip containers are typed as plain View, so calling their ConstraintLayout methods needs
     * a cast.
     */
    public final View homeLabel;
    public final AppCompatTextView homeText;
    public final View workLabel;
    public final AppCompatTextView workText;
    public final View otherLabel;
    public final AppCompatTextView otherText;
    public final Button saveButton;
    public final EditText phoneInput;
    public final EditText nameInput;
    public final EditText noteInput;

    /**
     * findViewById returns null for an id that is missing from the inflated tree, and nothing here
     * checks for it. A renamed id therefore shows up later as a null field, not as an error here.
     */
    private DialogAddAddressBinding(ConstraintLayout root) {
        this.root = root;
        title = root.findViewById(R.id.saveAddressLabel);
        closeButton = root.findViewById(R.id.back);
        mapImage = root.findViewById(R.id.staticMap);
        editButton = root.findViewById(R.id.editButton);
        addressName = root.findViewById(R.id.featureName);
        addressLine = root.findViewById(R.id.addressLine);
        phoneNumberLabel = root.findViewById(R.id.phoneNumberLabel);
        phoneNumber = root.findViewById(R.id.phoneNumberEdit);
        flatNumberLabel = root.findViewById(R.id.flatNumberLabel);
        flatNumber = root.findViewById(R.id.flatNumber);
        driverNoteLabel = root.findViewById(R.id.noteLabel);
        driverNote = root.findViewById(R.id.noteForTheDriverEdit);
        addLabelTitle = root.findViewById(R.id.addLabel);
        homeLabel = root.findViewById(R.id.labelHome);
        homeText = root.findViewById(R.id.labelHomeText);
        workLabel = root.findViewById(R.id.labelWork);
        workText = root.findViewById(R.id.labelWorkText);
        otherLabel = root.findViewById(R.id.labelOther);
        otherText = root.findViewById(R.id.labelOtherText);
        saveButton = root.findViewById(R.id.continueButton);
        // These aliases must stay after the lookups above, because reading a blank final field by
        // name before it is assigned does not compile. Here they end up holding the same EditText
        // objects as phoneNumber, flatNumber and driverNote.
        phoneInput = phoneNumber;
        nameInput = flatNumber;
        noteInput = driverNote;
    }

    public static DialogAddAddressBinding inflate(LayoutInflater inflater) {
        // With a null parent, nothing is attached and the layout's root gets no layout params from
        // its XML layout_ attributes. The caller must place getRoot into its own container or
        // dialog.
        View root = inflater.inflate(R.layout.dialog_add_address, null, false);
        // The cast throws ClassCastException if the layout's root element is ever changed to
        // something other than a ConstraintLayout.
        return new DialogAddAddressBinding((ConstraintLayout) root);
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout that inflate created and passed to the constructor.
        return root;
    }
}
