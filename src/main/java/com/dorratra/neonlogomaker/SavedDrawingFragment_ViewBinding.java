/*
 * Fills the seven view fields SavedDrawingFragment uses (grid, progress bar, empty-state text,
 * preview card, preview image, cancel icon and share button) from the inflated fragment layout,
 * and clears all of them on unbind. Each lookup fails at once if the layout lacks the id or the
 * view has another type, so the layout and the fields must stay in step. An unbind can be done
 * only once.
 */
package com.dorratra.neonlogomaker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SavedDrawingFragment_ViewBinding implements Unbinder {
  private SavedDrawingFragment target;

  public SavedDrawingFragment_ViewBinding(SavedDrawingFragment target, View source) {
    this.target = target;

    target.recyclerviewsaveddrawing = Utils.findRequiredViewAsType(source, R.id.recyclerviewsaveddrawing, "field 'recyclerviewsaveddrawing'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.drawinddatanotfound = Utils.findRequiredViewAsType(source, R.id.drawinddatanotfound, "field 'drawinddatanotfound'", TextView.class);
    target.savedImagePreview = Utils.findRequiredViewAsType(source, R.id.savedImagePreview, "field 'savedImagePreview'", ImageView.class);
    target.cardViewPerview = Utils.findRequiredViewAsType(source, R.id.cardViewPerview, "field 'cardViewPerview'", CardView.class);
    target.saveImagePreviewCancel = Utils.findRequiredViewAsType(source, R.id.saveImagePreviewCancel, "field 'saveImagePreviewCancel'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.shareImage, "field 'shareImage'", Button.class);
  }

  @Override
  public void unbind() {
    SavedDrawingFragment target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the bound views.
    target.recyclerviewsaveddrawing = null;
    target.progressBar = null;
    target.drawinddatanotfound = null;
    target.savedImagePreview = null;
    target.cardViewPerview = null;
    target.saveImagePreviewCancel = null;
    target.shareImage = null;
  }
}
