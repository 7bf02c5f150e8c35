/*
 * Puts a fresh standard-size banner, with the ad unit id from the googleBanner string, into the
 * container as its only child and requests an ad for it. The container must be a ViewGroup or the
 * casts throw.
 */
package com.dorratra.neonlogomaker.AdsWorking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorratra.neonlogomaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner into the given container (a ViewGroup, R.id.adView in the layouts).
 */
public class BannerAdImplement {
    private final Context context;
    private final View container;

    public BannerAdImplement(Context context, View container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Each call builds a new AdView, and the earlier banner is removed first.
     */
    public void BannerAdLoad() {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(context.getString(R.string.googleBanner));
        ((ViewGroup) container).removeAllViews();
        ((ViewGroup) container).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
