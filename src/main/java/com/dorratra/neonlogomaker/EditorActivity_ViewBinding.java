/*
 * Looks up each view the editor screen uses by resource id and stores it in a field of the given
 * EditorActivity, then clears those same fields when unbind is called. The constructor does all
 * lookups in one pass against a root view, so the layout must already be inflated under that root.
 * ButterKnife's Utils helpers throw IllegalStateException when an id is missing or the view found
 * has an incompatible class. The target field links the two phases: the constructor sets it and
 * unbind clears it, which allows exactly one successful unbind per binding object.
 */
package com.dorratra.neonlogomaker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xiapostickerview.StickerView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements Unbinder so whoever holds this object can release all of the activity's view fields
 * through a single unbind call.
 */
public class EditorActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; it is non-null from construction until the first unbind,
     * and unbind treats null here as proof that the fields were already cleared.
     */
    private EditorActivity target;

    /**
     * Searches the whole window: getDecorView is the top-level view of the activity's window, so
     * every id placed there by setContentView is reachable from it. If the content view has not
     * been set yet, the first required lookup fails with IllegalStateException.
     */
    public EditorActivity_ViewBinding(EditorActivity editorActivity) {
        this(editorActivity, editorActivity.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root, so the same assignments can run on any view tree holding
     * these ids. Every lookup is required, so on success no field below is left null; the first
     * missing id or mismatched class stops the constructor with an exception, leaving target set
     * and the fields before it already assigned.
     */
    public EditorActivity_ViewBinding(EditorActivity editorActivity, View view) {
        // Stored before any lookup so that unbind later knows which activity's fields to clear.
        this.target = editorActivity;
        // findRequiredViewAsType finds the view with this id under view and casts it to the given
        // class; the quoted text only names the field in the exception message. Example: if
        // layersBtn were declared in the layout as a plain LinearLayout, this line would throw
        // instead of assigning.
        editorActivity.layersBtn = Utils.findRequiredViewAsType(view, R.id.layersBtn, "field 'layersBtn'", ImageView.class);
        editorActivity.redoBtn = Utils.findRequiredViewAsType(view, R.id.redoBtn, "field 'redoBtn'", ImageView.class);
        editorActivity.undoBtn = Utils.findRequiredViewAsType(view, R.id.undoBtn, "field 'undoBtn'", ImageView.class);
        // The class argument on each line must match the layout tag or one of its superclasses.
        // The activity's field must also accept that type, or the assignment does not compile, so
        // changing a view's class in the layout means changing this argument and the field
        // together.
        editorActivity.main_buttons = Utils.findRequiredViewAsType(view, R.id.main_buttons, "field 'main_buttons'", LinearLayout.class);
        // These six are bound as RelativeLayout containers, not image views; any icon or label
        // inside them is not bound here and can only be reached through its parent.
        editorActivity.logosBtn = Utils.findRequiredViewAsType(view, R.id.logosBtn, "field 'logosBtn'", RelativeLayout.class);
        editorActivity.textBtn = Utils.findRequiredViewAsType(view, R.id.textBtn, "field 'textBtn'", RelativeLayout.class);
        editorActivity.graphicsBtn = Utils.findRequiredViewAsType(view, R.id.graphicsBtn, "field 'graphicsBtn'", RelativeLayout.class);
        editorActivity.settingsBtn = Utils.findRequiredViewAsType(view, R.id.settingsBtn, "field 'settingsBtn'", RelativeLayout.class);
        editorActivity.shapesBtn = Utils.findRequiredViewAsType(view, R.id.shapesBtn, "field 'shapesBtn'", RelativeLayout.class);
        editorActivity.saveBtn = Utils.findRequiredViewAsType(view, R.id.saveBtn, "field 'saveBtn'", RelativeLayout.class);
        // The field stickerView below is bound to the id sticker_view, so field names and resource
        // ids do not always match; search the layout by the id on each line, not by the field
        // name.
        editorActivity.drawingParent = Utils.findRequiredViewAsType(view, R.id.drawingParent, "field 'drawingParent'", RelativeLayout.class);
        editorActivity.backgroundImage = Utils.findRequiredViewAsType(view, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
        editorActivity.backgroundEffectImage = Utils.findRequiredViewAsType(view, R.id.backgroundEffectImage, "field 'backgroundEffectImage'", ImageView.class);
        editorActivity.gridlines = Utils.findRequiredViewAsType(view, R.id.gridlines, "field 'gridlines'", ImageView.class);
        // findRequiredView returns a plain View with no cast, so these two fields accept any view
        // class in the layout; only the id has to exist.
        editorActivity.center_vertical = Utils.findRequiredView(view, R.id.center_vertical, "field 'center_vertical'");
        editorActivity.center_horizontal = Utils.findRequiredView(view, R.id.center_horizontal, "field 'center_horizontal'");
        // StickerView comes from the com.example.xiapostickerview package; the cast succeeds only
        // if the layout uses that class or a subclass of it.
        editorActivity.stickerView = Utils.findRequiredViewAsType(view, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        // layersView is a RelativeLayout holding the separately bound layersList RecyclerView;
        // both ids must be present even while that panel is hidden, because every lookup is
        // required.
        editorActivity.layersView = Utils.findRequiredViewAsType(view, R.id.layersView, "field 'layersView'", RelativeLayout.class);
        editorActivity.layersList = Utils.findRequiredViewAsType(view, R.id.layersList, "field 'layersList'", RecyclerView.class);
        // Five FrameLayout panels bound in a row. Adding a panel to the activity means adding a
        // lookup here and a matching null assignment in unbind, or the view stays referenced after
        // unbinding.
        editorActivity.logosView = Utils.findRequiredViewAsType(view, R.id.logosView, "field 'logosView'", FrameLayout.class);
        editorActivity.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", FrameLayout.class);
        editorActivity.backgroundsView = Utils.findRequiredViewAsType(view, R.id.backgroundsView, "field 'backgroundsView'", FrameLayout.class);
        editorActivity.settingsView = Utils.findRequiredViewAsType(view, R.id.settingsView, "field 'settingsView'", FrameLayout.class);
        editorActivity.shapesView = Utils.findRequiredViewAsType(view, R.id.shapesView, "field 'shapesView'", FrameLayout.class);
        // The three control strips differ in class: the first and third are HorizontalScrollView
        // and the middle one is a LinearLayout, each following its own layout tag.
        editorActivity.textControlsLayout = Utils.findRequiredViewAsType(view, R.id.textControlsLayout, "field 'textControlsLayout'", HorizontalScrollView.class);
        editorActivity.backgroundControlsLayout = Utils.findRequiredViewAsType(view, R.id.backgroundControlsLayout, "field 'backgroundControlsLayout'", LinearLayout.class);
        editorActivity.toolsControlsLayout = Utils.findRequiredViewAsType(view, R.id.toolsControlsLayout, "field 'toolsControlsLayout'", HorizontalScrollView.class);
        // A list, its loading ProgressBar and two ImageView buttons; the loading indicator and the
        // list are independent views, so showing one and hiding the other is left to the activity.
        editorActivity.logosRecyclerView = Utils.findRequiredViewAsType(view, R.id.logosRecyclerView, "field 'logosRecyclerView'", RecyclerView.class);
        editorActivity.progressBarLogos = Utils.findRequiredViewAsType(view, R.id.progressBarLogos, "field 'progressBarLogos'", ProgressBar.class);
        editorActivity.gallery_button_logo = Utils.findRequiredViewAsType(view, R.id.gallery_button_logo, "field 'gallery_button_logo'", ImageView.class);
        editorActivity.gallery_button_background = Utils.findRequiredViewAsType(view, R.id.gallery_button_background, "field 'gallery_button_background'", ImageView.class);
        // Nine text-option buttons, all bound as LinearLayout. Note the pairing further down:
        // textSpacingBtn sits beside a view with the id textLetterSpacingView, not
        // textSpacingView.
        editorActivity.textFontsBtn = Utils.findRequiredViewAsType(view, R.id.textFontsBtn, "field 'textFontsBtn'", LinearLayout.class);
        editorActivity.textColorsBtn = Utils.findRequiredViewAsType(view, R.id.textColorsBtn, "field 'textColorsBtn'", LinearLayout.class);
        editorActivity.textGradientBtn = Utils.findRequiredViewAsType(view, R.id.textGradientBtn, "field 'textGradientBtn'", LinearLayout.class);
        editorActivity.text3dBtn = Utils.findRequiredViewAsType(view, R.id.text3dBtn, "field 'text3dBtn'", LinearLayout.class);
        editorActivity.textShadowBtn = Utils.findRequiredViewAsType(view, R.id.textShadowBtn, "field 'textShadowBtn'", LinearLayout.class);
        editorActivity.textSpacingBtn = Utils.findRequiredViewAsType(view, R.id.textSpacingBtn, "field 'textSpacingBtn'", LinearLayout.class);
        editorActivity.textStrokeBtn = Utils.findRequiredViewAsType(view, R.id.textStrokeBtn, "field 'textStrokeBtn'", LinearLayout.class);
        editorActivity.textPatternBtn = Utils.findRequiredViewAsType(view, R.id.textPatternBtn, "field 'textPatternBtn'", LinearLayout.class);
        editorActivity.textOpacityBtn = Utils.findRequiredViewAsType(view, R.id.textOpacityBtn, "field 'textOpacityBtn'", LinearLayout.class);
        // The option views use three container classes: ScrollView for text3dView and
        // textShadowView, LinearLayout for textStrokeView, and RelativeLayout for the other six. A
        // field type that does not accept its class fails to compile here rather than at runtime.
        editorActivity.textFontsView = Utils.findRequiredViewAsType(view, R.id.textFontsView, "field 'textFontsView'", RelativeLayout.class);
        editorActivity.textColorsView = Utils.findRequiredViewAsType(view, R.id.textColorsView, "field 'textColorsView'", RelativeLayout.class);
        editorActivity.textGradientView = Utils.findRequiredViewAsType(view, R.id.textGradientView, "field 'textGradientView'", RelativeLayout.class);
        editorActivity.text3dView = Utils.findRequiredViewAsType(view, R.id.text3dView, "field 'text3dView'", ScrollView.class);
        editorActivity.textShadowView = Utils.findRequiredViewAsType(view, R.id.textShadowView, "field 'textShadowView'", ScrollView.class);
        editorActivity.textStrokeView = Utils.findRequiredViewAsType(view, R.id.textStrokeView, "field 'textStrokeView'", LinearLayout.class);
        editorActivity.textLetterSpacingView = Utils.findRequiredViewAsType(view, R.id.textLetterSpacingView, "field 'textLetterSpacingView'", RelativeLayout.class);
        editorActivity.textPatternView = Utils.findRequiredViewAsType(view, R.id.textPatternView, "field 'textPatternView'", RelativeLayout.class);
        editorActivity.textOpacityView = Utils.findRequiredViewAsType(view, R.id.textOpacityView, "field 'textOpacityView'", RelativeLayout.class);
        // RecyclerView fields only; adapters and layout managers are not set by this class, which
        // stores references and nothing more.
        editorActivity.textFontsList = Utils.findRequiredViewAsType(view, R.id.textFontsList, "field 'textFontsList'", RecyclerView.class);
        editorActivity.textColorsList = Utils.findRequiredViewAsType(view, R.id.textColorsList, "field 'textColorsList'", RecyclerView.class);
        editorActivity.textGradientList = Utils.findRequiredViewAsType(view, R.id.textGradientList, "field 'textGradientList'", RecyclerView.class);
        // These text controls are plain android.widget.SeekBar instances; this class sets no
        // range, progress or listener on them.
        editorActivity.seekbarTextSkewX = Utils.findRequiredViewAsType(view, R.id.seekbarTextSkewX, "field 'seekbarTextSkewX'", SeekBar.class);
        editorActivity.seekbarTextSkewY = Utils.findRequiredViewAsType(view, R.id.seekbarTextSkewY, "field 'seekbarTextSkewY'", SeekBar.class);
        editorActivity.seekbarShadowRadius = Utils.findRequiredViewAsType(view, R.id.seekbarShadowRadius, "field 'seekbarShadowRadius'", SeekBar.class);
        editorActivity.seekbarShadowX = Utils.findRequiredViewAsType(view, R.id.seekbarShadowX, "field 'seekbarShadowX'", SeekBar.class);
        editorActivity.seekbarShadowY = Utils.findRequiredViewAsType(view, R.id.seekbarShadowY, "field 'seekbarShadowY'", SeekBar.class);
        editorActivity.shadowColorsList = Utils.findRequiredViewAsType(view, R.id.shadowColorsList, "field 'shadowColorsList'", RecyclerView.class);
        editorActivity.seekbarTextStroke = Utils.findRequiredViewAsType(view, R.id.seekbarTextStroke, "field 'seekbarTextStroke'", SeekBar.class);
        editorActivity.textStrokeColorsList = Utils.findRequiredViewAsType(view, R.id.textStrokeColorsList, "field 'textStrokeColorsList'", RecyclerView.class);
        editorActivity.textPatternList = Utils.findRequiredViewAsType(view, R.id.textPatternList, "field 'textPatternList'", RecyclerView.class);
        editorActivity.seekbarTextSpacing = Utils.findRequiredViewAsType(view, R.id.seekbarTextSpacing, "field 'seekbarTextSpacing'", SeekBar.class);
        editorActivity.seekbarLineSpacing = Utils.findRequiredViewAsType(view, R.id.seekbarLineSpacing, "field 'seekbarLineSpacing'", SeekBar.class);
        editorActivity.seekbarTextOpacity = Utils.findRequiredViewAsType(view, R.id.seekbarTextOpacity, "field 'seekbarTextOpacity'", SeekBar.class);
        // Six background buttons, all LinearLayout, bound in the same order as the text buttons
        // above so the groups can be compared line by line.
        editorActivity.backgroundsBtn = Utils.findRequiredViewAsType(view, R.id.backgroundsBtn, "field 'backgroundsBtn'", LinearLayout.class);
        editorActivity.backgroundColorBtn = Utils.findRequiredViewAsType(view, R.id.backgroundColorBtn, "field 'backgroundColorBtn'", LinearLayout.class);
        editorActivity.backgroundEffectsBtn = Utils.findRequiredViewAsType(view, R.id.backgroundEffectsBtn, "field 'backgroundEffectsBtn'", LinearLayout.class);
        editorActivity.backgroundGradientBtn = Utils.findRequiredViewAsType(view, R.id.backgroundGradientBtn, "field 'backgroundGradientBtn'", LinearLayout.class);
        editorActivity.backgroundOpacityBtn = Utils.findRequiredViewAsType(view, R.id.backgroundOpacityBtn, "field 'backgroundOpacityBtn'", LinearLayout.class);
        editorActivity.backgroundClearBtn = Utils.findRequiredViewAsType(view, R.id.backgroundClearBtn, "field 'backgroundClearBtn'", LinearLayout.class);
        // Background option views mix RelativeLayout and LinearLayout; backgroundEffectsView is
        // the only LinearLayout among them.
        editorActivity.backgroundsDataView = Utils.findRequiredViewAsType(view, R.id.backgroundsDataView, "field 'backgroundsDataView'", RelativeLayout.class);
        editorActivity.backgroundsColorsView = Utils.findRequiredViewAsType(view, R.id.backgroundsColorsView, "field 'backgroundsColorsView'", RelativeLayout.class);
        editorActivity.backgroundEffectsView = Utils.findRequiredViewAsType(view, R.id.backgroundEffectsView, "field 'backgroundEffectsView'", LinearLayout.class);
        editorActivity.backgroundGradientView = Utils.findRequiredViewAsType(view, R.id.backgroundGradientView, "field 'backgroundGradientView'", RelativeLayout.class);
        editorActivity.backgroundOpacityView = Utils.findRequiredViewAsType(view, R.id.backgroundOpacityView, "field 'backgroundOpacityView'", RelativeLayout.class);
        // backgroundsLoading is a ProgressBar bound beside its RecyclerView, mirroring
        // progressBarLogos for the logos list.
        editorActivity.backgroundsRecyclerView = Utils.findRequiredViewAsType(view, R.id.backgroundsRecyclerView, "field 'backgroundsRecyclerView'", RecyclerView.class);
        editorActivity.backgroundsLoading = Utils.findRequiredViewAsType(view, R.id.backgroundsLoading, "field 'backgroundsLoading'", ProgressBar.class);
        editorActivity.backgroundColorsList = Utils.findRequiredViewAsType(view, R.id.backgroundColorsList, "field 'backgroundColorsList'", RecyclerView.class);
        editorActivity.backgroundEffectsList = Utils.findRequiredViewAsType(view, R.id.backgroundEffectsList, "field 'backgroundEffectsList'", RecyclerView.class);
        editorActivity.backgroundGradientList = Utils.findRequiredViewAsType(view, R.id.backgroundGradientList, "field 'backgroundGradientList'", RecyclerView.class);
        // Two SeekBar fields with different naming patterns; both are standard
        // android.widget.SeekBar, unlike the skew bars in the tools group.
        editorActivity.seekbarBackgroundOpacity = Utils.findRequiredViewAsType(view, R.id.seekbarBackgroundOpacity, "field 'seekbarBackgroundOpacity'", SeekBar.class);
        editorActivity.backgroundEffectOpacitySeekBar = Utils.findRequiredViewAsType(view, R.id.backgroundEffectOpacitySeekBar, "field 'backgroundEffectOpacitySeekBar'", SeekBar.class);
        // Six tools buttons bound as LinearLayout, followed by the views they relate to by name.
        editorActivity.toolsControlsBtn = Utils.findRequiredViewAsType(view, R.id.toolsControlsBtn, "field 'toolsControlsBtn'", LinearLayout.class);
        editorActivity.toolsColorsBtn = Utils.findRequiredViewAsType(view, R.id.toolsColorsBtn, "field 'toolsColorsBtn'", LinearLayout.class);
        editorActivity.toolsGradientsBtn = Utils.findRequiredViewAsType(view, R.id.toolsGradientsBtn, "field 'toolsGradientsBtn'", LinearLayout.class);
        editorActivity.toolsMaskingBtn = Utils.findRequiredViewAsType(view, R.id.toolsMaskingBtn, "field 'toolsMaskingBtn'", LinearLayout.class);
        editorActivity.tools3dBtn = Utils.findRequiredViewAsType(view, R.id.tools3dBtn, "field 'tools3dBtn'", LinearLayout.class);
        editorActivity.toolsOpacityBtn = Utils.findRequiredViewAsType(view, R.id.toolsOpacityBtn, "field 'toolsOpacityBtn'", LinearLayout.class);
        // tools3dParentView is a ScrollView while the other tools containers are RelativeLayout or
        // LinearLayout; code that adds children must respect that a ScrollView takes only one
        // direct child.
        editorActivity.toolsControlsParentView = Utils.findRequiredViewAsType(view, R.id.toolsControlsParentView, "field 'toolsControlsParentView'", LinearLayout.class);
        editorActivity.toolsColorLayout = Utils.findRequiredViewAsType(view, R.id.toolsColorLayout, "field 'toolsColorLayout'", RelativeLayout.class);
        editorActivity.toolsGradientsLayout = Utils.findRequiredViewAsType(view, R.id.toolsGradientsLayout, "field 'toolsGradientsLayout'", RelativeLayout.class);
        editorActivity.toolsMaskingLayout = Utils.findRequiredViewAsType(view, R.id.toolsMaskingLayout, "field 'toolsMaskingLayout'", RelativeLayout.class);
        editorActivity.tools3dParentView = Utils.findRequiredViewAsType(view, R.id.tools3dParentView, "field 'tools3dParentView'", ScrollView.class);
        editorActivity.toolsOpacityLayout = Utils.findRequiredViewAsType(view, R.id.toolsOpacityLayout, "field 'toolsOpacityLayout'", RelativeLayout.class);
        // Seven single-action ImageView controls; as with every field here, only the reference is
        // stored, and no listener is attached by this class.
        editorActivity.moveDownImageView = Utils.findRequiredViewAsType(view, R.id.moveDownImageView, "field 'moveDownImageView'", ImageView.class);
        editorActivity.moveUpImageView = Utils.findRequiredViewAsType(view, R.id.moveUpImageView, "field 'moveUpImageView'", ImageView.class);
        editorActivity.moveLeftImageView = Utils.findRequiredViewAsType(view, R.id.moveLeftImageView, "field 'moveLeftImageView'", ImageView.class);
        editorActivity.moveRightImageView = Utils.findRequiredViewAsType(view, R.id.moveRightImageView, "field 'moveRightImageView'", ImageView.class);
        editorActivity.duplicateImageView = Utils.findRequiredViewAsType(view, R.id.duplicateImageView, "field 'duplicateImageView'", ImageView.class);
        editorActivity.flip_horizontal_button = Utils.findRequiredViewAsType(view, R.id.flip_horizontal_button, "field 'flip_horizontal_button'", ImageView.class);
        editorActivity.flip_vertical_button = Utils.findRequiredViewAsType(view, R.id.flip_vertical_button, "field 'flip_vertical_button'", ImageView.class);
        // Three RecyclerView lists for the tools group, bound the same way as the text and
        // background lists.
        editorActivity.toolsColorsList = Utils.findRequiredViewAsType(view, R.id.toolsColorsList, "field 'toolsColorsList'", RecyclerView.class);
        editorActivity.toolsGradientsList = Utils.findRequiredViewAsType(view, R.id.toolsGradientsList, "field 'toolsGradientsList'", RecyclerView.class);
        editorActivity.toolsMaskingList = Utils.findRequiredViewAsType(view, R.id.toolsMaskingList, "field 'toolsMaskingList'", RecyclerView.class);
        // These two use IndicatorSeekBar from com.warkiz.widget instead of android.widget.SeekBar,
        // so value access and listeners for them go through that library's API rather than
        // SeekBar's.
        editorActivity.seekbarSkewX = Utils.findRequiredViewAsType(view, R.id.seekbarSkewX, "field 'seekbarSkewX'", IndicatorSeekBar.class);
        editorActivity.seekbarSkewY = Utils.findRequiredViewAsType(view, R.id.seekbarSkewY, "field 'seekbarSkewY'", IndicatorSeekBar.class);
        editorActivity.seekbarToolsOpacity = Utils.findRequiredViewAsType(view, R.id.seekbarToolsOpacity, "field 'seekbarToolsOpacity'", SeekBar.class);
        // shapesRecyclerView and progressBarShapes form the same list-plus-loader pair as the
        // logos and backgrounds groups.
        editorActivity.shapesRecyclerView = Utils.findRequiredViewAsType(view, R.id.shapesRecyclerView, "field 'shapesRecyclerView'", RecyclerView.class);
        editorActivity.progressBarShapes = Utils.findRequiredViewAsType(view, R.id.progressBarShapes, "field 'progressBarShapes'", ProgressBar.class);
        // Last lookup in the pass; if this id is absent, the whole binding still fails even though
        // every earlier field was assigned.
        editorActivity.testImages = Utils.findRequiredViewAsType(view, R.id.testImages, "field 'testImages'", ImageView.class);
    }

    /**
     * Sets every field assigned by the constructor back to null so the activity stops referencing
     * its views. The list must stay in step with the constructor: a field bound there but not
     * cleared here keeps its view reachable from the activity after unbind.
     */
    @Override
    public void unbind() {
        // Copied into a local so target can be cleared first while the fields are still reached
        // through the local.
        EditorActivity editorActivity = this.target;
        if (editorActivity != null) {
            // Cleared before the fields so that a second unbind sees null and throws instead of
            // repeating the work.
            this.target = null;
            // After these assignments, any activity code that still reads one of these fields gets
            // null, so all view access has to finish before unbind runs.
            editorActivity.layersBtn = null;
            editorActivity.redoBtn = null;
            editorActivity.undoBtn = null;
            editorActivity.main_buttons = null;
            editorActivity.logosBtn = null;
            editorActivity.textBtn = null;
            editorActivity.graphicsBtn = null;
            editorActivity.settingsBtn = null;
            editorActivity.shapesBtn = null;
            editorActivity.saveBtn = null;
            editorActivity.drawingParent = null;
            editorActivity.backgroundImage = null;
            editorActivity.backgroundEffectImage = null;
            editorActivity.gridlines = null;
            editorActivity.center_vertical = null;
            editorActivity.center_horizontal = null;
            editorActivity.stickerView = null;
            editorActivity.layersView = null;
            editorActivity.layersList = null;
            editorActivity.logosView = null;
            editorActivity.textView = null;
            editorActivity.backgroundsView = null;
            editorActivity.settingsView = null;
            editorActivity.shapesView = null;
            editorActivity.textControlsLayout = null;
            editorActivity.backgroundControlsLayout = null;
            editorActivity.toolsControlsLayout = null;
            editorActivity.logosRecyclerView = null;
            editorActivity.progressBarLogos = null;
            editorActivity.gallery_button_logo = null;
            editorActivity.gallery_button_background = null;
            editorActivity.textFontsBtn = null;
            editorActivity.textColorsBtn = null;
            editorActivity.textGradientBtn = null;
            editorActivity.text3dBtn = null;
            editorActivity.textShadowBtn = null;
            editorActivity.textSpacingBtn = null;
            editorActivity.textStrokeBtn = null;
            editorActivity.textPatternBtn = null;
            editorActivity.textOpacityBtn = null;
            editorActivity.textFontsView = null;
            editorActivity.textColorsView = null;
            editorActivity.textGradientView = null;
            editorActivity.text3dView = null;
            editorActivity.textShadowView = null;
            editorActivity.textStrokeView = null;
            editorActivity.textLetterSpacingView = null;
            editorActivity.textPatternView = null;
            editorActivity.textOpacityView = null;
            editorActivity.textFontsList = null;
            editorActivity.textColorsList = null;
            editorActivity.textGradientList = null;
            editorActivity.seekbarTextSkewX = null;
            editorActivity.seekbarTextSkewY = null;
            editorActivity.seekbarShadowRadius = null;
            editorActivity.seekbarShadowX = null;
            editorActivity.seekbarShadowY = null;
            editorActivity.shadowColorsList = null;
            editorActivity.seekbarTextStroke = null;
            editorActivity.textStrokeColorsList = null;
            editorActivity.textPatternList = null;
            editorActivity.seekbarTextSpacing = null;
            editorActivity.seekbarLineSpacing = null;
            editorActivity.seekbarTextOpacity = null;
            editorActivity.backgroundsBtn = null;
            editorActivity.backgroundColorBtn = null;
            editorActivity.backgroundEffectsBtn = null;
            editorActivity.backgroundGradientBtn = null;
            editorActivity.backgroundOpacityBtn = null;
            editorActivity.backgroundClearBtn = null;
            editorActivity.backgroundsDataView = null;
            editorActivity.backgroundsColorsView = null;
            editorActivity.backgroundEffectsView = null;
            editorActivity.backgroundGradientView = null;
            editorActivity.backgroundOpacityView = null;
            editorActivity.backgroundsRecyclerView = null;
            editorActivity.backgroundsLoading = null;
            editorActivity.backgroundColorsList = null;
            editorActivity.backgroundEffectsList = null;
            editorActivity.backgroundGradientList = null;
            editorActivity.seekbarBackgroundOpacity = null;
            editorActivity.backgroundEffectOpacitySeekBar = null;
            editorActivity.toolsControlsBtn = null;
            editorActivity.toolsColorsBtn = null;
            editorActivity.toolsGradientsBtn = null;
            editorActivity.toolsMaskingBtn = null;
            editorActivity.tools3dBtn = null;
            editorActivity.toolsOpacityBtn = null;
            editorActivity.toolsControlsParentView = null;
            editorActivity.toolsColorLayout = null;
            editorActivity.toolsGradientsLayout = null;
            editorActivity.toolsMaskingLayout = null;
            editorActivity.tools3dParentView = null;
            editorActivity.toolsOpacityLayout = null;
            editorActivity.moveDownImageView = null;
            editorActivity.moveUpImageView = null;
            editorActivity.moveLeftImageView = null;
            editorActivity.moveRightImageView = null;
            editorActivity.duplicateImageView = null;
            editorActivity.flip_horizontal_button = null;
            editorActivity.flip_vertical_button = null;
            editorActivity.toolsColorsList = null;
            editorActivity.toolsGradientsList = null;
            editorActivity.toolsMaskingList = null;
            editorActivity.seekbarSkewX = null;
            editorActivity.seekbarSkewY = null;
            editorActivity.seekbarToolsOpacity = null;
            editorActivity.shapesRecyclerView = null;
            editorActivity.progressBarShapes = null;
            editorActivity.testImages = null;
            // Returning here skips the throw; only a call that finds target already null reaches
            // it.
            return;
        }
        // Reached only when unbind runs again after a successful call. Example: calling unbind
        // twice clears the fields and returns the first time, then finds target null and throws
        // the second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
