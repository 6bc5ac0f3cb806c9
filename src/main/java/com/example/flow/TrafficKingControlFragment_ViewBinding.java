/*
 * Binds the fragment's view fields by finding each required child view in `source` and casting it
 * to the field's declared type. It also wires eight clickable views to fragment handler methods
 * through debouncing click listeners. It keeps those eight views in its own fields so `unbind` can
 * detach their listeners later. The constructor must run before `unbind`, and `unbind` works only
 * once: it clears every field the constructor set on the fragment, and a second call throws.
 */
package com.example.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.flow.weight.SelfRelativeLayout;
import com.github.mikephil.charting.charts.BarChart;

public class TrafficKingControlFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in `unbind`; a null value is how `unbind` detects that
   * bindings were already cleared.
   */
  private TrafficKingControlFragment target;

  /**
   * This and the seven `View` fields below are kept only so `unbind` can remove the click listener
   * from each view; the fragment never reads them.
   */
  private View ivAddApplicationView;

  private View llApplicationListView;

  private View tvAuthorizeView;

  private View tvTrafficIsSetView;

  private View tvOpenTrafficView;

  private View srlMobileView;

  private View srlWifiView;

  private View tvMobileTrafficSettingView;

  /**
   * Every lookup is required: `findRequiredView` throws if the id is not under `source`, and
   * `castView`/`findRequiredViewAsType` throw if the view has another type. The quoted description
   * ends up in that error message, naming the field or method involved.
   */
  @UiThread
  public TrafficKingControlFragment_ViewBinding(final TrafficKingControlFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvMobileTrafficName = Utils.findRequiredViewAsType(source, R.id.tv_mobile_traffic_name, "field 'tvMobileTrafficName'", TextView.class);
    target.tvMobileTrafficEnd = Utils.findRequiredViewAsType(source, R.id.tv_mobile_traffic_end, "field 'tvMobileTrafficEnd'", TextView.class);
    target.tvUserTrafficNum = Utils.findRequiredViewAsType(source, R.id.tv_user_traffic_num, "field 'tvUserTrafficNum'", TextView.class);
    target.tvWifiMonthTrafficNum = Utils.findRequiredViewAsType(source, R.id.tv_wifi_month_traffic_num, "field 'tvWifiMonthTrafficNum'", TextView.class);
    target.rv_control_app = Utils.findRequiredViewAsType(source, R.id.rv_control_app, "field 'rv_control_app'", RecyclerView.class);
    // Views that have both a field and a click handler are looked up once as a plain `View`, then
    // cast into the fragment field, kept locally for `unbind`, and finally given a listener.
    view = Utils.findRequiredView(source, R.id.iv_add_application, "field 'iv_add_application' and method 'onAddApplicationClick'");
    target.iv_add_application = Utils.castView(view, R.id.iv_add_application, "field 'iv_add_application'", ImageView.class);
    ivAddApplicationView = view;
    // `DebouncingOnClickListener` drops rapid repeated clicks, so a double tap triggers
    // `onAddApplicationClick` once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddApplicationClick();
      }
    });
    target.tvDayTrafficNum = Utils.findRequiredViewAsType(source, R.id.tv_day_traffic_num, "field 'tvDayTrafficNum'", TextView.class);
    target.tvMonthTrafficNum = Utils.findRequiredViewAsType(source, R.id.tv_month_traffic_num, "field 'tvMonthTrafficNum'", TextView.class);
    target.ivLeftTriangle = Utils.findRequiredViewAsType(source, R.id.iv_left_triangle, "field 'ivLeftTriangle'", ImageView.class);
    target.ivRightTriangle = Utils.findRequiredViewAsType(source, R.id.iv_right_triangle, "field 'ivRightTriangle'", ImageView.class);
    target.rlMobileSituation = Utils.findRequiredViewAsType(source, R.id.rl_mobile_situation, "field 'rlMobileSituation'", RelativeLayout.class);
    target.rlWifiSituation = Utils.findRequiredViewAsType(source, R.id.rl_wifi_situation, "field 'rlWifiSituation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_application_list, "field 'llApplicationList' and method 'onBottomLinearClick'");
    target.llApplicationList = Utils.castView(view, R.id.ll_application_list, "field 'llApplicationList'", LinearLayout.class);
    llApplicationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomLinearClick();
      }
    });
    target.llApplicationAuthorize = Utils.findRequiredViewAsType(source, R.id.ll_application_authorize, "field 'llApplicationAuthorize'", LinearLayout.class);
    target.tvPaidMonthDate = Utils.findRequiredViewAsType(source, R.id.tv_paid_month_date, "field 'tvPaidMonthDate'", TextView.class);
    target.tvSurplusDayNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day_num, "field 'tvSurplusDayNum'", TextView.class);
    target.tvNetType = Utils.findRequiredViewAsType(source, R.id.tv_net_type, "field 'tvNetType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_authorize, "field 'tvAuthorize' and method 'onAuthorizeClick'");
    target.tvAuthorize = Utils.castView(view, R.id.tv_authorize, "field 'tvAuthorize'", TextView.class);
    tvAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthorizeClick();
      }
    });
    // The layout id `chart1` feeds the field named `chart`; the field name and id do not match, so
    // renaming either one needs care.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_traffic_is_set, "field 'tvTrafficIsSet' and method 'onTrafficSetClick'");
    target.tvTrafficIsSet = Utils.castView(view, R.id.tv_traffic_is_set, "field 'tvTrafficIsSet'", TextView.class);
    tvTrafficIsSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficSetClick();
      }
    });
    target.tvTrafficSurplus = Utils.findRequiredViewAsType(source, R.id.tv_traffic_surplus, "field 'tvTrafficSurplus'", TextView.class);
    target.tvDayWifiTrafficName = Utils.findRequiredViewAsType(source, R.id.tv_day_wifi_traffic_name, "field 'tvDayWifiTrafficName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_traffic, "field 'tvOpenTraffic' and method 'onTrafficDetailClick'");
    target.tvOpenTraffic = Utils.castView(view, R.id.tv_open_traffic, "field 'tvOpenTraffic'", TextView.class);
    tvOpenTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrafficDetailClick();
      }
    });
    target.tvIsOpenTraffic = Utils.findRequiredViewAsType(source, R.id.tv_is_open_traffic, "field 'tvIsOpenTraffic'", TextView.class);
    target.tvWifiSurplusDayNum = Utils.findRequiredViewAsType(source, R.id.tv_wifi_surplus_day_num, "field 'tvWifiSurplusDayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.srl_mobile, "field 'srlMobile' and method 'onMobileClick'");
    target.srlMobile = Utils.castView(view, R.id.srl_mobile, "field 'srlMobile'", SelfRelativeLayout.class);
    srlMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMobileClick();
      }
    });
    // `srl_wifi` is bound only to a click method, with no fragment field, so `unbind` clears
    // nothing on the target for it but still detaches its listener.
    view = Utils.findRequiredView(source, R.id.srl_wifi, "method 'onWifiClick'");
    srlWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWifiClick();
      }
    });
    // Like `srl_wifi`, the setting view gets only a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_mobile_traffic_setting, "method 'onSettingClick'");
    tvMobileTrafficSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
  }

  /**
   * Takes `target` into a local and nulls the field before clearing anything, so a repeated call
   * reaches the throw instead of touching views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrafficKingControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 26 assignments match, one for one, the fields the constructor set on the fragment;
    // adding a binding there requires a matching null here.
    target.tvMobileTrafficName = null;
    target.tvMobileTrafficEnd = null;
    target.tvUserTrafficNum = null;
    target.tvWifiMonthTrafficNum = null;
    target.rv_control_app = null;
    target.iv_add_application = null;
    target.tvDayTrafficNum = null;
    target.tvMonthTrafficNum = null;
    target.ivLeftTriangle = null;
    target.ivRightTriangle = null;
    target.rlMobileSituation = null;
    target.rlWifiSituation = null;
    target.llApplicationList = null;
    target.llApplicationAuthorize = null;
    target.tvPaidMonthDate = null;
    target.tvSurplusDayNum = null;
    target.tvNetType = null;
    target.tvAuthorize = null;
    target.chart = null;
    target.tvTrafficIsSet = null;
    target.tvTrafficSurplus = null;
    target.tvDayWifiTrafficName = null;
    target.tvOpenTraffic = null;
    target.tvIsOpenTraffic = null;
    target.tvWifiSurplusDayNum = null;
    target.srlMobile = null;

    // Listeners are removed so these views can no longer call back into a fragment whose bindings
    // are gone.
    ivAddApplicationView.setOnClickListener(null);
    ivAddApplicationView = null;
    llApplicationListView.setOnClickListener(null);
    llApplicationListView = null;
    tvAuthorizeView.setOnClickListener(null);
    tvAuthorizeView = null;
    tvTrafficIsSetView.setOnClickListener(null);
    tvTrafficIsSetView = null;
    tvOpenTrafficView.setOnClickListener(null);
    tvOpenTrafficView = null;
    srlMobileView.setOnClickListener(null);
    srlMobileView = null;
    srlWifiView.setOnClickListener(null);
    srlWifiView = null;
    tvMobileTrafficSettingView.setOnClickListener(null);
    tvMobileTrafficSettingView = null;
  }
}
