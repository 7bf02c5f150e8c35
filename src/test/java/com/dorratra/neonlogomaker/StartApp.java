/*
 * Starts the test server, launches MainActivity and waits until its static interstitial ad is set.
 * It then draws the window's decor view into a bitmap and writes it out as a PNG. Native graphics
 * mode makes the drawing produce real pixels.
 */
package com.dorratra.neonlogomaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): the server replacement, then MainActivity, whose screen is
 * written to target/screen-main.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestServer.ensureStarted();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.idleUntil(() -> MainActivity.interstitialAd != null);
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; setupActivity has already made the
        // window visible.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream fails to open.
        try (OutputStream out = new FileOutputStream("target/screen-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity started; its screen: target/screen-main.png");
    }
}
