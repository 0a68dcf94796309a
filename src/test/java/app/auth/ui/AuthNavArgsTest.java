/*
 * Checks how the navigation argument classes of several screens turn a Bundle into typed values:
 * which keys they read, which defaults fill absent booleans, and which missing or null strings
 * make fromBundle throw IllegalArgumentException. Each test builds its own Bundle, calls the
 * static fromBundle and asserts on the getters or fields, so no state passes between tests.
 * Robolectric supplies a working Bundle on the JVM.
 */
package app.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.auth2.LoginOTPFragmentArgs;
import app.logout.CardDetailsFragmentArgs;
import app.notification.NotificationFragmentArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in, OTP, card and notification screens read their start arguments from a bundle. */
@RunWith(RobolectricTestRunner.class)
public class AuthNavArgsTest {

    @Test
    public void authScreenStartsInSignInModeWhenNoFlagIsGiven() {
        // With no keys present each flag takes its default, and sign-in is the one that defaults
        // to true.
        AuthFragmentArgs args = AuthFragmentArgs.fromBundle(new Bundle());
        assertTrue(args.getSignIn());
        assertFalse(args.getGuest());
        assertFalse(args.checkout);
    }

    @Test
    public void authScreenFlagsComeFromTheBundle() {
        Bundle bundle = new Bundle();
        // The sign-in key is snake_case while guest and checkout are plain. Each value set here is
        // the opposite of its default, so the assertions prove the bundle was read.
        bundle.putBoolean("sign_in", false);
        bundle.putBoolean("guest", true);
        bundle.putBoolean("checkout", true);
        AuthFragmentArgs args = AuthFragmentArgs.fromBundle(bundle);
        assertFalse(args.getSignIn());
        assertTrue(args.getGuest());
        assertTrue(args.checkout);
    }

    @Test
    public void guestScreenIsNotInCheckoutUnlessAsked() {
        assertFalse(GuestFragmentArgs.fromBundle(new Bundle()).getCheckout());
    }

    @Test
    public void otpScreenReadsTheNumberAndDefaultsTheFlags() {
        Bundle bundle = new Bundle();
        // Only the three string keys are put. The verified and guest booleans stay absent to show
        // that they default to false.
        bundle.putString("phoneNumber", "0501234567");
        bundle.putString("customerId", "c1");
        bundle.putString("givenName", "Sara");
        LoginOTPFragmentArgs args = LoginOTPFragmentArgs.fromBundle(bundle);
        assertEquals("0501234567", args.getPhoneNumber());
        assertEquals("c1", args.getCustomerId());
        assertFalse(args.isVerified());
        assertFalse(args.isGuest());
    }

    @Test
    public void otpScreenNeedsAPhoneNumber() {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", "c1");
        bundle.putString("givenName", "Sara");
        // Here customerId and givenName are not enough. The message must name the missing key so a
        // caller can tell which argument was left out.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> LoginOTPFragmentArgs.fromBundle(bundle));
        assertTrue(e.getMessage().contains("phoneNumber"));
    }

    @Test
    public void cardDetailsRefuseANullCardId() {
        Bundle bundle = new Bundle();
        // The key is present but holds null, and fromBundle still throws, so having the key is not
        // enough.
        bundle.putString("cardId", null);
        assertThrows(IllegalArgumentException.class, () -> CardDetailsFragmentArgs.fromBundle(bundle));
    }

    @Test
    public void cardDetailsWithTheSameIdAreEqual() {
        Bundle bundle = new Bundle();
        bundle.putString("cardId", "card-7");
        // Equality is by value: args built directly and args read from a bundle with the same id
        // compare equal.
        assertEquals(new CardDetailsFragmentArgs("card-7"), CardDetailsFragmentArgs.fromBundle(bundle));
    }

    @Test
    public void notificationScreenReadsTheNotificationIdKey() {
        Bundle bundle = new Bundle();
        // The bundle key is notification_id, not the camelCase getter name. The empty bundle after
        // it throws, so the id is required.
        bundle.putString("notification_id", "n-3");
        assertEquals("n-3", NotificationFragmentArgs.fromBundle(bundle).getNotificationId());
        assertThrows(IllegalArgumentException.class, () -> NotificationFragmentArgs.fromBundle(new Bundle()));
    }
}
