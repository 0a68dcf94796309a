/*
 * Drives the profile flow end to end against a test backend started once for the class. A customer
 * is created and signed in, and the drawer opens the profile. Its edit button navigates to the
 * edit screen. Saving a new full name is then checked both at the backend and on the profile shown
 * afterward.
 */
package com.zenmefen.account.account;

import static org.junit.Assert.assertEquals;

import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The profile shows the signed-in customer, and its edit screen saves a new name to the account, then the profile shows it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void profileShowsTheCustomerAndSavesTheEditedName() throws Exception {
        AppStart.runSplash();
        // The edit screen sends the account's e-mail with the name (the backend replacement refuses an empty one).
        String id = SignedInCustomer.signIn(backend, "966501234002", "sara@example.com");

        ProfileFragment profile = (ProfileFragment) SignedInCustomer.openFromDrawer(R.id.drawer_profile);
        assertEquals("Sara Ali", profile.binding.nameText.getText().toString());
        // The phone line shows the stored mobile with a leading plus.
        assertEquals("+966501234002", profile.binding.phoneText.getText().toString());

        profile.binding.editButton.performClick();
        // Runs the navigation the click posted, so shown() finds the edit screen.
        ShadowLooper.idleMainLooper();
        EditProfileFragment edit = (EditProfileFragment) SignedInCustomer.shown(profile.requireActivity());
        assertEquals("Sara Ali", edit.binding.nameInput.getText().toString());
        edit.binding.nameInput.setText("Sara Hassan");
        edit.binding.saveButton.performClick();

        // Saving is asynchronous, so this waits until two things hold: the backend's last name has
        // changed, and navigation has returned to a profile. "Sara Hassan" must be stored with
        // Hassan as the last name.
        AppStart.awaitOnMainLooper(() -> "Hassan".equals(lastName(id)) && SignedInCustomer.shown(profile.requireActivity()) instanceof ProfileFragment);
        assertEquals("Hassan", lastName(id));
        // Reads the fragment shown now, not the earlier reference, to see the refreshed name.
        ProfileFragment shown = (ProfileFragment) SignedInCustomer.shown(profile.requireActivity());
        assertEquals("Sara Hassan", shown.binding.nameText.getText().toString());
    }

    /**
     * Fetches the customer's last name. Any failure yields null, so a poll simply stays false, and
     * a missing field gives an empty string.
     */
    private static String lastName(String id) {
        try {
            return new JSONObject(SignedInCustomer.call(backend, "GET", "customers/" + id, null))
                    .getJSONObject("data").getJSONObject("attributes").optString("last-name");
        } catch (Exception e) {
            return null;
        }
    }
}
