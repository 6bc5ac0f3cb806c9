/*
 * Lets a feed entry from the content library sit in the shared item list. It implements both the
 * list marker interface and InfoData, and forwards each InfoData call to the wrapped instance. The
 * list adapter recognizes info rows by this wrapper type, so an unwrapped InfoData object is
 * treated as the other row kind. Only onClick adds behavior, reporting the click to the analytics
 * tracker after forwarding it.
 */
package com.velsania;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.content.ContentType;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;

import java.util.List;

/**
 * 对资讯流数据的包装，作为列表条目使用。
 */
public class InfoDataWrapper implements ContentItem, InfoData {

    /**
     * Must be non-null. The constructor does not check it, and every method dereferences it.
     */
    private final InfoData data;

    public InfoDataWrapper(InfoData data) {
        this.data = data;
    }

    @Override
    public String getAppBrandName() {
        return data.getAppBrandName();
    }

    @Override
    public String getAppPackageName() {
        return data.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return data.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return data.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return data.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return data.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return data.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return data.getCommentCount();
    }

    @Override
    public long getHotCount() {
        return data.getHotCount();
    }

    @Override
    public String getHotImage() {
        return data.getHotImage();
    }

    @Override
    public String getHotTitle() {
        return data.getHotTitle();
    }

    /**
     * BaiduItemView reads this list's size, together with the small-image list, to decide which
     * images to show.
     */
    @Override
    public List<String> getImages() {
        return data.getImages();
    }

    @Override
    public InfoType getInfoType() {
        return data.getInfoType();
    }

    @Override
    public String getLabel() {
        return data.getLabel();
    }

    @Override
    public List<String> getSmallImages() {
        return data.getSmallImages();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public ContentType getType() {
        return data.getType();
    }

    @Override
    public String getUpdateTime() {
        return data.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return data.getVideoDuration();
    }

    @Override
    public int getVideoPlayCount() {
        return data.getVideoPlayCount();
    }

    @Override
    public String getVideoThumbImage() {
        return data.getVideoThumbImage();
    }

    @Override
    public boolean isAppDownload() {
        return data.isAppDownload();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Forwards first, so the entry handles the click before the tracker records it.
        data.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onImpression(View view) {
        // The list adapter calls this on every bind of the row.
        data.onImpression(view);
    }
}
