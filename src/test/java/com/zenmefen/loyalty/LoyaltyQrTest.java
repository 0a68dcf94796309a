package com.zenmefen.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import backendstub.BackendServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.utils.helper.DynamicHolder;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The loyalty screen's scan-points card fetches the customer's code for the till; the QR screen draws it as a QR,
 * counts down its validity and fades it when it expires. With Arabic chosen the code keeps its digits.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyQrTest {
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
    public void showsTheCodeAsAQrWithItsCountdown() throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501110044");
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        Intent intent = scanPoints(loyalty);
        // The reply's code, and its validity (five minutes from the reply's time) as milliseconds left.
        assertTrue(intent.getStringExtra("code").matches("\\d{8}"));
        long left = Long.parseLong(intent.getStringExtra("expires-at"));
        assertTrue(String.valueOf(left), left > 290_000 && left <= 300_000);
        String qrData = intent.getStringExtra("qr-data");
        assertTrue(qrData, qrData.contains(intent.getStringExtra("code")));
        LoyaltyQrActivity activity = Robolectric.buildActivity(LoyaltyQrActivity.class, intent).setup().get();
        ImageView qr = (ImageView) activity.binding.a;
        AppStart.awaitOnMainLooper(() -> qr.getDrawable() != null);

        // The image is a QR code that reads back as the given data (read as a pure code: the finder search alone misses about one random code in a hundred).
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(qrData, new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());

        // The validity counts down on screen, and the code fades once it has expired.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        String timer = activity.getTimerText().getText().toString();
        assertTrue(timer, timer.matches("04:[12][0-9]"));
        assertEquals(1f, qr.getAlpha(), 0.001f);
        ShadowLooper.idleMainLooper(280, TimeUnit.SECONDS);
        assertEquals(0.3f, qr.getAlpha(), 0.001f);

        // Arabic chosen (the next screen applies it as it starts): the code the till scans is the same digits.
        DynamicHolder.getInstance().setLanguage("ar");
        LoyaltyActivity arabic = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        Intent inArabic = scanPoints(arabic);
        assertTrue(inArabic.getStringExtra("code"), inArabic.getStringExtra("code").matches("[0-9]{8}"));
        assertTrue(inArabic.getStringExtra("qr-data").contains(inArabic.getStringExtra("code")));
    }

    /** Taps the scan-points card and returns the QR screen it opens (the screens the sign-in started are not the one under test). */
    private static Intent scanPoints(LoyaltyActivity loyalty) throws InterruptedException {
        loyalty.findViewById(com.zenmefen.R.id.layout_scan_points).performClick();
        Intent[] started = new Intent[1];
        AppStart.awaitOnMainLooper(() -> {
            Intent next = shadowOf(loyalty).getNextStartedActivity();
            if (next != null && LoyaltyQrActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        return started[0];
    }
}
