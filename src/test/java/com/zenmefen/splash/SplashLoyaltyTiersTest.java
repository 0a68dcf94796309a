package com.zenmefen.splash;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import backendstub.BackendServer;
import launcher.AppStart;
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

/** J43: the splash fetches the loyalty tiers and stores them, with their translated descriptions, for the loyalty screens. */
@RunWith(RobolectricTestRunner.class)
public class SplashLoyaltyTiersTest {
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
    public void splashStoresTheLoyaltyTiers() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        AppStart.awaitOnMainLooper(() -> !SessionStore.getInstance().getLoyaltyTiers().isEmpty());
        List<LoyaltyTierV2> tiers = SessionStore.getInstance().getLoyaltyTiers();
        assertEquals(3, tiers.size());
        assertEquals("Bronze member", tiers.get(0).getDescription().getEnglish());
        assertEquals(499, tiers.get(0).getEndingPoints());
    }
}
