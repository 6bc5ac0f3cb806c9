/*
 * Binds each view field of SpeedTestFragment to its view in the fragment's layout by id and routes
 * clicks on the start button to the fragment's onClick. The constructor must run after the layout
 * is inflated; unbind nulls every field and detaches the listener, and a second unbind throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.base.view.TitleBar;
import com.obraren.function_page.R;
import com.example.flow.weight.SpeedPanel;

public class SpeedTestFragment_ViewBinding implements Unbinder {
  private SpeedTestFragment target;

  /**
   * Keeps the start button so unbind can remove its click listener.
   */
  private View view2131431941;

  @UiThread
  public SpeedTestFragment_ViewBinding(final SpeedTestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.tvDelayDesc = Utils.findRequiredViewAsType(source, R.id.tv_delay_desc, "field 'tvDelayDesc'", TextView.class);
    target.tvDownloadDesc = Utils.findRequiredViewAsType(source, R.id.tv_download_desc, "field 'tvDownloadDesc'", TextView.class);
    target.tvUploadDesc = Utils.findRequiredViewAsType(source, R.id.tv_upload_desc, "field 'tvUploadDesc'", TextView.class);
    target.mSpeedMeterView = Utils.findRequiredViewAsType(source, R.id.view_speed_meter, "field 'mSpeedMeterView'", SpeedPanel.class);
    target.tvCurSpeed = Utils.findRequiredViewAsType(source, R.id.tv_cur_speed, "field 'tvCurSpeed'", TextView.class);
    target.tvResultTip = Utils.findRequiredViewAsType(source, R.id.tv_result_tip, "field 'tvResultTip'", TextView.class);
    // The button is looked up once and used both for its field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_start_speed, "field 'tvSpeedBtn' and method 'onClick'");
    target.tvSpeedBtn = Utils.castView(view, R.id.tv_start_speed, "field 'tvSpeedBtn'", TextView.class);
    view2131431941 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not start and stop a test at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flowAdContainer'", FrameLayout.class);
    target.llCurSpeedInfo = Utils.findRequiredViewAsType(source, R.id.ll_cur_speed_info, "field 'llCurSpeedInfo'", LinearLayout.class);
    target.rlSpeedScale = Utils.findRequiredViewAsType(source, R.id.rl_speed_scale, "field 'rlSpeedScale'", RelativeLayout.class);
    target.resultBg = Utils.findRequiredViewAsType(source, R.id.speed_test_bg, "field 'resultBg'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTestFragment target = this.target;
    // Clearing target first makes a second unbind hit this check instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelayDesc = null;
    target.tvDownloadDesc = null;
    target.tvUploadDesc = null;
    target.mSpeedMeterView = null;
    target.tvCurSpeed = null;
    target.tvResultTip = null;
    target.tvSpeedBtn = null;
    target.flowAdContainer = null;
    target.llCurSpeedInfo = null;
    target.rlSpeedScale = null;
    target.resultBg = null;
    target.mTitleBar = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131431941.setOnClickListener(null);
    view2131431941 = null;
  }
}
