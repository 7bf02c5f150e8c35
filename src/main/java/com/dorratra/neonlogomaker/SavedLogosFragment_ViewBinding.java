/*
 * Looks up the six views SavedLogosFragment needs (saved-logos grid, progress bar, preview card,
 * preview image, cancel icon and share button) and assigns them to its fields, then nulls all of
 * them on unbind. A missing id or a mismatched view type fails at bind time rather than at first
 * use. Each Unbinder serves one bind, and unbinding twice throws.
 */
package com.dorratra.neonlogomaker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SavedLogosFragment_ViewBinding implements Unbinder {
  private SavedLogosFragment target;

  public SavedLogosFragment_ViewBinding(SavedLogosFragment target, View source) {
    this.target = target;

    target.recyclerviewsavedlogos = Utils.findRequiredViewAsType(source, R.id.recyclerviewsavedlogos, "field 'recyclerviewsavedlogos'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.savedImagePreview = Utils.findRequiredViewAsType(source, R.id.savedImagePreview, "field 'savedImagePreview'", ImageView.class);
    target.cardViewPerview = Utils.findRequiredViewAsType(source, R.id.cardViewPerview, "field 'cardViewPerview'", CardView.class);
    target.saveImagePreviewCancel = Utils.findRequiredViewAsType(source, R.id.saveImagePreviewCancel, "field 'saveImagePreviewCancel'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.shareImage, "field 'shareImage'", Button.class);
  }

  @Override
  public void unbind() {
    SavedLogosFragment target = this.target;
    // The first unbind sets target to null, so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewsavedlogos = null;
    target.progressBar = null;
    target.savedImagePreview = null;
    target.cardViewPerview = null;
    target.saveImagePreviewCancel = null;
    target.shareImage = null;
  }
}
