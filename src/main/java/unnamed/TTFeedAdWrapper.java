/*
 * Adapts an openadsdk TTFeedAd to the BaseNativeAd contract and keeps the creation time given by
 * the caller. The getters forward to the wrapped ad and return an empty string or null when there
 * is none. Source and extra info are handed to TTAdInfoHelper, which receives the ad even when it
 * is null. registerViews and setEventListener turn the SDK's interaction and video callbacks into
 * calls on the NativeAd2 registrar or listener. Interaction callbacks wrap the reported ad in a
 * TTNativeAdWrapper, and video callbacks wrap it in a new TTFeedAdWrapper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;
import java.util.Map;

public class TTFeedAdWrapper extends BaseNativeAd {

    private TTFeedAd feedAd;

    /**
     * For wrappers built inside video callbacks, this holds the time of the callback rather than
     * the time the ad was loaded.
     */
    private long createTime;

    public TTFeedAdWrapper(TTFeedAd ad, long createTime) {
        this.feedAd = ad;
        this.createTime = createTime;
    }

    @Override
    public String getTitle() {
        if (feedAd == null) {
            return "";
        } else {
            return feedAd.getTitle();
        }
    }

    @Override
    public String getButtonText() {
        if (feedAd == null) {
            return "";
        } else {
            return feedAd.getButtonText();
        }
    }

    @Override
    public Bitmap getAdLogo() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdLogo();
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public View getAdView() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdView();
    }


    @Override
    public String getSource() {
        return TTAdInfoHelper.getSource(feedAd);
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return TTAdInfoHelper.getExtraInfo(feedAd);
    }


    @Override
    public void registerViews(ViewGroup container, List<View> clickView,
                              List<View> creativeView, NativeAd2.ClickRegistrar registrar) {
        if (feedAd == null) {
            return;
        }
        feedAd.registerViewForInteraction(container, clickView, creativeView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                registrar.onAdClicked(view, new TTNativeAdWrapper(ad));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                registrar.onAdCreativeClick(view, new TTNativeAdWrapper(ad));
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                registrar.onAdShow(new TTNativeAdWrapper(ad));
            }
        });
    }


    @Override
    public void setEventListener(NativeAd2.AdEventListener listener) {
        if (feedAd == null || listener == null) {
            return;
        }
        // Every callback hands the listener a fresh wrapper around the reported ad.
        feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {

            @Override
            public void onVideoLoad(TTFeedAd ad) {
                // The new wrapper's creation time is the current time when the callback fires.
                listener.onVideoLoad(new TTFeedAdWrapper(ad, System.currentTimeMillis()));
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                listener.onVideoError(errorCode, extraCode);
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                listener.onVideoStartPlay(new TTFeedAdWrapper(ad, System.currentTimeMillis()));
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {
                listener.onVideoPaused(new TTFeedAdWrapper(ad, System.currentTimeMillis()));
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {
                listener.onVideoContinuePlay(new TTFeedAdWrapper(ad, System.currentTimeMillis()));
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                listener.onProgressUpdate(current, duration);
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                listener.onVideoComplete(new TTFeedAdWrapper(ad, System.currentTimeMillis()));
            }
        });
    }
}
