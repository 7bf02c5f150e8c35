/*
 * A Robolectric test of MainActivity's start. It checks that the three static ad fields fill, that
 * two buttons start the template and saved screens, and that the premium fragment's buy button
 * ends unpaid.
 */
package com.dorratra.neonlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorratra.neonlogomaker.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start loads the three ads and leads to the templates, the saved designs and the
 * premium purchase, which answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startLoadsTheAdsAndLeadsToTemplatesSavedAndPremium() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the posted ad-load callbacks before the static ad fields are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MainActivity.interstitialAd);
        assertNotNull(MainActivity.mRewardedAd);
        assertNotNull(MainActivity.rewardedInterstitialAd);
        activity.findViewById(R.id.templateLayout).performClick();
        assertEquals(TemplatesTempActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.savedLayout).performClick();
        assertEquals(SavedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The premium screen is a fragment added under the tag "premium", and its buy button is
        // reached through its view.
        PremiumFragment premium = (PremiumFragment) activity.getSupportFragmentManager().findFragmentByTag("premium");
        premium.getView().findViewById(R.id.buyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        // After the failed purchase, the stored purchase flag stays false.
        assertFalse(Constants.getisAppPurchase(activity));
    }
}
