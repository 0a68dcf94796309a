/*
 * Tests the password change against a test backend shared by the class. After sign-in, the account
 * screen's button must start ChangePasswordActivity, and the test builds that screen from the very
 * intent. Three confirms follow on one screen. A short new password is refused on the screen, a
 * wrong current password is refused by the server, and the right one changes the password, as
 * logging in with each password shows.
 */
package com.zenmefen.account.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backendstub.BackendServer;
import com.zenmefen.account.SignedInCustomer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account screen's "change password" opens the password screen, whose confirm refuses a short new password and a wrong current password, and sets the new password on the account. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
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
    public void confirmSetsTheNewPassword() throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501234006");

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.changePassword.performClick();
        // Robolectric records the started intent instead of opening the activity, so the test
        // checks its target and builds the screen from it.
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());

        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        // A new password of 7 characters: the screen asks for the 8 it checks.
        screen.currentPassword.setText("pw123456");
        screen.newPassword.setText("newpass");
        screen.confirmNewPassword.setText("newpass");
        screen.confirm.performClick();
        // The assertion follows the click without waiting, so the length message must be set
        // during the click itself.
        assertEquals("The password must have at least 8 characters", screen.newPasswordError.getText().toString());
        // A wrong current password: the screen shows the server's refusal and the password stays.
        screen.currentPassword.setText("wrong999");
        // Nine characters pass the length check, so this attempt reaches the server.
        screen.newPassword.setText("newpass99");
        screen.confirmNewPassword.setText("newpass99");
        screen.confirm.performClick();
        // The server's refusal arrives asynchronously, so this waits for the error text.
        AppStart.awaitOnMainLooper(() -> screen.confirmNewPasswordError.length() > 0);
        assertEquals("The current password is incorrect", screen.confirmNewPasswordError.getText().toString());
        // The new password still fails to log in, so the refused change left the password alone.
        assertEquals(401, login("newpass99"));

        screen.currentPassword.setText("pw123456");
        screen.newPassword.setText("newpass99");
        screen.confirmNewPassword.setText("newpass99");
        screen.confirm.performClick();

        AppStart.awaitOnMainLooper(() -> login("newpass99") == 201);
        assertEquals(201, login("newpass99"));
        assertEquals(401, login("pw123456"));
    }

    /**
     * Posts the fixed mobile and a password to login and returns the HTTP status; the asserts read
     * 201 as accepted and 401 as refused. getResponseCode returns a 4xx code rather than throwing,
     * so -1 only comes from a failed connection or write.
     */
    private static int login(String password) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(("{\"mobile\":\"966501234006\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
            return c.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }
}
