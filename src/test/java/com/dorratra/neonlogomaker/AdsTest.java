/*
 * Robolectric checks that tie ad display to the stored purchase flag. startAndComeBack creates
 * MainActivity, drains the main looper, then takes the activity to the background and back. shown
 * counts the ads' logged "shown" lines to tell which ads appeared.
 */
package com.dorratra.neonlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratra.neonlogomaker.utils.Constants;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * While unpurchased the screens show the banner, the interstitial (then loaded again) and
 * the app-open ad on coming back; once purchased, none.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Counts the log entries under the ads' tag that start with the ad name followed by " shown",
     * so each display adds one.
     */
    private static long shown(String ad) {
        return ShadowLog.getLogsForTag("StandInAd").stream().filter(l -> l.msg.startsWith(ad + " shown")).count();
    }

    private ActivityController<MainActivity> startAndComeBack() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects exactly one app-open ad after this return; idling afterwards lets its
        // show run.
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void unpurchasedScreensShowBannerInterstitialAndAppOpenAds() {
        MainActivity main = startAndComeBack().get();
        assertEquals(1, shown("AppOpenAd"));
        ViewGroup banner = main.findViewById(R.id.adView);
        // The banner slot holds a view whose text reads "Ad".
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        // Opening SavedActivity shows the loaded interstitial; after idling, a different instance
        // sits in the static field, which shows that a new one was loaded.
        InterstitialAd loaded = MainActivity.interstitialAd;
        Robolectric.setupActivity(SavedActivity.class);
        assertEquals(1, shown("InterstitialAd"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MainActivity.interstitialAd);
        assertNotSame(loaded, MainActivity.interstitialAd);
    }

    @Test
    public void purchasedAppShowsNoAds() {
        // Set before the activity starts, so every screen reads the app as purchased from its
        // first check.
        Constants.setAppPurchase(RuntimeEnvironment.getApplication(), true);
        MainActivity main = startAndComeBack().get();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        InterstitialAd loaded = MainActivity.interstitialAd;
        assertEquals(View.GONE, Robolectric.setupActivity(SavedActivity.class).findViewById(R.id.adView).getVisibility());
        assertEquals(0, shown("AppOpenAd") + shown("InterstitialAd"));
        // The same instance as before shows that nothing was shown or loaded again.
        assertSame(loaded, MainActivity.interstitialAd);
    }
}
