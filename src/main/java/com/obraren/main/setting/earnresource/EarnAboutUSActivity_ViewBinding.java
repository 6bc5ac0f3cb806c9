/*
 * Wires EarnAboutUSActivity to its layout, mirroring its @BindView and @OnClick annotations. The
 * constructor finds each required view by id under the source view, casts it to the field's type
 * and stores it in the activity. Where a handler exists, it attaches a DebouncingOnClickListener
 * that forwards the click to that method. Views that carry a listener are also kept in private
 * fields so unbind can detach them. unbind may be called only once: it clears the activity
 * reference first, so a second call throws.
 */
package com.obraren.main.setting.earnresource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.main.R;

public class EarnAboutUSActivity_ViewBinding implements Unbinder {
  public long bindTimestamp;

  /**
   * Holds the bound activity until unbind; null afterwards is how a repeated unbind is detected.
   */
  private EarnAboutUSActivity activity;

  /**
   * Each of the six View fields keeps one clickable view only so unbind can remove its listener;
   * views bound without a handler (logo, version) are not kept.
   */
  private View titleView;

  private View deviceIdView;

  private View xmossView;

  private View infoTitleView;

  private View privacyPolicyView;

  private View userAgreementView;

  @UiThread
  public EarnAboutUSActivity_ViewBinding(EarnAboutUSActivity activity) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EarnAboutUSActivity_ViewBinding(EarnAboutUSActivity target, View source) {
    this.activity = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing or the view has another type, and
    // the quoted description names the field in the message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.activity_aboutus_logo, "field 'mImageView'", ImageView.class);
    // The title view is looked up once and used for both the mAppTitle field and the
    // onAboutUsTitle listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.activity_aboutus_title, "field 'mAppTitle' and method 'onAboutUsTitle'");
    target.mAppTitle = Utils.castView(view, R.id.activity_aboutus_title, "field 'mAppTitle'", TextView.class);
    titleView = view;
    // Rapid repeat taps dropped by the debouncer never reach onAboutUsTitle, so they do not count
    // toward revealing the channel line.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsTitle(p0);
      }
      public long reservedTimestamp;
      public void discardText(String s) {
      }
      public void dropText(String s) {
      }
      public void ignoreText(String s) {
      }
      public void skipText(String s) {
      }
      public void test03(String s) {
      }
      public void omitText(String s) {
      }
      public void rejectText(String s) {
      }
      public void swallowText(String s) {
      }
      public void forgetText(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
    // The version text has no click handler, so it is only assigned and not kept for unbind.
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.activity_aboutus_version, "field 'mAppVersion'", TextView.class);
    // Clicks on the device ID line forward to onDeviceId, which copies the ID.
    view = Utils.findRequiredView(source, R.id.activity_aboutus_device_id, "field 'mDeviceId' and method 'onDeviceId'");
    target.mDeviceId = Utils.castView(view, R.id.activity_aboutus_device_id, "field 'mDeviceId'", TextView.class);
    deviceIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceId(p0);
      }
      public long deviceIdClickTime;
      public void discardText(String s) {
      }
      public void dropText(String s) {
      }
      public void ignoreText(String s) {
      }
      public void skipText(String s) {
      }
      public void test03(String s) {
      }
      public void omitText(String s) {
      }
      public void rejectText(String s) {
      }
      public void swallowText(String s) {
      }
      public void forgetText(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
    // The test button is bound and gets its listener whether or not the activity later makes it
    // visible.
    view = Utils.findRequiredView(source, R.id.btn_xmoss, "field 'mBtnXmoss' and method 'onXmoss'");
    target.mBtnXmoss = Utils.castView(view, R.id.btn_xmoss, "field 'mBtnXmoss'", TextView.class);
    xmossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXmoss(p0);
      }
      public long xmossClickTime;
      public void discardText(String s) {
      }
      public void dropText(String s) {
      }
      public void test03(String s) {
      }
      public void ignoreText(String s) {
      }
      public void skipText(String s) {
      }
      public void omitText(String s) {
      }
      public void rejectText(String s) {
      }
      public void swallowText(String s) {
      }
      public void forgetText(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
    // The details line is both a field, which onAboutUsTitle fills, and a click target for
    // onInfoTitle, which copies it.
    view = Utils.findRequiredView(source, R.id.activity_info_title, "field 'mInfoTitle' and method 'onInfoTitle'");
    target.mInfoTitle = Utils.castView(view, R.id.activity_info_title, "field 'mInfoTitle'", TextView.class);
    infoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoTitle(p0);
      }
      public long infoTitleClickTime;
      public void test03(String s) {
      }
      public void discardText(String s) {
      }
      public void dropText(String s) {
      }
      public void ignoreText(String s) {
      }
      public void skipText(String s) {
      }
      public void omitText(String s) {
      }
      public void rejectText(String s) {
      }
      public void swallowText(String s) {
      }
      public void forgetText(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
    // The two link views exist only as click targets; the activity has no field for them, so only
    // a listener and the kept reference are set.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onSettingPrivacyPolicyClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingPrivacyPolicyClick(p0);
      }
      public long privacyPolicyClickTime;
      public void test03(String s) {
      }
      public void discardText(String s) {
      }
      public void dropText(String s) {
      }
      public void ignoreText(String s) {
      }
      public void skipText(String s) {
      }
      public void omitText(String s) {
      }
      public void rejectText(String s) {
      }
      public void swallowText(String s) {
      }
      public void forgetText(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
    // Same pattern as the privacy link: forwards to onUserAgreementClick with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_main_user_agreement, "method 'onUserAgreementClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAgreementClick(p0);
      }
      public long userAgreementClickTime;
      public void test03(String s) {
      }
      public void discardText(String s) {
      }
      public void dropText(String s) {
      }
      public void ignoreText(String s) {
      }
      public void skipText(String s) {
      }
      public void omitText(String s) {
      }
      public void rejectText(String s) {
      }
      public void swallowText(String s) {
      }
      public void forgetText(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the activity into a local before nulling the member, so the field resets below still
    // reach it.
    EarnAboutUSActivity target = this.activity;
    // A second unbind finds activity already null and throws instead of failing later on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Resets the six view fields assigned in the constructor so the activity no longer points at
    // views.
    target.mImageView = null;
    target.mAppTitle = null;
    target.mAppVersion = null;
    target.mDeviceId = null;
    target.mBtnXmoss = null;
    target.mInfoTitle = null;

    // Each listener captures target, so removing the listeners releases the views' references back
    // to the activity; the kept view fields are then dropped too.
    titleView.setOnClickListener(null);
    titleView = null;
    deviceIdView.setOnClickListener(null);
    deviceIdView = null;
    xmossView.setOnClickListener(null);
    xmossView = null;
    infoTitleView.setOnClickListener(null);
    infoTitleView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }

  public void test03(String decodeParam) {
  }

  public void discardText(String s) {
  }

  public void dropText(String s) {
  }

  public void ignoreText(String s) {
  }

  public void skipText(String s) {
  }

  public void omitText(String s) {
  }

  public void rejectText(String s) {
  }

  public void swallowText(String s) {
  }

  public void forgetText(String s) {
  }

  public void passText(String s) {
  }

  public void bypassText(String s) {
  }
}
