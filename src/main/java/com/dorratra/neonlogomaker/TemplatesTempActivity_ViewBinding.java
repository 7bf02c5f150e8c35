/*
 * Binds the views of a TemplatesTempActivity layout to its fields. The constructor finds each view
 * by id under a root view and casts it to the field's type, and unbind sets every field back to
 * null. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content view must already be set when it runs. unbind may be called only once; a second call
 * throws IllegalStateException.
 */
package com.dorratra.neonlogomaker;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class TemplatesTempActivity_ViewBinding implements Unbinder {
  private TemplatesTempActivity target;

  @UiThread
  public TemplatesTempActivity_ViewBinding(TemplatesTempActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplatesTempActivity_ViewBinding(TemplatesTempActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has a different type, the lookup fails with the quoted field
    // name in its message, so the layout and the field types must match.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.templates = Utils.findRequiredViewAsType(source, R.id.templates, "field 'templates'", TextView.class);
    target.avatars = Utils.findRequiredViewAsType(source, R.id.avatars, "field 'avatars'", TextView.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refreshBtn, "field 'refreshBtn'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.avatarsLayout = Utils.findRequiredViewAsType(source, R.id.avatarsLayout, "field 'avatarsLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplatesTempActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind fail the null check above.
    this.target = null;

    target.recycler_view = null;
    target.templates = null;
    target.avatars = null;
    target.refreshBtn = null;
    target.progressBar = null;
    target.avatarsLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
