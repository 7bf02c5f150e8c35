/* Stand-in for Google Mobile Ads (not served by any registry here): loads succeed on the main looper, a shown ad reports shown, then dismissed. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/** A banner stand-in: a plain labelled strip once loaded. */
public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(30, 136, 229));
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(FullScreenAd.TAG, "AdView loaded");
        setText("Ad");
    }
}
