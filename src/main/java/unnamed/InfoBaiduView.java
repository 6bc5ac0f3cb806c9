/*
 * Shows a Baidu content feed inside a plain FrameLayout and reports its events to the host plugin
 * and to content statistics. createView builds the container and then starts the ad load, so it
 * must run before the feed exists. After that, the host's resume, pause, destroy and back-key
 * calls are passed on to the feed. Listener callbacks hide the host's loading indicator on the
 * first impression, report load errors, and send click and impression statistics.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.obraren.content.ContentLog;
import com.obraren.content.IPluginViewState;
import com.obraren.content.IPluginWithViewState;
import com.obraren.content.network.stat.ContentStatistics;

public final class InfoBaiduView implements IPluginWithViewState {

    private static final String TAG = "info_baidu_InfoView";
    private final AdConfig config;
    private CpuAdView cpuAdView;
    private FrameLayout container;
    /**
     * Set only through setLoading and may still be null when callbacks fire; every callback checks
     * it, so events that arrive earlier are simply not shown to the host.
     */
    private IPluginViewState viewState;

    public InfoBaiduView(AdConfig config) {
        this.config = config;
    }

    public void onResume() {
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
    }

    @Override
    public void setLoading(IPluginViewState viewState) {
        this.viewState = viewState;
    }

    /**
     * The feed is created from the config's ids, asked for data, and only then attached; if
     * container were still null the view would never appear.
     */
    private void loadAd(Context parent) {
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String s) {
                ContentLog.e(TAG, "loadDataError: " + s);
                if (viewState != null) {
                    viewState.changeError(0);
                }
            }

            @Override
            public void onAdClick() {
                ContentLog.developD(TAG, "onAdClick: ");
                ClickTracker.recordClick(config.getContentConfig());
            }

            @Override
            public void onAdImpression(String impressionAdNums) {
                if (viewState != null) {
                    viewState.changeLoading(View.INVISIBLE);
                }
                ContentLog.developD(TAG, "impressionAdNums =  " + impressionAdNums);
            }

            @Override
            public void onContentClick() {
                ContentLog.developD(TAG, "onContentClick: ");
                // A content click sends a statistic and records the click, while an ad click only
                // records it.
                ContentStatistics.newRequest("Hummer_info_click").config(config.getContentConfig()).request23();
                ClickTracker.recordClick(config.getContentConfig());
            }

            @Override
            public void onContentImpression(String impressionContentNums) {
                if (viewState != null) {
                    viewState.changeLoading(View.INVISIBLE);
                }
                ContentLog.developD(TAG, "impressionContentNums =  " + impressionContentNums);
                // One impression event per reported item; falls back to 1 if the count can't be parsed
                int i = 1;
                try {
                    i = Integer.parseInt(impressionContentNums);
                } catch (Exception ignored) {
                }
                // A count of "3" sends three requests, an unparsable "abc" sends one, and "0" or a
                // negative number sends none.
                for (int j = 0; j < i; j++) {
                    ContentStatistics.newRequest("Hummer_info_impression").config(config.getContentConfig()).request23();
                }
            }
        };
        cpuAdView = new CpuAdView(parent, config.getAppId(), config.getChannelId(), config.getRequestParam(), listener);
        cpuAdView.requestData();
        if (container != null){
            container.addView(cpuAdView);
        }
    }

    public View createView(Context context) {
        // The container must be set before loadAd runs, because loadAd adds the feed to it.
        container = new FrameLayout(context);
        loadAd(context);
        return container;
    }

    /**
     * Does nothing before createView, since cpuAdView is still null.
     */
    public void onPause() {
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    public void onDestroy() {
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
    }

    /**
     * Returns false when there is no feed, leaving the back key to the caller.
     */
    public boolean handleKeyBack(int keyCode, KeyEvent KeyEvent) {
        if (cpuAdView != null) {
            return cpuAdView.onKeyBackDown(keyCode, KeyEvent);
        }
        return false;
    }
}
