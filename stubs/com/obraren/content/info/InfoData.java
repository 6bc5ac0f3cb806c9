package com.obraren.content.info;

import android.view.View;

import com.obraren.content.ContentType;

import java.util.List;

/**
 * Stand-in for the content SDK's feed item: its texts, images, video and app-download facts, and
 * the click and impression it reports to its source.
 */
public interface InfoData {

    String getAppBrandName();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    long getHotCount();

    String getHotImage();

    String getHotTitle();

    List<String> getImages();

    InfoType getInfoType();

    String getLabel();

    List<String> getSmallImages();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    int getVideoPlayCount();

    String getVideoThumbImage();

    boolean isAppDownload();

    void onClick(View v);

    void onImpression(View view);
}
