/*
 * Binds LogoDialogFragment's tab layout and view pager fields from its inflated view.
 * ButterKnife.bind in that fragment's onCreateView reaches this class, and unbind clears the
 * fields again. A missing view, or one of the wrong type, makes binding throw.
 */
package com.dorratra.neonlogomaker;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class LogoDialogFragment_ViewBinding implements Unbinder {
  private LogoDialogFragment target;

  public LogoDialogFragment_ViewBinding(LogoDialogFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_dialog_fragment, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_dialogfragment, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LogoDialogFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
