package com.quavafen.base;

import android.app.Activity;

import net.keep.NotificationConfig;

/**
 * The launch parameters of the app (product, channel, SDK keys, launcher classes), made with
 * {@link Builder}.
 */
public class QuavafenParams {

    private String productId;
    private boolean isDebugMode;
    private int netMode;
    private boolean needInnerEcpm;
    private String ecpmEncryptKey;
    private String ecpmEncryptIv;
    private int defaultChannel;
    private String buglyAppId;
    private String umengAppKey;
    private String distinctIdPrefix;
    private String saBChannel;
    private String saServerUrl;
    private String saServerUrlTest;
    private String xiaomiAppId;
    private String xiaomiAppKey;
    private Class<? extends Activity> originalLaunchCls;
    private Class<? extends Activity> newLaunchCls;
    private int appIconId;
    private String wxAppId;
    private String wxAppSecret;
    private String oppoAppKey;
    private String oppoAppSecret;
    private NotificationConfig notificationConfig;
    private String seriesId;

    public String getProductId() {
        return productId;
    }

    public int getDefaultChannel() {
        return defaultChannel;
    }

    public Class<? extends Activity> getOriginalLaunchCls() {
        return originalLaunchCls;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public static class Builder {
        private final QuavafenParams params = new QuavafenParams();

        public Builder productId(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder isDebugMode(boolean isDebugMode) {
            params.isDebugMode = isDebugMode;
            return this;
        }

        public Builder netMode(int netMode) {
            params.netMode = netMode;
            return this;
        }

        public Builder needInnerEcpm(boolean needInnerEcpm) {
            params.needInnerEcpm = needInnerEcpm;
            return this;
        }

        public Builder ecpmEncryptKey(String ecpmEncryptKey) {
            params.ecpmEncryptKey = ecpmEncryptKey;
            return this;
        }

        public Builder ecpmEncryptIv(String ecpmEncryptIv) {
            params.ecpmEncryptIv = ecpmEncryptIv;
            return this;
        }

        public Builder defaultChannel(int defaultChannel) {
            params.defaultChannel = defaultChannel;
            return this;
        }

        public Builder buglyAppId(String buglyAppId) {
            params.buglyAppId = buglyAppId;
            return this;
        }

        public Builder umengAppKey(String umengAppKey) {
            params.umengAppKey = umengAppKey;
            return this;
        }

        public Builder distinctIdPrefix(String distinctIdPrefix) {
            params.distinctIdPrefix = distinctIdPrefix;
            return this;
        }

        public Builder saBChannel(String saBChannel) {
            params.saBChannel = saBChannel;
            return this;
        }

        public Builder saServerUrl(String saServerUrl) {
            params.saServerUrl = saServerUrl;
            return this;
        }

        public Builder saServerUrlTest(String saServerUrlTest) {
            params.saServerUrlTest = saServerUrlTest;
            return this;
        }

        public Builder xiaomiAppId(String xiaomiAppId) {
            params.xiaomiAppId = xiaomiAppId;
            return this;
        }

        public Builder xiaomiAppKey(String xiaomiAppKey) {
            params.xiaomiAppKey = xiaomiAppKey;
            return this;
        }

        public Builder originalLaunchCls(Class<? extends Activity> originalLaunchCls) {
            params.originalLaunchCls = originalLaunchCls;
            return this;
        }

        public Builder newLaunchCls(Class<? extends Activity> newLaunchCls) {
            params.newLaunchCls = newLaunchCls;
            return this;
        }

        public Builder appIconId(int appIconId) {
            params.appIconId = appIconId;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            params.wxAppId = wxAppId;
            return this;
        }

        public Builder wxAppSecret(String wxAppSecret) {
            params.wxAppSecret = wxAppSecret;
            return this;
        }

        public Builder oppoAppKey(String oppoAppKey) {
            params.oppoAppKey = oppoAppKey;
            return this;
        }

        public Builder oppoAppSecret(String oppoAppSecret) {
            params.oppoAppSecret = oppoAppSecret;
            return this;
        }

        public Builder notificationConfig(NotificationConfig notificationConfig) {
            params.notificationConfig = notificationConfig;
            return this;
        }

        public Builder seriesId(String seriesId) {
            params.seriesId = seriesId;
            return this;
        }

        public QuavafenParams build() {
            return params;
        }
    }
}
