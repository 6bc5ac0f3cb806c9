/*
 * A debug screen that loads a page into a pull-to-refresh web view and drives two ad requests
 * through a BaseWebInterface bound to that web view. The activity is also the WebCallback, and the
 * callbacks it fills in hand back the ad container, the web view's screen offset and the activity
 * itself. Each ad is described by a JSON object with a position, a size and an x/y offset. Both
 * ads are loaded at once and shown together ten seconds later on the UI thread. Most other
 * callback methods do nothing or return null.
 */
package com.obraren.main.debug;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.obraren.business.activity.BaseTitleBarActivity;
import com.obraren.business.activity.TitleBar2;
import com.obraren.business.view.BaseWebView;
import com.obraren.business.view.CommonPullToRefreshWebView;
import com.obraren.business.view.FeedAdContainerView;
import com.obraren.business.web.BaseWebInterface;
import com.obraren.business.web.WebCallback;
import com.obraren.main.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadUtils2;

/**
 * debug广告展示页面
 */
public class DebugAdShowActivity extends BaseTitleBarActivity implements WebCallback {
    /**
     * Assigned in initView before the bridge is created, and returned from getFeedAdContainer.
     */
    private FeedAdContainerView mFlAdContainer;
    private CommonPullToRefreshWebView pullToRefreshWebView;

    @Override
    protected int layoutResID() {
        return R.layout.debug_ad_show_layout;
    }

    @Override
    protected void initView() {
        mFlAdContainer = findViewById(R.id.fl_ad_container);
        pullToRefreshWebView = findViewById(R.id.webView);
        // The bridge and the page load use the inner web view, not the pull-to-refresh wrapper.
        BaseWebView baseWebView = pullToRefreshWebView.getRefreshableView();
        baseWebView.loadUrl("https://www.baidu.com");
        // The activity is passed twice, as the first and the last argument.
        final BaseWebInterface baseWebInterface = new BaseWebInterface(this, baseWebView, this);
        try {
            JSONObject firstAdParams = new JSONObject();
            // Both ads are 400 by 60. The second one differs only in position and offset: it sits
            // at x 150, y 300 against the first one's x 0, y 150.
            firstAdParams.put("position", 358);
            firstAdParams.put("width", 400);
            firstAdParams.put("height", 60);
            firstAdParams.put("x", 0);
            firstAdParams.put("y", 150);
            baseWebInterface.loadAdView(firstAdParams);

            JSONObject secondAdParams = new JSONObject();
            secondAdParams.put("position", 359);
            secondAdParams.put("width", 400);
            secondAdParams.put("height", 60);
            secondAdParams.put("x", 150);
            secondAdParams.put("y", 300);
            baseWebInterface.loadAdView(secondAdParams);

            // Showing waits 10000 ms, that is 10 s after both load calls have been issued.
            ThreadUtils2.runInUIThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // One try covers both calls, so an exception from the first skips the second;
                    // it is printed and not rethrown on the UI thread.
                    try {
                        baseWebInterface.showAdView(firstAdParams);
                        baseWebInterface.showAdView(secondAdParams);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }, 10000);
        } catch (JSONException e) {
            // Only put and the calls around it can throw here. A failure while building the first
            // object loads no ad; one while building the second leaves the first loaded and
            // schedules nothing.
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    protected TitleBar2 titleBarOptions() {
        // The annotation permits null, and this screen supplies no title bar options.
        return null;
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Falls back to {0, 0} if this is called before initView has found the web view.
        int[] location = new int[]{0, 0};
        if(pullToRefreshWebView == null) {
            return location;
        }
        return pullToRefreshWebView.getWebViewLocationOnScreen();
    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void close() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void enablePullToRefresh(boolean enabled) {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void enableOnBackPressed(boolean enabled) {

    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {

    }

    @Override
    public void enableReloadWhenLogin(boolean enabled) {

    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enabled) {

    }

    @Override
    public void setActionButtons(String actionButtonsJsonArray) {

    }

    @Override
    public void updateCoveredActionBar(JSONObject jsonObject) {

    }

    @Override
    public void updateTipStatus(int tipStatus) {

    }

    @Override
    public Activity getActivity() {
        // The same object that was handed to the bridge's constructor.
        return this;
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public String getPushArriveId() {
        return null;
    }

    @Override
    public String getWebviewTitle() {
        return null;
    }
}
