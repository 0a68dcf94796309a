/*
 * Handles clicks for an address fragment, with the action code fixed at construction choosing the
 * response. Code 0 navigates back from the fragment. Any other code either opens the
 * AddNewAddressActivity screen through the fragment's launcher or asks the user for fine location
 * permission.
 */
package app.logout;

import android.content.pm.PackageManager;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import navigation.NavigationHelper;
import com.zenmefen.account.account.AddressUserFragment;
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity;

public final class AddressClickListener implements View.OnClickListener {

    public final int action;
    public final AddressUserFragment fragment;

    public AddressClickListener(AddressUserFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so codes 1, 2 or any other value all take the second
        // branch.
        switch (action) {
            case 0:
                NavigationHelper.navigateBack(fragment);
                break;
            default:
                AddressUserFragment f = fragment;
                // When the fragment has no activity, the click does nothing, because the Intent
                // below is built against that activity.
                if (f.getActivity() != null) {
                    // The picker opens only if fine
                    // location is already granted.
                    if (ContextCompat.checkSelfPermission(f.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(f.getActivity(), AddNewAddressActivity.class);
                        intent.putExtra("fromProfile", true);
                        f.getAddressPickerLauncher().launch(intent);
                    } else {
                        // This method does not launch the screen after making the request. Once
                        // permission is granted, a later click passes the check above.
                        f.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                    }
                }
                break;
        }
    }
}
