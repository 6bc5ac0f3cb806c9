/*
 * Looks up the tab bar and back button for CoverageMapActivity by id and assigns them to its
 * fields, throwing if either is missing or is another view type; unbind nulls them. No listeners
 * are set here, since the activity wires its own back click.
 */
package com.example.flow.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.flow.R;
import com.example.flow.weight.OperatorTablayout;

public class CoverageMapActivity_ViewBinding implements Unbinder {
  private CoverageMapActivity target;

  @UiThread
  public CoverageMapActivity_ViewBinding(CoverageMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverageMapActivity_ViewBinding(CoverageMapActivity target, View source) {
    this.target = target;

    target.operatorTablayout = Utils.findRequiredViewAsType(source, R.id.operator_tab, "field 'operatorTablayout'", OperatorTablayout.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn_flow, "field 'back_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverageMapActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operatorTablayout = null;
    target.back_btn = null;
  }
}
