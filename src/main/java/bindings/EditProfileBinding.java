/*
 * Holds final references to the edit-profile screen's views, so screen code can reach each one as
 * a typed field instead of looking it up by id, and offers a static inflate entry point. The views
 * reach this class only through its constructor, which stores each one once. The layout declares
 * no variables and no observed fields, so the data binding runtime never writes to these views.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenmefen.profile.R;

/**
 * Views of the edit-profile screen (name, gender, birth date; the phone number is shown, not edited). Fields in the order of the module mapper's constructor call.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final AppCompatEditText birthDateInput;

    public final ConstraintLayout bottomLayout;

    public final AppCompatTextView notEditableLabel;

    public final AppCompatButton saveButton;

    public final AppCompatTextView birthDateLabel;

    /**
     * Typed as a plain View, so callers get only View methods through this field unless they cast
     * it.
     */
    public final View birthDateButton;

    public final AppCompatTextView femaleLabel;

    public final ConstraintLayout femaleOption;

    public final AppCompatTextView genderLabel;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView maleLabel;

    public final ConstraintLayout maleOption;

    public final AppCompatTextView phoneText;

    public final AppCompatEditText nameInput;

    public final AppCompatTextView nameLabel;

    public final ConstraintLayout numberLayout;

    public final AppCompatTextView phoneLabel;

    /**
     * The check image for the female option; like maleCheck below, the binding itself never shows
     * or hides it.
     */
    public final ImageView femaleCheck;

    public final ImageView maleCheck;

    public final AppCompatTextView titleText;

    /**
     * Arguments are positional, and many share a type (seven AppCompatTextView, four
     * ConstraintLayout). Swapping two of them here or in a subclass still compiles but puts views
     * in the wrong fields, so this order must match the order in which the mapper passes the
     * views.
     */
    public EditProfileBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatEditText birthDateInput, ConstraintLayout bottomLayout, AppCompatTextView notEditableLabel, AppCompatButton saveButton, AppCompatTextView birthDateLabel, View birthDateButton, AppCompatTextView femaleLabel, ConstraintLayout femaleOption, AppCompatTextView genderLabel, ConstraintLayout rootLayout, AppCompatTextView maleLabel, ConstraintLayout maleOption, AppCompatTextView phoneText, AppCompatEditText nameInput, AppCompatTextView nameLabel, ConstraintLayout numberLayout, AppCompatTextView phoneLabel, ImageView femaleCheck, ImageView maleCheck, AppCompatTextView titleText) {
        // The 0 is the number of observable local fields: this binding watches no data objects, so
        // the runtime has no field slots to track here.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.birthDateInput = birthDateInput;
        this.bottomLayout = bottomLayout;
        this.notEditableLabel = notEditableLabel;
        this.saveButton = saveButton;
        this.birthDateLabel = birthDateLabel;
        this.birthDateButton = birthDateButton;
        this.femaleLabel = femaleLabel;
        this.femaleOption = femaleOption;
        this.genderLabel = genderLabel;
        this.rootLayout = rootLayout;
        this.maleLabel = maleLabel;
        this.maleOption = maleOption;
        this.phoneText = phoneText;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.numberLayout = numberLayout;
        this.phoneLabel = phoneLabel;
        this.femaleCheck = femaleCheck;
        this.maleCheck = maleCheck;
        this.titleText = titleText;
    }

    /** Inflates fragment_user_edit_profile through the data binding runtime (the module mapper builds the FavoritesStateCollector). */
    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal is generic, so its result is cast to EditProfileBinding on return. If
        // the binding registered for this layout were not a subclass, this line would throw
        // ClassCastException. The null means this call supplies no DataBindingComponent of its
        // own.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_edit_profile, parent, attachToParent, null);
    }
}
