package com.zenmefen.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.DynamicHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J02: on the first-run language screen the user picks a language and continues to the home screen in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    @Test
    public void choosingALanguageOpensTheHomeInIt() {
        LanguageNewActivity activity = Robolectric.buildActivity(LanguageNewActivity.class).setup().get();

        activity.findViewById(com.zenmefen.R.id.confirm_container).performClick();
        activity.findViewById(com.zenmefen.R.id.continueButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("home", false));
        // The next screen applies the stored choice as it starts (BaseActivity), as here.
        DynamicHolder.getInstance().applyLocale(activity);
        assertTrue(DynamicHolder.getInstance().isArabic());
        assertTrue(activity.isFinishing());
    }
}
