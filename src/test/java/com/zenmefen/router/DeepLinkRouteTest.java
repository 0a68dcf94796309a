package com.zenmefen.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import app.checkout.config.CheckoutConfig;
import com.zenmefen.R;
import com.zenmefen.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J05: a product link opens the main screen with the linked product to show. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouteTest {

    @Test
    public void productLinkOpensTheMainScreenOnTheProduct() {
        String host = RuntimeEnvironment.getApplication().getString(R.string.deeplink_page);
        // A long dynamic link: the target travels in "link", its campaign beside it.
        Uri link = Uri.parse("https://" + host + "/?link=" + Uri.encode("https://" + host + "/item/42") + "&utm_source=sms");
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("items", CheckoutConfig.lastCardType);
        assertEquals("42", CheckoutConfig.lastCardNumber);
        assertEquals("42", CheckoutConfig.extras.getString("product_id"));
        assertEquals("sms", CheckoutConfig.extras.getString("utm_source"));
        assertTrue(activity.isFinishing());
    }
}
