/*
 * Binds `ApplicationControlActivity`'s four view fields and routes clicks on the back, edit and
 * add views to `onBackClick`, `onEditClick` and `onAddClick` through debouncing listeners. It
 * keeps those three clickable views so `unbind` can detach their listeners, and `unbind` clears
 * the activity fields. `unbind` may run only once after construction.
 */
package com.example.flow.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.flow.R;

public class ApplicationControlActivity_ViewBinding implements Unbinder {
  private ApplicationControlActivity target;

  private View imgBackView;

  private View tvEditView;

  private View tvAppAddView;

  /**
   * The one-argument form uses the window's decor view as the lookup root, so ids are searched
   * across the activity's whole view tree.
   */
  @UiThread
  public ApplicationControlActivity_ViewBinding(ApplicationControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationControlActivity_ViewBinding(final ApplicationControlActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required and type-checked, so a missing id or a wrong view type throws with
    // the quoted field or method description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // The debouncing listener turns rapid repeated taps into a single call to `onBackClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.rvApplicationList = Utils.findRequiredViewAsType(source, R.id.rv_application_list, "field 'rvApplicationList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onEditClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_add, "field 'tvAppAdd' and method 'onAddClick'");
    target.tvAppAdd = Utils.castView(view, R.id.tv_app_add, "field 'tvAppAdd'", TextView.class);
    tvAppAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  /**
   * Nulls `target` first, so a second call throws `IllegalStateException`. It then clears the four
   * activity fields and removes the three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplicationControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvApplicationList = null;
    target.tvEdit = null;
    target.tvAppAdd = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAppAddView.setOnClickListener(null);
    tvAppAddView = null;
  }
}
