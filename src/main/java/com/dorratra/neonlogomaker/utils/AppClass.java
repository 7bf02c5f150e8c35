/*
 * Application subclass that, at startup, builds a View with minimum size 400 by 400 and keeps it
 * and the AssetManager in static fields.
 */
package com.dorratra.neonlogomaker.utils;

import android.app.Application;
import android.content.res.AssetManager;
import android.view.View;

public class AppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        view = new View(getApplicationContext());
        view.setMinimumWidth(400);
        view.setMinimumHeight(400);

        assetManager = getAssets();
    }

    /**
     * Stays null until onCreate has run.
     */
    public static AssetManager assetManager;
    public static View view;
}
