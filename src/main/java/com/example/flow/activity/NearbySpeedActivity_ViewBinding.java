/*
 * Assigns NearbySpeedActivity's back button and speed list fields from the source view by id,
 * throwing if either id is missing or holds another view type; unbind sets both fields to null. No
 * click listeners are bound, since the activity sets the back handler itself.
 */
package com.example.flow.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.flow.R;

public class NearbySpeedActivity_ViewBinding implements Unbinder {
  private NearbySpeedActivity target;

  @UiThread
  public NearbySpeedActivity_ViewBinding(NearbySpeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbySpeedActivity_ViewBinding(NearbySpeedActivity target, View source) {
    this.target = target;

    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn_flow, "field 'back_btn'", ImageView.class);
    target.nearbySpeedRw = Utils.findRequiredViewAsType(source, R.id.nearbySpeedRw, "field 'nearbySpeedRw'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbySpeedActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;
    target.nearbySpeedRw = null;
  }
}
