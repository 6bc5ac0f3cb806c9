/*
 * Connects a SettingActivity to the views of its settings screen and sends clicks on fifteen of
 * those views to the activity's single onClick(View) handler. The constructor looks up each view
 * by resource id under a root view. Views the activity keeps are type-checked and stored into its
 * fields. Each clickable view gets a DebouncingOnClickListener and is also kept in a private field
 * of this binding. unbind() undoes all of it in one pass, so the expected order is one
 * construction after the layout exists, then at most one unbind, since a second unbind throws.
 */
package com.obraren.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.main.R;

/**
 * 设置
 */

public class SettingActivity_ViewBinding implements Unbinder {


  public long bindingTime;
  /**
   * The activity whose fields are filled and whose onClick receives every click; unbind sets it to
   * null, and that null is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * These private references to the clickable views exist only so unbind can detach their
   * listeners. They are needed because unbind nulls the activity's fields first, and because four
   * clickable rows (sex, about us, message, feedback) never get an activity field at all.
   */
  private View ivBackCloseView;
  private View logoutLayoutView;
  private View rlSettingProfileView;
  private View rlSettingGiveGoodView;
  private View rlSettingContactView;
  private View rlSettingClearCacheView;
  private View currentVersionItemView;
  private View rlSettingTaobaoAuthorizeView;
  private View rlSettingPhoneView;
  private View rlSettingLockScreenView;
  private View rlSettingSignOutView;
  private View rlSettingSexView;
  private View rlSettingAboutUsView;
  private View rlMessageView;
  private View rlFeedbackView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found. The activity's content layout must already be set, or the required lookups in the
   * two-argument constructor fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is not found under source. Each typed lookup also throws
   * if the view is not of the requested class. So a layout change that removes or retypes any of
   * these ids makes construction fail rather than leaving a null field.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable view, which is first looked up untyped and
    // then cast and stored.
    View view;
    // The quoted description is used only to build the error message when the lookup or cast
    // fails. It names both the field and the click method wired to this id.
    view = Utils.findRequiredView(source, R.id.iv_back_close, "field 'mIvBackClose' and method 'onClick'");
    // castView confirms the found view is an ImageView before assigning mIvBackClose. A view of
    // another type fails here instead of causing a ClassCastException later in the activity.
    target.mIvBackClose = Utils.castView(view, R.id.iv_back_close, "field 'mIvBackClose'", ImageView.class);
    // Kept separately from target.mIvBackClose so the listener can still be removed after unbind
    // has nulled the activity field.
    ivBackCloseView = view;
    // The library's debouncing base class drops a click that arrives while an earlier click is
    // still being handled. This means a quick double tap on this or any other bound view results
    // in one onClick call. doClick is the hook it calls for a click it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same target.onClick. The activity
        // must tell the rows apart by the id of the view v it receives.
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // These two text views are bound for display only, with no listener. The activity writes the
    // cache size and version text into them.
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'mCacheSizeTv'", TextView.class);
    target.mCurrentVersionText = Utils.findRequiredViewAsType(source, R.id.current_version_text, "field 'mCurrentVersionText'", TextView.class);
    // The field is named mLoginOutLayout while the id is logout_layout. The description string
    // follows the field name, so error messages refer to mLoginOutLayout.
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'mLoginOutLayout' and method 'onClick'");
    target.mLoginOutLayout = Utils.castView(view, R.id.logout_layout, "field 'mLoginOutLayout'", RelativeLayout.class);
    logoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // The title bar is bound as a plain field with no click handling here.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // Like every clickable row below, this follows the same three steps: look up untyped, cast and
    // store on the activity, then remember the view locally and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_setting_profile, "field 'mRlSettingProfile' and method 'onClick'");
    target.mRlSettingProfile = Utils.castView(view, R.id.rl_setting_profile, "field 'mRlSettingProfile'", RelativeLayout.class);
    rlSettingProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_give_good, "field 'mRlSettingGiveGood' and method 'onClick'");
    target.mRlSettingGiveGood = Utils.castView(view, R.id.rl_setting_give_good, "field 'mRlSettingGiveGood'", RelativeLayout.class);
    rlSettingGiveGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_contact, "field 'mRlSettingContact' and method 'onClick'");
    target.mRlSettingContact = Utils.castView(view, R.id.rl_setting_contact, "field 'mRlSettingContact'", RelativeLayout.class);
    rlSettingContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // Clicks on the clear-cache row reach target.onClick. The size shown next to it is the
    // separate mCacheSizeTv bound earlier.
    view = Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "field 'mRlSettingClearCache' and method 'onClick'");
    target.mRlSettingClearCache = Utils.castView(view, R.id.rl_setting_clear_cache, "field 'mRlSettingClearCache'", RelativeLayout.class);
    rlSettingClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // The version row is both stored on the activity and clickable, while its text lives in the
    // separately bound mCurrentVersionText.
    view = Utils.findRequiredView(source, R.id.current_version_item, "field 'mCurrentVersionItem' and method 'onClick'");
    target.mCurrentVersionItem = Utils.castView(view, R.id.current_version_item, "field 'mCurrentVersionItem'", RelativeLayout.class);
    currentVersionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // The field name mTaobaoItem differs from the id rl_setting_taobao_authorize. Lookup failures
    // report the field name, not the id.
    view = Utils.findRequiredView(source, R.id.rl_setting_taobao_authorize, "field 'mTaobaoItem' and method 'onClick'");
    target.mTaobaoItem = Utils.castView(view, R.id.rl_setting_taobao_authorize, "field 'mTaobaoItem'", RelativeLayout.class);
    rlSettingTaobaoAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // mTaobaoName, mTvSex, and the phone, logout and arrow views below are display-only bindings
    // with no listener attached.
    target.mTaobaoName = Utils.findRequiredViewAsType(source, R.id.taobao_name_tv, "field 'mTaobaoName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // The phone row is clickable. The number shown in it comes from mPhoneTv, and its arrow is
    // mArrowPhone, both bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_setting_phone, "field 'mSettingPhoneItem' and method 'onClick'");
    target.mSettingPhoneItem = Utils.castView(view, R.id.rl_setting_phone, "field 'mSettingPhoneItem'", RelativeLayout.class);
    rlSettingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mLogoutTv = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mLogoutTv'", TextView.class);
    target.mArrowPhone = Utils.findRequiredViewAsType(source, R.id.iv_arrow_phone, "field 'mArrowPhone'", ImageView.class);
    target.mArrowTaobao = Utils.findRequiredViewAsType(source, R.id.iv_arrow_taobao, "field 'mArrowTaobao'", ImageView.class);
    // Clicks on the lock-screen row are forwarded. Its divider line is bound next as a separate
    // field.
    view = Utils.findRequiredView(source, R.id.rl_setting_lock_screen, "field 'mLockScreenLayout' and method 'onClick'");
    target.mLockScreenLayout = Utils.castView(view, R.id.rl_setting_lock_screen, "field 'mLockScreenLayout'", RelativeLayout.class);
    rlSettingLockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // Bound with findRequiredView and no cast, so mLockScreenLineView is typed as a plain View and
    // any View subclass in the layout is accepted.
    target.mLockScreenLineView = Utils.findRequiredView(source, R.id.line_lock_screen, "field 'mLockScreenLineView'");
    // The field is named mSignOutLayout while the id uses signOut in camel case. Both the id and
    // the description must match exactly for the lookup and its error text.
    view = Utils.findRequiredView(source, R.id.rl_setting_signOut, "field 'mSignOutLayout' and method 'onClick'");
    target.mSignOutLayout = Utils.castView(view, R.id.rl_setting_signOut, "field 'mSignOutLayout'", RelativeLayout.class);
    rlSettingSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // The push row and its SwitchCompat get no listener here. Any reaction to toggling the switch
    // must be registered by the activity itself.
    target.mLayoutPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'mLayoutPush'", RelativeLayout.class);
    // The switch must be a SwitchCompat or a subclass of it. A framework Switch with this id fails
    // the type check.
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchBtn'", SwitchCompat.class);
    // The description names only the method, because this row is not stored on the activity. Its
    // only reference is rlSettingSexView, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_setting_sex, "method 'onClick'");
    rlSettingSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // The about-us row is also click-only, with no activity field. Its view is kept only in
    // rlSettingAboutUsView.
    view = Utils.findRequiredView(source, R.id.rl_setting_about_us, "method 'onClick'");
    rlSettingAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // The message row is click-only. Its listener is removed in unbind through rlMessageView.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
    // The feedback row is the last click-only binding. If any lookup above throws, the constructor
    // stops and rows later in this order never get listeners.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long lastClickTime;

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
      public void accept(String newTime)
      {
      }
      public void consume(String newTime)
      {
      }
      public void discard(String newTime)
      {
      }
      public void drop(String newTime)
      {
      }
      public void ignore(String newTime)
      {
      }
      public void skip(String newTime)
      {
      }
      public void swallow(String newTime)
      {
      }
      public void absorb(String newTime)
      {
      }
      public void dismiss(String newTime)
      {
      }
      public void pass(String newTime)
      {
      }
      public void test03(String newTime)
      {
      }
    
    });
  }
  public void accept(String newTime)
  {
  }
  public void consume(String newTime)
  {
  }
  public void discard(String newTime)
  {
  }
  public void drop(String newTime)
  {
  }
  public void ignore(String newTime)
  {
  }
  public void skip(String newTime)
  {
  }
  public void swallow(String newTime)
  {
  }
  public void absorb(String newTime)
  {
  }
  public void dismiss(String newTime)
  {
  }
  public void pass(String newTime)
  {
  }
  public void test03(String newTime)
  {
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared at once while the activity's
    // fields are still reachable for nulling.
    SettingActivity target = this.target;
    // The null check is the only guard against a double unbind. Example: bind, unbind, then unbind
    // again, and the second call stops here with the message shown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else ensures a later call fails the guard above, even
    // though the rest of this method has not yet run.
    this.target = null;

    // All 23 activity fields assigned in the constructor are nulled here. After unbind, any
    // activity code that still reads one of them gets a NullPointerException rather than a stale
    // view.
    target.mIvBackClose = null;
    target.mCacheSizeTv = null;
    target.mCurrentVersionText = null;
    target.mLoginOutLayout = null;
    target.mRlTitle = null;
    target.mRlSettingProfile = null;
    target.mRlSettingGiveGood = null;
    target.mRlSettingContact = null;
    target.mRlSettingClearCache = null;
    target.mCurrentVersionItem = null;
    target.mTaobaoItem = null;
    target.mTaobaoName = null;
    target.mTvSex = null;
    target.mSettingPhoneItem = null;
    target.mPhoneTv = null;
    target.mLogoutTv = null;
    target.mArrowPhone = null;
    target.mArrowTaobao = null;
    target.mLockScreenLayout = null;
    target.mLockScreenLineView = null;
    target.mSignOutLayout = null;
    target.mLayoutPush = null;
    target.mSwitchBtn = null;

    // Each listener is removed through the binding's own reference, since the activity fields are
    // already null and four rows never had one. Removing the listener first stops late clicks from
    // reaching a torn-down activity, and then the reference is dropped.
    ivBackCloseView.setOnClickListener(null);
    ivBackCloseView = null;
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
    rlSettingProfileView.setOnClickListener(null);
    rlSettingProfileView = null;
    rlSettingGiveGoodView.setOnClickListener(null);
    rlSettingGiveGoodView = null;
    rlSettingContactView.setOnClickListener(null);
    rlSettingContactView = null;
    rlSettingClearCacheView.setOnClickListener(null);
    rlSettingClearCacheView = null;
    currentVersionItemView.setOnClickListener(null);
    currentVersionItemView = null;
    rlSettingTaobaoAuthorizeView.setOnClickListener(null);
    rlSettingTaobaoAuthorizeView = null;
    rlSettingPhoneView.setOnClickListener(null);
    rlSettingPhoneView = null;
    rlSettingLockScreenView.setOnClickListener(null);
    rlSettingLockScreenView = null;
    rlSettingSignOutView.setOnClickListener(null);
    rlSettingSignOutView = null;
    // The four click-only rows can only be detached here, through the fields this binding kept for
    // them.
    rlSettingSexView.setOnClickListener(null);
    rlSettingSexView = null;
    rlSettingAboutUsView.setOnClickListener(null);
    rlSettingAboutUsView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    // The feedback view is the last reference released. After this, the binding holds no views and
    // no target.
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
  }
}
