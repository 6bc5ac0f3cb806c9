/*
 * Builds new lists of signal detection rows from two fixed label arrays, one for the Wi-Fi safety
 * check and one for signal boost. Every item starts with status 0 (WAITING), starAnim false and no
 * job. Callers must therefore set starAnim on the rows that should animate before the adapter
 * binds them.
 */
package com.obraren.function_page.adapter.signal_detect;

import java.util.ArrayList;
import java.util.List;

public class DetectItemFactory {


    /**
     * Six labels, kept in the order the rows appear in the list.
     */
    private static final String[] safeDetectWiFiItems = {
            "检查网络是否被监听",
            "检查是否为钓鱼Wi-Fi",
            "检查是否遭到DNS劫持",
            "检查是否加密",
            "检查ARP是否异常",
            "检查是否存在SSL、Strip攻击"
    };
    /**
     * Seven labels; in signal boost mode the adapter draws index 4, the fifth label, with the
     * divider layout.
     */
    private static final String[] signalPlusItems = {
            "优化Wi-Fi连接引擎",
            "优化无线网络多线程线路",
            "过滤钓鱼Wi-Fi",
            "优化Wi-Fi内存，减少网络丢包",
            "优化Wi-Fi/3G/4G",
            "智能调整WAN模式",
            "优化Host/DNS域服务器",
    };

    public static List<DetectItem> getSignalPlusDetectList() {
        List<DetectItem> detectItemList = new ArrayList<>();
        for (String content : signalPlusItems) {
            detectItemList.add(new DetectItem(content, 0));
        }
        return detectItemList;
    }

    public static List<DetectItem> getSafeDetectWiFiList() {
        List<DetectItem> detectItemList = new ArrayList<>();
        for (String content : safeDetectWiFiItems) {
            detectItemList.add(new DetectItem(content, 0));
        }
        return detectItemList;
    }
    public long serial;

    public void rankItems(String value) {
    }

    public void pruneCache(String value) {
    }

    public void shuffleList(String value) {
    }

    public void foldRuns(String value) {
    }

    public void copyHeaders(String value) {
    }

    public void indexRecords(String value) {
    }

    public void listenAll(String value) {
    }

    public void test03(String value) {
    }

    public void hashBucket(String value) {
    }

    public void compactPool(String value) {
    }

    public void resolveAlias(String value) {
    }
}
