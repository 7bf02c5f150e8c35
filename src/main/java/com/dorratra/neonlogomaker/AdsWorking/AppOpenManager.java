/*
 * Shows a held app-open ad when the activity starts again, and keeps one ad loaded for the next
 * time. The constructor subscribes to the activity's lifecycle, so the activity must be a
 * LifecycleOwner or the cast throws. Each start then either shows the held ad or asks fetchAd for
 * one. Showing hands the ad over: its dismissal drops it, clears the shared flag and loads the
 * next.
 */
package com.dorratra.neonlogomaker.AdsWorking;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.utils.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

/**
 * Shows an app-open ad each time the given activity comes to the front again, while the app is
 * unpurchased. ON_START reaches onStart through AppOpenManager_LifecycleAdapter; the first start
 * only loads the ad.
 */
public class AppOpenManager implements LifecycleObserver {
    private static final String TAG = "AppOpenManager";
    /**
     * Static, so every instance sees the same flag; it is true only between an ad's showed and
     * dismissed callbacks.
     */
    private static boolean isShowingAd = false;
    private final Activity activity;
    /**
     * Null until onAdLoaded runs, and null again after each dismissal; fetchAd loads only while it
     * is null.
     */
    private AppOpenAd appOpenAd = null;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
        ((LifecycleOwner) activity).getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (Constants.getisAppPurchase(activity)) {
            return;
        }
        if (isShowingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before fetchAd is called, because fetchAd returns at once while an ad is
                // held.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        appOpenAd.show(activity);
    }

    private void fetchAd() {
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(activity, activity.getString(R.string.appOpenAd), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
        Log.d(TAG, "fetchAd");
    }
}
