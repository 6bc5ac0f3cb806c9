/*
 * Bridges the novel reader's callback base class to a NovelDetailListener and an ad loader. Reader
 * events such as login, page loaded and reading are forwarded to the detail listener. showAd and
 * showDialogAd each build a fresh AdLoader for contentConfig.adPosId, attach a listener and call
 * load. The ad is shown from onAdLoaded on the fragment's activity, and results go both to the
 * fragment and to the detail listener. setDetailListener and setNovelFragment should run before
 * the reader calls back, because every forward to a null detail listener is skipped.
 */
package unnamed;

import android.app.Activity;

import com.obraren.content.ContentAdType;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.content.novel.NovelDetailListener;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListener;
import com.obraren.sceneadsdk.adcore.core.AdLoader;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import iwangzha.com.novel.NovelAllFragment;
import iwangzha.com.novel.manager.NovelTxcCallback;

/**
 * 采集了txc的回调的类
 */
public final class NovelCallbackAdapter extends NovelTxcCallback {
    /**
     * 用作内容广告配置的
     */
    private final ContentConfig contentConfig;

    /**
     * 小说回调的方法
     */
    private NovelDetailListener detailListener;

    /**
     * Receives the user id in goLogin. It is set through setNovelFragment and read nowhere else.
     */
    private NovelAllFragment novelFragment;

    /**
     * 构造
     */
    public NovelCallbackAdapter(ContentConfig pContentConfig) {
        // Stored as given. showAd and showDialogAd read adPosId from it, and onSuccess attaches it
        // to the impression statistic.
        contentConfig = pContentConfig;
    }

    /**
     * The anonymous AdListener classes use this static accessor to reach the detail listener. It
     * reads the field at call time, so a listener set after load still receives the ad results.
     */
    public static NovelDetailListener getDetailListener(NovelCallbackAdapter adapter) {
        return adapter.detailListener;
    }

    @Override
    public void goLogin() {
        if (detailListener == null) {
            return;
        }
        // The login flow returns the user id, which is handed to the fragment if one was set. With
        // no fragment the id is dropped.
        String userId = detailListener.onLogin();
        if (novelFragment != null) {
            novelFragment.setUserId(userId);
        }
    }

    @Override
    public void onSuccess(Activity pActivity, String pUrl) {
        if (detailListener != null) {
            detailListener.onLoaded();
        }
        // Records an impression statistic tagged with contentConfig on each successful load,
        // whether or not a detail listener is set.
        ContentStatistics.newRequest("Hummer_info_impression")
                .config(contentConfig)
                .request23();
    }

    @Override
    public void readingNovel() {
        if (detailListener != null) {
            detailListener.onReading();
        }
    }

    @Override
    public void showAd(NovelAllFragment fragment, String key, String uuid) {
        // A new loader is built on each call, bound to the fragment's host activity and the ad
        // position from contentConfig.
        AdLoader videoHandler = new AdLoader(
                fragment.requireActivity(),
                new SceneAdRequest(contentConfig.adPosId)
        );
        // The callbacks capture key and uuid so the fragment can tell which request each one
        // belongs to. key appears in every fragment call, and uuid is added only for close and for
        // show results.
        videoHandler.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                fragment.onVideoAdClick(key);
            }

            @Override
            public void onAdFailed(String pS) {
                if (NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this) != null) {
                    NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this).onAdFailed(ContentAdType.VIDEO, pS);
                }
            }

            @Override
            public void onAdLoaded() {
                fragment.onVideoLoaded(key);
                // Showing waits for a successful load. requireActivity is called again here, so
                // the fragment must still be attached when the ad arrives, or it throws.
                videoHandler.show(fragment.requireActivity());
            }

            @Override
            public void onAdClosed() {
                fragment.onVideoAdClose(key, uuid);
            }

            @Override
            public void onAdShowFailed() {
                // The fragment learns of the failed show (false) before the detail listener does.
                // onAdShowed below passes true.
                fragment.accessAdCallback(key, uuid, false);
                if (NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this) != null) {
                    NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this).onAdShowFailed(ContentAdType.VIDEO);
                }
            }

            @Override
            public void onAdShowed() {
                fragment.accessAdCallback(key, uuid, true);
                if (NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this) != null) {
                    NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this).onAdShow(ContentAdType.VIDEO);
                }
            }
        });
        // Starts the request; all later work happens in the listener callbacks.
        videoHandler.load();
    }

    /**
     * Follows the same load-then-show flow as showAd but reports an interaction ad. Only uuid
     * identifies the request, and neither close nor show results are passed to the fragment.
     */
    @Override

    public void showDialogAd(NovelAllFragment fragment, String uuid) {
        AdLoader udh = new AdLoader(
                fragment.requireActivity(),
                new SceneAdRequest(contentConfig.adPosId)
        );
        udh.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                fragment.onOtherDialogClick(uuid);
            }

            @Override
            public void onAdFailed(String pS) {
                if (NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this) != null) {
                    NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this).onAdFailed(ContentAdType.INTERACTION, pS);
                }
            }

            @Override
            public void onAdLoaded() {
                fragment.onOtherDialogLoaded(uuid);
                udh.show(fragment.requireActivity());
            }

            @Override
            public void onAdShowFailed() {
                if (NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this) != null) {
                    NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this).onAdShowFailed(ContentAdType.INTERACTION);
                }
            }

            @Override
            public void onAdShowed() {
                if (NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this) != null) {
                    NovelCallbackAdapter.getDetailListener(NovelCallbackAdapter.this).onAdShow(ContentAdType.INTERACTION);
                }
            }
        });
        udh.load();
    }

    /**
     * May be null; every forward to it is guarded.
     */
    public void setDetailListener(NovelDetailListener iAdEvent) {
        detailListener = iAdEvent;
    }

    /**
     * Only goLogin uses this fragment. showAd and showDialogAd take theirs as a parameter.
     */
    public void setNovelFragment(NovelAllFragment novelFragment) {
        this.novelFragment = novelFragment;
    }
}
