package com.obraren.main.ad;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

import unnamed.DpWidgetFactoryImpl;

/**
 * Builds the content feeds of the main screen's tabs: the full-screen video feed and the news tabs.
 */
public class ReviewModeAdWorker {

    private static final ReviewModeAdWorker INSTANCE = new ReviewModeAdWorker();

    public static ReviewModeAdWorker getInstance() {
        return INSTANCE;
    }

    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        return DpWidgetFactoryImpl.instance.createDraw(params);
    }

    public IDPWidget buildNewsTabsWidget(DPWidgetNewsParams params) {
        return DpWidgetFactoryImpl.instance.createNewsTabs(params);
    }
}
