/*
 * Concrete binding for the profile overview layout. A static id-to-slot map drives the runtime's
 * view lookup, and the views found that way go positionally into the ProfileBinding constructor.
 * The layout has no variables and no observed fields. Binding state is a single dirty flag under
 * this object's lock: invalidateAll raises it before requesting a rebind, executeBindings lowers
 * it, and hasPendingBindings reads it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.profile.R;

/**
 * The binding com.zenmefen.profile.DataBinderMapperImpl builds for fragment_user_profile: its views are looked up
 * by id (sViewsWithIds gives each id its slot); the layout binds no variables.
 */
public final class MainView extends ProfileBinding {
    /**
     * There are 19 entries, and the highest slot is 28 (deleteMyAccountLabel), so numBindings must
     * be at least 29 for that view to fit. Slots 0, 1, 10, 11, 14, 15, 18, 19, 22 and 27 have no
     * id entry in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, the back button's id maps to index 2 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.elvetroLayout, 17);
        sViewsWithIds.put(R.id.elvetroVehiclesLabel, 20);
        sViewsWithIds.put(R.id.deleteAccountDescription, 25);
        sViewsWithIds.put(R.id.deleteAccountLabel, 24);
        sViewsWithIds.put(R.id.deleteAccountLayout, 26);
        sViewsWithIds.put(R.id.deleteMyAccountLabel, 28);
        sViewsWithIds.put(R.id.deliveryAddressLayout, 9);
        sViewsWithIds.put(R.id.deliveryAddressesLabel, 12);
        sViewsWithIds.put(R.id.editLabel, 8);
        sViewsWithIds.put(R.id.editProfile, 7);
        sViewsWithIds.put(R.id.logoutLabel, 23);
        sViewsWithIds.put(R.id.logoutLayout, 21);
        sViewsWithIds.put(R.id.paymentMethodsLabel, 16);
        sViewsWithIds.put(R.id.paymentMethodsLayout, 13);
        sViewsWithIds.put(R.id.profileCard, 4);
        sViewsWithIds.put(R.id.profileName, 5);
        sViewsWithIds.put(R.id.profileNumber, 6);
        sViewsWithIds.put(R.id.title, 3);
    }

    /** 0 when nothing is pending, 1 after invalidateAll; guarded by this object's lock. */
    public long mDirtyFlags;

    /**
     * Passes all 20 views straight to ProfileBinding in the same order. Eleven of them are
     * AppCompatTextView, so a swapped pair compiles but binds the wrong labels.
     */
    public MainView(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, ConstraintLayout elvetroVehiclesButton, AppCompatTextView elvetroVehiclesLabel, AppCompatTextView deleteAccountDescription, AppCompatTextView deleteAccountLabel, LinearLayout deleteAccountButton, AppCompatTextView deleteMyAccountLabel, ConstraintLayout deliveryAddressesButton, AppCompatTextView deliveryAddressesLabel, AppCompatTextView editLabel, MaterialCardView editButton, AppCompatTextView logoutLabel, ConstraintLayout logoutButton, ConstraintLayout rootLayout, AppCompatTextView paymentMethodsLabel, ConstraintLayout paymentMethodsButton, CardView profileCard, AppCompatTextView nameText, AppCompatTextView phoneText, AppCompatTextView titleText) {
        super(bindingComponent, root, backButton, elvetroVehiclesButton, elvetroVehiclesLabel, deleteAccountDescription, deleteAccountLabel, deleteAccountButton, deleteMyAccountLabel, deliveryAddressesButton, deliveryAddressesLabel, editLabel, editButton, logoutLabel, logoutButton, rootLayout, paymentMethodsLabel, paymentMethodsButton, profileCard, nameText, phoneText, titleText);
    }

    /** The runtime's view lookup, open to the module mapper that builds this binding. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Delegates to the runtime, which places each view found under root at the slot this map
        // gives for its id, in an array of numBindings entries.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Ties this binding to its root view; called by the module mapper. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call reports that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, there is never a watched object whose change could call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so a rebind only resets the flag; no view is
            // written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs outside the synchronized block, so the runtime's rebind scheduling does not happen
        // while this lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings; for example, 1
            // gives true and 0 gives false.
            return mDirtyFlags != 0;
        }
    }
}
