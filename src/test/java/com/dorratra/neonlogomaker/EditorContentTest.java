/*
 * Robolectric tests of the editor's content tools, each run against a local test server and an
 * empty 500 x 500 design. Each test drives buttons, list rows, seek bars and callbacks, then
 * checks both the on-screen stickers in the static StickerView.stickers list and the TemplateRoot
 * that currentDesign builds. Several tests finish with assertSurvivesReEdit, which turns the
 * design into JSON, reopens the editor with it and requires identical JSON back. Work that
 * finishes later, such as image loads and list binding, is waited on by polling with
 * TestServer.idleUntil.
 */
package com.dorratra.neonlogomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.neonlogomaker.model.StickerItem;
import com.dorratra.neonlogomaker.model.TemplateRoot;
import com.dorratra.neonlogomaker.utils.Constants;
import com.example.xiapostickerview.DrawableSticker;
import com.example.xiapostickerview.StickerView;
import com.example.xiapostickerview.TextSticker;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Images from the lists and the picker, text and its styling, the background; each
 * change is in the design that save writes and re-editing reads.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorContentTest {
    /**
     * The editor under test; some tests reopen the editor and reassign this field.
     */
    private EditorActivity editor;

    @Before
    public void setUp() {
        // A zero animator duration makes animations end at once, so the checks don't wait on them.
        android.animation.ValueAnimator.setDurationScale(0f);
        TestServer.ensureStarted();
        Robolectric.setupActivity(MainActivity.class);
        // Waits for the rewarded ad to load, so the premium gate's watch-ad button has an ad to
        // show.
        TestServer.idleUntil(() -> MainActivity.mRewardedAd != null);
        editor = EditorTest.open("saved", "{\"cWidth\":500,\"cHeight\":500,\"objects\":[]}");
    }

    private static View row(RecyclerView list, int position) {
        // Idles the looper in 20 ms steps until the RecyclerView has bound a holder for the
        // position; findViewHolderForAdapterPosition returns null before layout.
        TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /**
     * The design survives save and re-edit: read back from its text, it is the same design.
     */
    private void assertSurvivesReEdit() {
        // Comparing JSON text rather than objects also catches a field that reads back as a
        // different null or default. Waiting for the same sticker count makes sure the reopened
        // editor has loaded all its objects before its design is read.
        String saved = new Gson().toJson(editor.currentDesign());
        int count = StickerView.stickers.size();
        EditorActivity again = EditorTest.open("saved", saved);
        TestServer.idleUntil(() -> StickerView.stickers.size() == count);
        assertEquals(saved, new Gson().toJson(again.currentDesign()));
    }

    @Test
    public void logosAndShapesListsAddImagesAndALockedOnePassesThePremiumGate() {
        editor.logosBtn.performClick();
        assertEquals(View.VISIBLE, editor.logosView.getVisibility());
        TestServer.idleUntil(() -> editor.logosRecyclerView.getAdapter() != null);
        // The server gives four logos; clicking the first adds an image sticker.
        assertEquals(4, editor.logosRecyclerView.getAdapter().getItemCount());
        clickRow(editor.logosRecyclerView, 0);
        TestServer.idleUntil(() -> StickerView.stickers.size() == 1);
        assertTrue(StickerView.stickers.get(0) instanceof DrawableSticker);

        // The fourth row is locked: the click adds nothing and opens the gate dialog instead.
        clickRow(editor.logosRecyclerView, 3);
        assertEquals(1, StickerView.stickers.size());
        // Watching the rewarded ad lets the pending pick run, which adds the fourth logo as the
        // second object.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_watchAdd_Button).performClick();
        TestServer.idleUntil(() -> StickerView.stickers.size() == 2);
        assertTrue(editor.currentDesign().getObjects().get(1).getSrc().endsWith("logo4.png"));

        editor.shapesBtn.performClick();
        // Opening the shapes panel hides the logos panel, so the two panels don't stack.
        assertEquals(View.GONE, editor.logosView.getVisibility());
        TestServer.idleUntil(() -> editor.shapesRecyclerView.getAdapter() != null);
        assertEquals(3, editor.shapesRecyclerView.getAdapter().getItemCount());
        assertSurvivesReEdit();
    }

    @Test
    public void pickerPicksReachTheEditorAsImageOrBackground() {
        editor.gallery_button_logo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a dialog fragment found by its logo tag; its tabs and first page load from
        // the server.
        LogoDialogFragment dialog = (LogoDialogFragment) editor.getSupportFragmentManager().findFragmentByTag(LogoDialogFragment.DIALOG_TAG_LOGO);
        TestServer.idleUntil(() -> dialog.tabLayout.getTabCount() == 2);
        InnerPagerFragment page = (InnerPagerFragment) dialog.getChildFragmentManager().getFragments().get(0);
        TestServer.idleUntil(() -> page.adpterViewLogos.getItemCount() == 4);
        // Picking the second logo adds it as an image sticker.
        row((RecyclerView) page.getView(), 1).findViewById(R.id.image_grid_logo).performClick();
        TestServer.idleUntil(() -> StickerView.stickers.size() == 1);
        assertTrue(editor.currentDesign().getObjects().get(0).getSrc().endsWith("logo2.png"));

        editor.gallery_button_background.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LogoDialogFragment backgrounds = (LogoDialogFragment) editor.getSupportFragmentManager().findFragmentByTag(LogoDialogFragment.DIALOG_TAG_BG);
        TestServer.idleUntil(() -> backgrounds.tabLayout.getTabCount() == 1);
        InnerPagerFragment bgPage = (InnerPagerFragment) backgrounds.getChildFragmentManager().getFragments().get(0);
        TestServer.idleUntil(() -> bgPage.adpterViewLogos.getItemCount() == 3);
        // A background pick sets backgroundSrc and leaves the one sticker in place.
        row((RecyclerView) bgPage.getView(), 2).findViewById(R.id.logoImageView).performClick();
        TestServer.idleUntil(() -> editor.currentDesign().getBackgroundSrc() != null);
        assertTrue(editor.currentDesign().getBackgroundSrc().endsWith("bg3.png"));
        assertEquals(1, StickerView.stickers.size());

        // closing the picker while a page loads closes the page's loading dialog with it
        editor.gallery_button_logo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LogoDialogFragment again = (LogoDialogFragment) editor.getSupportFragmentManager().findFragmentByTag(LogoDialogFragment.DIALOG_TAG_LOGO);
        TestServer.idleUntil(() -> again.tabLayout.getTabCount() == 2);
        InnerPagerFragment loading = (InnerPagerFragment) again.getChildFragmentManager().getFragments().get(0);
        // Dismissed at once, while the first page is still loading; the pending transactions run
        // straight away so the page is torn down before the check.
        again.dismiss();
        editor.getSupportFragmentManager().executePendingTransactions();
        assertFalse(loading.progressDialog.isShowing());
    }

    @Test
    public void addTextRefusesEmptyTextAndEachControlStylesTheText() {
        editor.textBtn.performClick();
        // Adding with an empty field shows a toast and adds nothing; the dialog stays open for a
        // second try.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_text_btn).performClick();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertTrue(StickerView.stickers.isEmpty());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_text)).setText("HELLO");
        ShadowDialog.getLatestDialog().findViewById(R.id.add_text_btn).performClick();
        TextSticker text = (TextSticker) StickerView.stickers.get(0);
        assertEquals("HELLO", text.getText());
        assertEquals(View.VISIBLE, editor.textView.getVisibility());
        // a new text reads on the canvas: black on the white one
        assertEquals(Color.BLACK, text.getTextColor());

        // The centre is taken before the font change and compared after it, within half a unit.
        float[] centre = text.getMappedCenter();
        editor.textFontsBtn.performClick();
        clickRow(editor.textFontsList, 1);
        assertEquals(Constants.textFonts[1], editor.currentDesign().getObjects().get(0).getFont());
        // a wider text keeps its centre
        assertArrayEquals(centre, text.getMappedCenter(), 0.5f);
        editor.textColorsBtn.performClick();
        row(editor.textColorsList, 3).findViewById(R.id.color_item_view).performClick();
        // A palette row sets the text to the colour at the same index of androidcolors.
        assertEquals(editor.getResources().getIntArray(R.array.androidcolors)[3], text.getTextColor());
        // Row 0 opens the "color-picker" fragment instead of setting a colour; the test then calls
        // onColorSelected as the picker would.
        row(editor.textColorsList, 0).findViewById(R.id.color_item_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("color-picker"));
        editor.onColorSelected(EditorActivity.COLOR_TEXT, Color.CYAN);
        assertEquals(Color.CYAN, text.getTextColor());

        // Gradient 3 gives the text a fill; pattern 2 then replaces it, so the saved item keeps
        // pattern 2 and gradient 0.
        editor.onResourceItemClick("text_gradients", 3);
        assertNotNull(text.getFill());
        editor.onResourceItemClick("text_patterns", 2);
        StickerItem item = editor.currentDesign().getObjects().get(0);
        assertEquals(2, item.getPattern());
        assertEquals(0, item.getGradient());
        // Bar settings and the sticker values they give here: skew Y 30 gives -0.2, shadow radius
        // 8 gives 8, shadow X 60 gives 5, spacing 20 gives 0.2, line spacing 25 gives 1.5, stroke
        // 4 gives 4, and opacity 128 gives alpha 128.
        editor.seekbarTextSkewY.setProgress(30);
        editor.seekbarShadowRadius.setProgress(8);
        editor.seekbarShadowX.setProgress(60);
        editor.onColorSelected(EditorActivity.COLOR_SHADOW, Color.RED);
        editor.seekbarTextSpacing.setProgress(20);
        editor.seekbarLineSpacing.setProgress(25);
        editor.seekbarTextStroke.setProgress(4);
        editor.onColorSelected(EditorActivity.COLOR_STROKE, Color.BLUE);
        editor.seekbarTextOpacity.setProgress(128);
        assertEquals(-0.2f, text.getSkewY(), 0.001f);
        assertEquals(8f, text.getShadowRadius(), 0.001f);
        assertEquals(5f, text.getShadowDx(), 0.001f);
        assertEquals(Color.RED, text.getShadowColor());
        assertEquals(0.2f, text.getLetterSpacing(), 0.001f);
        assertEquals(1.5f, text.getLineSpacing(), 0.001f);
        assertEquals(4f, text.getStrokeWidth(), 0.001f);
        assertEquals(Color.BLUE, text.getStrokeColor());
        assertEquals(128, text.getAlpha());
        assertSurvivesReEdit();
    }

    @Test
    public void selectingATextShowsItsPanelAndTheBarsTakeItsValues() {
        // A text with its own shadow (radius 3, offsets 4 and 4) and skew Y 0.1, so the test can
        // show that the bars start from the text's values.
        editor = EditorTest.open("saved", "{\"cWidth\":500,\"cHeight\":500,\"objects\":[{\"type\":\"text\",\"text\":\"A\","
                + "\"x\":250,\"y\":250,\"shadowRadius\":3,\"shadowX\":4,\"shadowY\":4,\"skewY\":0.1}]}");
        TextSticker text = (TextSticker) StickerView.stickers.get(0);
        editor.graphicsBtn.performClick();
        editor.stickerView.setCurrentSticker(text);
        assertEquals(View.VISIBLE, editor.textView.getVisibility());
        // Moving only the radius bar leaves both offsets at 4.
        editor.seekbarShadowRadius.setProgress(10);
        assertEquals(10f, text.getShadowRadius(), 0.001f);
        assertEquals(4f, text.getShadowDx(), 0.001f);
        assertEquals(4f, text.getShadowDy(), 0.001f);

        // with the tools open they stay; the tools' and the text's 3D bars keep each other's axis
        editor.settingsBtn.performClick();
        // Deselecting and reselecting the text while the tools panel is open must not switch to
        // the text panel.
        editor.stickerView.setCurrentSticker(null);
        editor.stickerView.setCurrentSticker(text);
        assertEquals(View.VISIBLE, editor.settingsView.getVisibility());
        editor.seekbarSkewY.setProgress(80);
        editor.seekbarTextSkewX.setProgress(60);
        // The tools' Y bar at 80 gave skew Y 0.3, and the text's X bar at 60 gave skew X 0.1.
        assertEquals(0.1f, text.getSkewX(), 0.001f);
        assertEquals(0.3f, text.getSkewY(), 0.001f);
    }

    @Test
    public void backgroundControls() {
        editor.graphicsBtn.performClick();
        editor.backgroundsBtn.performClick();
        TestServer.idleUntil(() -> editor.backgroundsRecyclerView.getAdapter() != null);
        // Three backgrounds; picking the first sets backgroundSrc to bg1.
        assertEquals(3, editor.backgroundsRecyclerView.getAdapter().getItemCount());
        clickRow(editor.backgroundsRecyclerView, 0);
        TestServer.idleUntil(() -> editor.backgroundImage.getDrawable() != null);
        assertTrue(editor.currentDesign().getBackgroundSrc().endsWith("bg1.png"));

        editor.onColorSelected(EditorActivity.COLOR_BACKGROUND, Color.MAGENTA);
        // A background colour goes on the drawing parent as a ColorDrawable.
        assertEquals(Color.MAGENTA, ((ColorDrawable) editor.drawingParent.getBackground()).getColor());
        editor.backgroundEffectsBtn.performClick();
        clickRow(editor.backgroundEffectsList, 2);
        assertNotNull(editor.backgroundEffectImage.getDrawable());
        editor.backgroundEffectOpacitySeekBar.setProgress(90);
        // The effect opacity bar's progress becomes the effect image's alpha directly.
        assertEquals(90, editor.backgroundEffectImage.getImageAlpha());
        editor.backgroundGradientBtn.performClick();
        clickRow(editor.backgroundGradientList, 4);
        TemplateRoot design = editor.currentDesign();
        assertEquals("4", design.getBackgroundGradient());
        // A gradient replaces the image background: backgroundSrc becomes null, and the gradient
        // is saved as the string "4".
        assertNull(design.getBackgroundSrc());
        editor.seekbarBackgroundOpacity.setProgress(100);
        assertEquals(100, editor.backgroundImage.getImageAlpha());
        design = editor.currentDesign();
        // The effect, the effect opacity and the background opacity are all saved; the opacities
        // are boxed, and the clear below leaves the background opacity null.
        assertEquals(2, design.getBackgroundEffect());
        assertEquals(Integer.valueOf(90), design.getBackgroundEffectOpacity());
        assertEquals(Integer.valueOf(100), design.getBackgroundOpacity());
        assertSurvivesReEdit();

        // Reopened from the saved design, so clearing is checked against values loaded from JSON
        // and not only against values set in this session.
        editor = EditorTest.open("saved", new Gson().toJson(design));
        // Clear drops the image, the effect and the gradient and sets the background back to
        // opaque white.
        editor.backgroundClearBtn.performClick();
        assertNull(editor.backgroundImage.getDrawable());
        assertNull(editor.backgroundEffectImage.getDrawable());
        assertNull(editor.currentDesign().getBackgroundGradient());
        assertEquals("#FFFFFFFF", editor.currentDesign().getBackground());
        // opacities back to the start, so the next picture isn't faded
        assertEquals(255, editor.backgroundImage.getImageAlpha());
        assertNull(editor.currentDesign().getBackgroundOpacity());
    }
}
