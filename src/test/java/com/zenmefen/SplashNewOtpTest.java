package com.zenmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The OTP test screen shows six code boxes that take the typed digits. */
@RunWith(RobolectricTestRunner.class)
public class SplashNewOtpTest {

    @Test
    public void showsSixCodeBoxes() {
        SplashNew activity = Robolectric.buildActivity(SplashNew.class).setup().get();

        // The bound OTP view is the screen's content, set to six digits.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.binding.getRoot(), content.getChildAt(0));
        assertEquals(6, activity.binding.otpInput.getLength());
        ((EditText) activity.binding.otpInput.getFocusView()).setText("1234567");
        assertEquals("123456", activity.binding.otpInput.getOtp());
    }
}
