/*
 * Checks the OTP entry view on Robolectric. The listener receives the code only once the input
 * reaches the configured length. refresh() applies a new length, clears what was typed, and cuts
 * longer input down to that length.
 */
package com.zenmefen.utils.widgets.otp;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OTPTextViewTest {

    @Test
    public void reportsTheCodeOnceEveryBoxIsFilled() {
        OTPTextView view = new OTPTextView(ApplicationProvider.getApplicationContext());
        // setLength alone is not relied on; refresh() is called after it so the new length takes
        // effect.
        view.setLength(4);
        view.refresh();
        List<String> codes = new ArrayList<>();
        view.setOtpListener(codes::add);
        // Input goes through the view's focus EditText, and getOtp reads the code back from the
        // view.
        EditText input = (EditText) view.getFocusView();

        input.setText("123");
        assertEquals("123", view.getOtp());
        // Three of four digits fill no complete code, so the listener has not been called yet.
        assertEquals(0, codes.size());

        // The fourth digit completes the code, and the listener gets "1234" exactly once.
        input.append("4");
        assertEquals(List.of("1234"), codes);
    }

    @Test
    public void refreshClearsTheCodeAndLimitsItToTheNewLength() {
        OTPTextView view = new OTPTextView(ApplicationProvider.getApplicationContext());
        List<String> codes = new ArrayList<>();
        view.setOtpListener(codes::add);
        EditText input = (EditText) view.getFocusView();
        // Typed before the length change, so the test can show that refresh throws it away.
        input.setText("12");

        view.setLength(3);
        view.refresh();
        assertEquals("", view.getOtp());

        // Five digits against a length of 3 leave "987", and the listener sees that code once. The
        // earlier "12" never appears in the list.
        input.setText("98765");
        assertEquals("987", view.getOtp());
        assertEquals(List.of("987"), codes);
    }
}
