/* Stand-in for Google Mobile Ads (not served by any registry here): loads succeed on the main looper, a shown ad reports shown, then dismissed. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** What the full-screen stand-ins share: a load answered on the main looper, and show as shown-then-dismissed. */
public abstract class FullScreenAd {
    public static final String TAG = "StandInAd";
    private FullScreenContentCallback callback;

    protected static <T> void deliver(final AdLoadCallback<T> loadCallback, final T ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i(TAG, getClass().getSimpleName() + " shown on " + activity.getClass().getSimpleName());
        FullScreenContentCallback shown = callback;
        if (shown != null) shown.onAdShowedFullScreenContent();
        if (rewardListener != null) rewardListener.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem(1, "reward"));
        if (shown != null) shown.onAdDismissedFullScreenContent();
    }
}
