/*
 * Loads an interstitial ad using the unit id from a string resource and stores it in the static
 * MainActivity.interstitialAd field, where other code reads it. Once the ad is loaded, its
 * full-screen callback clears that field when the ad shows. When the ad is dismissed, the callback
 * posts an "onAdClosed" AdMessageEvent on the default EventBus and starts the next load. A failed
 * load clears the field and calls the load again at once, so requests repeat until one succeeds.
 */
package com.dorratra.neonlogomaker.AdsWorking;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorratra.neonlogomaker.MainActivity;
import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.eventes.AdMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class InterstitialAdImplement {

    private static final String TAG = "InterstitialAdImplement";
    Context context;
    InterstitialAd interstitialAd;

    public InterstitialAdImplement(Context context,InterstitialAd interstitialAd) {
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    /**
     * Returns at once; the results arrive later through the callbacks below, and each new call
     * sends a fresh AdRequest.
     */
    public void InterstitialAdLoadCall() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getResources().getString(R.string.googleInterstitial),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        MainActivity.interstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        MainActivity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "The ad was dismissed.");
                                EventBus.getDefault().post(new AdMessageEvent("onAdClosed"));
                                InterstitialAdLoadCall();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad is on screen, so code that checks the
                                // field for null sees no ad to show until the next load completes.
                                MainActivity.interstitialAd = null;
                                Log.d(TAG, "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        MainActivity.interstitialAd = null;
                        InterstitialAdLoadCall();
                    }
                });
    }
}
