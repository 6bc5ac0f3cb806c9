/**
 * Stand-in for the Umeng analytics SDK's page tracking (com.umeng.analytics), which is not
 * available: it keeps the mode it is given and sends nothing.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static PageMode pageCollectionMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }
}
