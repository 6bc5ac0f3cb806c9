package com.obraren.business.web;

import android.app.Activity;

import com.obraren.business.view.FeedAdContainerView;

import org.json.JSONObject;

/**
 * What a page hosting a web view gives its JavaScript bridge (BaseWebInterface): the host
 * activity, the container its feed ads go into, and the page actions the script may ask for.
 */
public interface WebCallback {

    FeedAdContainerView getFeedAdContainer();

    int[] getWebViewLocationOnScreen();

    String getPathId();

    void close();

    void reload();

    void showLoadingPage();

    void hideLoadingPage();

    void enablePullToRefresh(boolean enabled);

    void pullToRefresh();

    void enableOnBackPressed(boolean enabled);

    void enableOnResumeOnPause(boolean enabled);

    void enableReloadWhenLogin(boolean enabled);

    void enableUploadAdSdkStatistic(boolean enabled);

    void setActionButtons(String actionButtonsJsonArray);

    void updateCoveredActionBar(JSONObject jsonObject);

    void updateTipStatus(int tipStatus);

    Activity getActivity();

    void onRefreshComplete();

    String getPushArriveId();

    String getWebviewTitle();
}
