/* Stand-in for Google Mobile Ads (not served by any registry here): loads succeed on the main looper, a shown ad reports shown, then dismissed. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
