/*
 * Shows a just-saved image whose path arrives in the "fileuri" extra, with buttons to share it,
 * rate the app and open a store page, plus ads for non-purchasers. onCreate checks the extra
 * before anything else and finishes the activity if it is missing. Share and RateUS are public
 * methods that take a View, the signature used by onClick handlers declared in layout XML.
 */
package com.dorratra.neonlogomaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.AdsWorking.BannerAdImplement;
import com.dorratra.neonlogomaker.utils.Constants;

import java.io.File;

public class ShareActivity extends AppCompatActivity {

    ImageView imageView,native_banner,native_install;
    private final String TAG = ShareActivity.class.getSimpleName();
    Button btn_share, btn_rateUs;
    String fileuri = null;
    boolean reward_interstitial = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        imageView = findViewById(R.id.img);
        native_banner = findViewById(R.id.native_banner);
        native_install = findViewById(R.id.native_install);



        // A missing intent and a missing extra end the same way, with a toast and finish; the
        // return keeps the rest of setup from running on a null path.
        if (getIntent() == null) {
            Toast.makeText(this, "value not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent().getStringExtra("fileuri") == null) {
            Toast.makeText(this, "value not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        fileuri = getIntent().getStringExtra("fileuri");
        // Glide loads the path string directly and shows a half-size thumbnail first.
        Glide.with(this).load(fileuri).thumbnail(0.5f).into(imageView);

        native_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.logoapp"));
                startActivity(intent);
            }
        });


        // Follows the same ad rule as the other screens: an interstitial and a banner unless
        // Constants reports a purchase.
        if(!Constants.getisAppPurchase(this)){
            showinterstitialad(true);
            findViewById(R.id.adView).setVisibility(View.VISIBLE);
            BannerAdImplement bannerAdImplement = new BannerAdImplement(this , findViewById(R.id.adView));
            bannerAdImplement.BannerAdLoad();
        }
        else
            findViewById(R.id.adView).setVisibility(View.GONE);
    }

    public void Share(View view) {
        String imagePath = fileuri;
        Uri uri = Uri.parse("content://" + getPackageName() + ".provider/files/SaveFolder/" + new File(imagePath).getName());
        Log.i(TAG, "onBindViewHolder: uris in adapter is : " + uri);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    public void RateUS(View view) {
        // Opens the store listing for this app's own package with ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
        startActivity(intent);
    }

    private void showinterstitialad(boolean reward){
        // The flag is stored but does not change how the ad is shown.
        reward_interstitial = reward;
        if(!Constants.getisAppPurchase(ShareActivity.this)){
            if (MainActivity.interstitialAd != null) {
                MainActivity.interstitialAd.show(ShareActivity.this);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
