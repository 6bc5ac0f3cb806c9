/*
 * Binds views from an inflated layout to fields of a SignalPlusFragment and wires one debounced
 * click handler, then releases them again. The constructor looks up each view by resource id
 * inside source and stores it on the fragment; unbind nulls the same fields and detaches the
 * listener. Call the constructor once after the layout exists and unbind once afterwards; a second
 * unbind throws.
 */
package com.obraren.function_page.fragment.wifi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.function_page.R;

public class SignalPlusFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null on unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private SignalPlusFragment target;

  /**
   * Kept separately so unbind can still reach the clicked view and remove its listener after the
   * fragment's own field has been nulled.
   */
  private View enhancedSignalView;

  @UiThread
  public SignalPlusFragment_ViewBinding(final SignalPlusFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view is not of
    // the given class; the quoted description goes into that error message.
    target.ivRoundLine = Utils.findRequiredViewAsType(source, R.id.iv_decor_line, "field 'ivRoundLine'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvWarningTip = Utils.findRequiredViewAsType(source, R.id.tv_warning_tip, "field 'tvWarningTip'", TextView.class);
    target.ivScoreBg = Utils.findRequiredViewAsType(source, R.id.iv_score_bg, "field 'ivScoreBg'", ImageView.class);
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'tvScoreTip'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.ivTopBg = Utils.findRequiredView(source, R.id.bg_top, "field 'ivTopBg'");
    target.mDetectListView = Utils.findRequiredViewAsType(source, R.id.rv_detect_list, "field 'mDetectListView'", RecyclerView.class);
    target.tvWifiDetectNum = Utils.findRequiredViewAsType(source, R.id.tv_wifi_detect_item_num, "field 'tvWifiDetectNum'", TextView.class);
    target.tvScoreUnit = Utils.findRequiredViewAsType(source, R.id.tv_score_unit, "field 'tvScoreUnit'", TextView.class);
    target.tvResultSignal = Utils.findRequiredViewAsType(source, R.id.tv_result_signal, "field 'tvResultSignal'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvVideoTipSignal = Utils.findRequiredViewAsType(source, R.id.tv_video_tip_signal, "field 'tvVideoTipSignal'", TextView.class);
    target.tvDelayTip = Utils.findRequiredViewAsType(source, R.id.tv_delay_tip, "field 'tvDelayTip'", TextView.class);
    target.flowAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flowAdContainer'", FrameLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.ll_signal_plus_result, "field 'resultLayout'", RelativeLayout.class);
    target.videoTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_video_tip, "field 'videoTipLayout'", LinearLayout.class);
    target.finishLayout = Utils.findRequiredViewAsType(source, R.id.ll_signal_plus_finish, "field 'finishLayout'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", ConstraintLayout.class);
    View view;
    // Found once as a plain View and then cast, so the same instance serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.enhanced_signal, "field 'enhancedSignal' and method 'onEnhancedSignalViewClicked'");
    target.enhancedSignal = Utils.castView(view, R.id.enhanced_signal, "field 'enhancedSignal'", TextView.class);
    enhancedSignalView = view;
    // The debouncing listener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured constructor parameter rather than this.target, so clicks still reach
        // the fragment regardless of the binding's own field.
        target.onEnhancedSignalViewClicked(v);
      }
    });
    target.signalPlusNoWifi = Utils.findRequiredView(source, R.id.signal_plus_no_wifi, "field 'signalPlusNoWifi'");
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below, while clearing the field
    // first makes any later call fail at the check.
    SignalPlusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundLine = null;
    target.tvScore = null;
    target.tvWarningTip = null;
    target.ivScoreBg = null;
    target.tvScoreTip = null;
    target.ivTopBg = null;
    target.mDetectListView = null;
    target.tvWifiDetectNum = null;
    target.tvScoreUnit = null;
    target.tvResultSignal = null;
    target.tvWifiName = null;
    target.tvVideoTipSignal = null;
    target.tvDelayTip = null;
    target.flowAdContainer = null;
    target.resultLayout = null;
    target.videoTipLayout = null;
    target.finishLayout = null;
    target.rlTitle = null;
    target.enhancedSignal = null;
    target.signalPlusNoWifi = null;
    target.rlTop = null;

    // Detaching the listener stops the view from holding the anonymous listener, which refers to
    // the fragment, after unbinding.
    enhancedSignalView.setOnClickListener(null);
    enhancedSignalView = null;
  }
}
