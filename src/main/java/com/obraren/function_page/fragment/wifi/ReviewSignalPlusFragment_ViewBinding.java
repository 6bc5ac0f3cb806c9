/*
 * Connects ReviewSignalPlusFragment to its layout. The constructor looks up each required view by
 * id in source, assigns it to the matching fragment field, and wires the enhanced_signal view to
 * onEnhancedSignalViewClicked through a debouncing click listener. unbind reverses this once,
 * nulling every bound field and removing the click listener; a second call throws
 * IllegalStateException.
 */
package com.obraren.function_page.fragment.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.function_page.R;

public class ReviewSignalPlusFragment_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread. findRequiredView fails with the quoted field description when an id
   * is missing from source, so the layout and the fields have to stay in step.
   */
  @UiThread
  public ReviewSignalPlusFragment_ViewBinding(ReviewSignalPlusFragment target, View source) {
    this.target = target;

    View view;
    target.ivRoundLine = Utils.findRequiredViewAsType(source, R.id.iv_decor_line, "field 'ivRoundLine'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvWarningTip = Utils.findRequiredViewAsType(source, R.id.tv_warning_tip, "field 'tvWarningTip'", TextView.class);
    target.ivScoreBg = Utils.findRequiredViewAsType(source, R.id.iv_score_bg, "field 'ivScoreBg'", ImageView.class);
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'tvScoreTip'", TextView.class);
    target.ivTopBg = Utils.findRequiredView(source, R.id.bg_top, "field 'ivTopBg'");
    target.mDetectListView = Utils.findRequiredViewAsType(source, R.id.rv_detect_list, "field 'mDetectListView'", RecyclerView.class);
    target.tvWifiDetectNum = Utils.findRequiredViewAsType(source, R.id.tv_wifi_detect_item_num, "field 'tvWifiDetectNum'", TextView.class);
    target.tvScoreUnit = Utils.findRequiredViewAsType(source, R.id.tv_score_unit, "field 'tvScoreUnit'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", ViewGroup.class);
    // One lookup serves both the field and the click method, which is why its description names
    // both.
    view = Utils.findRequiredView(
        source, R.id.enhanced_signal, "field 'enhancedSignal' and method 'onEnhancedSignalViewClicked'");
    target.enhancedSignal = Utils.castView(view, R.id.enhanced_signal, "field 'enhancedSignal'", TextView.class);
    // Kept so unbind can detach the listener from this exact view.
    enhancedSignalView = view;
    // DebouncingOnClickListener drops taps that arrive right after a handled click, so rapid taps
    // do not call onEnhancedSignalViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnhancedSignalViewClicked(p0);
      }
    });
    target.signalPlusNoWifi = Utils.findRequiredView(source, R.id.signal_plus_no_wifi, "field 'signalPlusNoWifi'");
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewSignalPlusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call fail the check above instead of
    // running a second time.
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
    target.tvWifiName = null;
    target.rlTitle = null;
    target.enhancedSignal = null;
    target.signalPlusNoWifi = null;
    target.rlTop = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    enhancedSignalView.setOnClickListener(null);
    enhancedSignalView = null;
  }

  /**
   * Non-null only between construction and unbind.
   */
  private ReviewSignalPlusFragment target;

  private View enhancedSignalView;
}
