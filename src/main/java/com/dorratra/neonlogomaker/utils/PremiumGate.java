package com.dorratra.neonlogomaker.utils;

import android.app.Activity;
import android.app.Dialog;

import com.dorratra.neonlogomaker.MainActivity;
import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.eventes.AdMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The gate of a locked pick while the app is unpurchased: dialogadlayout offers an ad (the rewarded
 * one, or the interstitial when none is loaded), and the pick runs once that ad has closed (a
 * rewarded one only after its reward); or the purchase.
 */
public class PremiumGate {
    private Runnable pending;
    private boolean userEarned;

    public void pass(Activity activity, boolean locked, Runnable pick) {
        if (!locked || Constants.getisAppPurchase(activity)) {
            pick.run();
            return;
        }
        pending = pick;
        userEarned = false;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialogadlayout);
        dialog.findViewById(R.id.id_watchAdd_Button).setOnClickListener(v -> {
            dialog.dismiss();
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            if (MainActivity.mRewardedAd != null) {
                MainActivity.mRewardedAd.show(activity, rewardItem -> userEarned = true);
            } else if (MainActivity.interstitialAd != null) {
                MainActivity.interstitialAd.show(activity);
            }
        });
        dialog.findViewById(R.id.id_purchaseApp_Button).setOnClickListener(v -> {
            dialog.dismiss();
            Constants.premiumDialog(activity, b -> Constants.purchase(activity));
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdMessageEvent event) {
        if (pending != null && ("onAdClosed".equalsIgnoreCase(event.getAction())
                || ("onAdClosed_video".equalsIgnoreCase(event.getAction()) && userEarned))) {
            Runnable pick = pending;
            pending = null;
            EventBus.getDefault().unregister(this);
            pick.run();
        }
    }
}
