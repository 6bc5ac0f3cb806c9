/*
 * Wires EarnSettingActivity to its layout: it assigns three view fields and attaches debounced
 * click listeners to six views. Every listener forwards to the activity's single onClick, which
 * tells the rows apart by view id. The six clickable views are kept privately so unbind can detach
 * their listeners and clear the activity's fields. unbind is one-shot: it nulls the activity
 * reference first and throws if called again.
 */
package com.obraren.main.setting.earnresource;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.main.R;

public class EarnSettingActivity_ViewBinding implements Unbinder {
  public long bindTimestamp;

  /**
   * Non-null from construction until unbind; unbind relies on this to reject a second call.
   */
  private EarnSettingActivity activity;

  /**
   * The six View fields exist only so unbind can reach each clickable view to remove its listener.
   */
  private View signOutView;

  private View logoutView;

  private View backCloseView;

  private View clearCacheView;

  private View aboutUsView;

  private View feedbackView;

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

  @UiThread
  public EarnSettingActivity_ViewBinding(EarnSettingActivity activity) {
    // Searches from the window's decor view, so any id in the activity's window can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EarnSettingActivity_ViewBinding(EarnSettingActivity target, View source) {
    this.activity = target;

    View view;
    // The cache size label is only assigned; it has no click handler and is not kept for unbind.
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'mCacheSizeTv'", TextView.class);
    // The sign-out row is both a field (initView toggles its visibility) and a click source, hence
    // the single lookup reused for cast and listener.
    view = Utils.findRequiredView(source, R.id.rl_setting_signOut, "field 'mSignOutLayout' and method 'onClick'");
    target.mSignOutLayout = Utils.castView(view, R.id.rl_setting_signOut, "field 'mSignOutLayout'", RelativeLayout.class);
    signOutView = view;
    // The debouncer drops rapid repeat taps, so one burst of taps triggers onClick, and its
    // account action, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
      public long signOutClickTime;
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
      public void test03(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
    // The logout row follows the same pattern: a field for initView's visibility check and a click
    // source for onClick.
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onClick'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
      public long logoutClickTime;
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
      public void test03(String s) {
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
    // The back button has no activity field; it is only a click source that onClick matches by id
    // to call onBackPressed.
    view = Utils.findRequiredView(source, R.id.iv_back_close, "method 'onClick'");
    backCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
      public long backClickTime;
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
      public void test03(String s) {
      }
      public void forgetText(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
    // The clear-cache, about and feedback rows are click-only too; onClick picks its branch from
    // the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
      public long clearCacheClickTime;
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
      public void test03(String s) {
      }
      public void passText(String s) {
      }
      public void bypassText(String s) {
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
      public long aboutUsClickTime;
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
      public void test03(String s) {
      }
      public void bypassText(String s) {
      }
    });
    // The last of the six listeners; unbind expects all six view fields to be non-null, so every
    // one of these lookups must succeed.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
      public long feedbackClickTime;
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
      public void test03(String s) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local before clearing the member, so the field resets below can
    // still reach it.
    EarnSettingActivity target = this.activity;
    // A repeated unbind throws here instead of failing on already-nulled view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Only the three fields this binding assigned are reset; the activity's other state is
    // untouched.
    target.mCacheSizeTv = null;
    target.mSignOutLayout = null;
    target.rlLogout = null;

    // Each listener captures target, so removing the listeners cuts the views' path back to the
    // activity before the references are dropped.
    signOutView.setOnClickListener(null);
    signOutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    backCloseView.setOnClickListener(null);
    backCloseView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
