package com.dorratra.neonlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startLoadsTheAdsAndLeadsToTheTemplates() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MainActivity.interstitialAd);
        assertNotNull(MainActivity.mRewardedAd);
        assertNotNull(MainActivity.rewardedInterstitialAd);
        activity.findViewById(R.id.templateLayout).performClick();
        assertEquals(TemplatesTempActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
