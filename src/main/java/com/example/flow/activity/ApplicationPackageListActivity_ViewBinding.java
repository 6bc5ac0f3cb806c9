/*
 * Binds the package list screen's title text, back layout and list to the activity's fields,
 * routes back-button clicks to onBackClick, and undoes both in unbind. Each lookup throws if its
 * id is missing or the view has another type. The back view is kept in imgBackView so unbind can
 * detach its listener.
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

public class ApplicationPackageListActivity_ViewBinding implements Unbinder {
  private ApplicationPackageListActivity target;

  private View imgBackView;

  @UiThread
  public ApplicationPackageListActivity_ViewBinding(ApplicationPackageListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationPackageListActivity_ViewBinding(final ApplicationPackageListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ImgBack' and method 'onBackClick'");
    target.ImgBack = Utils.castView(view, R.id.img_back, "field 'ImgBack'", LinearLayout.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.rvApplicationList = Utils.findRequiredViewAsType(source, R.id.rv_application_list, "field 'rvApplicationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationPackageListActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ImgBack = null;
    target.rvApplicationList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
