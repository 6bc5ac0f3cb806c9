/*
 * Connects CourseSettingActivity's annotated fields and click handlers to views in the source
 * hierarchy, and releases them in unbind. A view that is both a field and a click target is looked
 * up once, cast to its field type and given a listener. The back, finish and idle-reminder rows
 * have handlers only. Every clicked view is also kept in a private field, so unbind can remove its
 * listener after the activity's fields are nulled.
 */
package com.example.flow.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.flow.R;

public class CourseSettingActivity_ViewBinding implements Unbinder {
  private CourseSettingActivity target;

  /**
   * These references are kept only so unbind can detach listeners; the activity has no fields for
   * the back, finish and check views.
   */
  private View trafficCountView;

  private View settleDayView;

  private View trafficEmptyWarningView;

  private View courseBackView;

  private View finishView;

  private View trafficCheckView;

  @UiThread
  public CourseSettingActivity_ViewBinding(CourseSettingActivity target) {
    // Resolves views from the window's decor view, so the layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSettingActivity_ViewBinding(final CourseSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the
    // method, so the failure points to the binding that needs the view.
    view = Utils.findRequiredView(source, R.id.rl_traffic_count, "field 'rlTrafficCount' and method 'onTrafficCountClick'");
    target.rlTrafficCount = Utils.castView(view, R.id.rl_traffic_count, "field 'rlTrafficCount'", RelativeLayout.class);
    trafficCountView = view;
    // A debouncing listener, so a quick burst of taps does not run the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrafficCountClick();
      }
    });
    target.tvTrafficNum = Utils.findRequiredViewAsType(source, R.id.tv_traffic_num, "field 'tvTrafficNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_settle_day, "field 'rlSettleDay' and method 'onSettleClick'");
    target.rlSettleDay = Utils.castView(view, R.id.rl_settle_day, "field 'rlSettleDay'", RelativeLayout.class);
    settleDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettleClick();
      }
    });
    target.tvTrafficEmptyWarning = Utils.findRequiredViewAsType(source, R.id.tv_traffic_empty_warning, "field 'tvTrafficEmptyWarning'", TextView.class);
    target.tvReduceMoneyDate = Utils.findRequiredViewAsType(source, R.id.tv_reduce_money_date, "field 'tvReduceMoneyDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_traffic_empty_warning, "field 'rlTrafficEmptyWarning' and method 'onTrafficEmptyClick'");
    target.rlTrafficEmptyWarning = Utils.castView(view, R.id.rl_traffic_empty_warning, "field 'rlTrafficEmptyWarning'", RelativeLayout.class);
    trafficEmptyWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrafficEmptyClick();
      }
    });
    target.tvNoUseTraffic = Utils.findRequiredViewAsType(source, R.id.tv_no_use_traffic, "field 'tvNoUseTraffic'", TextView.class);
    // The back row has no field, so only the method name appears in the message and nothing is
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_course_back, "method 'onBackClick'");
    courseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinishClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_traffic_check, "method 'onTrafficCheckClick'");
    trafficCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrafficCheckClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSettingActivity target = this.target;
    // The target is cleared before the fields are reset, so a second unbind throws instead of
    // running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTrafficCount = null;
    target.tvTrafficNum = null;
    target.rlSettleDay = null;
    target.tvTrafficEmptyWarning = null;
    target.tvReduceMoneyDate = null;
    target.rlTrafficEmptyWarning = null;
    target.tvNoUseTraffic = null;

    // Removing the listeners stops the views from holding the handlers, which reference the
    // activity.
    trafficCountView.setOnClickListener(null);
    trafficCountView = null;
    settleDayView.setOnClickListener(null);
    settleDayView = null;
    trafficEmptyWarningView.setOnClickListener(null);
    trafficEmptyWarningView = null;
    courseBackView.setOnClickListener(null);
    courseBackView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    trafficCheckView.setOnClickListener(null);
    trafficCheckView = null;
  }
}
