package com.zenmefen.splash;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import app.api.SoloApi;
import backendstub.BackendServer;
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2;
import com.zenmefen.utils.helper.SessionStore;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J43: the splash fetches the loyalty tiers and stores them, with their translated descriptions, for the loyalty screens. */
@RunWith(RobolectricTestRunner.class)
public class SplashLoyaltyTiersTest {
    private static BackendServer backend;

    /** Before the application starts, so the client it builds points at the backend replacement. */
    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        // An earlier test's application may have built the shared client for the app's own address.
        SoloApi.sharedInstance = null;
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void splashStoresTheLoyaltyTiers() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        List<LoyaltyTierV2> tiers = SessionStore.getInstance().getLoyaltyTiers();
        for (int i = 0; i < 200 && tiers.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            tiers = SessionStore.getInstance().getLoyaltyTiers();
        }
        assertEquals(3, tiers.size());
        assertEquals("Bronze member", tiers.get(0).getDescription().getEnglish());
        assertEquals(499, tiers.get(0).getEndingPoints());
    }
}
