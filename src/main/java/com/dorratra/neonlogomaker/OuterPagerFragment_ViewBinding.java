/*
 * Binds the empty-state TextView and the ProgressBar of an OuterPagerFragment from its inflated
 * layout, and clears both on unbind. It follows ButterKnife's Unbinder contract: the constructor
 * fills the fields, and unbind empties them and may run only once.
 */
package com.dorratra.neonlogomaker;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OuterPagerFragment_ViewBinding implements Unbinder {
  private OuterPagerFragment target;

  public OuterPagerFragment_ViewBinding(OuterPagerFragment target, View source) {
    this.target = target;

    target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OuterPagerFragment target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_data_found = null;
    target.progressBar = null;
  }
}
