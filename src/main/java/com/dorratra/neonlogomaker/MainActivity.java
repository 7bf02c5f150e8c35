/*
 * Home screen that starts loading the interstitial, rewarded and rewarded-interstitial ads, and
 * routes its three tiles to the templates screen, the saved list and the premium dialog. It shows
 * a banner only when no purchase is recorded. The premium dialog reports its buy button back
 * through onPremiumButtonClick, which closes the dialog and starts the purchase. For that path to
 * run, the dialog has to be shown from this activity.
 */
package com.dorratra.neonlogomaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorratra.neonlogomaker.AdsWorking.AppOpenManager;
import com.dorratra.neonlogomaker.AdsWorking.BannerAdImplement;
import com.dorratra.neonlogomaker.AdsWorking.InterstitialAdImplement;
import com.dorratra.neonlogomaker.AdsWorking.RewadedAdImplement;
import com.dorratra.neonlogomaker.AdsWorking.RewadedAdInterstitialImplement;
import com.dorratra.neonlogomaker.utils.Constants;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * The start: loads the three full-screen ads into the static slots the other screens show from,
 * and leads to the templates, the saved designs and the premium purchase.
 */
public class MainActivity extends AppCompatActivity implements PremiumFragment.OnPremiumButtonClickListener {
    public static InterstitialAd interstitialAd;
    public static RewardedAd mRewardedAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;
    private PremiumFragment premiumFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The three loaders run on every onCreate, so each time this screen is recreated new loads
        // start.
        new InterstitialAdImplement(this, interstitialAd).InterstitialAdLoadCall();
        new RewadedAdImplement(this, mRewardedAd).RewadedAdLoadCall();
        new RewadedAdInterstitialImplement(this, rewardedInterstitialAd).RewadedAdLoadCall();

        findViewById(R.id.templateLayout).setOnClickListener(v -> startActivity(new Intent(this, TemplatesTempActivity.class)));
        findViewById(R.id.savedLayout).setOnClickListener(v -> startActivity(new Intent(this, SavedActivity.class)));
        // The dialog is kept in a field so that onPremiumButtonClick can dismiss the same instance
        // it opened.
        findViewById(R.id.premium).setOnClickListener(v -> {
            premiumFragment = PremiumFragment.newInstance();
            premiumFragment.show(getSupportFragmentManager(), "premium");
        });

        // Purchase state is read only here, so buying later does not hide the banner until the
        // screen is created again.
        if (!Constants.getisAppPurchase(this)) {
            findViewById(R.id.adView).setVisibility(View.VISIBLE);
            new BannerAdImplement(this, findViewById(R.id.adView)).BannerAdLoad();
        } else
            findViewById(R.id.adView).setVisibility(View.GONE);
        new AppOpenManager(this);
    }

    @Override
    public void onPremiumButtonClick() {
        // The field is null until the premium tile has been tapped at least once on this instance.
        if (premiumFragment != null)
            premiumFragment.dismiss();
        Constants.purchase(this);
    }
}
