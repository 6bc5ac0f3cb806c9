package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.ad.data.ua59;

/** Stand-in for the ad SDK's view of an ad request: its position and, once loaded, its info. */
public interface AdGlobalInfo {

    ua59 getAdInfo();

    String getPosition();
}
