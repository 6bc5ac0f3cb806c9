/*
 * Wraps one VideoInfo2 item as an IDPElement for a single video card. getView builds the card
 * through SingleCardView from the stored params, item and position. The text and count getters
 * read from the item and fall back to an empty string or zero when it is null, and destroy
 * releases the AdManager entry keyed by the params' hashCode.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;

import unnamed.AdManager;
import unnamed.VideoInfo2;

class VideoSingleCardElement implements IDPElement {

    private VideoInfo2 videoInfo;
    private int position = 0;
    private DPWidgetVideoSingleCardParams params;

    public VideoSingleCardElement(int position, VideoInfo2 videoInfo, DPWidgetVideoSingleCardParams params) {
        this.position = position;
        this.videoInfo = videoInfo;
        this.params = params;
    }

    @Override
    public View getView() {
        return SingleCardView.create(params, videoInfo, position);
    }

    @Override
    public String getTitle() {
        if (videoInfo == null) {
            return "";
        }
        return videoInfo.getDescription();
    }

    @Override
    public String getUserName() {
        if (videoInfo == null || videoInfo.getTarget() == null) {
            return "";
        }
        return videoInfo.getTarget().getName();
    }

    @Override
    public int getCommentCount() {
        if (videoInfo == null) {
            return 0;
        }
        // The count is taken from the item's getPosition value.
        return videoInfo.getPosition();
    }

    @Override
    public long getPublishTime() {
        if (videoInfo == null) {
            return 0;
        }
        // publish time is stored in seconds
        return videoInfo.getPublishTime() * 1000L;
    }

    @Override
    public void destroy() {
        // Nothing is released when params is null, because the release key is derived from
        // params.hashCode().
        if (params != null) {
            AdManager.getInstance().release(params.hashCode());
        }
    }

}
