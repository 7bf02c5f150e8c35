/*
 * Robolectric tests that drive EditorActivity through its views and listener methods. They check
 * the static StickerView.stickers list and the StickerItem objects that currentDesign() builds.
 * open puts the template JSON into whichever static field the chosen source reads, then builds the
 * activity with that source as the "template" extra. openLoaded also waits until the shared
 * sticker list holds one sticker per template object, because images arrive over the network after
 * setup returns. The sticker list is static, so each test reads it only after opening its own
 * editor.
 */
package com.dorratra.neonlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorratra.neonlogomaker.model.StickerItem;
import com.dorratra.neonlogomaker.model.TemplateRoot;
import com.example.xiapostickerview.DrawableSticker;
import com.example.xiapostickerview.Sticker;
import com.example.xiapostickerview.StickerView;
import com.example.xiapostickerview.TextSticker;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The editor loads a template, tools change the selected sticker, layers, undo and
 * redo, and save writes what re-editing reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Substituted for the {base} placeholder in the template files, so their image URLs point at
     * the server that setUp starts.
     */
    static final String BASE = "https://127.0.0.1:18080/studio/esport_uploaded/";

    @Before
    public void setUp() {
        // Runs before every test, because template images are fetched from this server while the
        // editor loads.
        TestServer.ensureStarted();
    }

    /**
     * Only the exact string "online" writes OuterPagerFragment.onlineTemplateData; any other
     * source, such as "saved", writes SavedDrawingFragment.savedTemplateData. These are the same
     * extra values and fields that the template list and the saved drawings list use in the other
     * tests.
     */
    static EditorActivity open(String source, String data) {
        if ("online".equals(source)) OuterPagerFragment.onlineTemplateData = data;
        else SavedDrawingFragment.savedTemplateData = data;
        Intent intent = new Intent().putExtra("template", source);
        // setup() runs create, start and resume, then returns without waiting for the template's
        // images.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        return editor;
    }

    static String template(String name) throws Exception {
        // The path is relative to the working directory, and the file is decoded as UTF-8 before
        // the placeholder is replaced.
        String text = new String(Files.readAllBytes(new File("stubs/data/templates/" + name).toPath()), StandardCharsets.UTF_8);
        return text.replace("{base}", BASE);
    }

    static EditorActivity openLoaded(String name) throws Exception {
        EditorActivity editor = open("online", template(name));
        // Parses a second copy with Gson only to count its objects; for t1.json the count is 2,
        // since its layer list shows two rows.
        int count = new Gson().fromJson(template(name), TemplateRoot.class).getObjects().size();
        TestServer.idleUntil(() -> StickerView.stickers.size() == count);
        return editor;
    }

    @Test
    public void loadsAnOnlineTemplateScaledToTheDrawingArea() throws Exception {
        EditorActivity editor = openLoaded("t2.json");
        assertTrue(StickerView.stickers.get(0) instanceof TextSticker);
        assertEquals("GAMER", ((TextSticker) StickerView.stickers.get(0)).getText());
        assertTrue(StickerView.stickers.get(1) instanceof DrawableSticker);
        assertEquals(200, StickerView.stickers.get(1).getAlpha());
        // 800 x 600 canvas units at the drawing area's scale
        float ratio = editor.drawingParent.getLayoutParams().width / (float) editor.drawingParent.getLayoutParams().height;
        assertEquals(800f / 600f, ratio, 0.01f);
        // The image's centre is 150 of 800 canvas units across, so at any scale it should sit at
        // 0.1875 of the layout width.
        float[] centre = StickerView.stickers.get(1).getMappedCenter();
        assertEquals(150f / 800f, centre[0] / editor.drawingParent.getLayoutParams().width, 0.01f);
    }

    @Test
    public void loadsASavedDrawingAndToleratesBadText() {
        // An inline saved design with a 500 by 500 canvas and a single text object in the middle.
        open("saved", "{\"cWidth\":500,\"cHeight\":500,\"objects\":[{\"type\":\"text\",\"text\":\"SAVED\",\"x\":250,\"y\":250}]}");
        assertEquals("SAVED", ((TextSticker) StickerView.stickers.get(0)).getText());

        // Unparseable data leaves the shared list empty even though the previous editor had filled
        // it, and the user sees a toast instead of an error.
        open("online", "not a template");
        assertTrue(StickerView.stickers.isEmpty());
        assertEquals("template data not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolsActOnTheSelectedSticker() throws Exception {
        EditorActivity editor = openLoaded("t1.json");
        Sticker image = StickerView.stickers.get(0);
        // Selects the sticker directly, since every tool below acts on the current sticker.
        editor.stickerView.setCurrentSticker(image);
        float x = image.getMappedCenter()[0], y = image.getMappedCenter()[1];
        editor.moveRightImageView.performClick();
        editor.moveUpImageView.performClick();
        // Each move button shifts the sticker by 10 pixels, and up lowers the y value.
        assertEquals(x + 10, image.getMappedCenter()[0], 0.01f);
        assertEquals(y - 10, image.getMappedCenter()[1], 0.01f);
        editor.flip_horizontal_button.performClick();
        assertTrue(image.isFlippedHorizontally());
        editor.seekbarToolsOpacity.setProgress(100);
        assertEquals(100, image.getAlpha());
        editor.seekbarSkewX.setProgress(75);
        assertEquals(0.25f, image.getSkewX(), 0.001f);
        // Mask 2 and gradient 4 are indexes into the tool lists; the duplicate below shows they
        // are stored with the sticker.
        editor.onResourceItemClick("tools_masking", 2);
        editor.onResourceItemClick("tools_gradients", 4);
        editor.onColorSelected(EditorActivity.COLOR_TOOLS, android.graphics.Color.RED);
        assertEquals(Integer.valueOf(android.graphics.Color.RED), ((DrawableSticker) image).getColor());
        // The copy is added after the two loaded stickers, at index 2, and carries the mask, the
        // gradient, the flip and the colour. The colour is written as ARGB hex, so Color.RED
        // becomes "#FFFF0000".
        editor.duplicateImageView.performClick();
        assertEquals(3, StickerView.stickers.size());
        StickerItem copy = editor.currentDesign().getObjects().get(2);
        assertEquals(2, copy.getMask());
        assertEquals(4, copy.getGradient());
        assertEquals("#FFFF0000", copy.getColor());
        assertTrue(copy.isFlipH());

        // a locked sticker doesn't move; masking is for images only
        image.setLock(true);
        // The x value stays at the earlier +10, so the locked sticker ignored the move.
        editor.moveLeftImageView.performClick();
        assertEquals(x + 10, image.getMappedCenter()[0], 0.01f);
        // In t1 the sticker at index 1 is the text, which the layers test shows as the top row.
        editor.stickerView.setCurrentSticker(StickerView.stickers.get(1));
        editor.onResourceItemClick("tools_masking", 2);
        assertEquals("Masking is for images", ShadowToast.getTextOfLatestToast());
        // With nothing selected, the move button only shows a toast.
        editor.stickerView.setCurrentSticker(null);
        editor.moveLeftImageView.performClick();
        assertEquals("Select an item first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draggingAnImageSelectsAndMovesItAsOneUndoStep() throws Exception {
        EditorActivity editor = openLoaded("t2.json");
        Sticker image = StickerView.stickers.get(1);
        float[] c = image.getMappedCenter();
        float x = c[0], y = c[1];
        long t = android.os.SystemClock.uptimeMillis();
        // The coordinates are the image's centre in the sticker view's own space. DOWN there
        // selects the image, MOVE drags it 30 right and 5 down, and UP ends the gesture.
        editor.stickerView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        editor.stickerView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x + 30, y + 5, 0));
        editor.stickerView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x + 30, y + 5, 0));
        assertSame(image, editor.stickerView.getCurrentSticker());
        assertEquals(x + 30, image.getMappedCenter()[0], 0.01f);
        // A single undo returns the whole drag, so the move events were recorded as one step. The
        // position is read again from the shared list and allowed half a pixel of error.
        editor.undoBtn.performClick();
        assertEquals(x, StickerView.stickers.get(1).getMappedCenter()[0], 0.5f);
    }

    @Test
    public void layersSelectLockAndHideAndUndoRedoStepThroughChanges() throws Exception {
        EditorActivity editor = openLoaded("t1.json");
        editor.layersBtn.performClick();
        assertEquals(View.VISIBLE, editor.layersView.getVisibility());
        // One row per sticker.
        assertEquals(2, editor.layersList.getAdapter().getItemCount());
        // Lets the RecyclerView lay out and bind its rows; until then
        // findViewHolderForAdapterPosition returns null.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // top-most first: row 0 is the text
        editor.layersList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(editor.stickerView.getCurrentSticker() instanceof TextSticker);
        // Selecting the text opens the text tool panel.
        assertEquals(View.VISIBLE, editor.textView.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Rows run in reverse list order, so the eye toggle on row 1 hides sticker 0, the bottom
        // image.
        editor.layersList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.visible).performClick();
        assertFalse(StickerView.stickers.get(0).isVisible());

        // Compares the Gson JSON of the whole design before and after the move. The move acts on
        // the text, which is still selected from the layer click.
        String before = new Gson().toJson(editor.currentDesign());
        editor.moveDownImageView.performClick();
        String moved = new Gson().toJson(editor.currentDesign());
        assertNotEquals(before, moved);
        editor.undoBtn.performClick();
        // Undo restores the text's y of 480 in canvas units.
        assertEquals(480f, editor.currentDesign().getObjects().get(1).getY(), 0.5f);
        editor.redoBtn.performClick();
        // Redo reapplies the 10 pixel move converted to canvas units. On a 600-unit-wide canvas
        // drawn 900 pixels wide, the scale is 1.5, so y becomes 480 + 6.67.
        assertEquals(480f + 10 / (editor.drawingParent.getLayoutParams().width / 600f), editor.currentDesign().getObjects().get(1).getY(), 0.5f);
    }

    @Test
    public void saveWritesThePictureAndTheDesignThatReEditingReadsBack() throws Exception {
        EditorActivity editor = openLoaded("t3.json");
        // Saving starts ShareActivity with the picture's absolute path in "fileuri".
        editor.saveBtn.performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File logo = new File(share.getStringExtra("fileuri"));
        assertTrue(logo.length() > 0);
        assertEquals(new File(editor.getFilesDir(), "SaveFolder"), logo.getParentFile());
        // The number n in Logo_n.png also names the drawing's preview IMG_n.png and its design
        // n.txt in drawinglogos.
        String n = logo.getName().replace("Logo_", "").replace(".png", "");
        File drawings = new File(editor.getFilesDir(), "drawinglogos");
        assertTrue(new File(drawings, "IMG_" + n + ".png").length() > 0);
        String saved = new String(Files.readAllBytes(new File(drawings, n + ".txt").toPath()), StandardCharsets.UTF_8);

        // Reopens the saved text as a saved drawing and waits for its two stickers to load.
        EditorActivity again = open("saved", saved);
        TestServer.idleUntil(() -> StickerView.stickers.size() == 2);
        // Re-serialising gives back the exact saved string, so the round trip keeps every field
        // and the key order, including the background gradient.
        assertEquals(saved, new Gson().toJson(again.currentDesign()));
        assertEquals("5", again.currentDesign().getBackgroundGradient());
    }
}
