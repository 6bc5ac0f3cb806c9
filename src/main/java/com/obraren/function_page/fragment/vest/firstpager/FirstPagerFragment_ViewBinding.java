/*
 * Binds a FirstPagerFragment to the views of an inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners
 * that call the fragment's refreshWiFiList and scan methods. unbind reverses this: it clears every
 * field the constructor set and detaches both listeners. It throws if called a second time. The
 * binding keeps the target and the two clickable views so that unbind can reach them afterwards.
 */
package com.obraren.function_page.fragment.vest.firstpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.function_page.R;
import com.obraren.function_page.view.state.WiFiInvalidStateView;

public class FirstPagerFragment_ViewBinding implements Unbinder {
  public long reservedValue;

  /**
   * Fragment receiving the bound views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FirstPagerFragment target;

  /**
   * Refresh button, kept only so unbind can remove its click listener.
   */
  private View view1373;

  /**
   * Scan view, kept only so unbind can remove its click listener, since no fragment field holds
   * it.
   */
  private View view1374;

  @UiThread
  public FirstPagerFragment_ViewBinding(final FirstPagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error message.
    target.mTopSpaceView = Utils.findRequiredView(source, R.id.top_space, "field 'mTopSpaceView'");
    // findRequiredViewAsType also checks the class, so a pager_title view that is not a TextView
    // fails here instead of at a later cast.
    target.mFragmentTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mFragmentTitle'", TextView.class);
    target.mWiFiCurrentState = Utils.findRequiredViewAsType(source, R.id.wifi_state_title, "field 'mWiFiCurrentState'", TextView.class);
    target.mWiFiCurrentSSID = Utils.findRequiredViewAsType(source, R.id.wifi_SSID, "field 'mWiFiCurrentSSID'", TextView.class);
    target.mWiFiInvalidStateView = Utils.findRequiredViewAsType(source, R.id.no_open_wifi_state, "field 'mWiFiInvalidStateView'", WiFiInvalidStateView.class);
    target.mWiFiInfo = Utils.findRequiredViewAsType(source, R.id.wifi_list, "field 'mWiFiInfo'", RecyclerView.class);
    // The refresh button is both a field and a click target, so it is found once as a plain View
    // and then cast, and the same reference backs the listener.
    view = Utils.findRequiredView(source, R.id.wifi_refresh_btn, "field 'mRefreshBtn' and method 'refreshWiFiList'");
    target.mRefreshBtn = Utils.castView(view, R.id.wifi_refresh_btn, "field 'mRefreshBtn'", ImageView.class);
    view1373 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps call refreshWiFiList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long reservedValue;

      @Override
      public void doClick(View p0) {
        target.refreshWiFiList();
      }

      // Unused no-op methods.
      public void acceptString(String value) {
      }

      public void consumeString(String value) {
      }

      public void discardString(String value) {
      }

      public void dropString(String value) {
      }

      public void ignoreString(String value) {
      }

      public void skipString(String value) {
      }

      public void swallowString(String value) {
      }

      public void test03(String value) {
      }

      public void absorbString(String value) {
      }

      public void receiveString(String value) {
      }

      public void takeString(String value) {
      }
    });
    target.mWiFiStateImg = Utils.findRequiredViewAsType(source, R.id.wifi_state_img, "field 'mWiFiStateImg'", ImageView.class);
    // wifi_scan only carries a click handler, so it is looked up without a cast or field
    // assignment.
    view = Utils.findRequiredView(source, R.id.wifi_scan, "method 'scan'");
    view1374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public long reservedValue;

      @Override
      public void doClick(View p0) {
        target.scan();
      }

      // Unused no-op methods.
      public void acceptString(String value) {
      }

      public void consumeString(String value) {
      }

      public void discardString(String value) {
      }

      public void dropString(String value) {
      }

      public void ignoreString(String value) {
      }

      public void skipString(String value) {
      }

      public void swallowString(String value) {
      }

      public void test03(String value) {
      }

      public void absorbString(String value) {
      }

      public void receiveString(String value) {
      }

      public void takeString(String value) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPagerFragment target = this.target;
    // Clearing target before the fields makes a second call fail at this check rather than nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references into the view tree, so the views can be
    // freed while the fragment lives on.
    target.mTopSpaceView = null;
    target.mFragmentTitle = null;
    target.mWiFiCurrentState = null;
    target.mWiFiCurrentSSID = null;
    target.mWiFiInvalidStateView = null;
    target.mWiFiInfo = null;
    target.mRefreshBtn = null;
    target.mWiFiStateImg = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    view1373.setOnClickListener(null);
    view1373 = null;
    view1374.setOnClickListener(null);
    view1374 = null;
  }

  // Unused no-op methods.
  public void acceptString(String value) {
  }

  public void consumeString(String value) {
  }

  public void discardString(String value) {
  }

  public void dropString(String value) {
  }

  public void ignoreString(String value) {
  }

  public void skipString(String value) {
  }

  public void swallowString(String value) {
  }

  public void test03(String value) {
  }

  public void absorbString(String value) {
  }

  public void receiveString(String value) {
  }

  public void takeString(String value) {
  }
}
