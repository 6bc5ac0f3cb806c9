package com.obraren.sceneadsdk.adcore.ad.listener;

/**
 * Stand-in for the ad SDK's native-ad info listener: an ad listener whose callbacks do nothing
 * until overridden (the native ad's info comes through the same callbacks here).
 */
public class ua59 extends SimpleAdListener {
}
