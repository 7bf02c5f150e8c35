/*
 * Edits a logo design made of stickers on a scaled canvas and keeps it in step with a JSON form of
 * that design. applyDesign turns a TemplateRoot into screen state: the canvas size scaled into the
 * drawing area, the background colour, gradient, image and effect layers, and a sticker for each
 * object whose image is available. toSticker builds each sticker and files its kind, source, font
 * and fill numbers in stickerInfo; toItem and currentDesign read them back. recordState stores the
 * Gson text of currentDesign in history after each finished change, so undo and redo are just
 * applyDesign on an older or newer entry. Styling controls act on the selected sticker or on the
 * background.
 */
package com.dorratra.neonlogomaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorratra.neonlogomaker.adapter.BackgroundsDataAdapter;
import com.dorratra.neonlogomaker.adapter.ColorsListAdapter;
import com.dorratra.neonlogomaker.adapter.LayerAdapter;
import com.dorratra.neonlogomaker.adapter.LogosDataAdapter;
import com.dorratra.neonlogomaker.adapter.ResourcesAdapter;
import com.dorratra.neonlogomaker.adapter.TextFontsAdapter;
import com.dorratra.neonlogomaker.colorlib.ColorPickerDialogListener;
import com.dorratra.neonlogomaker.model.LogoModel;
import com.dorratra.neonlogomaker.model.StickerItem;
import com.dorratra.neonlogomaker.model.TemplateRoot;
import com.dorratra.neonlogomaker.network.ApiCalls;
import com.dorratra.neonlogomaker.network.ApiClient;
import com.dorratra.neonlogomaker.utils.PremiumGate;
import com.example.xiapostickerview.DrawableSticker;
import com.example.xiapostickerview.Sticker;
import com.example.xiapostickerview.StickerView;
import com.example.xiapostickerview.TextSticker;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The editor: draws a design (TemplateRoot) on drawingParent, scaled from its canvas size
 * cWidth x cHeight, and edits it. The design comes from OuterPagerFragment.onlineTemplateData
 * (extra template=online), SavedDrawingFragment.savedTemplateData (template=saved), or is a blank
 * canvas (with the image of extra "avatar" on it, from TemplatesTempActivity). Every change is kept
 * as the design's text for undo and redo; save writes the picture and the text.
 */
public class EditorActivity extends AppCompatActivity implements StickerView.OnStickerOperationListener,
        ResourcesAdapter.ResourceDataClickListener, ColorsListAdapter.OnColorListClickListener,
        BackgroundsDataAdapter.BackgroundsDataClickListener, LogosDataAdapter.LogoDataClickListener,
        TextFontsAdapter.OnTextFontSelectListener, InnerPagerFragment.OnFragmentInteractionListener,
        ColorPickerDialogListener {
    /**
     * Each number is both the type a ColorsListAdapter is built with and the picker dialog's id,
     * so onColorSelected routes a colour the same way whether it came from a list item or from the
     * picker.
     */
    static final int COLOR_TEXT = 1, COLOR_SHADOW = 2, COLOR_STROKE = 3, COLOR_BACKGROUND = 4, COLOR_TOOLS = 5;
    /**
     * Every new TextSticker is built at this size; its drawn size then comes from the object's
     * width through the sticker matrix in toSticker.
     */
    private static final float TEXT_SIZE = 64f;
    /**
     * A nudge in screen pixels applied to the sticker matrix; on the canvas it is MOVE_STEP /
     * scale units, e.g. 20 units when scale is 0.5.
     */
    private static final float MOVE_STEP = 10f;
    /**
     * Item 0 of each list takes the fill, mask or overlay off; item n is drawable number n.
     */
    static final int[] GRADIENTS = {R.drawable.ic_baseline_close_24, R.drawable.gradient1, R.drawable.gradient2,
            R.drawable.gradient3, R.drawable.gradient4, R.drawable.gradient5, R.drawable.gradient6, R.drawable.gradient7,
            R.drawable.gradient8, R.drawable.gradient9, R.drawable.gradient10, R.drawable.gradient11, R.drawable.gradient12};
    static final int[] PATTERNS = {R.drawable.ic_baseline_close_24, R.drawable.pat_1, R.drawable.pat_2, R.drawable.pat_3,
            R.drawable.pat_4, R.drawable.pat_5, R.drawable.pat_6, R.drawable.pat_7, R.drawable.pat_8};
    static final int[] MASKS = {R.drawable.ic_baseline_close_24, R.drawable.masking1, R.drawable.masking2, R.drawable.masking3,
            R.drawable.masking4, R.drawable.masking5, R.drawable.masking6, R.drawable.masking7, R.drawable.masking8};
    /**
     * EFFECTS images are drawn in backgroundEffectImage, a layer apart from backgroundImage, so an
     * effect and a background picture or gradient show together.
     */
    static final int[] EFFECTS = {R.drawable.ic_baseline_close_24, R.drawable.effects_1, R.drawable.effects_2, R.drawable.effects_3,
            R.drawable.effects_4, R.drawable.effects_5, R.drawable.effects_6, R.drawable.effects_7, R.drawable.effects_8};

    @BindView(R.id.layersBtn)
    ImageView layersBtn;
    @BindView(R.id.redoBtn)
    ImageView redoBtn;
    @BindView(R.id.undoBtn)
    ImageView undoBtn;
    @BindView(R.id.main_buttons)
    LinearLayout main_buttons;
    @BindView(R.id.logosBtn)
    RelativeLayout logosBtn;
    @BindView(R.id.textBtn)
    RelativeLayout textBtn;
    @BindView(R.id.graphicsBtn)
    RelativeLayout graphicsBtn;
    @BindView(R.id.settingsBtn)
    RelativeLayout settingsBtn;
    @BindView(R.id.shapesBtn)
    RelativeLayout shapesBtn;
    @BindView(R.id.saveBtn)
    RelativeLayout saveBtn;
    @BindView(R.id.drawingParent)
    RelativeLayout drawingParent;
    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;
    @BindView(R.id.backgroundEffectImage)
    ImageView backgroundEffectImage;
    @BindView(R.id.gridlines)
    ImageView gridlines;
    @BindView(R.id.center_vertical)
    View center_vertical;
    @BindView(R.id.center_horizontal)
    View center_horizontal;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.layersView)
    RelativeLayout layersView;
    @BindView(R.id.layersList)
    RecyclerView layersList;
    @BindView(R.id.logosView)
    FrameLayout logosView;
    @BindView(R.id.textView)
    FrameLayout textView;
    @BindView(R.id.backgroundsView)
    FrameLayout backgroundsView;
    @BindView(R.id.settingsView)
    FrameLayout settingsView;
    @BindView(R.id.shapesView)
    FrameLayout shapesView;
    @BindView(R.id.textControlsLayout)
    HorizontalScrollView textControlsLayout;
    @BindView(R.id.backgroundControlsLayout)
    LinearLayout backgroundControlsLayout;
    @BindView(R.id.toolsControlsLayout)
    HorizontalScrollView toolsControlsLayout;
    @BindView(R.id.logosRecyclerView)
    RecyclerView logosRecyclerView;
    @BindView(R.id.progressBarLogos)
    ProgressBar progressBarLogos;
    @BindView(R.id.gallery_button_logo)
    ImageView gallery_button_logo;
    @BindView(R.id.gallery_button_background)
    ImageView gallery_button_background;
    @BindView(R.id.textFontsBtn)
    LinearLayout textFontsBtn;
    @BindView(R.id.textColorsBtn)
    LinearLayout textColorsBtn;
    @BindView(R.id.textGradientBtn)
    LinearLayout textGradientBtn;
    @BindView(R.id.text3dBtn)
    LinearLayout text3dBtn;
    @BindView(R.id.textShadowBtn)
    LinearLayout textShadowBtn;
    @BindView(R.id.textSpacingBtn)
    LinearLayout textSpacingBtn;
    @BindView(R.id.textStrokeBtn)
    LinearLayout textStrokeBtn;
    @BindView(R.id.textPatternBtn)
    LinearLayout textPatternBtn;
    @BindView(R.id.textOpacityBtn)
    LinearLayout textOpacityBtn;
    @BindView(R.id.textFontsView)
    RelativeLayout textFontsView;
    @BindView(R.id.textColorsView)
    RelativeLayout textColorsView;
    @BindView(R.id.textGradientView)
    RelativeLayout textGradientView;
    @BindView(R.id.text3dView)
    ScrollView text3dView;
    @BindView(R.id.textShadowView)
    ScrollView textShadowView;
    @BindView(R.id.textStrokeView)
    LinearLayout textStrokeView;
    @BindView(R.id.textLetterSpacingView)
    RelativeLayout textLetterSpacingView;
    @BindView(R.id.textPatternView)
    RelativeLayout textPatternView;
    @BindView(R.id.textOpacityView)
    RelativeLayout textOpacityView;
    @BindView(R.id.textFontsList)
    RecyclerView textFontsList;
    @BindView(R.id.textColorsList)
    RecyclerView textColorsList;
    @BindView(R.id.textGradientList)
    RecyclerView textGradientList;
    @BindView(R.id.seekbarTextSkewX)
    SeekBar seekbarTextSkewX;
    @BindView(R.id.seekbarTextSkewY)
    SeekBar seekbarTextSkewY;
    @BindView(R.id.seekbarShadowRadius)
    SeekBar seekbarShadowRadius;
    @BindView(R.id.seekbarShadowX)
    SeekBar seekbarShadowX;
    @BindView(R.id.seekbarShadowY)
    SeekBar seekbarShadowY;
    @BindView(R.id.shadowColorsList)
    RecyclerView shadowColorsList;
    @BindView(R.id.seekbarTextStroke)
    SeekBar seekbarTextStroke;
    @BindView(R.id.textStrokeColorsList)
    RecyclerView textStrokeColorsList;
    @BindView(R.id.textPatternList)
    RecyclerView textPatternList;
    @BindView(R.id.seekbarTextSpacing)
    SeekBar seekbarTextSpacing;
    @BindView(R.id.seekbarLineSpacing)
    SeekBar seekbarLineSpacing;
    @BindView(R.id.seekbarTextOpacity)
    SeekBar seekbarTextOpacity;
    @BindView(R.id.backgroundsBtn)
    LinearLayout backgroundsBtn;
    @BindView(R.id.backgroundColorBtn)
    LinearLayout backgroundColorBtn;
    @BindView(R.id.backgroundEffectsBtn)
    LinearLayout backgroundEffectsBtn;
    @BindView(R.id.backgroundGradientBtn)
    LinearLayout backgroundGradientBtn;
    @BindView(R.id.backgroundOpacityBtn)
    LinearLayout backgroundOpacityBtn;
    @BindView(R.id.backgroundClearBtn)
    LinearLayout backgroundClearBtn;
    @BindView(R.id.backgroundsDataView)
    RelativeLayout backgroundsDataView;
    @BindView(R.id.backgroundsColorsView)
    RelativeLayout backgroundsColorsView;
    @BindView(R.id.backgroundEffectsView)
    LinearLayout backgroundEffectsView;
    @BindView(R.id.backgroundGradientView)
    RelativeLayout backgroundGradientView;
    @BindView(R.id.backgroundOpacityView)
    RelativeLayout backgroundOpacityView;
    @BindView(R.id.backgroundsRecyclerView)
    RecyclerView backgroundsRecyclerView;
    @BindView(R.id.backgroundsLoading)
    ProgressBar backgroundsLoading;
    @BindView(R.id.backgroundColorsList)
    RecyclerView backgroundColorsList;
    @BindView(R.id.backgroundEffectsList)
    RecyclerView backgroundEffectsList;
    @BindView(R.id.backgroundGradientList)
    RecyclerView backgroundGradientList;
    @BindView(R.id.seekbarBackgroundOpacity)
    SeekBar seekbarBackgroundOpacity;
    @BindView(R.id.backgroundEffectOpacitySeekBar)
    SeekBar backgroundEffectOpacitySeekBar;
    @BindView(R.id.toolsControlsBtn)
    LinearLayout toolsControlsBtn;
    @BindView(R.id.toolsColorsBtn)
    LinearLayout toolsColorsBtn;
    @BindView(R.id.toolsGradientsBtn)
    LinearLayout toolsGradientsBtn;
    @BindView(R.id.toolsMaskingBtn)
    LinearLayout toolsMaskingBtn;
    @BindView(R.id.tools3dBtn)
    LinearLayout tools3dBtn;
    @BindView(R.id.toolsOpacityBtn)
    LinearLayout toolsOpacityBtn;
    @BindView(R.id.toolsControlsParentView)
    LinearLayout toolsControlsParentView;
    @BindView(R.id.toolsColorLayout)
    RelativeLayout toolsColorLayout;
    @BindView(R.id.toolsGradientsLayout)
    RelativeLayout toolsGradientsLayout;
    @BindView(R.id.toolsMaskingLayout)
    RelativeLayout toolsMaskingLayout;
    @BindView(R.id.tools3dParentView)
    ScrollView tools3dParentView;
    @BindView(R.id.toolsOpacityLayout)
    RelativeLayout toolsOpacityLayout;
    @BindView(R.id.moveDownImageView)
    ImageView moveDownImageView;
    @BindView(R.id.moveUpImageView)
    ImageView moveUpImageView;
    @BindView(R.id.moveLeftImageView)
    ImageView moveLeftImageView;
    @BindView(R.id.moveRightImageView)
    ImageView moveRightImageView;
    @BindView(R.id.duplicateImageView)
    ImageView duplicateImageView;
    @BindView(R.id.flip_horizontal_button)
    ImageView flip_horizontal_button;
    @BindView(R.id.flip_vertical_button)
    ImageView flip_vertical_button;
    @BindView(R.id.toolsColorsList)
    RecyclerView toolsColorsList;
    @BindView(R.id.toolsGradientsList)
    RecyclerView toolsGradientsList;
    @BindView(R.id.toolsMaskingList)
    RecyclerView toolsMaskingList;
    @BindView(R.id.seekbarSkewX)
    IndicatorSeekBar seekbarSkewX;
    @BindView(R.id.seekbarSkewY)
    IndicatorSeekBar seekbarSkewY;
    @BindView(R.id.seekbarToolsOpacity)
    SeekBar seekbarToolsOpacity;
    @BindView(R.id.shapesRecyclerView)
    RecyclerView shapesRecyclerView;
    @BindView(R.id.progressBarShapes)
    ProgressBar progressBarShapes;
    @BindView(R.id.testImages)
    ImageView testImages;

    /**
     * What a sticker's drawing doesn't tell: its kind, image source, font and the numbers of its
     * gradient, pattern and mask.
     */
    private final Map<Sticker, StickerItem> stickerInfo = new HashMap<>();
    /**
     * Loaded images keyed by the exact source string given to withImage; toSticker only builds
     * image stickers whose source is in here.
     */
    private final Map<String, Drawable> images = new HashMap<>();
    /**
     * Each entry is a whole design as Gson text; the entry at historyIndex is what the canvas
     * shows.
     */
    private final ArrayList<String> history = new ArrayList<>();
    /**
     * -1 only while history is empty; afterwards it always points inside history, which
     * recordState relies on.
     */
    private int historyIndex = -1;
    private final Gson gson = new Gson();
    /**
     * Canvas size in design units; object positions and widths are stored in these units, not in
     * screen pixels.
     */
    private int cWidth = 1000, cHeight = 1000;
    /**
     * Screen pixels per design unit, set in applyDesign; toSticker multiplies by it, and toItem
     * and duplicateSticker divide by it.
     */
    private float scale = 1f;
    private int backgroundColor = Color.WHITE;
    /**
     * Address of the background picture, or null; it shares backgroundImage with the background
     * gradient, so setting one clears the other.
     */
    private String backgroundSrc;
    /**
     * Index into GRADIENTS for the background, 0 for none.
     */
    private int backgroundGradient;
    /**
     * Index into EFFECTS, 0 for none.
     */
    private int backgroundEffect;
    private LogoDialogFragment logoDialogFragment;
    /**
     * The tag of the picker last opened, read in onFragmentInteraction to tell a background pick
     * from an image pick.
     */
    private String dialogTag;
    private final PremiumGate premiumGate = new PremiumGate();
    /**
     * Set only after a list request returns a body, so a failed or empty reply lets the next tap
     * on the button try again.
     */
    private boolean logosLoaded, shapesLoaded, backgroundsLoaded;
    /**
     * Set while the bars take the selected sticker's values, so that nothing is applied.
     */
    private boolean showingValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        // The canvas starts with no stickers before any design is drawn onto it.
        stickerView.removeAllStickers();
        stickerView.setOnStickerOperationListener(this);
        // The lists, buttons and seek bars are wired before applyDesign, which sets the opacity
        // bars and so runs their listeners.
        initLists();
        initButtons();
        initSeekBars();

        TemplateRoot design = null;
        String template = getIntent().getStringExtra("template");
        // Any other value of the template extra gives null data, which is then reported as not
        // found.
        String data = "online".equals(template) ? OuterPagerFragment.onlineTemplateData
                : "saved".equals(template) ? SavedDrawingFragment.savedTemplateData : null;
        // A design is only looked for when the extra is present; without it the blank canvas is
        // used silently.
        if (template != null) {
            design = parseDesign(data);
            if (design == null)
                Toast.makeText(this, "template data not found", Toast.LENGTH_SHORT).show();
        }
        // Blank canvas: 1000 x 1000 units on white, the same fallbacks applyDesign uses.
        if (design == null) {
            design = new TemplateRoot();
            design.setCWidth(1000);
            design.setCHeight(1000);
            design.setBackground("#FFFFFFFF");
        }
        String avatar = getIntent().getStringExtra("avatar");
        // Drawn first because addImageSticker places the avatar by cWidth, cHeight and scale; the
        // fresh history then starts without the avatar, so one undo takes it off again.
        applyDesign(design, true);
        if (avatar != null)
            addImageSticker(avatar);
    }

    /**
     * Null on null input or on any runtime error from Gson, such as malformed JSON, so callers
     * fall back to a blank design instead of crashing.
     */
    static TemplateRoot parseDesign(String data) {
        if (data == null) return null;
        try {
            return new Gson().fromJson(data, TemplateRoot.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private LinearLayoutManager horizontal() {
        return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    }

    private void initLists() {
        RecyclerView[] lists = {logosRecyclerView, shapesRecyclerView, textFontsList, textColorsList, textGradientList,
                shadowColorsList, textStrokeColorsList, textPatternList, backgroundsRecyclerView, backgroundColorsList,
                backgroundEffectsList, backgroundGradientList, toolsColorsList, toolsGradientsList, toolsMaskingList};
        // Every option list scrolls sideways; the layers list alone is vertical.
        for (RecyclerView list : lists) list.setLayoutManager(horizontal());
        layersList.setLayoutManager(new LinearLayoutManager(this));
        textFontsList.setAdapter(new TextFontsAdapter(this, this));
        // The type passed here comes back as the type argument of onColorClick.
        textColorsList.setAdapter(new ColorsListAdapter(this, COLOR_TEXT, this));
        shadowColorsList.setAdapter(new ColorsListAdapter(this, COLOR_SHADOW, this));
        textStrokeColorsList.setAdapter(new ColorsListAdapter(this, COLOR_STROKE, this));
        backgroundColorsList.setAdapter(new ColorsListAdapter(this, COLOR_BACKGROUND, this));
        toolsColorsList.setAdapter(new ColorsListAdapter(this, COLOR_TOOLS, this));
        // These type strings steer onResourceItemClick: a "text" prefix needs a selected text,
        // "tools_masking" sets the mask, "text_patterns" the pattern, and the rest the gradient.
        textGradientList.setAdapter(new ResourcesAdapter(this, GRADIENTS, "text_gradients"));
        toolsGradientsList.setAdapter(new ResourcesAdapter(this, GRADIENTS, "tools_gradients"));
        textPatternList.setAdapter(new ResourcesAdapter(this, PATTERNS, "text_patterns"));
        toolsMaskingList.setAdapter(new ResourcesAdapter(this, MASKS, "tools_masking"));
        // These lists draw from the resource arrays instead of an online list; their type strings
        // pick the branch in onBackgroundClickListener.
        backgroundGradientList.setAdapter(new BackgroundsDataAdapter(this, null, GRADIENTS, this, "backgroundGradient"));
        backgroundEffectsList.setAdapter(new BackgroundsDataAdapter(this, null, EFFECTS, this, "backgroundEffects"));
    }

    /**
     * Shows one view of a group and hides the others.
     */
    private static void showOnly(View shown, View... group) {
        // If shown is not in the group, every view of the group is hidden.
        for (View view : group) view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
    }

    private void showMainPanel(View panel) {
        showOnly(panel, logosView, textView, backgroundsView, settingsView, shapesView);
    }

    private void showTextPanel(View panel) {
        showOnly(panel, textFontsView, textColorsView, textGradientView, text3dView, textShadowView, textLetterSpacingView,
                textStrokeView, textPatternView, textOpacityView);
    }

    private void showBackgroundPanel(View panel) {
        showOnly(panel, backgroundsDataView, backgroundsColorsView, backgroundEffectsView, backgroundGradientView, backgroundOpacityView);
    }

    private void showToolsPanel(View panel) {
        showOnly(panel, toolsControlsParentView, toolsColorLayout, toolsGradientsLayout, toolsMaskingLayout, tools3dParentView,
                toolsOpacityLayout);
    }

    private void initButtons() {
        logosBtn.setOnClickListener(v -> {
            showMainPanel(logosView);
            // The list is fetched only until one request succeeds; later taps just show the panel.
            if (!logosLoaded) loadImageList(false);
        });
        shapesBtn.setOnClickListener(v -> {
            showMainPanel(shapesView);
            if (!shapesLoaded) loadImageList(true);
        });
        textBtn.setOnClickListener(v -> showAddTextDialog());
        graphicsBtn.setOnClickListener(v -> showMainPanel(backgroundsView));
        settingsBtn.setOnClickListener(v -> showMainPanel(settingsView));
        saveBtn.setOnClickListener(v -> saveDesign());
        gallery_button_logo.setOnClickListener(v -> openPicker(LogoDialogFragment.DIALOG_TAG_LOGO));
        gallery_button_background.setOnClickListener(v -> openPicker(LogoDialogFragment.DIALOG_TAG_BG));

        textFontsBtn.setOnClickListener(v -> showTextPanel(textFontsView));
        textColorsBtn.setOnClickListener(v -> showTextPanel(textColorsView));
        textGradientBtn.setOnClickListener(v -> showTextPanel(textGradientView));
        text3dBtn.setOnClickListener(v -> showTextPanel(text3dView));
        textShadowBtn.setOnClickListener(v -> showTextPanel(textShadowView));
        textSpacingBtn.setOnClickListener(v -> showTextPanel(textLetterSpacingView));
        textStrokeBtn.setOnClickListener(v -> showTextPanel(textStrokeView));
        textPatternBtn.setOnClickListener(v -> showTextPanel(textPatternView));
        textOpacityBtn.setOnClickListener(v -> showTextPanel(textOpacityView));

        backgroundsBtn.setOnClickListener(v -> {
            showBackgroundPanel(backgroundsDataView);
            if (!backgroundsLoaded) loadBackgrounds();
        });
        backgroundColorBtn.setOnClickListener(v -> showBackgroundPanel(backgroundsColorsView));
        backgroundEffectsBtn.setOnClickListener(v -> showBackgroundPanel(backgroundEffectsView));
        backgroundGradientBtn.setOnClickListener(v -> showBackgroundPanel(backgroundGradientView));
        backgroundOpacityBtn.setOnClickListener(v -> showBackgroundPanel(backgroundOpacityView));
        // Resets the background to white with no picture, gradient or effect and full opacity.
        backgroundClearBtn.setOnClickListener(v -> {
            backgroundColor = Color.WHITE;
            backgroundSrc = null;
            backgroundGradient = 0;
            backgroundEffect = 0;
            drawingParent.setBackgroundColor(backgroundColor);
            backgroundImage.setImageDrawable(null);
            backgroundEffectImage.setImageDrawable(null);
            // Setting the bars runs their onSeek listeners, which put the image alpha back to 255
            // before the state is recorded.
            seekbarBackgroundOpacity.setProgress(255);
            backgroundEffectOpacitySeekBar.setProgress(255);
            recordState();
        });

        toolsControlsBtn.setOnClickListener(v -> showToolsPanel(toolsControlsParentView));
        toolsColorsBtn.setOnClickListener(v -> showToolsPanel(toolsColorLayout));
        toolsGradientsBtn.setOnClickListener(v -> showToolsPanel(toolsGradientsLayout));
        toolsMaskingBtn.setOnClickListener(v -> showToolsPanel(toolsMaskingLayout));
        tools3dBtn.setOnClickListener(v -> showToolsPanel(tools3dParentView));
        toolsOpacityBtn.setOnClickListener(v -> showToolsPanel(toolsOpacityLayout));
        moveUpImageView.setOnClickListener(v -> moveSticker(0, -MOVE_STEP));
        moveDownImageView.setOnClickListener(v -> moveSticker(0, MOVE_STEP));
        moveLeftImageView.setOnClickListener(v -> moveSticker(-MOVE_STEP, 0));
        moveRightImageView.setOnClickListener(v -> moveSticker(MOVE_STEP, 0));
        duplicateImageView.setOnClickListener(v -> duplicateSticker());
        flip_horizontal_button.setOnClickListener(v -> {
            Sticker sticker = selected();
            if (sticker == null) return;
            sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
            changed();
        });
        flip_vertical_button.setOnClickListener(v -> {
            Sticker sticker = selected();
            if (sticker == null) return;
            sticker.setFlippedVertically(!sticker.isFlippedVertically());
            changed();
        });

        layersBtn.setOnClickListener(v -> {
            if (layersView.getVisibility() == View.VISIBLE) {
                layersView.setVisibility(View.GONE);
                return;
            }
            // A new adapter is built on each opening, so the list shows the stickers as they are
            // now.
            LayerAdapter layerAdapter = new LayerAdapter(stickerView);
            layerAdapter.setOnItemClick((view, source, pos) -> stickerView.setCurrentSticker(source));
            layersList.setAdapter(layerAdapter);
            layersView.setVisibility(View.VISIBLE);
        });
        // Undo re-applies the previous entry without fresh, so applyDesign leaves history and
        // historyIndex as they are.
        undoBtn.setOnClickListener(v -> {
            if (historyIndex > 0) {
                historyIndex--;
                applyDesign(gson.fromJson(history.get(historyIndex), TemplateRoot.class), false);
            }
        });
        redoBtn.setOnClickListener(v -> {
            // Redo is only possible while entries remain past historyIndex; recordState drops them
            // on any new change.
            if (historyIndex < history.size() - 1) {
                historyIndex++;
                applyDesign(gson.fromJson(history.get(historyIndex), TemplateRoot.class), false);
            }
        });
    }

    /**
     * Listens to a seek bar: each move applies, letting go records the change.
     */
    private void onSeek(SeekBar seekBar, Runnable apply) {
        // The listener ignores fromUser, so progress set from code also applies; showingValues is
        // what stops that while showValues fills the bars.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Skipped while showValues is copying a sticker's values into the bars, so filling
                // one bar never re-applies the values of bars not yet filled.
                if (showingValues) return;
                apply.run();
                // the text's and the tools' bars of the same value keep in step
                if (stickerView.getCurrentSticker() != null) showValues(stickerView.getCurrentSticker());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // One entry per drag, written on release, rather than one per progress step.
                recordState();
            }
        });
    }

    private void initSeekBars() {
        SeekBar[] centred = {seekbarTextSkewX, seekbarTextSkewY, seekbarShadowX, seekbarShadowY, seekbarSkewX, seekbarSkewY};
        // Centred bars run 0 to 100 with 50 as zero, so a value can go either way.
        for (SeekBar bar : centred) {
            bar.setMax(100);
            bar.setProgress(50);
        }
        // Each maximum is set before any progress; a progress of 255 set under the default maximum
        // of 100 would be clamped.
        seekbarShadowRadius.setMax(25);
        seekbarTextStroke.setMax(20);
        seekbarTextSpacing.setMax(100);
        seekbarLineSpacing.setMax(100);
        // Limits and starting values are set before onSeek attaches listeners, so none of this
        // applies anything to a sticker.
        for (SeekBar bar : new SeekBar[]{seekbarTextOpacity, seekbarToolsOpacity, seekbarBackgroundOpacity, backgroundEffectOpacitySeekBar}) {
            bar.setMax(255);
            bar.setProgress(255);
        }
        // Both skew bars of a pair call skew with both bars, so moving X also re-applies Y from
        // its bar; showValues keeps the other bar current for this reason.
        onSeek(seekbarTextSkewX, () -> skew(selectedText(), seekbarTextSkewX, seekbarTextSkewY));
        onSeek(seekbarTextSkewY, () -> skew(selectedText(), seekbarTextSkewX, seekbarTextSkewY));
        onSeek(seekbarSkewX, () -> skew(selected(), seekbarSkewX, seekbarSkewY));
        onSeek(seekbarSkewY, () -> skew(selected(), seekbarSkewX, seekbarSkewY));
        // One action serves all three shadow bars and reads all of them, keeping the text's
        // current shadow colour.
        Runnable shadow = () -> {
            TextSticker text = selectedText();
            if (text == null) return;
            // Offset is (progress - 50) / 2, so -25 to 25, e.g. progress 80 gives 15.
            text.setShadow(seekbarShadowRadius.getProgress(), (seekbarShadowX.getProgress() - 50) / 2f,
                    (seekbarShadowY.getProgress() - 50) / 2f, text.getShadowColor());
            stickerView.invalidate();
        };
        onSeek(seekbarShadowRadius, shadow);
        onSeek(seekbarShadowX, shadow);
        onSeek(seekbarShadowY, shadow);
        onSeek(seekbarTextSpacing, () -> {
            TextSticker text = selectedText();
            if (text == null) return;
            // Progress 0 to 100 gives a letter spacing of 0 to 1.
            text.setLetterSpacing(seekbarTextSpacing.getProgress() / 100f);
            stickerView.invalidate();
        });
        onSeek(seekbarLineSpacing, () -> {
            TextSticker text = selectedText();
            if (text == null) return;
            // Progress 0 to 100 gives a line spacing of 1 to 3, e.g. 25 gives 1.5.
            text.setLineSpacing(1f + seekbarLineSpacing.getProgress() / 50f);
            stickerView.invalidate();
        });
        onSeek(seekbarTextStroke, () -> {
            TextSticker text = selectedText();
            if (text == null) return;
            // Keeps the current stroke colour and changes only the width, 0 to 20.
            text.setStroke(seekbarTextStroke.getProgress(), text.getStrokeColor());
            stickerView.invalidate();
        });
        onSeek(seekbarTextOpacity, () -> opacity(selectedText(), seekbarTextOpacity));
        onSeek(seekbarToolsOpacity, () -> opacity(selected(), seekbarToolsOpacity));
        // The background bars act on the image views alone and need no selected sticker.
        onSeek(seekbarBackgroundOpacity, () -> backgroundImage.setImageAlpha(seekbarBackgroundOpacity.getProgress()));
        onSeek(backgroundEffectOpacitySeekBar, () -> backgroundEffectImage.setImageAlpha(backgroundEffectOpacitySeekBar.getProgress()));
    }

    /**
     * The bars take the selected sticker's own values (the inverse of what moving them applies), so
     * that moving one bar keeps the sticker's other values.
     */
    private void showValues(Sticker sticker) {
        showingValues = true;
        // Skew 0.2 gives round(20) + 50 = 70, the inverse of skew(); values past ±0.5 land outside
        // 0 to 100 and are clamped by the bar.
        seekbarSkewX.setProgress(Math.round(sticker.getSkewX() * 100) + 50);
        seekbarSkewY.setProgress(Math.round(sticker.getSkewY() * 100) + 50);
        // The tools bars are filled for any sticker, the text bars only for a text.
        seekbarToolsOpacity.setProgress(sticker.getAlpha());
        if (sticker instanceof TextSticker) {
            TextSticker text = (TextSticker) sticker;
            // The text skew bars copy the tools bars, because both pairs drive the same sticker
            // skew.
            seekbarTextSkewX.setProgress(seekbarSkewX.getProgress());
            seekbarTextSkewY.setProgress(seekbarSkewY.getProgress());
            seekbarTextOpacity.setProgress(text.getAlpha());
            seekbarShadowRadius.setProgress(Math.round(text.getShadowRadius()));
            // Offset 15 gives 30 + 50 = 80, the inverse of the shadow action.
            seekbarShadowX.setProgress(Math.round(text.getShadowDx() * 2) + 50);
            seekbarShadowY.setProgress(Math.round(text.getShadowDy() * 2) + 50);
            seekbarTextSpacing.setProgress(Math.round(text.getLetterSpacing() * 100));
            // Line spacing 1.5 gives round(0.5 * 50) = 25.
            seekbarLineSpacing.setProgress(Math.round((text.getLineSpacing() - 1) * 50));
            seekbarTextStroke.setProgress(Math.round(text.getStrokeWidth()));
        }
        // Cleared again so the next user move applies.
        showingValues = false;
    }

    private void skew(Sticker sticker, SeekBar x, SeekBar y) {
        if (sticker == null) return;
        // Progress 70 and 50 give a skew of (0.2, 0).
        sticker.setSkew((x.getProgress() - 50) / 100f, (y.getProgress() - 50) / 100f);
        stickerView.invalidate();
    }

    private void opacity(Sticker sticker, SeekBar bar) {
        if (sticker == null) return;
        // Alpha is the bar's progress directly, 0 to 255.
        sticker.setAlpha(bar.getProgress());
        stickerView.invalidate();
    }

    /**
     * The selected sticker, or null after telling the user to select one.
     */
    private Sticker selected() {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null)
            Toast.makeText(this, "Select an item first", Toast.LENGTH_SHORT).show();
        return sticker;
    }

    private TextSticker selectedText() {
        Sticker sticker = stickerView.getCurrentSticker();
        // An image sticker counts as no text, so the user is told to select a text.
        if (sticker instanceof TextSticker) return (TextSticker) sticker;
        Toast.makeText(this, "Select a text first", Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * For one-shot changes such as a flip or a colour: redraw and record at once.
     */
    private void changed() {
        stickerView.invalidate();
        recordState();
    }

    private void moveSticker(float dx, float dy) {
        Sticker sticker = selected();
        // A locked sticker is not moved.
        if (sticker == null || sticker.isLock()) return;
        // postTranslate moves by screen pixels after the sticker's scale and rotation.
        sticker.getMatrix().postTranslate(dx, dy);
        changed();
    }

    private void duplicateSticker() {
        Sticker sticker = selected();
        if (sticker == null) return;
        StickerItem item = toItem(sticker);
        // 20 screen pixels expressed in canvas units, e.g. 40 units when scale is 0.5, so the copy
        // sits down and right of the original.
        item.setX(item.getX() + 20 / scale);
        item.setY(item.getY() + 20 / scale);
        // The copy is built from the same source through the image cache; for an image not in the
        // cache toSticker gives null and nothing is added.
        Sticker copy = toSticker(item);
        if (copy != null) {
            stickerView.addSticker(copy);
            changed();
        }
    }

    // ---- text ----

    private void showAddTextDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_text_layout);
        EditText editText = dialog.findViewById(R.id.ed_text);
        dialog.findViewById(R.id.cancel_text_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.add_text_btn).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            // On empty or blank-only input the dialog stays open.
            if (text.isEmpty()) {
                Toast.makeText(this, "Please enter some text", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            StickerItem item = new StickerItem();
            item.setType("text");
            item.setText(text);
            // a colour that reads on the canvas's colour
            item.setColor(hex(ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? Color.BLACK : Color.WHITE));
            // Centred on the canvas; with no width set, toSticker uses the natural text width
            // capped at 80 percent of the canvas.
            item.setX(cWidth / 2f);
            item.setY(cHeight / 2f);
            // A text is always built by toSticker, so the sticker is never null here.
            stickerView.addSticker(toSticker(item));
            showMainPanel(textView);
            recordState();
        });
        dialog.show();
    }

    @Override
    public void onTextFontSelect(String fontName) {
        TextSticker text = selectedText();
        if (text == null) return;
        // The font is read from the app's assets by the name the list gives.
        text.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
        // The font name is also filed with the sticker so that toItem writes it into history and
        // saved designs.
        stickerInfo.get(text).setFont(fontName);
        changed();
    }

    @Override
    public void onColorClick(int color, int type, int pos) {
        // Item 0 of each colour list opens a picker instead of giving a colour.
        if (pos == 0) {
            // The list's type becomes the dialog id, so the picked colour reaches onColorSelected
            // with the same routing.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogId(type).setColor(Color.WHITE).create();
            dialog.setColorPickerDialogListener(new com.jaredrummler.android.colorpicker.ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    EditorActivity.this.onColorSelected(dialogId, color);
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                    EditorActivity.this.onDialogDismissed(dialogId);
                }
            });
            dialog.show(getSupportFragmentManager(), "color-picker");
        } else {
            // A listed colour skips the picker and goes through the same path.
            onColorSelected(type, color);
        }
    }

    /**
     * A colour for the list whose type is dialogId: the text, its shadow or stroke, the
     * background, or the selected item (a text's colour, an image's tint).
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == COLOR_BACKGROUND) {
            backgroundColor = color;
            drawingParent.setBackgroundColor(color);
            recordState();
            return;
        }
        // The tools colour works on any selected item; the text, shadow and stroke colours need a
        // text.
        Sticker sticker = dialogId == COLOR_TOOLS ? selected() : selectedText();
        if (sticker == null) return;
        // An image takes the colour as a tint.
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).setColor(color);
        } else {
            TextSticker text = (TextSticker) sticker;
            if (dialogId == COLOR_SHADOW) {
                // Only the shadow colour changes; radius and offsets stay.
                text.setShadow(text.getShadowRadius(), text.getShadowDx(), text.getShadowDy(), color);
            } else if (dialogId == COLOR_STROKE) {
                // A stroke of width 0 would not show its new colour, so the width is raised to at
                // least 2, e.g. 0 becomes 2 while 5 stays 5.
                text.setStroke(Math.max(text.getStrokeWidth(), 2), color);
            } else {
                text.setTextColor(color);
                // A plain colour ends any gradient or pattern fill filed with the text, so toItem
                // no longer records one.
                stickerInfo.get(text).setGradient(0);
                stickerInfo.get(text).setPattern(0);
            }
        }
        changed();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * Index 0 or any index past the array gives null, which takes the fill, mask or background
     * layer off.
     */
    private Bitmap resourceBitmap(int[] resources, int index) {
        return index > 0 && index < resources.length ? BitmapFactory.decodeResource(getResources(), resources[index]) : null;
    }

    /**
     * Gradient and pattern lists fill a text (a gradient also covers an image); masking cuts an image.
     */
    @Override
    public void onResourceItemClick(String type, int position) {
        // Lists whose type starts with "text" need a selected text; the tools lists take any item.
        Sticker sticker = type.startsWith("text") ? selectedText() : selected();
        if (sticker == null) return;
        StickerItem info = stickerInfo.get(sticker);
        if (type.equals("tools_masking")) {
            // A text has no mask; it is refused before anything is filed.
            if (!(sticker instanceof DrawableSticker)) {
                Toast.makeText(this, "Masking is for images", Toast.LENGTH_SHORT).show();
                return;
            }
            info.setMask(position);
        } else if (type.equals("text_patterns")) {
            // A pattern and a gradient exclude each other: choosing one clears the other.
            info.setPattern(position);
            info.setGradient(0);
        } else {
            info.setGradient(position);
            info.setPattern(0);
        }
        // The numbers are filed first and then drawn, so what is shown always matches what toItem
        // records.
        applyFills(sticker, info);
        changed();
    }

    private void applyFills(Sticker sticker, StickerItem info) {
        // An image takes both a gradient and a mask; a pattern number is not used for images.
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).setGradient(resourceBitmap(GRADIENTS, info.getGradient()));
            ((DrawableSticker) sticker).setMask(resourceBitmap(MASKS, info.getMask()));
        } else {
            // For text, a pattern wins over a gradient; with both 0 the fill is null and the plain
            // colour shows.
            Bitmap fill = info.getPattern() > 0 ? resourceBitmap(PATTERNS, info.getPattern()) : resourceBitmap(GRADIENTS, info.getGradient());
            ((TextSticker) sticker).setFill(fill);
        }
    }

    // ---- images: logos, shapes, backgrounds, the picker ----

    private static String imageUrl(LogoModel model) {
        if (model.getOnline() != null && !model.getOnline().equalsIgnoreCase("true"))
            return "file:///android_asset/" + model.getPic();
        return model.getPic();
    }

    private void loadImageList(boolean isShapes) {
        // One loader for both logos and shapes; isShapes picks the request, progress bar, list and
        // loaded flag.
        ProgressBar progress = isShapes ? progressBarShapes : progressBarLogos;
        RecyclerView list = isShapes ? shapesRecyclerView : logosRecyclerView;
        progress.setVisibility(View.VISIBLE);
        ApiCalls apiCalls = ApiClient.getApiClient().create(ApiCalls.class);
        (isShapes ? apiCalls.getESportsShapes() : apiCalls.getESportsLogos()).enqueue(new Callback<ArrayList<LogoModel>>() {
            @Override
            public void onResponse(Call<ArrayList<LogoModel>> call, Response<ArrayList<LogoModel>> response) {
                progress.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(EditorActivity.this, "response null , try later ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Marked loaded only when a body came back, so an empty reply is retried on the
                // next tap.
                if (isShapes) shapesLoaded = true;
                else logosLoaded = true;
                list.setAdapter(new LogosDataAdapter(EditorActivity.this, response.body(), EditorActivity.this, isShapes));
            }

            @Override
            public void onFailure(Call<ArrayList<LogoModel>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(EditorActivity.this, "failure " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadBackgrounds() {
        backgroundsLoading.setVisibility(View.VISIBLE);
        ApiClient.getApiClient().create(ApiCalls.class).getESportsBackgrounds().enqueue(new Callback<ArrayList<LogoModel>>() {
            @Override
            public void onResponse(Call<ArrayList<LogoModel>> call, Response<ArrayList<LogoModel>> response) {
                backgroundsLoading.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(EditorActivity.this, "response null , try later ", Toast.LENGTH_SHORT).show();
                    return;
                }
                backgroundsLoaded = true;
                // The online backgrounds list passes a LogoModel with each click, unlike the
                // resource lists built in initLists.
                backgroundsRecyclerView.setAdapter(new BackgroundsDataAdapter(EditorActivity.this, response.body(), null, EditorActivity.this, "backgrounds"));
            }

            @Override
            public void onFailure(Call<ArrayList<LogoModel>> call, Throwable t) {
                backgroundsLoading.setVisibility(View.GONE);
                Toast.makeText(EditorActivity.this, "failure " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLogoClickListener(int position, LogoModel logoModel, boolean isShapes) {
        // The item's premium field, read as "true" in any case, tells premiumGate whether the add
        // is premium.
        premiumGate.pass(this, "true".equalsIgnoreCase(logoModel.getPremium()), () -> addImageSticker(imageUrl(logoModel)));
    }

    @Override
    public void onBackgroundClickListener(int pos, LogoModel logoModel, String type) {
        // A LogoModel comes only from the online list; the resource lists pass null and are told
        // apart by type.
        if (logoModel != null) {
            premiumGate.pass(this, "true".equalsIgnoreCase(logoModel.getPremium()), () -> setBackgroundSrc(imageUrl(logoModel)));
        } else if (type.equals("backgroundGradient")) {
            // A gradient replaces any background picture, since both use backgroundImage.
            backgroundGradient = pos;
            backgroundSrc = null;
            // Position 0 gives a null bitmap and so clears the layer.
            backgroundImage.setImageBitmap(resourceBitmap(GRADIENTS, pos));
            recordState();
        } else {
            backgroundEffect = pos;
            // The effect layer is separate, so it does not touch the background picture or
            // gradient.
            backgroundEffectImage.setImageBitmap(resourceBitmap(EFFECTS, pos));
            recordState();
        }
    }

    private void openPicker(String tag) {
        // Remembered because the pick is reported later through onFragmentInteraction, after the
        // dialog is gone.
        dialogTag = tag;
        logoDialogFragment = LogoDialogFragment.newInstance(tag);
        logoDialogFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * A pick in LogoDialogFragment's pages: an image for the canvas, or the background when the
     * picker was opened for backgrounds. Items past the first 21 are premium, as the pages show.
     */
    @Override
    public void onFragmentInteraction(int position, String tag, String path, int price, int type, String link) {
        // The picker is closed before the pick is acted on.
        if (logoDialogFragment != null) logoDialogFragment.dismiss();
        boolean background = LogoDialogFragment.DIALOG_TAG_BG.equals(dialogTag);
        // Indices 21 and up (position > 20) are passed as premium.
        premiumGate.pass(this, position > 20, () -> {
            if (background) setBackgroundSrc(path);
            else addImageSticker(path);
        });
    }

    private void setBackgroundSrc(String src) {
        backgroundSrc = src;
        // A picture replaces the gradient in the shared backgroundImage.
        backgroundGradient = 0;
        withImage(src, drawable -> {
            if (drawable == null) return;
            backgroundImage.setImageDrawable(drawable);
            // Recorded only after the image arrives, so history holds the picture drawn.
            recordState();
        });
    }

    private void addImageSticker(String src) {
        withImage(src, drawable -> {
            if (drawable == null) return;
            StickerItem item = new StickerItem();
            item.setType("image");
            item.setSrc(src);
            item.setX(cWidth / 2f);
            item.setY(cHeight / 2f);
            // A new image is 40 percent of the canvas wide, e.g. 400 units on a 1000-unit canvas,
            // with its height following its own proportions.
            item.setWidth(cWidth * 0.4f);
            // The load has put the image in the cache, so toSticker builds it here.
            stickerView.addSticker(toSticker(item));
            recordState();
        });
    }

    /**
     * Gets the image once it is loaded, or null after a failed load.
     */
    interface ImageReady {
        void onReady(Drawable drawable);
    }

    /**
     * Loads an image once; it is kept by its address for undo, redo and duplicates. A failed load
     * tells the user and hands on null.
     */
    private void withImage(String src, ImageReady ready) {
        // Cached images are handed on at once, on the caller's own call path, so undo, redo and
        // duplicates need no new load.
        if (images.containsKey(src)) {
            ready.onReady(images.get(src));
            return;
        }
        // Otherwise Glide loads it and the result arrives later through the target.
        Glide.with(this).load(src).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Cached before handing on, because the receiver may call toSticker, which only
                // reads the cache.
                images.put(src, resource);
                ready.onReady(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(EditorActivity.this, "image not loaded", Toast.LENGTH_SHORT).show();
                // Null still reaches the receiver, so applyDesign's countdown still ends after a
                // failure.
                ready.onReady(null);
            }

            // Nothing to release; the drawable stays in the cache after the target is cleared.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        // Only when the layers list has been opened and has an adapter.
        if (layersList.getAdapter() != null) {
            ((LayerAdapter) layersList.getAdapter()).updateList();
            layersList.getAdapter().notifyDataSetChanged();
        }
        // A null selection only refreshes the layers list.
        if (sticker == null) return;
        // The bars take the new selection's values before any of them is moved.
        showValues(sticker);
        // a selected text brings its styling panel back, unless the tools (which act on any item) are open
        if (sticker instanceof TextSticker && settingsView.getVisibility() != View.VISIBLE) showMainPanel(textView);
    }

    @Override
    public void onStickerChanged(Sticker sticker) {
        // The stored state is compared with the current entry in recordState, so an event that
        // changes nothing adds no entry.
        recordState();
    }

    // ---- the design as text ----

    private static String hex(int color) {
        // Eight upper-case hex digits with alpha first, e.g. Color.WHITE gives "#FFFFFFFF", which
        // color() reads back.
        return String.format("#%08X", color);
    }

    private static int color(String value, int fallback) {
        try {
            // Null or text Color.parseColor cannot read gives the fallback, e.g. "#FF0000" gives
            // opaque red and "red!" gives the fallback.
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Draws a design: canvas size scaled to the screen, background, then its objects in order, once
     * their images are loaded. A new design starts the undo history.
     */
    private void applyDesign(TemplateRoot design, boolean fresh) {
        // A missing or non-positive size falls back to 1000 units.
        cWidth = design.getCWidth() > 0 ? design.getCWidth() : 1000;
        cHeight = design.getCHeight() > 0 ? design.getCHeight() : 1000;
        int areaWidth = getResources().getDisplayMetrics().widthPixels;
        // The canvas gets the full screen width and 55 percent of the screen height.
        int areaHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.55f);
        // The smaller ratio keeps the whole canvas in that area, e.g. on a 1080 x 2340 screen a
        // 1000 x 2000 canvas gets min(1.08, 1287 / 2000 = 0.6435) = 0.6435 and is drawn at 644 x
        // 1287 pixels.
        scale = Math.min(areaWidth / (float) cWidth, areaHeight / (float) cHeight);
        ViewGroup.LayoutParams params = drawingParent.getLayoutParams();
        params.width = Math.round(cWidth * scale);
        params.height = Math.round(cHeight * scale);
        drawingParent.setLayoutParams(params);

        backgroundColor = color(design.getBackground(), Color.WHITE);
        drawingParent.setBackgroundColor(backgroundColor);
        backgroundSrc = design.getBackgroundSrc();
        // Reset first so that an unreadable number leaves no gradient instead of the last one.
        backgroundGradient = 0;
        try {
            backgroundGradient = design.getBackgroundGradient() == null ? 0 : Integer.parseInt(design.getBackgroundGradient());
        } catch (NumberFormatException ignored) {
        }
        // The gradient is shown first; a background picture below replaces it in the same view
        // once loaded.
        backgroundImage.setImageBitmap(resourceBitmap(GRADIENTS, backgroundGradient));
        backgroundEffect = design.getBackgroundEffect();
        backgroundEffectImage.setImageBitmap(resourceBitmap(EFFECTS, backgroundEffect));
        // A missing opacity means 255; setting the bar runs its listener, which sets the image
        // alpha.
        seekbarBackgroundOpacity.setProgress(design.getBackgroundOpacity() == null ? 255 : design.getBackgroundOpacity());
        backgroundEffectOpacitySeekBar.setProgress(design.getBackgroundEffectOpacity() == null ? 255 : design.getBackgroundEffectOpacity());
        if (backgroundSrc != null)
            withImage(backgroundSrc, drawable -> backgroundImage.setImageDrawable(drawable));

        List<StickerItem> objects = design.getObjects() != null ? design.getObjects() : new ArrayList<>();
        // Sources to load before building, each only once: a text, an object without a source, or
        // a cached image adds nothing.
        List<String> missing = new ArrayList<>();
        for (StickerItem item : objects)
            if (!"text".equals(item.getType()) && item.getSrc() != null && !images.containsKey(item.getSrc()) && !missing.contains(item.getSrc()))
                missing.add(item.getSrc());
        // Building waits until every missing image has been tried, so the stickers are added in
        // the objects' order.
        Runnable build = () -> {
            stickerView.removeAllStickers();
            stickerInfo.clear();
            for (StickerItem item : objects) {
                Sticker sticker = toSticker(item);
                // Added straight into the static sticker list in the objects' order, which is the
                // order currentDesign writes back.
                if (sticker != null) StickerView.stickers.add(sticker);
            }
            // No selection after a rebuild; the old selected sticker is gone.
            stickerView.setCurrentSticker(null);
            // Only a fresh design resets history, and its first entry already holds the built
            // stickers.
            if (fresh) {
                history.clear();
                historyIndex = -1;
                recordState();
            }
        };
        // With every image cached the build runs at once, before applyDesign returns.
        if (missing.isEmpty()) {
            build.run();
            return;
        }
        // A one-element array so the lambdas can count down a shared number, e.g. three objects
        // with two distinct missing sources start at 2 and build on the second reply in either
        // order.
        int[] left = {missing.size()};
        for (String src : missing) {
            withImage(src, drawable -> {
                // Failed loads count too, so the build still runs and toSticker leaves out each
                // object whose image did not load.
                if (--left[0] == 0) build.run();
            });
        }
    }

    /**
     * Makes the sticker an object describes, placed on the scaled canvas; null for an image that
     * isn't loaded.
     */
    private Sticker toSticker(StickerItem item) {
        Sticker sticker;
        if ("text".equals(item.getType())) {
            // A missing text becomes an empty string.
            TextSticker text = new TextSticker(item.getText() == null ? "" : item.getText(), TEXT_SIZE);
            if (item.getFont() != null) {
                try {
                    text.setTypeface(Typeface.createFromAsset(getAssets(), item.getFont()));
                } catch (RuntimeException e) {
                    // A font that cannot be loaded is dropped from the object, so kindOf below
                    // files no font.
                    item.setFont(null);
                }
            }
            // Missing colours fall back to white text, a black shadow and a black stroke.
            text.setTextColor(color(item.getColor(), Color.WHITE));
            text.setShadow(item.getShadowRadius(), item.getShadowX(), item.getShadowY(), color(item.getShadowColor(), Color.BLACK));
            text.setLetterSpacing(item.getLetterSpacing());
            // A line spacing of 0 or less is read as 1.
            text.setLineSpacing(item.getLineSpacing() > 0 ? item.getLineSpacing() : 1f);
            text.setStroke(item.getStrokeWidth(), color(item.getStrokeColor(), Color.BLACK));
            sticker = text;
        } else {
            // Images come from the cache alone; the caller must have loaded them through
            // withImage.
            Drawable drawable = images.get(item.getSrc());
            if (drawable == null) return null;
            DrawableSticker image = new DrawableSticker(drawable);
            // Only an object with a colour is tinted; toItem writes a colour only for a tinted
            // image.
            if (item.getColor() != null) image.setColor(color(item.getColor(), Color.WHITE));
            sticker = image;
        }
        // A copy of the kind fields, so the filed info is not shared with the object, which
        // history and duplicates reuse.
        StickerItem info = kindOf(item);
        stickerInfo.put(sticker, info);
        // Fills are drawn from the filed numbers, so a rebuilt sticker looks as it did.
        applyFills(sticker, info);
        sticker.setFlippedHorizontally(item.isFlipH());
        sticker.setFlippedVertically(item.isFlipV());
        // A missing opacity means fully opaque.
        sticker.setAlpha(item.getOpacity() == null ? 255 : item.getOpacity());
        sticker.setSkew(item.getSkewX(), item.getSkewY());
        sticker.setLock(item.isLock());
        sticker.setVisible(!item.isHidden());
        // Screen width: the object's width times scale, or with no width the natural width capped
        // at 80 percent of the drawn canvas.
        float width = item.getWidth() > 0 ? item.getWidth() * scale : Math.min(sticker.getWidth(), cWidth * scale * 0.8f);
        // E.g. natural width 200, width 400 units and scale 0.5 give 200 pixels and a factor of
        // 1.0.
        float size = width / sticker.getWidth();
        Matrix matrix = sticker.getMatrix();
        // setTranslate resets the matrix and puts the sticker's centre on the origin, so the scale
        // and rotation after it turn about that centre.
        matrix.setTranslate(-sticker.getWidth() / 2f, -sticker.getHeight() / 2f);
        matrix.postScale(size, size);
        matrix.postRotate(item.getRotation());
        // Last, the centre moves to the object's position in pixels, e.g. x = 500 units at scale
        // 0.5 lands at 250.
        matrix.postTranslate(item.getX() * scale, item.getY() * scale);
        return sticker;
    }

    /**
     * A new object with only what the drawing doesn't tell: kind, source, font, gradient, pattern, mask.
     */
    private static StickerItem kindOf(StickerItem from) {
        // Everything else is read from the sticker itself in toItem.
        StickerItem item = new StickerItem();
        item.setType(from.getType());
        item.setSrc(from.getSrc());
        item.setFont(from.getFont());
        item.setGradient(from.getGradient());
        item.setPattern(from.getPattern());
        item.setMask(from.getMask());
        return item;
    }

    private StickerItem toItem(Sticker sticker) {
        // Needs the sticker's entry in stickerInfo, which toSticker makes for every sticker it
        // builds.
        StickerItem item = kindOf(stickerInfo.get(sticker));
        float[] centre = sticker.getMappedCenter();
        // Screen centre back to canvas units, the inverse of the last step of toSticker.
        item.setX(centre[0] / scale);
        item.setY(centre[1] / scale);
        // The inverse of toSticker's size: natural width 200 at current scale 1.0 with scale 0.5
        // gives 400 units.
        item.setWidth(sticker.getWidth() * sticker.getCurrentScale() / scale);
        item.setRotation(sticker.getCurrentAngle());
        item.setFlipH(sticker.isFlippedHorizontally());
        item.setFlipV(sticker.isFlippedVertically());
        item.setOpacity(sticker.getAlpha());
        item.setSkewX(sticker.getSkewX());
        item.setSkewY(sticker.getSkewY());
        item.setLock(sticker.isLock());
        item.setHidden(!sticker.isVisible());
        if (sticker instanceof TextSticker) {
            TextSticker text = (TextSticker) sticker;
            item.setText(text.getText());
            item.setColor(hex(text.getTextColor()));
            item.setShadowRadius(text.getShadowRadius());
            item.setShadowX(text.getShadowDx());
            item.setShadowY(text.getShadowDy());
            item.setShadowColor(hex(text.getShadowColor()));
            item.setLetterSpacing(text.getLetterSpacing());
            item.setLineSpacing(text.getLineSpacing());
            item.setStrokeWidth(text.getStrokeWidth());
            item.setStrokeColor(hex(text.getStrokeColor()));
        } else if (((DrawableSticker) sticker).getColor() != null) {
            item.setColor(hex(((DrawableSticker) sticker).getColor()));
        }
        return item;
    }

    TemplateRoot currentDesign() {
        TemplateRoot design = new TemplateRoot();
        design.setVersion("1");
        design.setCWidth(cWidth);
        design.setCHeight(cHeight);
        design.setBackground(hex(backgroundColor));
        design.setBackgroundSrc(backgroundSrc);
        // The gradient is written as a string and only when set; applyDesign reads it back with
        // Integer.parseInt.
        design.setBackgroundGradient(backgroundGradient > 0 ? String.valueOf(backgroundGradient) : null);
        design.setBackgroundEffect(backgroundEffect);
        // Full opacity is written as null, which applyDesign reads back as 255.
        design.setBackgroundEffectOpacity(backgroundEffectOpacitySeekBar.getProgress() < 255 ? backgroundEffectOpacitySeekBar.getProgress() : null);
        design.setBackgroundOpacity(seekbarBackgroundOpacity.getProgress() < 255 ? seekbarBackgroundOpacity.getProgress() : null);
        List<StickerItem> objects = new ArrayList<>();
        // The objects follow the sticker list's order, so the drawing order survives undo, redo
        // and saving.
        for (Sticker sticker : StickerView.stickers) objects.add(toItem(sticker));
        design.setObjects(objects);
        return design;
    }

    /**
     * Keeps the design as it is now for undo; a change after an undo drops the redo steps.
     */
    private void recordState() {
        // The whole design is serialised each time, so each entry restores on its own.
        String state = gson.toJson(currentDesign());
        // An unchanged design adds no entry, e.g. when a drag ends without moving anything.
        if (historyIndex >= 0 && history.get(historyIndex).equals(state)) return;
        while (history.size() > historyIndex + 1) history.remove(history.size() - 1);
        // The loop has cut the redo steps, e.g. [A, B, C] at index 0 after two undos becomes [A],
        // then [A, D] with index 1.
        history.add(state);
        historyIndex++;
    }

    // ---- save ----

    private static void writePng(Bitmap bitmap, File file) throws IOException {
        // The stream is closed even when writing fails.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Writes the drawing area as a PNG to SaveFolder (the saved logos, shared through the
     * FileProvider), and IMG_n.png with n.txt, the design's text, to drawinglogos for re-editing;
     * then shows it in ShareActivity.
     */
    private void saveDesign() {
        // The picture is drawn with no item selected.
        stickerView.setCurrentSticker(null);
        ViewGroup.LayoutParams params = drawingParent.getLayoutParams();
        // A view never laid out has width 0; it is measured and laid out at its set size so the
        // bitmap is not empty.
        if (drawingParent.getWidth() == 0) {
            drawingParent.measure(View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY));
            drawingParent.layout(0, 0, params.width, params.height);
        }
        // The picture is at screen size, cWidth x cHeight times scale, not at canvas size.
        Bitmap bitmap = Bitmap.createBitmap(drawingParent.getWidth(), drawingParent.getHeight(), Bitmap.Config.ARGB_8888);
        drawingParent.draw(new Canvas(bitmap));
        // One timestamp names all three files, so a saved picture and its design text belong
        // together.
        long n = System.currentTimeMillis();
        File saveFolder = new File(getFilesDir(), "SaveFolder");
        File drawings = new File(getFilesDir(), "drawinglogos");
        File logo = new File(saveFolder, "Logo_" + n + ".png");
        try {
            saveFolder.mkdirs();
            drawings.mkdirs();
            writePng(bitmap, logo);
            writePng(bitmap, new File(drawings, "IMG_" + n + ".png"));
            try (OutputStream out = new FileOutputStream(new File(drawings, n + ".txt"))) {
                // The design text written is the same Gson form history uses, so the saved design
                // opens again through parseDesign.
                out.write(gson.toJson(currentDesign()).getBytes("UTF-8"));
            }
        } catch (IOException e) {
            // A failed write stops here, and the share screen is not opened.
            Toast.makeText(this, "not saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        // ShareActivity gets the picture's path as a plain path under "fileuri".
        startActivity(new Intent(this, ShareActivity.class).putExtra("fileuri", logo.getAbsolutePath()));
    }
}
