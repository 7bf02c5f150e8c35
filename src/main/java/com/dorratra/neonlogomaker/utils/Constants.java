/*
 * Static helpers that the screens share: a purchased flag kept in private SharedPreferences, a
 * network check, the buy dialog, sharing a PNG, and the billing purchase flow. purchase writes the
 * flag through setAppPurchase when the purchase callback fires, and getisAppPurchase reads it
 * back. The flag therefore stays false until such a callback arrives or some other caller sets it.
 */
package com.dorratra.neonlogomaker.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorratra.neonlogomaker.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.SkuType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

public class Constants {
    /**
     * The file name and the key must both stay unchanged, or an installed app loses its stored
     * purchase.
     */
    private static final String PREFS = "neonlogomaker";
    private static final String KEY_PURCHASED = "isAppPurchase";

    /**
     * Asset paths of the fonts the text tools offer.
     */
    public static String[] textFonts = {"fonts/azonix.ttf", "fonts/DejaVuSansMono.ttf", "fonts/DejaVuSerif-Bold.ttf"};

    /**
     * Returns false until setAppPurchase has stored true, so a fresh install counts as
     * unpurchased.
     */
    public static boolean getisAppPurchase(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PURCHASED, false);
    }

    public static void setAppPurchase(Context context, boolean purchased) {
        // apply writes to disk in the background but changes the in-memory value at once, so a
        // read right after it already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PURCHASED, purchased).apply();
    }

    /**
     * Returns false when the system gives no ConnectivityManager or there is no active network, so
     * callers treat any doubt as offline.
     */
    public static boolean isNetworkAvailabel(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the buy dialog. Its buy button is tagged "purchase" and is handed to the listener;
     * either button closes the dialog.
     */
    public static Dialog premiumDialog(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.premium_alert_dialog);
        View buy = dialog.findViewById(R.id.purchaseTextButton);
        // The tag lets the listener tell this button's click apart from others it may handle.
        buy.setTag("purchase");
        buy.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so whatever the listener opens does not
            // stack on top of it.
            dialog.dismiss();
            listener.onClick(v);
        });
        dialog.findViewById(R.id.premiumDialogCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Sends a saved picture of the app's files folder to another app, through the app's FileProvider.
     */
    public static void shareImage(Context context, File file) {
        // The authority is the package name plus ".provider"; FileProvider throws
        // IllegalArgumentException for a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app cannot open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Starts the purchase of the premium item; a purchase marks the app purchased.
     */
    public static void purchase(Activity activity) {
        // Each call builds and connects a new connector, with auto-acknowledge on, for the one
        // non-consumable item that is then bought.
        BillingConnector billingConnector = new BillingConnector(activity, "YOUR_LICENSE_KEY")
                .setNonConsumableIds(Collections.singletonList("com.quantumappx.esport")).autoAcknowledge().connect();
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(List<SkuInfo> skuDetails) {
            }

            @Override
            public void onPurchasedProductsFetched(SkuType skuType, List<PurchaseInfo> purchases, boolean isSuccess) {
            }

            @Override
            public void onProductsPurchased(List<PurchaseInfo> purchases) {
                // Any reported purchase marks the whole app purchased; nothing here ever sets the
                // flag back to false.
                setAppPurchase(activity, true);
                Toast.makeText(activity, "Item Purchased Successfully", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {
            }

            @Override
            public void onPurchaseConsumed(PurchaseInfo purchase) {
            }

            @Override
            public void onBillingError(BillingConnector connector, BillingResponse response) {
                // On an error the flag stays as it was.
                Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
            }
        });
        billingConnector.purchase(activity, "com.quantumappx.esport");
    }
}
