/*
 * Loads a rewarded interstitial ad using the unit id from the googleRewardedAdInterstitial string
 * resource and stores it in the static MainActivity.rewardedInterstitialAd field. A show or a
 * failure to show is only logged. On dismissal the callback posts the same "onAdClosed_video"
 * message that the rewarded ad uses, then clears the field and loads again. Subscribers therefore
 * cannot tell the two ad kinds apart by the message text. A failed load clears the field without
 * starting another request.
 */
package com.dorratra.neonlogomaker.AdsWorking;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.dorratra.neonlogomaker.MainActivity;
import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.eventes.AdMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class RewadedAdInterstitialImplement {
    /**
     * This tag string is the same one used by RewadedAdImplement, so log lines from both classes
     * appear under one tag.
     */
    private static final String TAG = "RewadedAdImplement";
    Context context;
    private RewardedInterstitialAd rewardedInterstitialAd;

    public RewadedAdInterstitialImplement(Context context, RewardedInterstitialAd rewardedInterstitialAd) {
        this.context = context;
        this.rewardedInterstitialAd = rewardedInterstitialAd;
    }

    /**
     * Builds a new AdRequest on each call. The load runs asynchronously, and this method returns
     * before either callback fires.
     */
    public void RewadedAdLoadCall() {
        RewardedInterstitialAd.load(context, context.getResources().getString(R.string.googleRewardedAdInterstitial), new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd loadedAd) {
                        MainActivity.rewardedInterstitialAd = loadedAd;
                        MainActivity.rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.i(TAG, "onAdFailedToShowFullScreenContent");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.i(TAG, "onAdShowedFullScreenContent");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.i(TAG, "onAdDismissedFullScreenContent");
                                 EventBus.getDefault().post(new AdMessageEvent("onAdClosed_video"));
                                MainActivity.rewardedInterstitialAd = null;
                                RewadedAdLoadCall();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failure the field stays null until some caller invokes
                        // RewadedAdLoadCall again.
                        MainActivity.rewardedInterstitialAd = null;
                        Log.e(TAG, "onAdFailedToLoad");
                    }
                });

    }
}
