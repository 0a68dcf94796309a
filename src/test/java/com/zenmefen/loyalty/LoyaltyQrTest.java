package com.zenmefen.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J44: the loyalty QR screen draws the given code as a QR, counts down its validity and fades it when it expires. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyQrTest {

    @Test
    public void showsTheCodeAsAQrWithItsCountdown() throws Exception {
        String qrData = "{\"code\":\"48213377\",\"customer\":\"42\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoyaltyQrActivity.class)
                .putExtra("code", "48213377").putExtra("qr-data", qrData).putExtra("expires-at", "120000");
        LoyaltyQrActivity activity = Robolectric.buildActivity(LoyaltyQrActivity.class, intent).setup().get();
        ImageView qr = (ImageView) activity.binding.a;
        for (int i = 0; i < 200 && qr.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(qr.getDrawable());

        // The image is a QR code that reads back as the given data.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(qrData, new QRCodeReader().decode(image).getText());

        // The validity counts down on screen, and the code fades once it has expired.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        String left = activity.getTimerText().getText().toString();
        assertTrue(left, left.matches("01:(29|30)"));
        assertEquals(1f, qr.getAlpha(), 0.001f);
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
        assertEquals(0.3f, qr.getAlpha(), 0.001f);
    }
}
