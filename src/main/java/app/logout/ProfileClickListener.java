/*
 * Handles clicks on the profile fragment's entries, with the action code fixed at construction
 * choosing the response. The responses are back navigation, navigation-graph destinations,
 * launching an edit activity for a result, or showing one of two dialog fragments that report back
 * to the profile fragment.
 */
package app.logout;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;

import navigation.NavigationHelper;
import com.zenmefen.R;
import com.zenmefen.account.account.ProfileFragment;
import com.zenmefen.elvetro.curbsidenew.ElvetroNewActivity;

public final class ProfileClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                NavigationHelper.navigateBack(fragment);
                break;
            // Codes 1 to 3 navigate by action id alone, passing no arguments.
            case 1:
                NavigationHelper.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.wallet));
                break;
            case 2:
                NavigationHelper.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.woliCampaign));
                break;
            case 3:
                NavigationHelper.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.supportFragment));
                break;
            case 4:
                FragmentActivity activity = fragment.getActivity();
                // Skipped when the fragment is detached, since the Intent needs the activity. The
                // result returns through the fragment's edit-profile launcher.
                if (activity != null) {
                    Intent i = new Intent(activity, ElvetroNewActivity.class);
                    i.putExtra("fromProfile", true);
                    fragment.getEditProfileLauncher().launch(i);
                }
                break;
            case 5:
                DeleteAccountDialogFragment dialogFragment = new DeleteAccountDialogFragment();
                // The profile fragment is set as the dialog's action receiver before show, so the
                // dialog has a reference back to it.
                dialogFragment.onAction = fragment;
                dialogFragment.show(fragment.getParentFragmentManager(), DeleteAccountDialogFragment.class.toString());
                break;
            // Every code other than 0 to 5 opens the logout dialog with the profile fragment as
            // its listener. The class name string serves as the fragment manager tag.
            default:
                LogoutFragment logoutFragment = new LogoutFragment();
                logoutFragment.listener = fragment;
                logoutFragment.show(fragment.getParentFragmentManager(), LogoutFragment.class.toString());
                break;
        }
    }
}
