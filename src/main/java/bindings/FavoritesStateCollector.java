/*
 * Concrete binding for the edit-profile layout. The static map tells the data binding runtime
 * which slot of the mapped-views array each view id goes to, and the views found that way are
 * passed into the EditProfileBinding constructor. With no variables and no observed fields, the
 * binding cycle is only a dirty flag: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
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
 * The binding com.zenmefen.profile.DataBinderMapperImpl builds for fragment_user_edit_profile: its views are looked up
 * by id (sViewsWithIds gives each id its slot); the layout binds no variables.
 */
public final class FavoritesStateCollector extends EditProfileBinding {
    /**
     * Slot indexes go up to 25 (canNotBeEdited), so an array built from numBindings needs at least
     * 26 entries. Slots 0, 1, 11, 15, 19 and 22 have no id entry in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, the view with id back is stored at index 2 of the array that mapBindings
        // returns.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.birthDate, 20);
        sViewsWithIds.put(R.id.bottomLayout, 24);
        sViewsWithIds.put(R.id.canNotBeEdited, 25);
        sViewsWithIds.put(R.id.continueButton, 23);
        sViewsWithIds.put(R.id.dateOfBirthLabel, 18);
        sViewsWithIds.put(R.id.dateOfBirthView, 21);
        sViewsWithIds.put(R.id.femaleLabel, 16);
        sViewsWithIds.put(R.id.femaleSelection, 14);
        sViewsWithIds.put(R.id.genderLabel, 9);
        sViewsWithIds.put(R.id.maleLabel, 12);
        sViewsWithIds.put(R.id.maleSelection, 10);
        sViewsWithIds.put(R.id.mobileNum, 8);
        sViewsWithIds.put(R.id.nameEdit, 5);
        sViewsWithIds.put(R.id.nameLabel, 4);
        sViewsWithIds.put(R.id.numberLayout, 7);
        sViewsWithIds.put(R.id.phoneNumberLabel, 6);
        sViewsWithIds.put(R.id.selectionFemale, 17);
        sViewsWithIds.put(R.id.selectionMale, 13);
        sViewsWithIds.put(R.id.title, 3);
    }

    /** 0 when nothing is pending, 1 after invalidateAll; guarded by this object's lock. */
    public long mDirtyFlags;

    /**
     * Forwards all 21 views unchanged and in the same order; this subclass keeps no view fields of
     * its own.
     */
    public FavoritesStateCollector(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatEditText birthDateInput, ConstraintLayout bottomLayout, AppCompatTextView notEditableLabel, AppCompatButton saveButton, AppCompatTextView birthDateLabel, View birthDateButton, AppCompatTextView femaleLabel, ConstraintLayout femaleOption, AppCompatTextView genderLabel, ConstraintLayout rootLayout, AppCompatTextView maleLabel, ConstraintLayout maleOption, AppCompatTextView phoneText, AppCompatEditText nameInput, AppCompatTextView nameLabel, ConstraintLayout numberLayout, AppCompatTextView phoneLabel, ImageView femaleCheck, ImageView maleCheck, AppCompatTextView titleText) {
        super(bindingComponent, root, backButton, birthDateInput, bottomLayout, notEditableLabel, saveButton, birthDateLabel, birthDateButton, femaleLabel, femaleOption, genderLabel, rootLayout, maleLabel, maleOption, phoneText, nameInput, nameLabel, numberLayout, phoneLabel, femaleCheck, maleCheck, titleText);
    }

    /** The runtime's view lookup, open to the module mapper that builds this binding. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // A plain pass-through: the runtime walks the views under root and fills an array of
        // numBindings slots, placing each view at the index this map gives for its id.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Ties this binding to its root view; called by the module mapper. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the runtime that no variable id is handled here, so a call with
        // any id changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent passes 0 observed fields, so there is no change for this method to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, so a reset cannot
        // interleave with a concurrent set or read of the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the synchronized block ends, so this object's lock is not held while the
        // runtime schedules the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, after invalidateAll the flag is 1 and this returns true; once
            // executeBindings has run, the flag is 0 and this returns false.
            return mDirtyFlags != 0;
        }
    }
}
