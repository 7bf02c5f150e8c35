/*
 * Loads a rewarded ad using the unit id from a string resource and stores it in the static
 * MainActivity.mRewardedAd field. Once the ad is loaded, its full-screen callback logs when it
 * shows and when it fails to show. On dismissal the callback posts an "onAdClosed_video"
 * AdMessageEvent, clears the field and requests a new ad. A failed load only logs and clears the
 * field and starts no new request, so the next load waits for another call to RewadedAdLoadCall.
 */
package com.dorratra.neonlogomaker.AdsWorking;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dorratra.neonlogomaker.MainActivity;
import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.eventes.AdMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class RewadedAdImplement {

    private static final String TAG = "RewadedAdImplement";
    Context context;
    private RewardedAd mRewardedAd;

    public RewadedAdImplement(Context context,RewardedAd mRewardedAd) {
        this.context = context;
        this.mRewardedAd = mRewardedAd;
    }

    public void RewadedAdLoadCall() {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, context.getResources().getString(R.string.googleRewardedAd), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.getMessage());
                MainActivity.mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // The field is assigned before the callback is attached, so the callback is set on
                // the same instance that other code reads from the field.
                MainActivity.mRewardedAd = rewardedAd;
                Log.d(TAG, "Ad was loaded.");

                MainActivity.mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad was shown.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(TAG, "Ad failed to show.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad was dismissed.");
                        EventBus.getDefault().post(new AdMessageEvent("onAdClosed_video"));
                        // Nulled before the reload starts, so the field stays empty until the new
                        // ad arrives instead of holding the ad that was already used.
                        MainActivity.mRewardedAd = null;
                        RewadedAdLoadCall();
                    }
                });
            }
        });
    }

}
