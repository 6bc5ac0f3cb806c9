/*
 * Adapts a TTVfObject to NativeAdItem and carries a timestamp given at construction. Getters
 * delegate to the wrapped object and fall back to an empty string or null when it is absent;
 * source and extras go through VfObjectUtils. registerView and setVideoListener translate SDK
 * callbacks into the app's registrar and listener. Each object the SDK reports is wrapped in a new
 * NtAdWrapper, or in a new VfAdWrapper stamped with the current time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.TTNtObject;
import com.bykv.vk.openvk.TTVfObject;

import java.util.List;
import java.util.Map;

public class VfAdWrapper extends NativeAdItem {

    private TTVfObject vfObject;
    private long timestamp;

    public VfAdWrapper(TTVfObject vfObject, long timestamp) {
        this.vfObject = vfObject;
        this.timestamp = timestamp;
    }

    @Override
    public String getTitle() {
        // Text getters return an empty string for a missing object, while the logo and view
        // getters return null.
        return vfObject == null ? "" : vfObject.getTitle();
    }

    @Override
    public String getButtonText() {
        return vfObject == null ? "" : vfObject.getButtonText();
    }

    @Override
    public Bitmap getLogo() {
        return vfObject == null ? null : vfObject.getLogo();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public View getVfView() {
        return vfObject == null ? null : vfObject.getVfView();
    }

    @Override
    public String getSource() {
        // The wrapped object is passed on even when null, leaving that case to VfObjectUtils.
        return VfObjectUtils.getSource(vfObject);
    }

    @Override
    public Map<String, Object> getExtras() {
        return VfObjectUtils.getExtras(vfObject);
    }

    @Override
    public void registerView(ViewGroup container, List<View> clickViews,
                             List<View> creativeViews,
                             final NativeAd2.ClickRegistrar registrar) {
        // With no wrapped object, nothing is registered, so the registrar never receives
        // callbacks.
        if (vfObject == null) {
            return;
        }
        vfObject.registerViewForInteraction(container, clickViews, creativeViews,
                new TTNtObject.VfInteractionListener() {
                    @Override
                    public void onClicked(View view, TTNtObject vfObject) {
                        // Each callback builds a fresh NtAdWrapper, so wrappers from different
                        // callbacks are distinct objects even for the same ad.
                        registrar.onClicked(view, new NtAdWrapper(vfObject));
                    }

                    @Override
                    public void onShow(TTNtObject vfObject) {
                        registrar.onShow(new NtAdWrapper(vfObject));
                    }

                    @Override
                    public void onCreativeClick(View view, TTNtObject vfObject) {
                        registrar.onCreativeClick(view, new NtAdWrapper(vfObject));
                    }
                });
    }

    @Override
    public void setVideoListener(final NativeAd2.AdEventListener listener) {
        // Both a wrapped object and a listener are required; otherwise no video listener is set.
        if (vfObject == null || listener == null) {
            return;
        }
        vfObject.setVideoListener(new TTVfObject.VideoVfListener() {
            @Override
            public void onVideoLoad(TTVfObject vfObject) {
                // The new wrapper's timestamp is the time of this event, not this instance's
                // timestamp.
                listener.onVideoLoad(new VfAdWrapper(vfObject, System.currentTimeMillis()));
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                // Error codes are forwarded as received.
                listener.onVideoError(errorCode, extraCode);
            }

            @Override
            public void onVideoStartPlay(TTVfObject vfObject) {
                listener.onVideoStartPlay(new VfAdWrapper(vfObject, System.currentTimeMillis()));
            }

            @Override
            public void onVideoPaused(TTVfObject vfObject) {
                listener.onVideoPaused(new VfAdWrapper(vfObject, System.currentTimeMillis()));
            }

            @Override
            public void onVideoContinuePlay(TTVfObject vfObject) {
                listener.onVideoContinuePlay(new VfAdWrapper(vfObject, System.currentTimeMillis()));
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                // Progress values are forwarded as received, without conversion.
                listener.onProgressUpdate(current, duration);
            }

            @Override
            public void onVideoComplete(TTVfObject vfObject) {
                listener.onVideoComplete(new VfAdWrapper(vfObject, System.currentTimeMillis()));
            }
        });
    }
}
