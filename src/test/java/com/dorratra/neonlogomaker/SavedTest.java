/*
 * Robolectric tests of SavedActivity's two lists and of ShareActivity, run on files that setUp
 * writes into the app's files folder. There is one logo in SaveFolder and two drawing previews in
 * drawinglogos; only one preview has a matching design text. Tests click row buttons, then check
 * the files on disk, the adapter counts and the started intents. assertSharesTheFile resolves each
 * shared content URI through a FileProvider to confirm it names the expected file and size.
 */
package com.dorratra.neonlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * On files the test makes: the saved logos and drawings, and sharing one.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTest {
    private Context context;
    /**
     * logo is the only saved logo; drawings is the folder that holds drawing previews and their
     * design text files.
     */
    private File logo, drawings;

    private static void png(File file) throws Exception {
        // Creates the parent folders first, then writes an 8 by 8 PNG so each list has a real
        // image to decode.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots for the process; each test here has a new files folder
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the cache by reflection makes the next lookup rebuild its roots against this
        // test's files folder.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        logo = new File(context.getFilesDir(), "SaveFolder/Logo_5.png");
        png(logo);
        drawings = new File(context.getFilesDir(), "drawinglogos");
        png(new File(drawings, "IMG_7.png"));
        // 7.txt pairs with IMG_7.png and lets it be re-edited. IMG_8.png has no text file, so it
        // can only be previewed, shared or deleted.
        Files.write(new File(drawings, "7.txt").toPath(), "{\"cWidth\":500,\"cHeight\":500}".getBytes());
        png(new File(drawings, "IMG_8.png"));
    }

    private static View row(RecyclerView list, int position) {
        // Each check idles the main looper for 20 ms so the list can lay out and bind. The row is
        // returned once its view holder exists.
        TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void assertSharesTheFile(Intent chooser, File shared) throws Exception {
        // The started intent is a chooser wrapping an ACTION_SEND intent whose stream extra is a
        // content URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        // The authority must match the app's provider. FileProvider refuses to attach unless
        // grantUriPermissions is true.
        info.authority = context.getPackageName() + ".provider";
        info.grantUriPermissions = true;
        FileProvider provider = Robolectric.buildContentProvider(FileProvider.class).create(info).get();
        // the provider answers for the URI with the saved file's name and size
        android.database.Cursor file = provider.query(uri, null, null, null, null);
        assertTrue(file.moveToFirst());
        assertEquals(shared.getName(), file.getString(file.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
        assertEquals(shared.length(), file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)));
    }

    @Test
    public void savedLogosPreviewShareAndDelete() throws Exception {
        // Idling lets both fragments load their file lists.
        SavedActivity activity = Robolectric.setupActivity(SavedActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Logos", activity.tablayout.getTabAt(0).getText().toString());
        assertEquals("Saved", activity.getSupportActionBar().getTitle());
        SavedLogosFragment logos = (SavedLogosFragment) activity.fragments[0];
        assertEquals(1, logos.recyclerviewsavedlogos.getAdapter().getItemCount());

        // Tapping the image opens the preview card, and sharing happens from that preview.
        row(logos.recyclerviewsavedlogos, 0).findViewById(R.id.image_grid).performClick();
        assertEquals(View.VISIBLE, logos.cardViewPerview.getVisibility());
        logos.shareImage.performClick();
        assertSharesTheFile(shadowOf(activity).getNextStartedActivity(), logo);

        // A logo is deleted as soon as the button is clicked, with no dialog, and its row leaves
        // the adapter.
        row(logos.recyclerviewsavedlogos, 0).findViewById(R.id.deleteDesign).performClick();
        assertFalse(logo.exists());
        assertEquals(0, logos.recyclerviewsavedlogos.getAdapter().getItemCount());
    }

    @Test
    public void savedDrawingsReEditOnlyWithTheirTextAndDeleteBothAfterConfirming() throws Exception {
        SavedActivity activity = Robolectric.setupActivity(SavedActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SavedDrawingFragment drawing = (SavedDrawingFragment) activity.fragments[1];
        // Row 0 is IMG_7 with its text and row 1 is IMG_8 without one, as the edit and delete
        // checks below show.
        assertEquals(2, drawing.recyclerviewsaveddrawing.getAdapter().getItemCount());
        // a drawing is shared from its preview, not from its row
        assertEquals(View.GONE, row(drawing.recyclerviewsaveddrawing, 1).findViewById(R.id.shareDesign).getVisibility());
        row(drawing.recyclerviewsaveddrawing, 1).findViewById(R.id.image_grid).performClick();
        drawing.shareImage.performClick();
        // listLogos holds the preview files in row order.
        assertSharesTheFile(shadowOf(activity).getNextStartedActivity(), drawing.listLogos.get(1));

        row(drawing.recyclerviewsaveddrawing, 1).findViewById(R.id.editDesign).performClick();
        // With no matching text file, edit only shows a toast and starts nothing.
        assertEquals("file data not found", ShadowToast.getTextOfLatestToast());
        row(drawing.recyclerviewsaveddrawing, 0).findViewById(R.id.editDesign).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("saved", editor.getStringExtra("template"));
        // The text file's contents are handed to the editor unchanged.
        assertEquals("{\"cWidth\":500,\"cHeight\":500}", SavedDrawingFragment.savedTemplateData);

        row(drawing.recyclerviewsaveddrawing, 0).findViewById(R.id.deleteDesign).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The file is still on disk while the confirmation dialog is open.
        assertTrue(new File(drawings, "IMG_7.png").exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog's button before checking the files.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(drawings, "IMG_7.png").exists());
        // Confirming removes the preview and its design text together.
        assertFalse(new File(drawings, "7.txt").exists());
        assertEquals(1, drawing.recyclerviewsaveddrawing.getAdapter().getItemCount());
    }

    @Test
    public void emptyDrawingsFolderSaysSo() {
        // Removes every file and then the folder itself, so the drawing list finds no folder at
        // all.
        for (File f : drawings.listFiles()) f.delete();
        drawings.delete();
        SavedActivity activity = Robolectric.setupActivity(SavedActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, ((SavedDrawingFragment) activity.fragments[1]).drawinddatanotfound.getVisibility());
    }

    @Test
    public void shareActivitySharesThroughTheFileProviderAndOpensStorePages() throws Exception {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("fileuri", logo.getAbsolutePath())).setup().get();
        activity.findViewById(R.id.share_btn).performClick();
        assertSharesTheFile(shadowOf(activity).getNextStartedActivity(), logo);
        activity.findViewById(R.id.rateAppLayout).performClick();
        // Rating opens the store page for this app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.dorratra.neonlogomaker",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.native_install).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Without "fileuri" the activity finishes at once and shows a toast.
        ShareActivity empty = Robolectric.setupActivity(ShareActivity.class);
        assertTrue(empty.isFinishing());
        assertEquals("value not found", ShadowToast.getTextOfLatestToast());
    }
}
