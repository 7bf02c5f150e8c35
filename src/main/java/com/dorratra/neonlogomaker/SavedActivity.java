/*
 * Shows a screen with a toolbar and two tabs, "Logos" and "Drawing", each backed by a fragment
 * that is created once per activity instance and handed to a ViewPager through
 * FragmentPagerAdapter. onCreate binds the views first, then wires the tabs to the pager, then
 * scans an external folder into savedFiles, and finally sets up ads only for users without a
 * purchase. The interstitial reads the static interstitialAd held by MainActivity, so it appears
 * only if that object is already non-null.
 */
package com.dorratra.neonlogomaker;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorratra.neonlogomaker.AdsWorking.AppOpenManager;
import com.dorratra.neonlogomaker.AdsWorking.BannerAdImplement;
import com.dorratra.neonlogomaker.adapter.FragmentPagerAdapter;
import com.dorratra.neonlogomaker.adapter.SavedLogosAdapter;
import com.dorratra.neonlogomaker.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedActivity extends AppCompatActivity implements SavedLogosAdapter.SavedImageSelectedListener {
    private static final String TAG = "SavedActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * This folder is on shared external storage, and initView creates it if it is absent.
     */
    File logosStorageDir = new File(Environment.getExternalStorageDirectory(), "fflogomaker");
    ArrayList<File> savedFiles;
    File parentFile;
    /**
     * The order of this array sets the page order in the pager: position 0 holds the logos and
     * position 1 the drawings.
     */
    Fragment[] fragments = {
            SavedLogosFragment.newInstance(null, null),
            SavedDrawingFragment.newInstance(null, null)
    };
    boolean reward_interstitial = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        // This must run before any use of toolbar, tablayout or viewpager, which stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        tablayout.addTab(tablayout.newTab().setText("Logos"));
        tablayout.addTab(tablayout.newTab().setText("Drawing"));

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager() , fragments);
        viewpager.setAdapter(fragmentPagerAdapter);
        tablayout.setupWithViewPager(viewpager);

        // The bound toolbar becomes the action bar only when the theme has not already supplied
        // one, so setTitle below goes to whichever bar is active.
        if (getSupportActionBar() == null)
            setSupportActionBar(toolbar);

        setTitle("Saved");
        initView();

        // Non-purchasers get an interstitial, if one is loaded, and a banner loaded into adView;
        // purchasers get the banner container hidden.
        if (!Constants.getisAppPurchase(this)) {
            showinterstitialad(true);
            findViewById(R.id.adView).setVisibility(View.VISIBLE);
            BannerAdImplement bannerAdImplement = new BannerAdImplement(this , findViewById(R.id.adView));
            bannerAdImplement.BannerAdLoad();
        } else
            findViewById(R.id.adView).setVisibility(View.GONE);

        new AppOpenManager(this);
    }

    private void initView() {
        savedFiles = new ArrayList<>();
        try {
            if (!logosStorageDir.exists()) {
                logosStorageDir.mkdirs();
            }
            // If listFiles returns null, Arrays.asList throws, the exception is caught, and
            // savedFiles stays the empty list created above.
            savedFiles = new ArrayList<>(Arrays.asList(logosStorageDir.listFiles()));
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onImageSelected(int adapterPosition) {

    }

    @Override
    public void onImageShareClick(int adapterPosition) {

    }

    @Override
    public void onImageDeleteClick(int adapterPosition) {

    }

    /**
     * The reward argument is only stored in reward_interstitial; the ad is shown the same way
     * whatever its value.
     */
    private void showinterstitialad(boolean reward) {
        reward_interstitial = reward;
        if(!Constants.getisAppPurchase(SavedActivity.this)){
            if (MainActivity.interstitialAd != null) {
                MainActivity.interstitialAd.show(SavedActivity.this);
            }
        }
    }

}
